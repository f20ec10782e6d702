/*
 * Wraps a map of per-key providers in a read-only view at construction and hands that view out
 * through getMap.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public abstract class AbstractMapProvider<K, V, V2> implements Supplier<Map<K, V2>> {

    public final Map<K, Provider<V>> mapOfProviders;

    @Override
    public final Map<K, Provider<V>> getMap() {
        return this.mapOfProviders;
    }

    public AbstractMapProvider(Map<K, Provider<V>> paramMap) {
        // Changes to the caller's map still show through this view, but nothing can modify the map
        // through it.
        this.mapOfProviders = Collections.unmodifiableMap(paramMap);
    }
}
