// Stand-in for ExoPlayer's upstream.Loader (androidx.media2 copy): only its Loadable, whose
// load/cancelLoad appear as a()/c() in this build.
package androidx.media2.exoplayer.external.upstream;

import java.io.IOException;

public final class Loader {
    public interface Loadable {
        void c();

        void a() throws IOException;
    }
}
