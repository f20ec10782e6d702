/*
 * Collects one value by invoking the reflective method held by ReflectionTask with the Context,
 * caching the result per package name so later runs reuse it. The builder first gets the marker
 * "E", and the encoded value replaces it once the value is in hand. If invoke throws, the marker
 * stays.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class PackageValueTask extends ReflectionTask {
    public final Context context;
    public static final KeyedReferenceCache<String> cache = new KeyedReferenceCache<>();

    /**
     * The className, methodName and code arguments are not used; the superclass receives fixed
     * strings and the number 29 instead.
     */
    public PackageValueTask(ReflectionEnvironment environment, String className, String methodName, SignalBuilder resultBuilder, int index, int code, Context context) {
        super(environment, "Ta7q+IK2mYjuCH0of+Vj0vM5Rtwz8hWo89Z4HIfL3B2t8tHFxG0TQ0Yh0ikc7raQ", "BnUGtdO8J5ukLmkm+ZGsWDuDWstQiBaJlb5Kf+8oxak=", resultBuilder, index, 29);
        this.context = context;
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        this.builder.setValue("E");
        AtomicReference<String> atomicReference = cache.get(this.context.getPackageName());
        if (atomicReference.get() == null) {
            // Double-checked locking on the shared reference stops concurrent tasks for one
            // package from each invoking the method; the inner check sees a value stored while
            // this thread waited.
            synchronized (atomicReference) {
                if (atomicReference.get() == null) {
                    atomicReference.set((String) this.method.invoke(null, this.context));
                }
            }
        }
        String value = atomicReference.get();
        synchronized (this.builder) {
            // getBytes uses the platform default charset before the bytes are passed to
            // ByteEncoder.encode.
            this.builder.setValue(ByteEncoder.encode(value.getBytes(), true));
            return;
        }
    }
}
