/*
 * Adapts an Android Handler to the Scheduler interface by forwarding each call unchanged. Code
 * written against Scheduler can therefore obtain, send, schedule and cancel messages on the
 * handler's looper thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class HandlerScheduler implements Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override // unnamed.Scheduler
    public Message obtainMessage(int what, int arg1, int arg2) {
        return this.handler.obtainMessage(what, arg1, arg2);
    }

    @Override // unnamed.Scheduler
    public boolean sendEmptyMessage(int what) {
        return this.handler.sendEmptyMessage(what);
    }

    @Override // unnamed.Scheduler
    public Message obtainMessageWithData(int what, int arg1, int arg2, Object obj) {
        // Like obtainMessage, but also attaches the given object as the message payload.
        return this.handler.obtainMessage(what, arg1, arg2, obj);
    }

    @Override // unnamed.Scheduler
    public boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        // uptimeMillis uses the SystemClock.uptimeMillis time base, not wall-clock time. A false
        // result means the message was not queued, usually because the looper is quitting.
        return this.handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    @Override // unnamed.Scheduler
    public void removeMessages(int what) {
        // Drops every pending message with this what code; a message already being handled is
        // unaffected.
        this.handler.removeMessages(what);
    }

    @Override // unnamed.Scheduler
    public Message obtainMessageWithPayload(int what, Object obj) {
        return this.handler.obtainMessage(what, obj);
    }

    @Override // unnamed.Scheduler
    public Looper getLooper() {
        return this.handler.getLooper();
    }
}
