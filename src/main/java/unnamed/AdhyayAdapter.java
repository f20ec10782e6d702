/*
 * Builds every row up front in the constructor: one VerseAdapter per adhyay, or one per shlok of
 * the given adhyay on the index screen. All rows share the same name arrays and differ only in
 * position. The shlok arrays are fetched only for the index screen and are passed as null
 * otherwise.
 */
package unnamed;

import android.content.res.Resources;

import com.garnonex.SBGitaHi4.BaseAppCompatActivity;

/**
 * The rows of the Adhyay path's lists: the 18 adhyays (ADHYAY), or the shloks of one adhyay
 * (ANUKRAMANIKA), each a VerseAdapter row in the given language.
 */
public class AdhyayAdapter extends FastItemAdapter<VerseAdapter> {

    /**
     * Row count for the adhyay list; the index list takes its count from ShlokData instead.
     */
    public static final int ADHYAY_COUNT = 18;

    public AdhyayAdapter(BaseAppCompatActivity activity, AppHelper.ScreenType type, int adhyay, String lang) {
        LocalizedText text = activity.settings;
        Resources res = activity.getResources();
        boolean index = type == AppHelper.ScreenType.ANUKRAMANIKA;
        // The adhyay argument is only read on the index screen. For example, ANUKRAMANIKA with
        // adhyay 1 gives SHLOK_COUNTS[1] = 72 rows, and any other type gives 18.
        int count = index ? ShlokData.getInstance().getShlokCount(adhyay) : ADHYAY_COUNT;
        String[] hiNames = text.getDefaultArray(res);
        String[] hiSubNames = text.getAltArray(res);
        String[] gjNames = text.getArray2130903173(res);
        String[] gjSubNames = text.getArray2130903174(res);
        String[] hiShloks = index ? text.getHeadingArray(res, adhyay) : null;
        String[] gjShloks = index ? text.getNumberArray(res, adhyay) : null;
        for (int i = 0; i < count; i++) {
            // Every row gets the same array references and only setPosition(i) differs. hiNames
            // and hiSubNames go in both as second arrays and as title arrays.
            add(new VerseAdapter().setActivity(activity).setDisplayType(type).setLanguage(lang).setPosition(i)
                    .setSecondArrays(hiNames, hiSubNames, hiShloks)
                    .setFirstArrays(gjNames, gjSubNames, gjShloks)
                    .setTitleArrays(hiNames, hiSubNames));
        }
    }
}
