package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

public abstract class Task2<ResultT> {
    public abstract Task2<ResultT> addOnSuccessListener(ResultCallback<ResultT> listener);

    public abstract Task2<ResultT> addOnSuccessListener(Executor executor, ResultCallback<? super ResultT> listener);

    public abstract Task2<ResultT> addOnFailureListener(OnFailureListener listener);

    public abstract Task2<ResultT> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract ResultT getResult();

    public abstract Exception getException();

    public abstract boolean isSuccessful();

    public abstract boolean isComplete();
}
