// Stand-in for the measurement script engine's named function, with its member functions.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ScriptFunction {
    public final String name;
    public final Map<String, ScriptFunction> members = new HashMap<>();

    public ScriptFunction(String name) {
        this.name = name;
    }

    public abstract ScriptValue invoke(ScriptContext context, List<ScriptValue> args);
}
