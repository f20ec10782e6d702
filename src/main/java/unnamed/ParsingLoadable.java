/*
 * Loads one resource through a data source and parses it into a typed result, as a unit of work
 * for the media Loader. The source is wrapped in a statistics layer so that bytes read, the last
 * opened URI and the response headers can be queried after a load. load opens the data spec, hands
 * the stream to the parser and stores the result in a volatile field that another thread can read
 * afterwards.
 */
package unnamed;

import android.net.Uri;

import androidx.media2.exoplayer.external.upstream.Loader;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class ParsingLoadable<T> implements Loader.Loadable {
    public final StatsDataSource dataSource;
    public final DataSpec dataSpec;
    public final int type;
    public final Parser<? extends T> parser;
    public volatile T result;

    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }

    public ParsingLoadable(DataSource dataSource, Uri uri, int type, Parser<? extends T> parser) {
        // Wraps the bare URI in a data spec and delegates to the full constructor.
        this(dataSource, new DataSpec(uri, 1), type, parser);
    }

    public long bytesLoaded() {
        return this.dataSource.getBytesRead();
    }

    public Map<String, List<String>> responseHeaders() {
        return this.dataSource.getLastResponseHeaders();
    }

    // Cancelling is a no-op.
    @Override // androidx.media2.exoplayer.external.upstream.Loader.Loadable
    public final void cancelLoad() {
    }

    // Opens the data spec and parses its content into the result.
    @Override // androidx.media2.exoplayer.external.upstream.Loader.Loadable
    public final void load() throws IOException {
        // Resetting first makes bytesLoaded count only this attempt, so a repeated load does not
        // add to earlier reads.
        this.dataSource.resetBytesRead();
        DataSourceInputStream inputStream = new DataSourceInputStream(this.dataSource, this.dataSpec);
        try {
            inputStream.open();
            // The parser receives the URI the source reports after opening, not the one stored in
            // the data spec.
            Uri uri = this.dataSource.getUri();
            Assertions.checkNotNull(uri);
            this.result = this.parser.parse(uri, inputStream);
        } finally {
            // The stream is closed even when open or parse throws.
            Util.closeQuietly(inputStream);
        }
    }

    public final T getResult() {
        // Stays null until a load has finished successfully.
        return this.result;
    }

    public Uri getUri() {
        return this.dataSource.getLastOpenedUri();
    }

    public ParsingLoadable(DataSource dataSource, DataSpec dataSpec, int type, Parser<? extends T> parser) {
        this.dataSource = new StatsDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.type = type;
        this.parser = parser;
    }
}
