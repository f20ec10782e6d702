// Stand-in for the ads SDK's reflective collector environment (also called TaskEnvironment).
package unnamed;

import android.content.Context;

public class ReflectionEnvironment {
    public final Context context;

    public ReflectionEnvironment(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
