// Stand-in for androidx.lifecycle.ViewModelProvider: gives an activity one instance of a view model
// class, made with the application (as an AndroidViewModel is).
package unnamed;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps one model per activity object and class, so a recreated activity gets new models in this
 * stub, unlike androidx, where they survive configuration changes.
 */
public class ViewModelProvider {

    private static final Map<Activity, Map<Class<?>, Object>> STORES = new WeakHashMap<>();
    private final Activity owner;

    public ViewModelProvider(Activity owner) {
        this.owner = owner;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> modelClass) {
        Map<Class<?>, Object> store = STORES.get(owner);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(owner, store);
        }
        Object model = store.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getConstructor(Application.class).newInstance(owner.getApplication());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return (T) model;
    }
}
