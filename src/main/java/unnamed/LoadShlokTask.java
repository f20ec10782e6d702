/*
 * Runs with the adhyay as its single parameter. doInBackground collects bookmark keys on a worker
 * thread. onPostExecute, on the main thread, installs the new AudioPlayer on the activity and then
 * asks it to refresh its button.
 */
package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;

import com.garnonex.SBGitaHi4.ShlokActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads the adhyay's bookmarks (table prashthchinh1) off the main thread, then hands the verse
 * screen its AudioPlayer and shows the button.
 */
public class LoadShlokTask extends AsyncTask<Integer, Void, AudioPlayer> {

    public final ShlokActivity activity;

    public LoadShlokTask(ShlokActivity activity) {
        this.activity = activity;
    }

    @Override
    protected AudioPlayer doInBackground(Integer... adhyay) {
        WidgetDbAdapter db = new WidgetDbAdapter(activity);
        Set<Integer> saved = new HashSet<>();
        Cursor cursor = db.getVersesForChapter(adhyay[0], 0);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                saved.add(AudioPlayer.key(cursor.getInt(cursor.getColumnIndex("adhyay_no")),
                        cursor.getInt(cursor.getColumnIndex("shlok_no"))));
            }
            cursor.close();
        }
        // Runs even when no cursor came back.
        db.closeDb();
        return new AudioPlayer(saved);
    }

    @Override
    protected void onPostExecute(AudioPlayer player) {
        // The player must be set before updatePlayButton so that the button reads the new bookmark
        // state.
        activity.audioPlayer = player;
        activity.updatePlayButton();
    }
}
