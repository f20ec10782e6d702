/*
 * Decides which ad format a rewarded request uses. A config whose format type is 3 yields
 * REWARDED_INTERSTITIAL, and any other type yields REWARD_BASED_VIDEO_AD.
 */
package unnamed;

public final class AdFormatSupplier implements Supplier {
    public final Provider<AdRequestConfig> configProvider;

    public AdFormatSupplier(Provider<AdRequestConfig> provider) {
        this.configProvider = provider;
    }

    @Override
    public final Object get() {
        AdFormat format;
        // The cast requires the injected provider to be an AdRequestConfigProvider; any other
        // Provider fails here with ClassCastException.
        if (((AdRequestConfigProvider) this.configProvider).getConfig().formatInfo.type == 3) {
            format = AdFormat.REWARDED_INTERSTITIAL;
        } else {
            format = AdFormat.REWARD_BASED_VIDEO_AD;
        }
        ProvisionChecks.checkNotNull(format);
        return format;
    }
}
