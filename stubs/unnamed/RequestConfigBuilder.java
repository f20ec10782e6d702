// Stand-in for the ads SDK's request config builder; build() gives the filled builder.
package unnamed;

import android.content.Context;

public final class RequestConfigBuilder {
    public Context context;
    public RequestParams params;
    public AdLoaderSettings settings;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setParams(RequestParams params) {
        this.params = params;
    }

    public void setSettings(AdLoaderSettings settings) {
        this.settings = settings;
    }

    public RequestConfigBuilder build() {
        return this;
    }
}
