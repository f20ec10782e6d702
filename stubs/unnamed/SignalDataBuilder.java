// Stand-in for the generated builder of SignalData (protobuf-lite, shaded into GMS measurement).
package unnamed;

public final class SignalDataBuilder extends GeneratedMessageBase.Builder<SignalData, SignalDataBuilder> {
    public SignalDataBuilder(Object unused) {
        super(SignalData.getDefaultInstance());
    }
}
