package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class ByteArrayDataSource implements DataSource {
    public final byte[] data;

    public Uri uri;

    public int readPosition;

    public int bytesRemaining;

    public ByteArrayDataSource(byte[] paramArrayOfbyte) {
        Assertions.checkArgument((paramArrayOfbyte.length > 0));
        this.data = paramArrayOfbyte;
    }

    @Override
    public final void close() {
        this.uri = null;
    }

    @Override
    public final long open(DataSpec paramDataSpec) throws IOException {
        this.uri = paramDataSpec.uri;
        long l = paramDataSpec.position;
        this.readPosition = (int)l;
        l = paramDataSpec.length;
        int i = (int)((l == -1L) ? (this.data.length - paramDataSpec.position) : l);
        this.bytesRemaining = i;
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
    public final int read(byte[] paramArrayOfbyte, int paramInt1, int paramInt2) {
        if (paramInt2 == 0)
            return 0;
        if (this.bytesRemaining == 0)
            return -1;
        paramInt2 = Math.min(paramInt2, this.bytesRemaining);
        System.arraycopy(this.data, this.readPosition, paramArrayOfbyte, paramInt1, paramInt2);
        this.readPosition += paramInt2;
        this.bytesRemaining -= paramInt2;
        return paramInt2;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }
}
