// Stand-in for the Play services pool factory: plain java.util.concurrent pools (the priority is not used).
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ThreadPoolProvider {
    private static final ThreadPoolProvider INSTANCE = new ThreadPoolProvider();

    public static ThreadPoolProvider getInstance() {
        return INSTANCE;
    }

    public ExecutorService newFixedThreadPool(int threads, ThreadFactory factory, int priority) {
        return Executors.newFixedThreadPool(threads, factory);
    }

    public ExecutorService newSingleThreadExecutor(ThreadFactory factory, int priority) {
        return Executors.newSingleThreadExecutor(factory);
    }
}
