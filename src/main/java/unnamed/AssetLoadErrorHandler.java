package unnamed;

public final class AssetLoadErrorHandler implements Continuation {
    @Override
    public final ListenableTask apply(Object t) {
        Log.error("Error during loading assets.", (Exception) t);
        return Tasks.immediateFuture(null);
    }

    public AssetLoadErrorHandler(Object owner) {
    }
}
