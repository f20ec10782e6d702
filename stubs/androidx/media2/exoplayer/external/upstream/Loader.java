// Stand-in for ExoPlayer's upstream.Loader (androidx.media2 copy): only its Loadable.
package androidx.media2.exoplayer.external.upstream;

import java.io.IOException;

public final class Loader {
    public interface Loadable {
        void cancelLoad();

        void load() throws IOException;
    }
}
