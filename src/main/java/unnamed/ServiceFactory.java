/*
 * Builds a new RewardedAdLoader on each get call from the held providers. The constructor only
 * stores the providers; they are queried inside get, so each loader receives whatever instances
 * they return at that moment.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Supplier {
  public final Provider<Context> contextProvider;
  public final Provider<Executor> executorProvider;
  public final Provider<AdComponentFactory> utilProvider;
  public final Provider<AdTaskRunner<AdRequestComponent, LoadedRewardedAd>> configProvider;
  public final Provider<AdEventListener> storeProvider;
  public final Provider<RequestParamsBuilder> statsProvider;
  public final Provider<AdLoaderSettings> settingsProvider;

  @Override
  public final Object get() {
    // Argument order must match the RewardedAdLoader constructor. The task runner provider is cast
    // to TransformerProvider before use, and the request params builder is created here rather
    // than taken from a provider.
    return new RewardedAdLoader(
        contextProvider.get(),
        executorProvider.get(),
        utilProvider.get(),
        ((TransformerProvider) configProvider).get(),
        storeProvider.get(),
        new RequestParamsBuilder(),
        settingsProvider.get());
  }

  public ServiceFactory(
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<AdComponentFactory> utilProvider,
      Provider<AdTaskRunner<AdRequestComponent, LoadedRewardedAd>> configProvider,
      Provider<AdEventListener> storeProvider,
      Provider<RequestParamsBuilder> statsProvider,
      Provider<AdLoaderSettings> settingsProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.utilProvider = utilProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.statsProvider = statsProvider;
    this.settingsProvider = settingsProvider;
  }
}
