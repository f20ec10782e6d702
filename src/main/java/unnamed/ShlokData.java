package unnamed;

/**
 * Verse counts of the 18 adhyays and the positions derived from them. Adhyay and shlok
 * positions are zero-based; the running index counts over all 700 shloks.
 */
public final class ShlokData {

    private static final ShlokData INSTANCE = new ShlokData();

    /** Shloks per adhyay, adhyay 1 first. */
    private static final int[] SHLOK_COUNTS = {47, 72, 43, 42, 29, 47, 30, 28, 34, 42, 55, 20, 35, 27, 20, 24, 28, 78};

    public static ShlokData getInstance() {
        return INSTANCE;
    }

    /** The first adhyay and shlok position. */
    public Integer getFirstNumber() {
        return 0;
    }

    /** Shloks in the zero-based adhyay. */
    public int getShlokCount(int adhyay) {
        return SHLOK_COUNTS[adhyay];
    }

    /** Exclusive upper bound of the shlok position in the adhyay. */
    public int getMaxShlok(int adhyay) {
        return getShlokCount(adhyay);
    }

    public int getTotalShlokCount() {
        int total = 0;
        for (int count : SHLOK_COUNTS) {
            total += count;
        }
        return total;
    }

    public int getDefaultAdhyayIndex() {
        return 0;
    }

    public int getDefaultShlokIndex() {
        return 0;
    }

    /** The adhyay, or the first one when it is out of range. */
    public int validateAdhyay(int adhyay, AppHelper app) {
        if (adhyay < 0 || adhyay >= SHLOK_COUNTS.length) {
            app.logDebug("ShlokData::validateAdhyay invalid adhyay " + adhyay);
            return getDefaultAdhyayIndex();
        }
        return adhyay;
    }

    /** The shlok of a valid adhyay, or the first one when it is out of range. */
    public int validateShlok(int adhyay, int shlok, AppHelper app) {
        if (shlok < 0 || shlok >= getShlokCount(adhyay)) {
            app.logDebug("ShlokData::validateShlok invalid shlok " + shlok + " of adhyay " + adhyay);
            return getDefaultShlokIndex();
        }
        return shlok;
    }

    /** A stored (last read) adhyay, validated. */
    public int resolveAdhyay(int adhyay, AppHelper app) {
        return validateAdhyay(adhyay, app);
    }

    /** A stored (last read) shlok of a resolved adhyay, validated. */
    public int resolveShlok(int adhyay, int shlok, AppHelper app) {
        return validateShlok(adhyay, shlok, app);
    }

    /** The running index over all shloks, or the default when it is out of range. */
    public int validateAscIndex(int index, AppHelper app) {
        if (index < 0 || index >= getTotalShlokCount()) {
            app.logDebug("ShlokData::validateAscIndex invalid index " + index);
            return getDefaultShlokIndex();
        }
        return index;
    }

    /** The running index that follows the given one, back to the first after the last. */
    public int getAscIndex(int index, AppHelper app) {
        return (validateAscIndex(index, app) + 1) % getTotalShlokCount();
    }

    /** The adhyay holding the shlok at the running index. */
    public int getAdhyayIndex(int index, AppHelper app) {
        int rest = validateAscIndex(index, app);
        int adhyay = 0;
        while (rest >= SHLOK_COUNTS[adhyay]) {
            rest -= SHLOK_COUNTS[adhyay];
            adhyay++;
        }
        return adhyay;
    }

    /** The shlok within its adhyay for the running index. */
    public int getShlokIndex(int index, AppHelper app) {
        int rest = validateAscIndex(index, app);
        int adhyay = 0;
        while (rest >= SHLOK_COUNTS[adhyay]) {
            rest -= SHLOK_COUNTS[adhyay];
            adhyay++;
        }
        return rest;
    }
}
