/*
 * An immutable pair compared by its combined key, which also serves as its hash, so it works as a
 * key in a HashSet.
 */
package unnamed;

/**
 * A bookmarked shlok: zero-based adhyay and shlok.
 */
public final class ShlokPosition {

    public final int adhyay;
    public final int shlok;

    public ShlokPosition(int adhyay, int shlok) {
        this.adhyay = adhyay;
        this.shlok = shlok;
    }

    public int getAdhyay() {
        return adhyay;
    }

    public int getShlok() {
        return shlok;
    }

    /** Orders by adhyay, then shlok. */
    public int getSortKey() {
        // For example, adhyay 3, shlok 12 gives 3012; keys stay distinct only while shlok is
        // between 0 and 999.
        return adhyay * 1000 + shlok;
    }

    @Override
    public boolean equals(Object o) {
        // Two separately built positions with the same key are equal, so a set keeps one entry per
        // shlok.
        return o instanceof ShlokPosition && ((ShlokPosition) o).getSortKey() == getSortKey();
    }

    @Override
    public int hashCode() {
        return getSortKey();
    }
}
