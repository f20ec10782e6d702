// Stand-in for the ads SDK's ad loader interface that RewardedAdLoader implements.
package unnamed;

import com.google.android.gms.internal.ads.zzbdk;

public interface AdLoader<AdT> {
    boolean isReady();

    boolean loadAd(zzbdk adRequest, String adUnitId, AdQuery query, AdLoadCallback<? super AdT> loadCallback);
}
