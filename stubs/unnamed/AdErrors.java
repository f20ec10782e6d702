// Stand-in for the ads SDK's ad error (code, message, cause), made by create.
package unnamed;

public final class AdErrors {
    public final int code;
    public final String message;
    public final Object cause;

    private AdErrors(int code, String message, Object cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public static AdErrors create(int code, String message, Object cause) {
        return new AdErrors(code, message, cause);
    }
}
