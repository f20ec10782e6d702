// Stand-in for ExoPlayer's ParserException (androidx.media2 copy): a parse failure is an IOException.
package androidx.media2.exoplayer.external;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
