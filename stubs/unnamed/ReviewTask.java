// Stand-in for Play Core's Task (com.google.android.play.core.tasks.Task) with its
// OnCompleteListener (ReviewTask.CompleteListener): the review tasks complete at once.
package unnamed;

public final class ReviewTask<R> {

    public interface CompleteListener<R> {
        void onComplete(ReviewTask<R> task);
    }

    private final R result;

    ReviewTask(R result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public R getResult() {
        return result;
    }

    public ReviewTask<R> addOnCompleteListener(CompleteListener<R> listener) {
        listener.onComplete(this);
        return this;
    }

    public ReviewTask<R> addOnFailureListener(ReviewFailureListener listener) {
        return this;
    }
}
