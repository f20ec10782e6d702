// Stand-in for ExoPlayer's Timeline: windows and periods of a media structure.
package unnamed;

public abstract class Timeline {
    /**
     * ExoPlayer's Window has many more fields, such as its default position; this stub keeps only
     * duration and seekability.
     */
    public static final class Window {
        public long durationUs;
        public boolean isSeekable;
    }

    public static final class Period {
        public Object id;
        public Object uid;
        public long durationUs;
    }

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, boolean setTag, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);
}
