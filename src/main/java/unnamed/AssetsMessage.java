/*
 * Protocol-buffer lite message holding an optional info submessage, an int, a repeated list of
 * asset items and two byte strings. Instances come from a shared default instance and its builder.
 * The static adder changes the item list in place, first copying it when it is still the shared
 * immutable form. The generated-message runtime reaches the schema, the factories and the
 * initialization cache through the indexed dispatch method.
 */
package unnamed;

public final class AssetsMessage extends
        GeneratedMessageBase<AssetsMessage, AssetsMessageBuilder> implements
        MessageLiteOrBuilder {
    /**
     * Shared prototype registered in the static block; newBuilder starts every builder from it.
     */
    private static final AssetsMessage DEFAULT_INSTANCE = new AssetsMessage();
    private int bitField;
    private AssetsInfo info;
    private int value;
    /**
     * Cached initialization state: 2 means not yet computed, otherwise 0 or 1 as stored by the
     * dispatch method's default branch.
     */
    private byte memoizedIsInitialized = 2;
    private ProtobufList<AssetItem> items = GeneratedMessageBase.emptyProtobufList();
    private ByteString firstBytes = ByteString.EMPTY;
    private ByteString secondBytes = firstBytes;

    public static void addItems(AssetsMessage assetsMessage, AssetItem item) {
        // Throws NullPointerException for a null item before the list is touched.
        item.getClass();
        ProtobufList<AssetItem> list = assetsMessage.items;
        // The list starts as the shared empty list, which is not modifiable, so the first add
        // replaces it with a private mutable copy and later adds reuse that copy.
        if (!list.isModifiable()) {
            assetsMessage.items = GeneratedMessageBase.mutableCopy(list);
        }
        assetsMessage.items.add(item);
    }

    public static AssetsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AssetsMessageBuilder newBuilder() {
        return (AssetsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The operation index is shifted down by one before matching. For example, operation 1
        // returns the cached flag, while operation 2 and any operation above 6 reach the default
        // branch, which stores the flag.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                Object[] objArr = {"", "", "", AssetItem.class, "", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new AssetsMessage();
            case 4:
                return new AssetsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        GeneratedMessageBase.registerDefaultInstance(AssetsMessage.class, DEFAULT_INSTANCE);
    }
}
