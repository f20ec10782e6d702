/*
 * Reflection-backed collector that writes a start and an end offset into a signal builder. collect
 * first marks both offsets -1, invokes the reflected static method with the environment's context
 * and caches the returned list, then copies its two entries into the builder.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class OffsetSetter extends ReflectionTask {
    public List<Long> cachedOffsets = null;

    public OffsetSetter(ReflectionEnvironment environment, String className, String methodName, SignalBuilder builder, int index, int code) {
        super(environment, "h706sF1zmcc4AioWh+Jfvy0LKolmQxQ7/qBdFNEqjMTCjpxVey9eXR4ewnu7+Xxj", "PpTasJ7rye0SEy8bP+e639N2f2p/VqK1Ye1mnYIaTjk=", builder, index, 31);
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        this.builder.setStartOffset(-1L);
        this.builder.setEndOffset(-1L);
        // The reflected call repeats on each collect until it returns a non-null list; after that
        // the cached list is reused.
        if (this.cachedOffsets == null) {
            this.cachedOffsets = (List) this.method.invoke(null, new Object[]{this.environment.getContext()});
        }
        List<Long> list = this.cachedOffsets;
        // Anything other than a two-element list leaves both offsets at -1.
        if (list != null && list.size() == 2) {
            // Both values are written under the builder's lock, so other code holding that lock
            // sees them set together.
            synchronized (this.builder) {
                this.builder.setStartOffset(this.cachedOffsets.get(0).longValue());
                this.builder.setEndOffset(this.cachedOffsets.get(1).longValue());
            }
        }
    }
}
