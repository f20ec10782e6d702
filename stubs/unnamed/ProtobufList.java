// Stand-in for protobuf-lite's ProtobufList: a repeated field's list, shared read-only while empty.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class ProtobufList<E> extends ArrayList<E> {
    /**
     * Adding to this shared list succeeds here, whereas protobuf throws for an unmodifiable list.
     */
    private static final ProtobufList<Object> EMPTY = new ProtobufList<>(Collections.emptyList(), false);

    private final boolean modifiable;

    public ProtobufList(Collection<? extends E> elements, boolean modifiable) {
        super(elements);
        this.modifiable = modifiable;
    }

    @SuppressWarnings("unchecked")
    public static <E> ProtobufList<E> emptyList() {
        return (ProtobufList<E>) EMPTY;
    }

    public boolean isModifiable() {
        return modifiable;
    }
}
