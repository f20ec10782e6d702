/*
 * Hands out one shared EmptyOptions instance, created when the class loads.
 */
package unnamed;

public final class DefaultHolder {
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    public static EmptyOptions getInstance() {
        return INSTANCE;
    }
}
