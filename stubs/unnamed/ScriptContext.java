// Stand-in for the measurement script engine's context; a plain value evaluates to itself.
package unnamed;

public class ScriptContext {
    public ScriptValue evaluate(ScriptValue value) {
        return value;
    }
}
