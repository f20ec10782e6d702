// Stand-in for protobuf-lite's ExtensionSchemaLite: the extensions of GeneratedMessageBase.ExtendableMessage.
package unnamed;

public class ExtensionSchema<T> {
    public boolean hasExtensions(LiteMessage message) {
        return message instanceof GeneratedMessageBase.ExtendableMessage;
    }

    public ExtensionFields getExtensions(Object message) {
        return ((GeneratedMessageBase.ExtendableMessage<?, ?>) message).extensions;
    }

    /** ExtensionFields here never holds a value, so there is nothing to freeze. */
    public void makeImmutable(Object message) {
    }
}
