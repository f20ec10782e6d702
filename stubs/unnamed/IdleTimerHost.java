// Stand-in for the ads SDK object that owns an IdleTimer.
package unnamed;

public class IdleTimerHost {
}
