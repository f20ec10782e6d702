/*
 * Holds the decoded form of an AVC decoder configuration record: the SPS and PPS NAL units as
 * initialization data, the NAL length field size, and the picture size and pixel ratio of the
 * first SPS. parse walks the record in a ByteSource, calling readNalUnit once per parameter set,
 * and turns out-of-range reads into ParserException.
 */
package unnamed;

import androidx.media2.exoplayer.external.ParserException;

import java.util.ArrayList;
import java.util.List;

public final class AvcConfig
{
    public final int height;
    public final int nalUnitLengthSize;
    public final float pixelWidthHeightRatio;
    public final int width;
    /**
     * All SPS units come first, then all PPS units, each in record order.
     */
    public final List<byte[]> initializationData;

    public AvcConfig(List<byte[]> initializationData, int nalUnitLengthSize, int width, int height, float ratio)
    {
        this.initializationData = initializationData;
        this.nalUnitLengthSize = nalUnitLengthSize;
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = ratio;
    }

    /**
     * Reads a 16-bit length, remembers the current position, skips past the unit and hands the
     * bytes at that position to NalUnits.buildNalUnit, so the source ends positioned after the
     * unit.
     */
    public static byte[] readNalUnit(ByteSource source)
    {
        int length = source.readUnsignedShort();
        int position = source.getPosition();

        source.skipBytes(length);

        return NalUnits.buildNalUnit(source.data, position, length);
    }

    /**
     * @throws ParserException If parsing fails.
     */
    public static AvcConfig parse(ByteSource data)
        throws ParserException
    {
        try
        {
            int spsCount;
            int nalUnitLengthFieldLength;
            int width, height;
            float pixelWidthHeightRatio;
            ArrayList initializationData;

            // Skip the first four bytes.
            data.skipBytes(4);
            // The low two bits hold the length field size minus one, so bit values 0, 1 and 3 give
            // sizes 1, 2 and 4; value 2 gives 3, which is rejected below.
            nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x03) + 1;
            if (nalUnitLengthFieldLength == 3)
                throw new IllegalStateException();

            initializationData = new ArrayList();
            // Only the low five bits count SPS units, so there are at most 31.
            spsCount = data.readUnsignedByte() & 0x1F;
            for (int j = 0; j < spsCount; j++)
                initializationData.add(readNalUnit(data));

            // The PPS count uses the whole byte, so up to 255 units.
            int ppsCount = data.readUnsignedByte();
            for (int j = 0; j < ppsCount; j++)
                initializationData.add(readNalUnit(data));

            if (spsCount > 0)
            {
                byte[] firstSps = (byte[]) initializationData.get(0);
                // Picture size and pixel ratio come only from the first SPS; any further units are
                // kept as initialization data only.
                SpsParser.SpsData info = SpsParser.parseSps((byte[]) initializationData.get(0), nalUnitLengthFieldLength, firstSps.length);

                width = info.width;
                height = info.height;
                pixelWidthHeightRatio = info.pixelWidthHeightRatio;
            }
            else
            {
                // Without an SPS the size is unknown and marked -1 by -1, with a square pixel
                // ratio of 1.
                width = -1;
                height = -1;
                pixelWidthHeightRatio = 1;
            }

            return new AvcConfig(initializationData, nalUnitLengthFieldLength, width, height, pixelWidthHeightRatio);
        }
        catch (ArrayIndexOutOfBoundsException ex)
        {
            // Truncated input shows up as an array index error from the reads and is rethrown with
            // the cause attached; the IllegalStateException for a length size of 3 is not caught
            // and passes through unchanged.
            throw new ParserException("Error parsing AVC config", ex);
        }
    }
}
