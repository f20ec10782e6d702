/*
 * Final, member-free extension type whose containing type must extend LiteMessage.
 */
package unnamed;

public final class MessageExtension<ContainingType extends LiteMessage, Type>
    extends ExtensionBase<ContainingType, Type> {}
