// Stand-in for protobuf-lite's UnknownFieldSetLite (also called UnknownFieldStore): the fields a
// parse did not know. Nothing in this build parses (GeneratedMessageSchema.parseFrom throws), so
// every set stays empty: it writes no bytes, prints nothing and equals any other set.
package unnamed;

public final class UnknownFieldSetLite {
    private static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite();

    public static UnknownFieldSetLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFieldSetLite newInstance() {
        return new UnknownFieldSetLite();
    }

    public void makeImmutable() {
    }

    public int getSerializedSize() {
        return 0;
    }

    public void appendTo(StringBuilder builder, int indent) {
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnknownFieldSetLite;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
