// Stand-in for ExoPlayer's util.Assertions (also called as Preconditions in this build).
package unnamed;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        if (!expression) throw new IllegalArgumentException();
    }

    public static void checkState(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }

    /** Returns index if start <= index < limit. */
    public static int checkIndex(int index, int start, int limit) {
        if (index < start || index >= limit) throw new IndexOutOfBoundsException();
        return index;
    }
}
