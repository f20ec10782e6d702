// Stand-in for com.google.android.gms.ads.AdRequest and its Builder
// (addNetworkExtrasBundle / build). The stand-in ads ignore the extras.
package unnamed;

import android.os.Bundle;

public class AdRequest {

    public static class Builder {

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
