/*
 * Runnable that ignores both constructor arguments and does nothing when run.
 */
package unnamed;

public final class EmptyRunnable implements Runnable {
	public EmptyRunnable(final TaskHost host, final TaskConsumer consumer) {
	}

    @Override
    public final void run() {
	}
}
