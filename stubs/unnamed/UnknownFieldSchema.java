// Stand-in for protobuf-lite's UnknownFieldSetLiteSchema: the unknown fields kept on each GeneratedMessageBase.
package unnamed;

public class UnknownFieldSchema<T, B> {
    @SuppressWarnings("unchecked")
    public T getFromMessage(Object message) {
        return (T) ((GeneratedMessageBase<?, ?>) message).unknownFields;
    }

    public void makeImmutable(Object message) {
        ((GeneratedMessageBase<?, ?>) message).unknownFields.makeImmutable();
    }

    public int getSerializedSize(T unknownFields) {
        return ((UnknownFieldSetLite) unknownFields).getSerializedSize();
    }
}
