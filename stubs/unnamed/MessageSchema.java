// Stand-in for protobuf-lite's Schema: the operations on one message type.
package unnamed;

public interface MessageSchema<T> {
    T newInstance();

    boolean isEqualTo(T message, T other);

    int computeHashCode(T message);

    void mergeFrom(T message, T other);

    void writeTo(T message, MessageWriter writer);

    void parseFrom(T message, byte[] data, int position, int limit, ExtensionRegistryLite extensionRegistry);

    void makeImmutable(T message);

    boolean isInitialized(T message);

    int getSerializedSize(T message);
}
