// Stand-in for protobuf-lite's Writer: where a schema writes a message.
package unnamed;

public interface MessageWriter {
}
