// Stand-in for ExoPlayer's ParsableByteArray: big-endian reads over a byte array.
package unnamed;

public final class ByteSource {
    public byte[] data;
    private int position;
    private final int limit;

    public ByteSource(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int limit() {
        return limit;
    }

    public int getPosition() {
        return position;
    }

    /** Unchecked: reading past the end throws ArrayIndexOutOfBoundsException. */
    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }
}
