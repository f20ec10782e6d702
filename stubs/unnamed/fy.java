// Stand-in for androidx.startup.AppInitializer (shrunk fy: c = getInstance,
// d = initializeComponent): creates the initializer and runs it once.
package unnamed;

import android.content.Context;

import androidx.startup.Initializer;

import java.util.HashMap;
import java.util.Map;

public final class fy {

    private static fy instance;

    private final Context context;
    private final Map<Class<?>, Object> initialized = new HashMap<>();

    private fy(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized fy c(Context context) {
        if (instance == null) {
            instance = new fy(context);
        }
        return instance;
    }

    public synchronized <T> T d(Class<? extends Initializer<T>> component) {
        if (!initialized.containsKey(component)) {
            try {
                initialized.put(component, component.getDeclaredConstructor().newInstance().create(context));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        @SuppressWarnings("unchecked")
        T result = (T) initialized.get(component);
        return result;
    }
}
