/*
 * Serves a fixed, non-empty byte array as a data source. open takes the start position and byte
 * count from a data spec and checks them against the array. read then copies bytes forward from
 * that position until the count runs out. open must come before read, because readPosition and
 * bytesRemaining are only set there, and close only clears the stored URI.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class ByteArrayDataSource implements DataSource {
    public final byte[] data;

    public Uri uri;

    public int readPosition;

    public int bytesRemaining;

    public ByteArrayDataSource(byte[] data) {
        // An empty array is rejected here, so every valid range holds at least one byte.
        Assertions.checkArgument((data.length > 0));
        this.data = data;
    }

    @Override
    public final void close() {
        this.uri = null;
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        this.uri = dataSpec.uri;
        long l = dataSpec.position;
        this.readPosition = (int)l;
        l = dataSpec.length;
        // A length of -1 means read to the end, so for a 10-byte array and position 4 this gives
        // 6.
        int i = (int)((l == -1L) ? (this.data.length - dataSpec.position) : l);
        this.bytesRemaining = i;
        // Throws when the range is empty or runs past the end; for example, position 8 with length
        // 5 on a 10-byte array fails because 13 > 10.
        if (i <= 0 || this.readPosition + i > this.data.length) {
            int j = this.readPosition;
            int k = this.data.length;
            StringBuilder stringBuilder = new StringBuilder(77);
            stringBuilder.append("Unsatisfiable range: [");
            stringBuilder.append(j);
            stringBuilder.append(", ");
            stringBuilder.append(l);
            stringBuilder.append("], length: ");
            stringBuilder.append(k);
            throw new IOException(stringBuilder.toString());
        }
        return i;
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) {
        // A zero-length request returns 0 even at end of data, before the end check below.
        if (readLength == 0)
            return 0;
        // -1 signals that the opened range is used up.
        if (this.bytesRemaining == 0)
            return -1;
        // Clamps the copy so it never goes past the opened range.
        readLength = Math.min(readLength, this.bytesRemaining);
        System.arraycopy(this.data, this.readPosition, buffer, offset, readLength);
        this.readPosition += readLength;
        this.bytesRemaining -= readLength;
        return readLength;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
