package unnamed;

/**
 * Adds no members of its own; all behavior comes from ExtensionBase.
 */
public final class MessageExtension<ContainingType extends MessageInfo, Type>
    extends ExtensionBase<ContainingType, Type> {}
