// Stand-in for com.google.android.ump.FormError (shrunk: a = getErrorCode, b = getMessage).
package unnamed;

public class FormError {

    private final int code;
    private final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
