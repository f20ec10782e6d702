/*
 * Bundles the dependencies of an initialization step so it can run as a Callable. call builds an
 * InitTask from this instance, starts it and returns the task object itself, so the caller gets a
 * handle to the started task rather than an initialization result. The static accessors each
 * return one stored field of a given instance; every field is final and set only in the
 * constructor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcgy;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class InitCallable implements Callable {
    public final Context context;
    public final Executor executor;
    public final AdConfiguration adConfiguration;
    public final zzcgy adsInfo;
    public final ClientSettings clientSettings;
    public final EventLogger eventLogger;
    public final SignalSource signalSource;
    public final RequestTracker requestTracker;
    public final TaskScheduler taskScheduler;
    public final InitListener initListener;

    public InitCallable(Context context, Executor executor, AdConfiguration adConfiguration, zzcgy adsInfo, ClientSettings clientSettings, EventLogger eventLogger, SignalSource signalSource, RequestTracker requestTracker, TaskScheduler taskScheduler, InitListener initListener) {
        this.context = context;
        this.executor = executor;
        this.adConfiguration = adConfiguration;
        this.adsInfo = adsInfo;
        this.clientSettings = clientSettings;
        this.eventLogger = eventLogger;
        this.signalSource = signalSource;
        this.requestTracker = requestTracker;
        this.taskScheduler = taskScheduler;
        this.initListener = initListener;
    }

    @Override
    public final Object call() {
        // Each call creates and starts a fresh task, so calling twice starts two tasks over the
        // same dependencies.
        InitTask task = new InitTask(this);
        task.start();
        return task;
    }

    /**
     * These accessors are static and take the instance as an argument; passing null throws
     * NullPointerException.
     */
    public static Context getContext(InitCallable callable) {
        return callable.context;
    }

    public static Executor getExecutor(InitCallable callable) {
        return callable.executor;
    }

    public static AdConfiguration getAdConfiguration(InitCallable callable) {
        return callable.adConfiguration;
    }

    public static zzcgy getAdsInfo(InitCallable callable) {
        return callable.adsInfo;
    }

    public static ClientSettings getClientSettings(InitCallable callable) {
        return callable.clientSettings;
    }

    public static EventLogger getEventLogger(InitCallable callable) {
        return callable.eventLogger;
    }

    public static SignalSource getSignalSource(InitCallable callable) {
        return callable.signalSource;
    }

    public static RequestTracker getRequestTracker(InitCallable callable) {
        return callable.requestTracker;
    }

    public static TaskScheduler getTaskScheduler(InitCallable callable) {
        return callable.taskScheduler;
    }

    public static InitListener getInitListener(InitCallable callable) {
        return callable.initListener;
    }
}
