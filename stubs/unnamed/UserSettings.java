// Stand-in for Firebase Remote Config (FirebaseRemoteConfig; shrunk l98): values come from the
// defaults set in the app, since there is no backend to fetch from.
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserSettings {

    private static final UserSettings INSTANCE = new UserSettings();

    private final Map<String, Object> defaults = new ConcurrentHashMap<>();

    public static UserSettings getInstance() {
        return INSTANCE;
    }

    public CompletedTask<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are ignored, while Firebase would apply the fetch timeout and minimum fetch
        // interval they hold.
        return CompletedTask.forResult(null);
    }

    public CompletedTask<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.putAll(values);
        return CompletedTask.forResult(null);
    }

    /** Nothing is fetched, so nothing new is activated: the result is false. */
    public CompletedTask<Boolean> fetchAndActivate() {
        return CompletedTask.forResult(Boolean.FALSE);
    }

    public long getLong(String key) {
        Object value = defaults.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0L : Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        Object value = defaults.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0.0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public boolean getBoolean(String key) {
        Object value = defaults.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Only "true" in any case and "1" count as true, while Firebase also accepts "t", "yes",
        // "y" and "on".
        return value != null && ("true".equalsIgnoreCase(value.toString()) || "1".equals(value.toString()));
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }
}
