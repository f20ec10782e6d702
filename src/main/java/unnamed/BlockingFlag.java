package unnamed;

/**
 * Simple latch that provides open/block/consume semantics.
 *
 * <p>Once {@link #open()} is called, subsequent calls to {@link #block()} will return immediately until {@link
 * #consumeOpened()} is called. {@link #consumeOpened()} will return whether the flag was open, and reset it to the
 * closed state.
 */
public final class BlockingFlag {

  public boolean opened;

  /** Opens the flag, if it wasn't open already, and unblocks any waiting threads */
  public final synchronized boolean open() {
    // Returns false when already open, so only the first caller sees true.
    if (opened) {
      return false;
    }
    opened = true;
    notifyAll();
    return true;
  }

  /**
   * Blocks the thread until the flag is open.
   *
   * @throws InterruptedException if the thread is interrupted while waiting.
   */
  public final synchronized void block() throws InterruptedException {
    // The loop repeats wait() to survive spurious wakeups.
    while (!opened) {
      wait();
    }
  }

  /** Returns whether the flag is open, and closes it. */
  public final synchronized boolean consumeOpened() {
    boolean wasOpened = opened;
    opened = false;
    return wasOpened;
  }
}
