// Stand-in for the ads SDK's per-key cache: one AtomicReference per key, made on first use.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyedReferenceCache<V> {
    private final ConcurrentHashMap<String, AtomicReference<V>> map = new ConcurrentHashMap<>();

    public AtomicReference<V> get(String key) {
        return map.computeIfAbsent(key, k -> new AtomicReference<>());
    }
}
