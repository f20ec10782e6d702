// Stand-in for androidx.startup.Initializer: a component set up once at app start.
package androidx.startup;

import android.content.Context;

public interface Initializer<T> {

    T create(Context context);
}
