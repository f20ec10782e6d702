// Stand-in for protobuf-lite's FieldSet of extension values; nothing in this build sets one.
package unnamed;

public final class ExtensionFields {
}
