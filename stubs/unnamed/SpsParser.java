// Stand-in for ExoPlayer's NalUnitUtil.parseSpsNalUnit: reads an H.264 sequence parameter set
// (ITU-T H.264 7.3.2.1.1) for the picture size and pixel aspect ratio.
package unnamed;

public final class SpsParser {
    /** Table E-1: sample aspect ratios by aspect_ratio_idc. */
    private static final float[] ASPECT_RATIO_IDC_VALUES = {1f, 1f, 12f / 11f, 10f / 11f, 16f / 11f,
            40f / 33f, 24f / 11f, 20f / 11f, 32f / 11f, 80f / 33f, 18f / 11f, 15f / 11f, 64f / 33f,
            160f / 99f, 4f / 3f, 3f / 2f, 2f};
    private static final int EXTENDED_SAR = 255;

    /**
     * Holds only the picture size and pixel ratio; ExoPlayer's SpsData also carries the profile,
     * level, id, frame-number and picture-order fields read on the way.
     */
    public static final class SpsData {
        public final int width;
        public final int height;
        public final float pixelWidthHeightRatio;

        SpsData(int width, int height, float pixelWidthHeightRatio) {
            this.width = width;
            this.height = height;
            this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        }
    }

    private final byte[] data;
    private int bitPosition;

    private SpsParser(byte[] nal, int offset, int limit) {
        // Drop emulation prevention bytes (0x03 after 0x00 0x00).
        byte[] rbsp = new byte[limit - offset];
        int length = 0;
        int zeros = 0;
        for (int i = offset; i < limit; i++) {
            if (zeros >= 2 && nal[i] == 3) {
                zeros = 0;
                continue;
            }
            zeros = nal[i] == 0 ? zeros + 1 : 0;
            rbsp[length++] = nal[i];
        }
        this.data = rbsp;
    }

    private boolean readBit() {
        boolean bit = (data[bitPosition >> 3] & (0x80 >> (bitPosition & 7))) != 0;
        bitPosition++;
        return bit;
    }

    private int readBits(int n) {
        int value = 0;
        for (int i = 0; i < n; i++) value = value << 1 | (readBit() ? 1 : 0);
        return value;
    }

    /** ue(v): leading zeros, a one, then as many bits. */
    private int readUe() {
        int leadingZeros = 0;
        while (!readBit()) leadingZeros++;
        return (1 << leadingZeros) - 1 + readBits(leadingZeros);
    }

    /** se(v): 1, -1, 2, -2, ... for ue 1, 2, 3, 4, ... */
    private int readSe() {
        int codeNum = readUe();
        return (codeNum % 2 == 0 ? -1 : 1) * ((codeNum + 1) / 2);
    }

    private void skipScalingList(int size) {
        int lastScale = 8;
        int nextScale = 8;
        for (int i = 0; i < size; i++) {
            if (nextScale != 0) nextScale = (lastScale + readSe() + 256) % 256;
            lastScale = nextScale == 0 ? lastScale : nextScale;
        }
    }

    /** Parses the SPS NAL unit (header byte first) held in nal[offset, limit). */
    public static SpsData parseSps(byte[] nal, int offset, int limit) {
        return new SpsParser(nal, offset, limit).parse();
    }

    private SpsData parse() {
        readBits(8); // NAL unit header
        int profileIdc = readBits(8);
        readBits(16); // constraint flags, level_idc
        readUe(); // seq_parameter_set_id
        int chromaFormatIdc = 1;
        if (profileIdc == 100 || profileIdc == 110 || profileIdc == 122 || profileIdc == 244
                || profileIdc == 44 || profileIdc == 83 || profileIdc == 86 || profileIdc == 118
                || profileIdc == 128 || profileIdc == 138) {
            chromaFormatIdc = readUe();
            if (chromaFormatIdc == 3) readBit(); // separate_colour_plane_flag
            readUe(); // bit_depth_luma_minus8
            readUe(); // bit_depth_chroma_minus8
            readBit(); // qpprime_y_zero_transform_bypass_flag
            if (readBit()) { // seq_scaling_matrix_present_flag
                int lists = chromaFormatIdc != 3 ? 8 : 12;
                for (int i = 0; i < lists; i++) {
                    if (readBit()) skipScalingList(i < 6 ? 16 : 64);
                }
            }
        }
        readUe(); // log2_max_frame_num_minus4
        int picOrderCntType = readUe();
        if (picOrderCntType == 0) {
            readUe(); // log2_max_pic_order_cnt_lsb_minus4
        } else if (picOrderCntType == 1) {
            readBit(); // delta_pic_order_always_zero_flag
            readSe(); // offset_for_non_ref_pic
            readSe(); // offset_for_top_to_bottom_field
            int cycle = readUe();
            for (int i = 0; i < cycle; i++) readSe(); // offset_for_ref_frame
        }
        readUe(); // max_num_ref_frames
        readBit(); // gaps_in_frame_num_value_allowed_flag
        int picWidthInMbs = readUe() + 1;
        int picHeightInMapUnits = readUe() + 1;
        boolean frameMbsOnly = readBit();
        int frameHeightInMbs = (frameMbsOnly ? 1 : 2) * picHeightInMapUnits;
        if (!frameMbsOnly) readBit(); // mb_adaptive_frame_field_flag
        readBit(); // direct_8x8_inference_flag
        int width = picWidthInMbs * 16;
        int height = frameHeightInMbs * 16;
        if (readBit()) { // frame_cropping_flag
            int left = readUe();
            int right = readUe();
            int top = readUe();
            int bottom = readUe();
            int cropUnitX = chromaFormatIdc == 0 ? 1 : (chromaFormatIdc == 3 ? 1 : 2);
            int cropUnitY = (chromaFormatIdc == 1 ? 2 : 1) * (frameMbsOnly ? 1 : 2);
            width -= (left + right) * cropUnitX;
            height -= (top + bottom) * cropUnitY;
        }
        float ratio = 1;
        if (readBit() && readBit()) { // vui_parameters_present_flag, aspect_ratio_info_present_flag
            int aspectRatioIdc = readBits(8);
            if (aspectRatioIdc == EXTENDED_SAR) {
                int sarWidth = readBits(16);
                int sarHeight = readBits(16);
                if (sarWidth != 0 && sarHeight != 0) ratio = (float) sarWidth / sarHeight;
            } else if (aspectRatioIdc < ASPECT_RATIO_IDC_VALUES.length) {
                ratio = ASPECT_RATIO_IDC_VALUES[aspectRatioIdc];
            }
        }
        return new SpsData(width, height, ratio);
    }
}
