// Stand-in for protobuf-lite's MessageLite (also called MessageInfo and MessageValue).
package unnamed;

public interface LiteMessage extends MessageLiteOrBuilder {
    GeneratedMessageBase.Builder<?, ?> newBuilderForType();

    int getSerializedSize();

    /** The message in wire form. */
    ByteString toLazyValue();
}
