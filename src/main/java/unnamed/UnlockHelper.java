package unnamed;

/**
 * Positions and availability of the Pustak texts (the activities' unlockHelper).
 */
public final class UnlockHelper {

    private static final UnlockHelper INSTANCE = new UnlockHelper();

    public enum Category {
        PUSTAK,
        ANUKRAMANIKA
    }

    public static UnlockHelper getInstance() {
        return INSTANCE;
    }

    /** Shloks per pustak, pustak 1 first, as LocalizedText.getLangItem's arrays hold them. */
    private static final int[] SHLOK_COUNTS = {19, 1, 3, 3, 1, 3, 3, 1, 3, 3, 1, 3, 3, 1, 3, 3, 1, 3, 3, 1, 3};

    /** The number of pustaks whose texts exist in the language (the first ones). */
    public final int getPustakCount(String lang, LocalizedText text) {
        if (text.isGjLang(lang)) {
            return 10;
        } else if (text.isMrLang(lang)) {
            return 8;
        } else if (text.isNeLang(lang)) {
            return 2;
        } else if (text.isTaLang(lang) || text.isKnLang(lang)) {
            return 1;
        }
        return SHLOK_COUNTS.length;
    }

    /** A pustak is unlocked when its texts exist in the language. */
    public boolean isUnlocked(int pustak, String lang, LocalizedText text) {
        return pustak >= 0 && pustak < getPustakCount(lang, text);
    }

    /** Shloks in the zero-based pustak; 0 for a locked one. */
    public int getShlokCount(int pustak, String lang, LocalizedText text) {
        return isUnlocked(pustak, lang, text) ? SHLOK_COUNTS[pustak] : 0;
    }

    /** A stored (last read) pustak, or the first one when it is out of range. */
    public int getLastReadPustak(int pustak, AppHelper app, String lang, LocalizedText text) {
        if (!isUnlocked(pustak, lang, text)) {
            app.logDebug("UnlockHelper::getLastReadPustak invalid pustak " + pustak);
            return 0;
        }
        return pustak;
    }

    /** A stored (last read) shlok of a resolved pustak, or the first one when it is out of range. */
    public int getLastReadShlok(int pustak, int shlok, AppHelper app, String lang, LocalizedText text) {
        if (shlok < 0 || shlok >= getShlokCount(pustak, lang, text)) {
            app.logDebug("UnlockHelper::getLastReadShlok invalid shlok " + shlok + " of pustak " + pustak);
            return 0;
        }
        return shlok;
    }

    /** Pustaks with a translation: the ones LocalizedText.getXArray holds an array of (Hindi texts only). */
    private static final int[] TRANSLATED = {4, 5, 6, 8, 13, 18, 19};

    public boolean hasTranslation(int pustak, int shlok, String lang, LocalizedText text) {
        if (!text.isHiLang(lang)) {
            return false;
        }
        for (int translated : TRANSLATED) {
            if (translated == pustak) {
                return true;
            }
        }
        return false;
    }

    /** The first pustak is the Gita itself: its texts lead on to the full Gita (the Adhyay path). */
    public boolean hasFullGitaButton(int pustak, int shlok, String lang, LocalizedText text) {
        return pustak == 0;
    }

    /** A pustak of a single text (an aarti or a short stotra) is shown centred. */
    public boolean isCenterAligned(int pustak, int shlok, String lang, LocalizedText text) {
        return getShlokCount(pustak, lang, text) == 1;
    }
}
