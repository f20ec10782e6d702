/*
 * Holds one eagerly created GlobalState that every caller of getInstance shares.
 */
package unnamed;

public final class GlobalInstanceHolder {
    public static final GlobalState INSTANCE = new GlobalState();
    public static GlobalState getInstance() {
        return INSTANCE;
    }
}
