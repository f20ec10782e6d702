// Stand-in for protobuf-lite's FieldSet of extension values; nothing in this build sets one.
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ExtensionFields {
    /** The extension values by field number: none here. */
    public Iterator<Map.Entry<Integer, Object>> iterator() {
        return Collections.emptyIterator();
    }
}
