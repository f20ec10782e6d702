// Stand-in for ExoPlayer's upstream.DataSpec: the whole of uri (length -1 = unbounded).
package unnamed;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri, int flags) {
        this.uri = uri;
        this.position = 0;
        this.length = -1;
    }
}
