// Stand-in for ExoPlayer's util.Util: the few statics this build calls.
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class Util {
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    public static boolean areEqual(Object o1, Object o2) {
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException e) {
            // Ignored.
        }
    }
}
