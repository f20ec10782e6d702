// Stand-in for protobuf-lite's ExtensionLite: an extension of ContainingType holding a Type.
package unnamed;

public abstract class ExtensionBase<ContainingType extends LiteMessage, Type> {
}
