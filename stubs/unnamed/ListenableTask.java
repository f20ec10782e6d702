// Stand-in for Guava's ListenableFuture (shaded into the ads SDK; also called AdFuture):
// a Future that runs listeners once it is done.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableTask<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
