// Stand-in for the ads SDK's byte encoder: Base64 without line breaks, URL-safe when asked.
package unnamed;

import android.util.Base64;

public final class ByteEncoder {
    public static String encode(byte[] bytes, boolean urlSafe) {
        return Base64.encodeToString(bytes, urlSafe ? Base64.URL_SAFE | Base64.NO_WRAP : Base64.NO_WRAP);
    }
}
