/*
 * Describes an asynchronous result in the abstract. Callers register success or failure listeners,
 * optionally with an executor, and can query completion, success, the result and the exception.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public abstract class ResultTask<ResultT> {
    public abstract ResultTask<ResultT> addOnSuccessListener(ResultCallback<ResultT> listener);

    /**
     * Accepts a callback for any supertype of ResultT, so a more general listener can be reused.
     */
    public abstract ResultTask<ResultT> addOnSuccessListener(Executor executor, ResultCallback<? super ResultT> listener);

    public abstract ResultTask<ResultT> addOnFailureListener(OnFailureListener listener);

    public abstract ResultTask<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract ResultT getResult();

    public abstract Exception getException();

    public abstract boolean isSuccessful();

    public abstract boolean isComplete();
}
