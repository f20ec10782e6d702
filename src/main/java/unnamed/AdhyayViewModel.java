/*
 * Reads every row of the bookmark table through WidgetDbAdapter into a set of positions and
 * publishes it on a single LiveData. Each load replaces the set rather than merging into it.
 */
package unnamed;

import android.app.Application;
import android.database.Cursor;

import java.util.HashSet;

/**
 * The bookmarked shloks (table prashthchinh1), reloaded by loadShloks.
 */
public class AdhyayViewModel {

    public final Application application;
    public final LiveData<HashSet<ShlokPosition>> shloks = new LiveData<>();

    public AdhyayViewModel(Application application) {
        this.application = application;
    }

    public LiveData<HashSet<ShlokPosition>> getShloksLiveData() {
        return shloks;
    }

    /**
     * Runs the query on the calling thread. Columns 1 and 2 are read as adhyay and shlok, and
     * duplicate rows collapse into one entry because ShlokPosition compares by its combined key.
     */
    public void loadShloks() {
        HashSet<ShlokPosition> set = new HashSet<>();
        WidgetDbAdapter db = new WidgetDbAdapter(application);
        Cursor c = db.getAllVerses(0);
        if (c != null) {
            while (c.moveToNext()) {
                set.add(new ShlokPosition(c.getInt(1), c.getInt(2)));
            }
            c.close();
        }
        // Runs whether or not a cursor came back.
        db.closeDb();
        shloks.setValue(set);
    }
}
