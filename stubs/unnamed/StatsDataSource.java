// Stand-in for ExoPlayer's upstream.StatsDataSource: a DataSource wrapper counting bytes read and
// remembering the last opened uri and response headers.
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class StatsDataSource implements DataSource {
    private final DataSource dataSource;
    private long bytesRead;
    private Uri lastOpenedUri = Uri.EMPTY;
    private Map<String, List<String>> lastResponseHeaders = Collections.emptyMap();

    public StatsDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public void resetBytesRead() {
        bytesRead = 0;
    }

    public Uri getLastOpenedUri() {
        return lastOpenedUri;
    }

    public Map<String, List<String>> getLastResponseHeaders() {
        return lastResponseHeaders;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Unlike ExoPlayer, the last response headers are not reset to empty first, so if open
        // throws they still hold the previous open's headers; a null getUri is also kept rather
        // than rejected.
        lastOpenedUri = dataSpec.uri;
        long length = dataSource.open(dataSpec);
        lastOpenedUri = getUri();
        lastResponseHeaders = getResponseHeaders();
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = dataSource.read(buffer, offset, length);
        if (read != -1) bytesRead += read;
        return read;
    }

    @Override
    public Uri getUri() {
        return dataSource.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return dataSource.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
    }
}
