/*
 * Lets a thread block in await until a task reports either a result or a failure. The one-count
 * latch opens on whichever comes first, and later calls have no further effect; the source
 * argument is ignored.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchCallback implements TaskCallback {
    public final CountDownLatch latch = new CountDownLatch(1);

    public LatchCallback(CallbackSource source) {
    }

    @Override
    public final void onFailure(Exception exception) {
        latch.countDown();
    }

    @Override
    public final void onResult(Object object) {
        latch.countDown();
    }

    public final void await() throws InterruptedException {
        latch.await();
    }
}
