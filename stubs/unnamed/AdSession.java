// Stand-in for the ads SDK's ad session, read by AdViewUtils.
package unnamed;

public interface AdSession {
    AdOptions getConfig();
}
