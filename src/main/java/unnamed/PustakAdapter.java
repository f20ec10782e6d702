package unnamed;

import com.garnonex.SBGitaHi4.BaseAppCompatActivity;
import com.garnonex.SBGitaHi4.R;

/**
 * The rows of the Pustak path's lists: the pustaks of the language (PUSTAK), or the shloks of one
 * pustak (ANUKRAMANIKA).
 */
public class PustakAdapter extends FastItemAdapter<ShlokItem> {

    public PustakAdapter(BaseAppCompatActivity activity, UnlockHelper.Category type, int pustak, String lang) {
        LocalizedText text = activity.settings;
        if (type == UnlockHelper.Category.ANUKRAMANIKA) {
            int count = activity.unlockHelper.getShlokCount(pustak, lang, text);
            for (int i = 0; i < count; i++) {
                add(new ShlokItem(text.getVerseLabel(activity, lang, pustak, i), R.drawable.anukramanika_circle));
            }
        } else {
            for (String name : text.getLangArrayFor(activity.getResources(), lang)) {
                add(new ShlokItem(name, R.drawable.adhyaya1));
            }
        }
    }
}
