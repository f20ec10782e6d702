/*
 * Manages the SQLite file gita.db at schema version 2, which holds a widget table and a bookmark
 * table. The platform calls onCreate for a new file, and that builds both tables. It calls
 * onUpgrade when the stored version is older. There, each version step runs inside one
 * transaction, while a version that does not increase drops and recreates both tables. Every
 * lifecycle step is logged through the shared AppHelper.
 */
package unnamed;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class VerseDatabaseHelper extends SQLiteOpenHelper {

    public AppHelper logger;

    public VerseDatabaseHelper(Context context) {
        super(context, "gita.db", null, 2);
        // The logger is set before its first use here; onCreate, dropTables, onUpgrade and
        // onDowngrade all log through it.
        this.logger = AppHelper.getInstance();
        logger.log("Create DB helper");
    }

    public final void createBookmarkTable(SQLiteDatabase database) {
        // IF NOT EXISTS lets this run on a file that already has the table, which the version 2
        // upgrade relies on.
        database.execSQL(" CREATE TABLE IF NOT EXISTS prashthchinh1 ( _id integer PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, adhyay_no integer NOT NULL, shlok_no integer NOT NULL, created_date datetime NOT NULL DEFAULT CURRENT_TIMESTAMP, last_update_date datetime NOT NULL DEFAULT CURRENT_TIMESTAMP, lang_type varchar(15) NOT NULL, is_enabled boolean NOT NULL DEFAULT 1  ); ");
    }

    public final void createWidgetTable(SQLiteDatabase database) {
        database.execSQL(" CREATE TABLE IF NOT EXISTS widget1 ( _id integer PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, shlok_count integer NOT NULL, adhyay_no integer NOT NULL, shlok_no integer NOT NULL, created_date datetime NOT NULL DEFAULT CURRENT_TIMESTAMP, last_update_date datetime NOT NULL DEFAULT CURRENT_TIMESTAMP, app_widget_id integer NOT NULL, lang_type varchar(15) NOT NULL  ); ");
        // Rejects a second row with the same combination of adhyay_no, shlok_no and app_widget_id.
        database.execSQL(" CREATE UNIQUE INDEX IF NOT EXISTS widget1_Index01 ON widget1 (adhyay_no, shlok_no, app_widget_id); ");
        // Refreshes last_update_date only when shlok_no actually changes; an update to shlok_count
        // alone leaves the date untouched.
        database.execSQL(" CREATE TRIGGER IF NOT EXISTS widget1_last_update_date_Trigger01  AFTER UPDATE OF shlok_count, adhyay_no, shlok_no  ON widget1  WHEN old.shlok_no != new.shlok_no BEGIN     UPDATE widget1 SET last_update_date = CURRENT_TIMESTAMP WHERE _id = new._id; END; ");
    }

    public final void dropTables(SQLiteDatabase database) {
        logger.log("Recreate DB");
        database.execSQL("DROP TABLE IF EXISTS widget1");
        database.execSQL("DROP TABLE IF EXISTS prashthchinh1");
        // Both tables are dropped first, so onCreate rebuilds them empty and all stored rows are
        // lost.
        onCreate(database);
    }

    public final boolean upgradeToVersion2(SQLiteDatabase database) {
        logger.log("Upgrade DB to 2");
        boolean success = false;
        try {
            createBookmarkTable(database);
            // Any exception is logged and turned into false, which makes onUpgrade skip the
            // commit.
            return true;
        } catch (SQLException e) {
            logger.logException(e);
            return success;
        } catch (Exception e2) {
            logger.logException(e2);
            return success;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        logger.log("Create DB");
        createWidgetTable(database);
        createBookmarkTable(database);
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only logs, so a downgrade leaves the schema and data as they are.
        logger.log("Downgrade DB o" + oldVersion + "" + newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        logger.log("Upgrade DB o" + oldVersion + "" + newVersion);
        if (newVersion <= oldVersion) {
            dropTables(database);
            return;
        }
        // Applies each version step in turn and stops at the first failed step.
        database.beginTransaction();
        boolean success = true;
        // For example, old 1 and new 2 runs the case 2 step once; a version without a case keeps
        // the previous success value.
        while (oldVersion < newVersion) {
            oldVersion++;
            switch (oldVersion) {
                case 2:
                    success = upgradeToVersion2(database);
                    break;
            }
            if (!success) {
                break;
            }
        }
        // Without setTransactionSuccessful, endTransaction rolls back every step of this upgrade.
        if (success) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
    }
}
