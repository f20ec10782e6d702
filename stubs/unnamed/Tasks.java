// Stand-in for Guava's Futures (shaded into the ads SDK; also called FutureUtils): builds and
// chains ListenableTasks.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public final class Tasks {
    private Tasks() {
    }

    public static <V> ListenableTask<V> immediateFuture(V value) {
        SettableTask<V> task = new SettableTask<>();
        task.set(value);
        return task;
    }

    /** Calls back on the executor once the task is done: its value, or the cause of its failure. */
    public static <V> void addCallback(ListenableTask<V> task, FutureCallback<? super V> callback, Executor executor) {
        task.addListener(() -> {
            V value;
            try {
                value = task.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (InterruptedException | CancellationException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    /** A task holding fn applied (on the executor) to the input's value; a failure passes through. */
    public static <I, O> ListenableTask<O> transform(ListenableTask<I> input, Function<? super I, ? extends O> fn, Executor executor) {
        SettableTask<O> output = new SettableTask<>();
        addCallback(input, new FutureCallback<I>() {
            @Override
            public void onSuccess(I result) {
                try {
                    output.set(fn.apply(result));
                } catch (RuntimeException e) {
                    output.setException(e);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                output.setException(t);
            }
        }, executor);
        return output;
    }

    /** A task holding all values in order once every task succeeds; fails with the first failure. */
    @SuppressWarnings("unchecked")
    public static <V> ListenableTask<List<V>> allAsList(List<? extends ListenableTask<? extends V>> tasks) {
        SettableTask<List<V>> all = new SettableTask<>();
        Object[] values = new Object[tasks.size()];
        AtomicInteger left = new AtomicInteger(tasks.size());
        if (tasks.isEmpty()) {
            all.set(new ArrayList<>());
        }
        for (int i = 0; i < tasks.size(); i++) {
            int index = i;
            addCallback(tasks.get(i), new FutureCallback<V>() {
                @Override
                public void onSuccess(V result) {
                    values[index] = result;
                    if (left.decrementAndGet() == 0) {
                        all.set(new ArrayList<>((List<V>) Arrays.asList(values)));
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    all.setException(t);
                }
            }, Runnable::run);
        }
        return all;
    }
}
