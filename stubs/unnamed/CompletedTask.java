// Stand-in for the gms Tasks.forResult task: a ResultTask that is already complete, so listeners
// are called at once (addOnCompleteListener as in com.google.android.gms.tasks.Task).
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public class CompletedTask<R> extends ResultTask<R> {

    private final R result;
    private final Exception exception;

    private CompletedTask(R result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <R> CompletedTask<R> forResult(R result) {
        return new CompletedTask<>(result, null);
    }

    public static <R> CompletedTask<R> forException(Exception exception) {
        return new CompletedTask<>(null, exception);
    }

    /**
     * Runs the listener at once on the caller's thread, where gms posts it to the main thread.
     */
    public ResultTask<R> addOnCompleteListener(TaskListener<R> listener) {
        listener.onComplete(this);
        return this;
    }

    public ResultTask<R> addOnCompleteListener(Activity activity, TaskListener<R> listener) {
        return addOnCompleteListener(listener);
    }

    @Override
    public ResultTask<R> addOnSuccessListener(ResultCallback<R> listener) {
        if (exception == null) {
            listener.onResult(result);
        }
        return this;
    }

    @Override
    public ResultTask<R> addOnSuccessListener(Executor executor, ResultCallback<? super R> listener) {
        if (exception == null) {
            listener.onResult(result);
        }
        return this;
    }

    @Override
    public ResultTask<R> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    @Override
    public ResultTask<R> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addOnFailureListener(listener);
    }

    @Override
    public R getResult() {
        return result;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public boolean isComplete() {
        return true;
    }
}
