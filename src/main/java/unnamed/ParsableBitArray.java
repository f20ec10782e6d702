package unnamed;

public final class ParsableBitArray {


    public byte[] data;


    public int limit;


    public int bitPosition;


    public int bytePosition;

    /**
     * Creates a new instance backed by an empty array.
     */
    public ParsableBitArray() {
        this.data = Util.EMPTY_BYTE_ARRAY;
    }

    /**
     * Creates a new instance that wraps an existing array.
     *
     * @param data The data to wrap.
     */
    public ParsableBitArray(byte[] data) {
        this(data, data.length);
    }

    /**
     * Creates a new instance that wraps an existing array.
     *
     * @param data The data to wrap.
     * @param limit The limit of the data.
     */
    public ParsableBitArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /**
     * Updates the instance to wrap {@code data}, and resets the position and limit.
     *
     * @param data The array to wrap.
     */
    public void reset(byte[] data) {
        reset(data, data.length);
    }

    /**
     * Updates the instance to wrap the data of {@code byteSource}, and moves to its current position.
     *
     * @param byteSource The byte source to wrap.
     */
    public void reset(ByteSource byteSource) {
        reset(byteSource.data, byteSource.limit());
        setPosition(byteSource.getPosition() * 8);
    }

    /**
     * Updates the instance to wrap {@code data}, and resets the position and limit.
     *
     * @param data The array to wrap.
     * @param limit The limit of the array.
     */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.bytePosition = 0;
        this.bitPosition = 0;
        this.limit = limit;
    }

    /**
     * Returns the current bit offset.
     */
    public int getPosition() {
        return bytePosition * 8 + bitPosition;
    }

    /**
     * Sets the current bit offset.
     */
    public void setPosition(int position) {
        bytePosition = position / 8;
        bitPosition = position - (bytePosition * 8);
        assertValidOffset();
    }

    /**
     * Skips bits and moves current reading position forward.
     *
     * @param n The number of bits to skip.
     */
    public void skipBits(int n) {
        bytePosition += (n / 8);
        bitPosition += (n - (n / 8) * 8);
        if (bitPosition > 7) {
            bytePosition++;
            bitPosition -= 8;
        }
        assertValidOffset();
    }

    /**
     * Skips a single bit and moves current reading position forward.
     */
    public void skipBit() {
        bitPosition++;
        if (bitPosition == 8) {
            bitPosition = 0;
            bytePosition++;
        }
        assertValidOffset();
    }

    /**
     * Moves the reading position to the start of the next byte, unless it is already byte aligned.
     */
    public void byteAlign() {
        if (bitPosition == 0) {
            return;
        }
        bitPosition = 0;
        bytePosition++;
        assertValidOffset();
    }

    /**
     * Returns the number of bits available to read.
     */
    public int bitsLeft() {
        return (limit - bytePosition) * 8 - bitPosition;
    }

    // Methods for reading bits.

    /**
     * Reads a single bit.
     *
     * @return {@code true} if the bit is set.
     */
    public boolean readBit() {
        boolean returnValue = (data[bytePosition] & (0x80 >> bitPosition)) != 0;
        skipBit();
        return returnValue;
    }

    /**
     * Reads up to 32 bits.
     *
     * @param numBits The number of bits to read.
     * @return The read bits stored in the least significant bit.
     */
    public int readBits(int numBits) {
        if (numBits == 0) {
            return 0;
        }

        int returnValue = 0;

        bitPosition += numBits;
        while (bitPosition > 8) {
            bitPosition -= 8;
            returnValue |= (data[bytePosition++] & 0xFF) << bitPosition;
        }

        returnValue |= (data[bytePosition] & 0xFF) >> (8 - bitPosition);

        returnValue &= 0xFFFFFFFF >>> (32 - numBits);

        if (bitPosition == 8) {
            bitPosition = 0;
            bytePosition++;
        }

        assertValidOffset();

        return returnValue;
    }

    /**
     * Puts up to 32 bits.
     *
     * @param value The bits to put, stored in the least significant bit.
     * @param numBits The number of bits to put.
     */
    public void putBits(int value, int numBits) {
        if (numBits < 32) {
            value &= (1 << numBits) - 1;
        }

        // Write to the first (possibly partially overwritten) byte.
        int firstByteBitsToWrite = Math.min(8 - bitPosition, numBits);
        int firstByteRightPaddingSize = 8 - bitPosition - firstByteBitsToWrite;
        data[bytePosition] = (byte) (((0xFF00 >> bitPosition) | ((1 << firstByteRightPaddingSize) - 1)) & data[bytePosition]);
        int remainingBits = numBits - firstByteBitsToWrite;
        data[bytePosition] = (byte) ((value >>> remainingBits << firstByteRightPaddingSize) | data[bytePosition]);

        // Write out as many whole bytes as possible.
        int nextToWrite = bytePosition + 1;
        while (remainingBits > 8) {
            data[nextToWrite] = (byte) (value >>> (remainingBits - 8));
            remainingBits -= 8;
            nextToWrite++;
        }

        // Write to the last (partially overwritten) byte.
        int lastByteRightPaddingSize = 8 - remainingBits;
        data[nextToWrite] &= (1 << lastByteRightPaddingSize) - 1;
        data[nextToWrite] = (byte) (((value & ((1 << remainingBits) - 1)) << lastByteRightPaddingSize) | data[nextToWrite]);

        // Move the position past the written bits.
        skipBits(numBits);

        assertValidOffset();
    }

    // Methods for reading bytes.

    /**
     * Reads bits into an output {@code byte[]}.
     *
     * @param buffer The output {@code byte[]}.
     * @param offset The offset in the output {@code byte[]} at which to start writing.
     * @param numBits The number of bits to read.
     */
    public void readBytes(byte[] buffer, int offset, int numBits) {
        int copyCompleteBytes = (numBits >> 3) + offset;
        for (int i = offset; i < copyCompleteBytes; i++) {
            buffer[i] = (byte) (data[bytePosition++] << bitPosition);
            buffer[i] |= (data[bytePosition] & 0xFF) >> (8 - bitPosition);
        }
        int numberOfBits = numBits & 0x7;
        if (numberOfBits == 0) {
            return;
        }
        buffer[copyCompleteBytes] &= 0xFF >> numberOfBits;
        int lastDataBitPosition = bitPosition + numberOfBits;
        if (lastDataBitPosition > 8) {
            buffer[copyCompleteBytes] |= (data[bytePosition++] & 0xFF) << bitPosition;
            bitPosition -= 8;
        }
        bitPosition += numberOfBits;
        buffer[copyCompleteBytes] |= (byte) ((data[bytePosition] & 0xFF) >> (8 - bitPosition))
                << (8 - numberOfBits);
        if (bitPosition == 8) {
            bitPosition = 0;
            bytePosition++;
        }
        assertValidOffset();
    }

    /**
     * Ensures the internal offsets are valid.
     */
    public final void assertValidOffset() {
        Assertions.checkState(
                bytePosition >= 0
                        && (bytePosition < limit || (bytePosition == limit && bitPosition == 0)));
    }
}
