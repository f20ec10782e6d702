// Stand-in for ExoPlayer's NAL unit helpers (NalUnitUtil.NAL_START_CODE, CodecSpecificDataUtil.buildNalUnit).
package unnamed;

public final class NalUnits {
    public static final byte[] START_CODE = {0, 0, 0, 1};

    /** Returns the start code followed by length bytes of data from offset. */
    public static byte[] buildNalUnit(byte[] data, int offset, int length) {
        byte[] nalUnit = new byte[length + START_CODE.length];
        System.arraycopy(START_CODE, 0, nalUnit, 0, START_CODE.length);
        System.arraycopy(data, offset, nalUnit, START_CODE.length, length);
        return nalUnit;
    }
}
