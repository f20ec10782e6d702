// Stand-in for ExoPlayer's util.HandlerWrapper: the Handler calls it forwards.
package unnamed;

import android.os.Looper;
import android.os.Message;

public interface Scheduler {
    Looper getLooper();

    Message obtainMessage(int what, int arg1, int arg2);

    Message obtainMessageWithData(int what, int arg1, int arg2, Object obj);

    Message obtainMessageWithPayload(int what, Object obj);

    boolean sendEmptyMessage(int what);

    boolean sendEmptyMessageAtTime(int what, long uptimeMillis);

    void removeMessages(int what);
}
