// Stand-in for protobuf-lite's Internal.EnumVerifier: tells whether an enum number is known.
package unnamed;

public interface NumberValidator {
    boolean isKnownType(int number);
}
