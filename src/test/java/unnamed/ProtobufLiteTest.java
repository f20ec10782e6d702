/*
 * Tests the lite message support: debug text printing of message fields, building fresh instances
 * of generated message types, the image-type validator and the lazy field holder. Note and
 * Extended keep their fields private, behind getters and static setters. The tests fill a
 * builder's instance through those setters before calling buildPartial.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtobufLiteTest {

    /** A generated-style message that, unlike the shrunk ones, still has its getters. */
    public static final class Note extends GeneratedMessageBase<Note, Note.Builder> {
        /**
         * Shared default, returned by dynamicMethod for code 6 and by getChild when no child is
         * set.
         */
        private static final Note DEFAULT_INSTANCE = new Note();
        private String title = "";
        private int count;
        private List<String> tags = Arrays.asList();
        private ByteString data = ByteString.EMPTY;
        private Note child;

        public String getTitle() { return title; }
        public static void setTitle(Note note, String value) { note.title = value; }
        public int getCount() { return count; }
        public static void setCount(Note note, int value) { note.count = value; }
        public List<String> getTagsList() { return tags; }
        public static void setTags(Note note, String... value) { note.tags = Arrays.asList(value); }
        public ByteString getData() { return data; }
        public static void setData(Note note, ByteString value) { note.data = value; }
        /**
         * An unset child reads as the default instance, never as null.
         */
        public Note getChild() { return child == null ? DEFAULT_INSTANCE : child; }
        public static void setChild(Note note, Note value) { note.child = value; }

        @Override
        public Object dynamicMethod(int method, Object arg0, Object arg1) {
            // 4 gives a new message, 5 a new builder and 6 the shared default; any other code
            // gives null.
            switch (method) {
                case 4: return new Note();
                case 5: return new Builder();
                case 6: return DEFAULT_INSTANCE;
                default: return null;
            }
        }

        public static final class Builder extends GeneratedMessageBase.Builder<Note, Builder> {
            Builder() {
                // Each builder starts from the shared default.
                super(DEFAULT_INSTANCE);
            }
        }
    }

    @Test
    public void builtMessagePrintsItsFields() {
        Note.Builder childBuilder = Note.DEFAULT_INSTANCE.createBuilder();
        Note.setTitle(childBuilder.instance, "inner");
        Note.setCount(childBuilder.instance, 3);
        Note.Builder builder = Note.DEFAULT_INSTANCE.createBuilder();
        // The quotes and the newline in the title must come out escaped.
        Note.setTitle(builder.instance, "Say \"hi\"\n");
        Note.setTags(builder.instance, "a", "b");
        Note.setData(builder.instance, new ByteString(new byte[] {1, 'x'}));
        Note.setChild(builder.instance, childBuilder.buildPartial());

        // Fields print in name order, one per line after the "# note" header. The unset count is
        // left out, each tag gets its own line, byte 1 prints as \001, and the child prints as a
        // block indented by two spaces.
        assertEquals("# note"
                + "\nchild {\n  count: 3\n  title: \"inner\"\n}"
                + "\ndata: \"\\001x\""
                + "\ntags: \"a\"\ntags: \"b\""
                + "\ntitle: \"Say \\\"hi\\\"\\n\"",
                TextFormatHelper.toDebugString(builder.buildPartial(), "note"));
    }

    /** An extendable message with one field. */
    public static final class Extended extends GeneratedMessageBase.ExtendableMessage<Extended, Extended.Builder> {
        private String name = "";

        public String getName() { return name; }
        public static void setName(Extended message, String value) { message.name = value; }

        @Override
        public Object dynamicMethod(int method, Object arg0, Object arg1) {
            return null;
        }

        abstract static class Builder extends GeneratedMessageBase.Builder<Extended, Builder> {
            Builder() {
                super(null);
            }
        }
    }

    @Test
    public void extendableMessagePrintsItsFields() {
        Extended message = new Extended();
        Extended.setName(message, "Arjuna");
        // The header is "# ext", and the only field printed is name.
        assertEquals("# ext\nname: \"Arjuna\"", TextFormatHelper.toDebugString(message, "ext"));
    }

    @Test
    public void generatedMessagesBuildFreshInstancesOfTheirType() {
        LiteMessage[] built = {SignalData.newBuilder().buildPartial(), PngImageMessage.newBuilder().buildPartial(),
                AssetsMessage.newBuilder().buildPartial()};
        LiteMessage[] defaults = {SignalData.getDefaultInstance(), PngImageMessage.getDefaultInstance(),
                AssetsMessage.getDefaultInstance()};
        for (int i = 0; i < built.length; i++) {
            // Each builder yields a new instance rather than the default, of the same class and
            // reporting the same default.
            assertNotSame(defaults[i], built[i]);
            assertSame(defaults[i].getClass(), built[i].getClass());
            assertSame(defaults[i], built[i].getDefaultInstanceForType());
        }
    }

    @Test
    public void typeValidatorAcceptsOnlyKnownFormats() {
        assertTrue(TypeValidator.instance.isKnownType(ImageFormat.PNG.getNumber()));
        // 99 is not a known format number.
        assertFalse(TypeValidator.instance.isKnownType(99));
    }

    @Test
    public void lazyFieldKeepsItsFirstValueAndComparesByIt() {
        SignalData first = SignalData.newBuilder().buildPartial();
        LazyFieldValue field = new LazyFieldValue();
        field.setLazyField(first);
        // The second set is ignored, and the first message stays.
        field.setLazyField(SignalData.getDefaultInstance());
        assertSame(first, field.lazyField);

        LazyFieldValue holdsDefault = new LazyFieldValue();
        holdsDefault.setLazyField(SignalData.getDefaultInstance());
        LazyFieldValue empty = new LazyFieldValue();
        // A holder set to the default equals an empty holder, and by the time it is checked, the
        // empty one holds the default itself.
        assertTrue(holdsDefault.equals(empty));
        assertSame(SignalData.getDefaultInstance(), empty.lazyField);
        // A holder with a built message does not equal one holding the default.
        assertFalse(field.equals(holdsDefault));
    }
}
