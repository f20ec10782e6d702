/*
 * Timeline with exactly one window and one period, both spanning the duration given to the
 * constructor; the window also reports whether it is seekable.
 */
package unnamed;

public final class SinglePeriodTimeline extends Timeline {

  public static final Object PERIOD_ID = new Object();
  public final long durationUs;
  public final long windowDurationUs;
  public final boolean isSeekable;

  @Override
  public final int getWindowCount() {
    return 1;
  }

  @Override
  public final Window getWindow(int windowIndex, Window window, boolean flag, long defaultPositionUs) {
    // The index range is 0 inclusive to 1 exclusive, so only index 0 passes.
    Assertions.checkIndex(windowIndex, 0, 1);
    long durationUs = windowDurationUs;

    window.durationUs = durationUs;
    window.isSeekable = isSeekable;
    return window;
  }

  @Override
  public final int getPeriodCount() {
    return 1;
  }

  @Override
  public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
    Assertions.checkIndex(periodIndex, 0, 1);
    // Ids are filled only when requested; with setIds false, both id and uid become null.
    Object id = setIds ? PERIOD_ID : null;
    period.id = id;
    period.uid = id;
    period.durationUs = durationUs;
    return period;
  }

  @Override
  public final int getIndexOfPeriod(Object id) {
    // Returns 0 only for the shared PERIOD_ID object and -1 for any other id, including null.
    return PERIOD_ID.equals(id) ? 0 : -1;
  }

  public SinglePeriodTimeline(long durationUs, boolean isSeekable) {
    this.durationUs = durationUs;
    windowDurationUs = durationUs;
    this.isSeekable = isSeekable;
  }
}
