// Stand-in for the ads SDK's load callback: told the ad once it is loaded.
package unnamed;

public interface AdLoadCallback<AdT> {
    void onAdLoaded(AdT ad);
}
