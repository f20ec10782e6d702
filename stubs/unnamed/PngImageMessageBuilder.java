// Stand-in for the generated builder of PngImageMessage (protobuf-lite, shaded into GMS measurement).
package unnamed;

public final class PngImageMessageBuilder extends GeneratedMessageBase.Builder<PngImageMessage, PngImageMessageBuilder> {
    public PngImageMessageBuilder(Object unused) {
        super(PngImageMessage.getDefaultInstance());
    }
}
