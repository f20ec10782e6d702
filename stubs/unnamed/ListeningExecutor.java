// Stand-in for Guava's ListeningExecutorService (shaded into the ads SDK): an Executor.
package unnamed;

import java.util.concurrent.Executor;

public interface ListeningExecutor extends Executor {
}
