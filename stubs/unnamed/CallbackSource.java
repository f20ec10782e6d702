// Stand-in for the GMS tasks type that creates an await listener (LatchCallback).
package unnamed;

public interface CallbackSource {
}
