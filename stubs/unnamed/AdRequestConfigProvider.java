// Stand-in for the ads SDK's provider of the request config.
package unnamed;

public class AdRequestConfigProvider implements Provider<AdRequestConfig> {
    public final AdRequestConfig config;

    public AdRequestConfigProvider(AdRequestConfig config) {
        this.config = config;
    }

    public AdRequestConfig getConfig() {
        return config;
    }

    @Override
    public AdRequestConfig get() {
        return getConfig();
    }
}
