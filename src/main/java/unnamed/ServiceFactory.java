package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Supplier {
  public final Provider<Context> contextProvider;
  public final Provider<Executor> executorProvider;
  public final Provider<Clock2> utilProvider;
  public final Provider<Transformer<TransformInput, TransformOutput>> configProvider;
  public final Provider<SessionConfig> storeProvider;
  public final Provider<StatsCollector> statsProvider;
  public final Provider<SettingsStore> settingsProvider;

  @Override
  public final Object get() {
    return new RewardedAdLoader(
        contextProvider.get(),
        executorProvider.get(),
        utilProvider.get(),
        ((TransformerProvider) configProvider).get(),
        storeProvider.get(),
        new StatsCollector(),
        settingsProvider.get());
  }

  public ServiceFactory(
      Provider<Context> contextProvider,
      Provider<Executor> executorProvider,
      Provider<Clock2> utilProvider,
      Provider<Transformer<TransformInput, TransformOutput>> configProvider,
      Provider<SessionConfig> storeProvider,
      Provider<StatsCollector> statsProvider,
      Provider<SettingsStore> settingsProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.utilProvider = utilProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.statsProvider = statsProvider;
    this.settingsProvider = settingsProvider;
  }
}
