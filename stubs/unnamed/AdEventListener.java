// Stand-in for the ads SDK's ad event listener that hears of a failed load.
package unnamed;

public interface AdEventListener {
    void onLoadFailed(AdErrors error);
}
