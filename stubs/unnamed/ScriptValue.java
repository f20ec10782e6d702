// Stand-in for the measurement script engine's value type.
package unnamed;

public interface ScriptValue {
    ScriptValue UNDEFINED = () -> "undefined";

    String asString();
}
