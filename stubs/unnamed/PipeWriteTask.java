// Stand-in for the ads SDK's pipe writer: copies the stream into the pipe's write end, then closes both.
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class PipeWriteTask implements Runnable {
    private final InputStream input;
    private final ParcelFileDescriptor writeEnd;

    public PipeWriteTask(InputStream input, ParcelFileDescriptor writeEnd) {
        this.input = input;
        this.writeEnd = writeEnd;
    }

    @Override
    public void run() {
        try (InputStream in = input; OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(writeEnd)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            ErrorReporter.getInstance().report(e, "PipeWriteTask.run");
        }
    }
}
