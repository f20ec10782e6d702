/*
 * Script object named internal.remoteConfig whose only registered member is getValue, bound to the
 * given config source.
 */
package unnamed;

import java.util.List;

public final class RemoteConfigNamespace extends ScriptFunction {
    public RemoteConfigNamespace(String str, RemoteConfigSource configSource) {
        super("internal.remoteConfig");
        this.members.put("getValue", new GetValueFunction(this, "getValue", configSource));
    }

    @Override
    public final ScriptValue invoke(ScriptContext context, List<ScriptValue> list) {
        // Calling the namespace itself yields UNDEFINED; lookups go through its getValue member.
        return ScriptValue.UNDEFINED;
    }
}
