// Stand-in for protobuf-lite's MessageLiteOrBuilder (also called MessageValueOrBuilder).
package unnamed;

public interface MessageLiteOrBuilder {
    LiteMessage getDefaultInstanceForType();
}
