/*
 * Starts rewarded ad loads. loadAd checks the ad unit ID, refuses a new load while the previous
 * task is unfinished, fills the shared request builder, and hands a RequestTuple to the task
 * runner. The runner gets createRequest, which delegates to buildRequest to wrap the context,
 * params and settings into a component builder. The task's outcome reaches the caller's callback
 * through a LoadCallbackAdapter on the executor. loadAd and updateState synchronize on the loader,
 * which guards pendingLoad and requestBuilder.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbdk;
import com.google.android.gms.internal.ads.zzbdp;
import com.google.android.gms.internal.ads.zzcch;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * A encapsulation of the rewarded ad request.
 */
public final class RewardedAdLoader implements AdLoader<LoadedRewardedAd> {

  public final Executor executor;

  public final AdComponentFactory requestBuilderFactory;

  public final AdTaskRunner<AdRequestComponent, LoadedRewardedAd> taskRunner;

  @GuardedBy("this")
  public final RequestParamsBuilder requestBuilder;

  public final AdLoaderSettings settings;

  public final Context context;

  // If an ad load is in progress, this is a reference to that task.
  @GuardedBy("this")
  public ListenableTask<LoadedRewardedAd> pendingLoad;

  public final AdEventListener eventHandler;

  public RewardedAdLoader(
      Context context,
      Executor executor,
      AdComponentFactory requestBuilderFactory,
      AdTaskRunner<AdRequestComponent, LoadedRewardedAd> taskRunner,
      AdEventListener eventHandler,
      RequestParamsBuilder requestBuilder,
      AdLoaderSettings settings) {
    this.context = context;
    this.executor = executor;
    this.requestBuilderFactory = requestBuilderFactory;
    this.taskRunner = taskRunner;
    this.eventHandler = eventHandler;
    this.requestBuilder = requestBuilder;
    this.settings = settings;
  }

  @Override
  public final boolean isReady() {
    throw null;
  }

  @Override
  public final synchronized boolean loadAd(
      zzbdk adRequest, String adUnitId, AdQuery query, AdLoadCallback<? super LoadedRewardedAd> loadCallback) {
    zzcch request = new zzcch(adRequest, adUnitId);
    // Field o is what setAdUnitId receives below. When it is null, failure is reported
    // asynchronously on the executor and false is returned without touching pendingLoad.
    if (request.o == null) {
      AdsLog.logError("Ad unit ID should not be null for rewarded video ad.");
      executor.execute(
          () -> eventHandler.onLoadFailed(AdErrors.create(6, null, null)));
      return false;
    }
    // Only one load at a time: a call while the stored task is not done returns false and queues
    // nothing. An absent or finished task allows a fresh load.
    if (pendingLoad != null && !pendingLoad.isDone()) {
      return false;
    }
    RequestEnvironment.prepare(context, request.n.s);
    ConfigFlag<Boolean> enableMediation = ConfigFlags.rewardedRequestFlag;
    // The mediation option is enabled only when both the config flag and request.n.s are true, and
    // this method only ever sets it to true.
    if (ConfigRegistry.getInstance().getValue(enableMediation).booleanValue() && request.n.s) {
      requestBuilderFactory.getOptions().setEnabled(true);
    }
    // requestBuilder is shared across calls, so it is reconfigured here under the loader's lock
    // before build().
    RequestParamsBuilder builder = requestBuilder;
    builder.setAdUnitId(request.o);
    builder.setSizeParams(zzbdp.w());
    builder.setRequestParcel(request.n);
    RequestParams rtbInvocation = builder.build();
    RequestTuple tuple = new RequestTuple(null);
    tuple.params = rtbInvocation;
    tuple.extra = null;
    // createRequest is the factory the runner uses to turn the tuple into a component builder. The
    // returned task is stored so the next loadAd can check whether it is done.
    pendingLoad = taskRunner.run(new TaskInput(tuple, null), this::createRequest, null);

    // The adapter receives the tuple as well as the caller's callback and runs on the executor.
    Tasks.addCallback(pendingLoad, new LoadCallbackAdapter(this, loadCallback, tuple),
        executor);

    return true;
  }

  /**
   * Forwards the new state to the builder's state tracker under the same lock as loadAd.
   */
  public final synchronized void updateState(int newState) {
    requestBuilder.getStateTracker().update(newState);
  }

  /**
   * The cast means only RequestTuple inputs, like the one built in loadAd, are accepted. The
   * tuple's params, the context and the settings form the request config, and an empty event
   * config is attached.
   */
  public final AdRequestComponentBuilder buildRequest(RequestInput input) {
    RequestTuple tuple = (RequestTuple) input;
    AdRequestComponentBuilder adManager = requestBuilderFactory.newRequestComponentBuilder();
    RequestConfigBuilder adapterBuilder = new RequestConfigBuilder();
    adapterBuilder.setContext(context);
    adapterBuilder.setParams(tuple.params);

    adapterBuilder.setSettings(settings);
    adManager.setRequestConfig(adapterBuilder.build());
    adManager.setEventConfig(new EventConfigBuilder().build());
    return adManager;
  }

  public final AdRequestComponentBuilder createRequest(RequestInput input) {
    return buildRequest(input);
  }

  public static /* synthetic */ Executor getExecutor(RewardedAdLoader loader) {
    return loader.executor;
  }

  public static /* synthetic */ AdRequestComponentBuilder buildRequestOf(RewardedAdLoader loader, RequestInput input) {
    return loader.buildRequest(input);
  }

  public static /* synthetic */ AdEventListener getEventHandler(RewardedAdLoader loader) {
    return loader.eventHandler;
  }

  public static /* synthetic */ AdTaskRunner getTaskRunner(RewardedAdLoader loader) {
    return loader.taskRunner;
  }
}
