package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Map of string key / value pairs with a lazily created unmodifiable copy. */
public final class LazyStringMap {

  /** Backing map of pairs. */
  public final Map<String, String> entries = new HashMap<>();

  /**
   * Unmodifiable map initialized lazily.
   *
   * <p>Practically, once initialized, the map is not updated.
   */
  public Map<String, String> unmodifiableView;

  public LazyStringMap() {}

  /**
   * Synchronized so concurrent first calls build only one view.
   */
  public final synchronized Map<String, String> getUnmodifiableMap() {
    if (unmodifiableView == null) {
      // The view copies the entries at first call; later changes to entries are not reflected in
      // it.
      unmodifiableView = Collections.unmodifiableMap(new HashMap<>(entries));
    }
    return unmodifiableView;
  }
}
