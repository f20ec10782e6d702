// Stand-in for the ads SDK's visibility callback (AdVisibilityListener).
package unnamed;

public interface VisibilityCallback {
    void onVisibilityChanged(VisibilityState visibilityState);
}
