// Stand-in for androidx.multidex.MultiDexApplication: a plain Application (no multidex needed).
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
