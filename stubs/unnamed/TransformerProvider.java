// Stand-in for the ads SDK's provider of the rewarded task runner (ServiceFactory's cast).
package unnamed;

public interface TransformerProvider extends Provider<AdTaskRunner<AdRequestComponent, LoadedRewardedAd>> {
}
