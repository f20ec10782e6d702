/*
 * Script function getValue that looks up a remote config value by key and falls back to a
 * caller-supplied default.
 */
package unnamed;

import java.util.List;

public final class GetValueFunction extends ScriptFunction {
    public final RemoteConfigSource configSource;

    public GetValueFunction(RemoteConfigNamespace remoteConfigNamespace, String name, RemoteConfigSource configSource) {
        super("getValue");
        this.configSource = configSource;
    }

    @Override
    public final ScriptValue invoke(ScriptContext context, List<ScriptValue> list) {
        // Checks the argument list against a count of 2 before any argument is read.
        ArgChecks.checkArgCount("getValue", 2, list);
        ScriptValue keyValue = context.evaluate(list.get(0));
        // The default is evaluated even when the lookup succeeds, so any effects of that
        // expression always run.
        ScriptValue defaultValue = context.evaluate(list.get(1));
        String key = keyValue.asString();
        String configValue = this.configSource.getValue(key);
        // On a hit, the config value is wrapped as a StringValue; on a miss, the evaluated default
        // is returned unchanged, whatever its type.
        return configValue != null ? new StringValue(configValue) : defaultValue;
    }
}
