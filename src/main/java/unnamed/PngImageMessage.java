/*
 * Message type holding a format number, a MIME type and image bytes. Each static setter stores its
 * field and marks it present in bitField: 0x1 for format, 0x2 for MIME type and 0x4 for image
 * data. One default instance, made and registered in the static block, backs newBuilder and
 * getDefaultInstance. dynamicMethod dispatches generic operations by number.
 */
package unnamed;

public final class PngImageMessage extends GeneratedMessageBase<PngImageMessage, PngImageMessageBuilder> implements MessageLiteOrBuilder {
    private static final PngImageMessage DEFAULT_INSTANCE;

    private int bitField;

    private int format;

    private String mimeType = "";

    private ByteString imageData = ByteString.EMPTY;

    public static PngImageMessageBuilder newBuilder() {
        return (PngImageMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static void setFormat(PngImageMessage paramPngImageMessage, ImageFormat paramImageFormat) {
        paramPngImageMessage.format = paramImageFormat.getNumber();
        paramPngImageMessage.bitField |= 0x1;
    }

    public static void setImageData(PngImageMessage paramPngImageMessage, ByteString paramImageBytes) {
        // getClass throws NullPointerException on a null argument before any field or bit changes.
        paramImageBytes.getClass();
        paramPngImageMessage.bitField |= 0x4;
        paramPngImageMessage.imageData = paramImageBytes;
    }

    @Override
    public final Object dynamicMethod(int paramInt, Object param1Object1, Object param1Object2) {
        // Cases are offset by one, so an argument of 6 returns the default instance and an
        // argument of 2 falls to default and returns null.
        switch (paramInt - 1) {
            default:
                return null;
            case 5:
                return DEFAULT_INSTANCE;
            case 4:
                return new PngImageMessageBuilder(null);
            case 3:
                return new PngImageMessage();
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[] { "", "", ImageFormat.getDefault(), "", "" });
            case 0:
                break;
        }
        // Reached only for an argument of 1.
        return Byte.valueOf((byte)1);
    }

    public static PngImageMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new PngImageMessage();

        // Registers the default instance under this class so the base class can find it.
        GeneratedMessageBase.registerDefaultInstance(PngImageMessage.class, DEFAULT_INSTANCE);
    }

    public static void setMimeType(PngImageMessage paramPngImageMessage, String paramString) {
        paramPngImageMessage.bitField |= 0x2;
        paramPngImageMessage.mimeType = paramString;
    }
}
