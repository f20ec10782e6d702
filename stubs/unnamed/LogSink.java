// Stand-in for isoparser's util.Logger: a per-class log sink (here over android.util.Log).
package unnamed;

import android.util.Log;

public abstract class LogSink {
    public abstract void log(String msg);

    public static LogSink forClass(Class<?> cls) {
        final String tag = cls.getSimpleName();
        return new LogSink() {
            @Override
            public void log(String msg) {
                Log.d(tag, msg);
            }
        };
    }
}
