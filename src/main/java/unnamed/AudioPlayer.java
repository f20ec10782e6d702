package unnamed;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * The verse screen's bookmark (prashth chinh) state behind its "play" button: "playing" means the
 * shown shlok is bookmarked. Toggles are held in memory and written to table prashthchinh1 by
 * savePosition.
 */
public class AudioPlayer {

    /** Bookmarks as stored, and as toggled since; each entry is key(adhyay, shlok). */
    public Set<Integer> saved;
    public final Set<Integer> marked;
    public Integer adhyayNumber;
    public Integer shlokNumber;

    public AudioPlayer(Set<Integer> saved) {
        this.saved = saved;
        marked = new HashSet<>(saved);
    }

    public static int key(int adhyay, int shlok) {
        return adhyay * 1000 + shlok;
    }

    public boolean isPlaying() {
        return marked.contains(key(adhyayNumber, shlokNumber));
    }

    public void toggle() {
        int key = key(adhyayNumber, shlokNumber);
        if (!marked.remove(key)) {
            marked.add(key);
        }
    }

    public void prepare(Integer adhyay, Integer shlok) {
        adhyayNumber = adhyay;
        shlokNumber = shlok;
    }

    /**
     * Adds the bookmarks set since the last save, with the language, and removes the ones cleared.
     */
    public void savePosition(Context context, String lang) {
        WidgetDbAdapter db = new WidgetDbAdapter(context);
        for (int key : marked) {
            if (!saved.contains(key)) {
                db.insertVerse(key / 1000, key % 1000, lang, 0);
            }
        }
        for (int key : saved) {
            if (!marked.contains(key)) {
                db.deleteVerse(key / 1000, key % 1000, 0);
            }
        }
        saved = new HashSet<>(marked);
    }
}
