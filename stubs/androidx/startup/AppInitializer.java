// Stand-in for androidx.startup.AppInitializer: creates the initializer and runs it once.
package androidx.startup;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AppInitializer {

    private static AppInitializer instance;

    private final Context context;
    private final Map<Class<?>, Object> initialized = new HashMap<>();

    private AppInitializer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new AppInitializer(context);
        }
        return instance;
    }

    public synchronized <T> T initializeComponent(Class<? extends Initializer<T>> component) {
        if (!initialized.containsKey(component)) {
            try {
                // Runs no dependencies first; the library initializes each component's declared
                // dependencies before it.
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
