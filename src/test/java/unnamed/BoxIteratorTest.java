/*
 * Feeds a box iterator a buffer of size/type records through a minimal seekable source and a
 * reader that decodes one record and jumps past its body. The test expects initialization, given
 * only a byte count, to leave the source just past that span, with the boxes read later through
 * getBoxes. The helpers build the buffer and pull the type names back out of the parsed boxes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoxIteratorTest {

    /** A source over a buffer, and a reader of plain size/type boxes from it. */
    private static final class BufferSource implements SeekableSource {
        final ByteBuffer buffer;

        BufferSource(ByteBuffer buffer) {
            this.buffer = buffer;
        }

        @Override
        public long position() {
            return buffer.position();
        }

        @Override
        public void seek(long position) {
            buffer.position((int) position);
        }
    }

    /**
     * Reads the four-byte size and the four-byte type, then sets the position to the record's
     * start plus its size, so the body is skipped whatever its length.
     */
    private static final BoxReader READER = (source, parent) -> {
        ByteBuffer buffer = ((BufferSource) source).buffer;
        int start = buffer.position();
        int size = buffer.getInt();
        byte[] type = new byte[4];
        buffer.get(type);
        buffer.position(start + size);
        return new MarkerBox(new String(type, "US-ASCII"));
    };

    /**
     * Arguments come in type, size pairs. Each record is a size int, the type bytes and size - 8
     * zero bytes of body. The four records used below take 8 + 12 + 10 + 8 = 38 of the 64 bytes,
     * and flip limits the buffer to them.
     */
    private static ByteBuffer boxes(String... typesAndSizes) {
        ByteBuffer buffer = ByteBuffer.allocate(64);
        for (int i = 0; i < typesAndSizes.length; i += 2) {
            int size = Integer.parseInt(typesAndSizes[i + 1]);
            buffer.putInt(size).put(typesAndSizes[i].getBytes()).position(buffer.position() + size - 8);
        }
        buffer.flip();
        return buffer;
    }

    private static List<String> types(List<ParsedBox> list) {
        List<String> types = new ArrayList<>();
        for (ParsedBox box : list) types.add(((MarkerBox) box).type);
        return types;
    }

    @Test
    public void containerYieldsItsBoxesLazilyAndLeavesSourceAfterIt() {
        // The container spans the first three boxes; the "moov" after it is not its own.
        BufferSource source = new BufferSource(boxes("ftyp", "8", "free", "12", "mdat", "10", "moov", "8"));
        BoxIterator container = new BoxIterator();
        // 30 = 8 + 12 + 10 covers the first three records, so the "moov" at offset 30 lies outside
        // the container.
        container.initialize(source, 30, READER);
        assertEquals(30, source.position());

        List<ParsedBox> boxes = container.getBoxes();
        assertEquals(List.of("ftyp", "free", "mdat"), types(boxes));
        assertFalse(container.hasNext());
        // A second call gives the same three boxes, even though the iterator reports no next box.
        assertEquals(List.of("ftyp", "free", "mdat"), types(container.getBoxes()));
        assertEquals("BoxIterator[ftyp;free;mdat]", container.toString());
    }
}
