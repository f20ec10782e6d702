/*
 * Logs the throwable passed to apply as an asset loading error, then returns an already-completed
 * future holding null.
 */
package unnamed;

public final class AssetLoadErrorHandler implements Continuation {
    @Override
    public final ListenableTask apply(Object t) {
        AdsLog.logErrorWithThrowable("Error during loading assets.", (Exception) t);
        return Tasks.immediateFuture(null);
    }

    public AssetLoadErrorHandler(Object owner) {
    }
}
