/*
 * Turns an InputStream into a readable pipe descriptor. A background task on the default executor
 * copies the stream into the pipe's write end, and the read end is returned at once, before the
 * copy has finished.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class PipeStreamer {
    public static ParcelFileDescriptor openPipe(InputStream inputStream) throws IOException {
        ParcelFileDescriptor[] createPipe = ParcelFileDescriptor.createPipe();
        // The read end belongs to the caller; the write end is handed over to the write task.
        ParcelFileDescriptor readEnd = createPipe[0];
        ParcelFileDescriptor writeEnd = createPipe[1];
        ThreadPools.defaultExecutor.execute(new PipeWriteTask(inputStream, writeEnd));
        return readEnd;
    }
}
