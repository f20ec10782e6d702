// Stand-in for androidx.lifecycle.Observer: receives each new LiveData value.
package unnamed;

public interface Observer<T> {
    void onChanged(T t);
}
