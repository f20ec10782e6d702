/*
 * Completes one LatchCallback from a new thread with a result, then another with an exception, and
 * waits on each in turn.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskApiTest {

    /**
     * Fails the test if either await call has not returned within 5000 ms.
     */
    @Test(timeout = 5000)
    public void taskSuccessAndFailureReachTheAwaitingListener() throws Exception {
        LatchCallback success = new LatchCallback(null);
        ResultCallback<Object> successListener = success;
        new Thread(() -> successListener.onResult("token")).start();
        success.await();

        LatchCallback failure = new LatchCallback(null);
        OnFailureListener failureListener = failure;
        new Thread(() -> failureListener.onFailure(new Exception("offline"))).start();
        failure.await();
    }
}
