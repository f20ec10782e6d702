// Stand-in for Guava's FutureCallback (shaded into the ads SDK; also called FutureListener):
// told the outcome of a ListenableTask.
package unnamed;

public interface FutureCallback<V> {
    void onSuccess(V result);

    void onFailure(Throwable t);
}
