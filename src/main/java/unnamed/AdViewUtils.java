/*
 * Reads whether an ad session's configuration is switched on.
 */
package unnamed;

public class AdViewUtils {
    public static final boolean isEnabled(AdSession adSession) {
        return adSession.getConfig().isEnabled();
    }
}
