// Stand-in for protobuf-lite's GeneratedMessageLite (shaded into GMS measurement; also called
// GeneratedMessageLite and GeneratedLiteMessage): a generated message whose operations are
// dispatched through dynamicMethod by number (1 memoized isInitialized, 3 message info,
// 4 new instance, 5 new builder, 6 default instance).
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageBase<M extends GeneratedMessageBase<M, B>, B extends GeneratedMessageBase.Builder<M, B>> implements LiteMessage {
    private static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public UnknownFieldSetLite unknownFields = UnknownFieldSetLite.getDefaultInstance();

    public abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) dynamicMethod(5, null, null);
    }

    @Override
    public final B newBuilderForType() {
        return createBuilder();
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return (LiteMessage) dynamicMethod(6, null, null);
    }

    /**
     * The message info of these messages lists no fields, so only their unknown fields are written,
     * and UnknownFieldSetLite is always empty here.
     */
    @Override
    public int getSerializedSize() {
        return unknownFields.getSerializedSize();
    }

    @Override
    public ByteString toLazyValue() {
        return ByteString.EMPTY;
    }

    public static <E> ProtobufList<E> emptyProtobufList() {
        return ProtobufList.emptyList();
    }

    public static <E> ProtobufList<E> mutableCopy(ProtobufList<E> list) {
        return new ProtobufList<>(list, true);
    }

    /** Packs a message's field table: its default instance, info string and field objects. */
    public static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        return new Object[] {defaultInstance, info, objects};
    }

    public static void registerDefaultInstance(Class<?> type, Object defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    public static Object invokeMethod(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    /** Builds a message on a fresh instance (dynamicMethod 4) of the given default instance. */
    public abstract static class Builder<M extends GeneratedMessageBase<M, B>, B extends Builder<M, B>> {
        public final M instance;

        @SuppressWarnings("unchecked")
        protected Builder(M defaultInstance) {
            this.instance = (M) defaultInstance.dynamicMethod(4, null, null);
        }

        public M buildPartial() {
            return instance;
        }
    }

    /** A message that also carries extension fields. */
    public abstract static class ExtendableMessage<M extends ExtendableMessage<M, B>, B extends Builder<M, B>> extends GeneratedMessageBase<M, B> {
        public ExtensionFields extensions = new ExtensionFields();
    }
}
