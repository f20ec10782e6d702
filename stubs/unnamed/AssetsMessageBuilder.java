// Stand-in for the generated builder of AssetsMessage (protobuf-lite, shaded into GMS measurement).
package unnamed;

public final class AssetsMessageBuilder extends GeneratedMessageBase.Builder<AssetsMessage, AssetsMessageBuilder> {
    public AssetsMessageBuilder(Object unused) {
        super(AssetsMessage.getDefaultInstance());
    }
}
