// Stand-in for the ads SDK's rewarded load callback: hands a loaded ad on, reports a failed load.
package unnamed;

public final class LoadCallbackAdapter implements FutureCallback<LoadedRewardedAd> {
    public final RewardedAdLoader loader;
    public final AdLoadCallback<? super LoadedRewardedAd> callback;
    public final RequestTuple tuple;

    public LoadCallbackAdapter(RewardedAdLoader loader, AdLoadCallback<? super LoadedRewardedAd> callback, RequestTuple tuple) {
        this.loader = loader;
        this.callback = callback;
        this.tuple = tuple;
    }

    @Override
    public void onSuccess(LoadedRewardedAd ad) {
        callback.onAdLoaded(ad);
    }

    @Override
    public void onFailure(Throwable t) {
        RewardedAdLoader.getEventHandler(loader).onLoadFailed(AdErrors.create(0, null, null));
    }
}
