// Stand-in for Dagger's factory interface; getMap is a map factory's contributions.
package unnamed;

import java.util.Map;

public interface Supplier<T> {
    T get();

    default Map<?, ?> getMap() {
        throw new UnsupportedOperationException();
    }
}
