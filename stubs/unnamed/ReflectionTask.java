// Stand-in for the ads SDK's reflective signal collector base (also called ReflectiveTask). The
// class and method names arrive encrypted; this stand-in decodes none, so method stays null
// until one is given.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectionTask {
    public final ReflectionEnvironment environment;
    public final SignalBuilder builder;
    public Method method;

    public ReflectionTask(ReflectionEnvironment environment, String className, String methodName,
                          SignalBuilder builder, int index, int code) {
        this.environment = environment;
        this.builder = builder;
    }

    public abstract void collect() throws IllegalAccessException, InvocationTargetException;
}
