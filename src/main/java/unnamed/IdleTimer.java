/*
 * Keeps a three-valued state under lock; the host argument is ignored. checkTimeout first returns
 * state 3 to 1 once the configured idle timeout has passed since lastTimeMillis. It then moves
 * state 2 to 3 and records the current time, reading the clock again for each step.
 */
package unnamed;

public final class IdleTimer {
    public final Object lock = new Object();
    public volatile int state = 1;
    public volatile long lastTimeMillis = 0L;

    public IdleTimer(IdleTimerHost host) {
    }

    public final void checkTimeout() {
        long now = Services.clock().currentTimeMillis();
        synchronized (this.lock) {
            // For example, with a timeout of 5000 and lastTimeMillis 1000, state 3 returns to 1
            // once the clock reads 6000 or more.
            if (this.state == 3 && this.lastTimeMillis + ConfigRegistry.getInstance().getValue(ConfigFlags.IDLE_TIMEOUT_MS) <= now) {
                this.state = 1;
            }
        }
        now = Services.clock().currentTimeMillis();
        synchronized (this.lock) {
            if (this.state != 2) {
                return;
            }
            this.state = 3;
            if (this.state == 3) {
                this.lastTimeMillis = now;
            }
            return;
        }
    }
}
