/*
 * Builds the shared executors once in a static initializer and exposes all of them but the
 * scheduled one as ListeningExecutor through ExecutorAdapter. When ExecutorConfig.useManagedPools
 * is true, the loader and active-view services come from ThreadPoolProvider. Otherwise they are
 * plain ThreadPoolExecutors whose idle threads exit after 10 seconds. NamedThreadFactory labels
 * each pool's threads, such as "Default" or "Loader".
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools
{
    public static final ListeningExecutor defaultExecutor;
    public static final ListeningExecutor loaderExecutor;
    public static final ListeningExecutor activeViewExecutor;
    public static final ScheduledExecutorService scheduledExecutor;
    public static final ListeningExecutor inlineExecutor;
    public static final ListeningExecutor mainExecutor;

    static {
        ExecutorService defaultService;
        if (ExecutorConfig.useManagedPools()) {
            ThreadPoolProvider.getInstance();
            // The provider is fetched just above, but the default pool here is a cached pool
            // created directly; unconfigurableExecutorService hides the ThreadPoolExecutor so
            // callers cannot cast it and resize it.
            defaultService = Executors.unconfigurableExecutorService(Executors.newCachedThreadPool(new NamedThreadFactory("Default")));
        } else {
            // A SynchronousQueue holds no tasks, so each task that finds no idle thread starts a
            // new one without an upper bound; two core threads stay alive, and extra threads exit
            // after 10 idle seconds.
            defaultService = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS, new SynchronousQueue<>(), new NamedThreadFactory("Default"));
        }
        defaultExecutor = new ExecutorAdapter(defaultService, null);

        ExecutorService loaderService;
        if (ExecutorConfig.useManagedPools()) {
            loaderService = ThreadPoolProvider.getInstance().newFixedThreadPool(5, new NamedThreadFactory("Loader"), 1);
        } else {
            // Five threads with an unbounded queue: at most five loads run at once and the rest
            // wait in order.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 5, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("Loader"));
            loaderService = executor;
            // Lets even the five core threads exit after 10 idle seconds, so an idle loader pool
            // holds no threads.
            executor.allowCoreThreadTimeOut(true);
        }
        loaderExecutor = new ExecutorAdapter(loaderService, null);

        ExecutorService activeViewService;
        if (ExecutorConfig.useManagedPools()) {
            activeViewService = ThreadPoolProvider.getInstance().newSingleThreadExecutor(new NamedThreadFactory("Activeview"), 1);
        } else {
            // A single thread, so active-view tasks run one at a time in submission order.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory("Activeview"));
            activeViewService = executor;
            executor.allowCoreThreadTimeOut(true);
        }
        activeViewExecutor = new ExecutorAdapter(activeViewService, null);

        // Three threads for delayed and periodic tasks, the same under both configurations.
        scheduledExecutor = new NamedScheduledExecutor(3, new NamedThreadFactory("Schedule"));

        InlineExecutor inline = new InlineExecutor();
        inlineExecutor = new ExecutorAdapter(inline, null);

        Executor executor = ExecutorProvider.get();
        mainExecutor = new ExecutorAdapter(executor, null);
    }
}
