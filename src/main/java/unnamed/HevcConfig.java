/*
 * Parses an HEVC decoder configuration record into a single buffer of its NAL units, each preceded
 * by a start code, plus the NAL length size. The first pass over the arrays only sums the sizes.
 * The parser then rewinds and makes a second pass that copies the bytes into a buffer of exactly
 * that size.
 */
package unnamed;

import androidx.media2.exoplayer.external.ParserException;

import java.util.Collections;
import java.util.List;

public final class HevcConfig {
    public final List<byte[]> configData;
    public final int nalLengthSize;

    public HevcConfig(List<byte[]> configData, int nalLengthSize) {
        this.configData = configData;
        this.nalLengthSize = nalLengthSize;
    }

    public static HevcConfig parse(ByteSource byteSource) throws ParserException {
        try {
            // Skips the 21 bytes of header fields that come before the byte holding the length
            // size.
            byteSource.skipBytes(21);
            // The low two bits hold the size minus one, so a byte of 0xFF gives 3 + 1 = 4.
            int nalSize = (byteSource.readUnsignedByte() & 3) + 1;
            int numberOfArrays = byteSource.readUnsignedByte();
            // Saved so the copy pass can rewind to the first array.
            int startPosition = byteSource.getPosition();
            int totalLength = 0;
            for (int arrayIndex = 0; arrayIndex < numberOfArrays; arrayIndex++) {
                // Skips each array's leading type byte.
                byteSource.skipBytes(1);
                int numberOfNalUnits = byteSource.readUnsignedShort();
                for (int nalIndex = 0; nalIndex < numberOfNalUnits; nalIndex++) {
                    int nalUnitLength = byteSource.readUnsignedShort();
                    // Adds 4 prefix bytes per unit; two units of 10 and 20 bytes give 38.
                    totalLength += nalUnitLength + 4;
                    byteSource.skipBytes(nalUnitLength);
                }
            }
            byteSource.setPosition(startPosition);
            byte[] bytes = new byte[totalLength];
            int offset = 0;
            for (int arrayIndex = 0; arrayIndex < numberOfArrays; arrayIndex++) {
                byteSource.skipBytes(1);
                int numberOfNalUnits = byteSource.readUnsignedShort();
                for (int nalIndex = 0; nalIndex < numberOfNalUnits; nalIndex++) {
                    int nalUnitLength = byteSource.readUnsignedShort();
                    byte[] startCode = NalUnits.START_CODE;
                    System.arraycopy(startCode, 0, bytes, offset, startCode.length);
                    offset += startCode.length;
                    // Copies straight from the source's backing array at its current position,
                    // then advances past the unit.
                    System.arraycopy(byteSource.data, byteSource.getPosition(), bytes, offset, nalUnitLength);
                    offset += nalUnitLength;
                    byteSource.skipBytes(nalUnitLength);
                }
            }
            // A record with no NAL units yields a null list instead of an empty buffer.
            List listOf = totalLength == 0 ? null : Collections.singletonList(bytes);

            return new HevcConfig(listOf, nalSize);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new ParserException("Error parsing HEVC config", e);
        }
    }
}
