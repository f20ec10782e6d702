/*
 * Covers the media parsing helpers: AVC and HEVC decoder configuration records, a bit array
 * written and then read back, a loadable that feeds a byte source to a parser, and a listener set
 * that posts events through handlers. Records are built bit by bit or by joining byte arrays, so
 * each field the parsers read comes from the strings and arrays in this file.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.media2.exoplayer.external.ParserException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaParsingTest {

    /** Packs a string of '0'/'1' (spaces ignored) into bytes, zero-padded. */
    private static byte[] bits(String s) {
        s = s.replace(" ", "");
        // The bit count is rounded up to whole bytes, and the unused low bits of the last byte
        // stay zero.
        byte[] out = new byte[(s.length() + 7) / 8];
        for (int i = 0; i < s.length(); i++) {
            // Bit i sets the (i mod 8)-th bit from the top of byte i / 8, so the string is read
            // most significant bit first.
            if (s.charAt(i) == '1') out[i / 8] |= 0x80 >> (i % 8);
        }
        return out;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    // Baseline SPS, 120 x 68 macroblocks (1920 x 1088) cropped by 4 x 2 rows at the bottom, SAR 4:3.
    private static final byte[] SPS = bits("01100111 01000010 11000000 00101000" // header, profile 66, flags, level 40
            + " 1 1 011 010 0" // sps id 0, log2_max_frame_num 0, poc type 2, 1 ref frame, no gaps
            + " 0000001111000 0000001000100" // width-1 = 119, height-1 = 67
            + " 1 1 1 1 1 1 00101" // frame_mbs_only, direct_8x8, cropping: 0, 0, 0, 4
            + " 1 1 00001110" // VUI, aspect ratio info, idc 14 (4:3)
            + " 1"); // rest of VUI absent in this test; stop bit
    private static final byte[] PPS = {0x68, (byte) 0xCE, 0x3C, (byte) 0x80};

    private static byte[] avcC() {
        // A fixed header whose last byte is the SPS length, then the SPS, then a prefix ending in
        // the PPS length, then the PPS.
        return concat(new byte[] {1, 0x42, (byte) 0xC0, 0x28, (byte) 0xFF, (byte) 0xE1, 0, (byte) SPS.length},
                SPS, new byte[] {1, 0, (byte) PPS.length}, PPS);
    }

    @Test
    public void avcRecordGivesParameterSetsAndPictureSize() throws Exception {
        AvcConfig config = AvcConfig.parse(new ByteSource(avcC()));

        assertEquals(4, config.nalUnitLengthSize);
        assertEquals(1920, config.width);
        // Height is 68 × 16 = 1088 minus 4 crop units of 2 rows, giving 1080. Width 120 × 16 =
        // 1920 is not cropped.
        assertEquals(1080, config.height);
        assertEquals(4f / 3f, config.pixelWidthHeightRatio, 1e-6);
        assertEquals(2, config.initializationData.size());
        // Each parameter set comes back as its own entry, prefixed with the start code.
        assertArrayEquals(concat(NalUnits.START_CODE, SPS), config.initializationData.get(0));
        assertArrayEquals(concat(NalUnits.START_CODE, PPS), config.initializationData.get(1));
    }

    @Test
    public void truncatedAvcRecordIsParserException() {
        byte[] record = avcC();
        // Twelve bytes keep the eight-byte header and only the first four SPS bytes, so the parse
        // runs out of input.
        assertThrows(ParserException.class,
                () -> AvcConfig.parse(new ByteSource(Arrays.copyOf(record, 12))));
    }

    @Test
    public void hevcRecordJoinsAllNalUnitsWithStartCodes() throws Exception {
        // Twenty-one zero bytes and two fixed bytes come before the two arrays described inline.
        byte[] record = concat(new byte[21], new byte[] {(byte) 0xF3, 2},
                new byte[] {0x20, 0, 1, 0, 3, 0x40, 0x01, 0x0C}, // VPS array: one unit of 3 bytes
                new byte[] {0x22, 0, 1, 0, 2, 0x44, 0x01}); // PPS array: one unit of 2 bytes

        HevcConfig config = HevcConfig.parse(new ByteSource(record));

        assertEquals(4, config.nalLengthSize);
        // Both units land in one entry, each behind a four-byte start code: 4 + 3 + 4 + 2 = 13
        // bytes.
        assertArrayEquals(new byte[] {0, 0, 0, 1, 0x40, 0x01, 0x0C, 0, 0, 0, 1, 0x44, 0x01},
                config.configData.get(0));
    }

    @Test
    public void bitArrayReadsBackWhatWasPut() {
        // 8 bytes give 64 bits of room.
        ParsableBitArray array = new ParsableBitArray(new byte[8]);
        array.putBits(5, 3);
        array.putBits(0x1ABC, 13);
        array.putBits(0xDEADBEEF, 32);
        array.putBits(1, 1);
        // 3 + 13 + 32 + 1 = 49 bits are written, leaving 64 - 49 = 15 to read.
        assertEquals(49, array.getPosition());

        array.setPosition(0);
        assertEquals(5, array.readBits(3));
        assertEquals(0x1ABC, array.readBits(13));
        // The 32-bit value comes back as a negative int, matching the int literal it was written
        // from.
        assertEquals(0xDEADBEEF, array.readBits(32));
        assertEquals(true, array.readBit());
        assertEquals(15, array.bitsLeft());
    }

    @Test
    public void parsingLoadableLoadsAndParsesByteArraySource() throws Exception {
        byte[] data = "1.1 1.2".getBytes("UTF-8");
        Uri uri = Uri.parse("data://verses");
        // The parser receives the URI and the stream and joins them, so the result shows that both
        // reached it.
        ParsingLoadable<String> loadable = new ParsingLoadable<>(new ByteArrayDataSource(data), uri, 4,
                (Uri u, InputStream in) -> u + "=" + new String(readAll(in), "UTF-8"));

        loadable.load();

        assertEquals("data://verses=1.1 1.2", loadable.getResult());
        // bytesLoaded counts all seven source bytes.
        assertEquals(data.length, loadable.bytesLoaded());
        assertEquals(uri, loadable.getUri());
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A three-byte buffer forces several reads over the seven bytes: 3, then 3, then 1, then
        // -1.
        byte[] buffer = new byte[3];
        for (int n; (n = in.read(buffer, 0, buffer.length)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    @Test
    public void listenerSetPostsToEachHandlerAndDropsRemovedListeners() {
        ListenerSet<List<String>> set = new ListenerSet<>();
        Handler handler = new Handler(Looper.getMainLooper());
        List<String> kept = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        set.addListener(handler, kept);
        set.addListener(handler, removed);
        set.addListener(handler, kept); // re-adding replaces, so no second event

        set.invoke(l -> l.add("event"));
        assertEquals(0, kept.size()); // posted, not run inline
        // Removing the listener before the looper runs also drops the event already posted for it.
        set.removeListener(removed);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("event"), kept);
        assertEquals(0, removed.size());
    }
}
