// Stand-in for the ads SDK's executor wrapper: a ListeningExecutor that runs tasks on the wrapped Executor.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorAdapter implements ListeningExecutor {
    private final Executor delegate;

    public ExecutorAdapter(Executor delegate, Object unused) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
