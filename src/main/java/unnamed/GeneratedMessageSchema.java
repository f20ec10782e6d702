/*
 * Implements MessageSchema for generated message types by passing unknown-field work to an
 * UnknownFieldSchema and extension work to an ExtensionSchema, while LiteMessage supplies new
 * instances through its builder. The constructor asks the extension schema once whether the type
 * has extensions and caches the answer in hasExtensions. The equality, hash, merge and size
 * methods reach the extension schema only when that flag is set, while makeImmutable always hands
 * the message to both schemas.
 */
package unnamed;

public final class GeneratedMessageSchema<T> implements MessageSchema<T> {
  public final LiteMessage messageInfo;
  public final UnknownFieldSchema<?, ?> unknownFieldSchema;
  public final boolean hasExtensions;
  public final ExtensionSchema<?> extensionSchema;

  public GeneratedMessageSchema(
      UnknownFieldSchema<?, ?> unknownFieldSchema,
      ExtensionSchema<?> extensionSchema,
      LiteMessage messageInfo) {
    this.unknownFieldSchema = unknownFieldSchema;
    // Computed once from messageInfo and never re-asked, so it reflects the type as it was at
    // construction.
    this.hasExtensions = extensionSchema.hasExtensions(messageInfo);
    this.extensionSchema = extensionSchema;
    this.messageInfo = messageInfo;
  }

  public static <T> GeneratedMessageSchema<T> create(
      UnknownFieldSchema<?, ?> unknownFieldSchema,
      ExtensionSchema<?> extensionSchema,
      LiteMessage messageInfo) {
    return new GeneratedMessageSchema<T>(unknownFieldSchema, extensionSchema, messageInfo);
  }

  @Override
  public T newInstance() {
    return (T) messageInfo.newBuilderForType().buildPartial();
  }

  @Override
  public boolean isEqualTo(T message, T other) {
    // Unknown fields are compared first, so messages whose unknown fields differ are unequal
    // without any extension work.
    if (!unknownFieldSchema.getFromMessage(message).equals(unknownFieldSchema.getFromMessage(other))) {
      return false;
    }

    if (hasExtensions) {
      extensionSchema.getExtensions(message);
      extensionSchema.getExtensions(other);
      throw null;
    }
    return true;
  }

  @Override
  public int computeHashCode(T message) {
    int hashCode = unknownFieldSchema.getFromMessage(message).hashCode();
    if (hasExtensions) {
      extensionSchema.getExtensions(message);
      throw null;
    }
    return hashCode;
  }

  @Override
  public void mergeFrom(T message, T other) {
    SchemaUtil.mergeUnknownFields(unknownFieldSchema, message, other);
    if (hasExtensions) {
      SchemaUtil.mergeExtensions(extensionSchema, message, other);
      throw null;
    }
  }

  @Override
  public void writeTo(T message, MessageWriter writer) {
    extensionSchema.getExtensions(message);
    throw null;
  }

  @Override
  public void parseFrom(
      T message,
      byte[] data,
      int position,
      int limit,
      ExtensionRegistryLite extensionRegistry) {
    GeneratedMessageBase generatedMessage = (GeneratedMessageBase) message;
    // Compared by reference, so only a message still holding the default instance gets a new set
    // of its own before parsing; a message that already owns a set keeps it and its contents.
    if (generatedMessage.unknownFields == UnknownFieldSetLite.getDefaultInstance()) {
      generatedMessage.unknownFields = UnknownFieldSetLite.newInstance();
    }
    GeneratedMessageBase.ExtendableMessage extendableMessage =
        (GeneratedMessageBase.ExtendableMessage) message;
    throw null;
  }

  @Override
  public final void makeImmutable(T message) {
    unknownFieldSchema.makeImmutable(message);
    extensionSchema.makeImmutable(message);
  }

  @Override
  public final boolean isInitialized(T message) {
    extensionSchema.getExtensions(message);
    throw null;
  }

  @Override
  public final int getSerializedSize(T message) {
    UnknownFieldSchema<?, ?> unknownFieldSchema = this.unknownFieldSchema;
    // The raw cast is needed because each use of the wildcard-typed field is captured separately,
    // so the value from getFromMessage would not type-check as the argument to getSerializedSize.
    int size = ((UnknownFieldSchema) unknownFieldSchema).getSerializedSize(unknownFieldSchema.getFromMessage(message));
    if (hasExtensions) {
      extensionSchema.getExtensions(message);
      throw null;
    }
    return size;
  }
}
