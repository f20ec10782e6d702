// Stand-in for the generated image-format enum of PngImageMessage (protobuf-lite, shaded into GMS).
package unnamed;

public enum ImageFormat {
    UNKNOWN_FORMAT(0),
    PNG(1),
    JPEG(2);

    private final int number;

    ImageFormat(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public static ImageFormat getDefault() {
        return UNKNOWN_FORMAT;
    }

    /** The format with this wire number, or null for an unknown one. */
    public static ImageFormat forNumber(int number) {
        for (ImageFormat format : values()) {
            if (format.number == number) {
                return format;
            }
        }
        return null;
    }
}
