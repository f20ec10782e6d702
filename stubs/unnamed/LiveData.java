// Stand-in for androidx.lifecycle.MutableLiveData: holds a value and hands each new one to its
// observers; an observer added after a value was set receives it at once.
// Observers of a finished activity are dropped.
package unnamed;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {

    private final Map<Observer<? super T>, Activity> observers = new LinkedHashMap<>();
    private boolean hasValue;
    private T value;

    public void observe(Activity owner, Observer<? super T> observer) {
        observers.put(observer, owner);
        if (hasValue) {
            observer.onChanged(value);
        }
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        hasValue = true;
        for (Map.Entry<Observer<? super T>, Activity> entry : new LinkedHashMap<>(observers).entrySet()) {
            if (entry.getValue().isDestroyed()) {
                observers.remove(entry.getKey());
            } else {
                entry.getKey().onChanged(value);
            }
        }
    }
}
