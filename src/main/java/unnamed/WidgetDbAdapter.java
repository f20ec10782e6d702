/*
 * Reads and writes two SQLite tables: widget1 keeps one row per app widget (verse position, count
 * and language), and prashthchinh1 keeps marked verses by adhyay_no and shlok_no. Each operation
 * calls openDb to fill the shared database field, does its work, then calls closeDb. The two
 * cursor-returning queries are the exception: they leave the database open on success. When no
 * usable database is obtained, or a write finds it read-only, a method calls itself with count + 1
 * while count is below 3, so a call started at 0 makes at most four attempts.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.firebase.perf.metrics.Trace;

public final class WidgetDbAdapter {
    /**
     * This handle is replaced by each openDb and nulled by each closeDb, so no operation relies on
     * a handle left by an earlier one.
     */
    public SQLiteDatabase database;
    public Context context;
    public AppHelper logger;
    public VerseDatabaseHelper dbHelper;

    public WidgetDbAdapter(Context context) {
        this.context = context;
        logger = AppHelper.getInstance();
        logger.log("Create DB adapter");
        // One helper is kept for the adapter's lifetime, and openDb asks it for a database each
        // time.
        dbHelper = new VerseDatabaseHelper(this.context);
    }

    public void closeDb() {
        logger.log("Close DB");
        try {
            if (database != null && database.isOpen()) {
                database.close();
            }
        } catch (Exception e) {
            logger.logException(e);
        } finally {
            // The field is cleared even when close throws, so the next openDb starts fresh. A
            // second closeDb, as happens after a nested retry returns, then skips the close.
            database = null;
        }
    }

    public void deleteAllWidgets(String languageType, int count) {
        logger.log("Delete widgets#" + count);
        try {
            openDb();
            if (database != null && database.isOpen() && !database.isReadOnly()) {
                // Writes need a writable handle. A read-only fallback from openDb counts as a
                // failed attempt and leads to a retry.
                database.delete("widget1", "lang_type=?", new String[]{languageType});
            } else if (count < 3) {
                // The retry runs inside this try, so its own finally closes the database before
                // this call's finally runs closeDb again on the already-null field.
                deleteAllWidgets(languageType, count + 1);
            }
        } catch (Exception e) {
            logger.logException(e);
            logger.logError("Exception occurred while deleting table widget information in db. Exception = " + e.getMessage(), e);
        } finally {
            closeDb();
        }
    }

    public void insertWidget(int shlokCount, int adhyayNo, int shlokNo, int appWidgetId, String languageType, int count) {
        // For adhyayNo 2, shlokNo 5 and shlokCount 10 on attempt 0, this logs "Insert widget#0
        // a2s5sc10".
        String msg = "Insert widget#" + count + " a" + adhyayNo + "s" + shlokNo + "sc" +  shlokCount;
        logger.log(msg);
        ContentValues contentValues = new ContentValues();
        contentValues.put("shlok_count", shlokCount);
        contentValues.put("adhyay_no", adhyayNo);
        contentValues.put("shlok_no", shlokNo);
        contentValues.put("app_widget_id", appWidgetId);
        contentValues.put("lang_type", languageType);
        try {
            openDb();
            if(database != null && database.isOpen() && !database.isReadOnly()) {
                database.insert("widget1", null, contentValues);
            } else if (count < 3) {
                insertWidget(shlokCount, adhyayNo, shlokNo, appWidgetId, languageType, count + 1);
            }
        } catch (Exception e) {
            logger.logException(e);
            logger.logError("Exception occurred while writing widget information to db. Exception = " + e.getMessage(), e);
        } finally {
            closeDb();
        }
    }

    public void updateWidget(Integer wid, int shlokCount, int adhyayNo, int shlokNo, int appWidgetId, int count) {
        String msg = "Update widget#" + count + " a" + adhyayNo + "s" + shlokNo + "sc" +  shlokCount;
        logger.log(msg);
        ContentValues contentValues = new ContentValues();
        // The row is matched by _id and the same value is written back into _id, so the key stays
        // unchanged. Language and app widget id are not updated here.
        String id = wid.toString();
        contentValues.put("_id", wid);
        contentValues.put("shlok_count", shlokCount);
        contentValues.put("adhyay_no", adhyayNo);
        contentValues.put("shlok_no", shlokNo);
        try {
            openDb();
            if(database != null && database.isOpen() && !database.isReadOnly()) {
                database.update("widget1", contentValues, "_id=?", new String[]{id});
            } else if (count < 3) {
                updateWidget(wid, shlokCount, adhyayNo, shlokNo, appWidgetId, count + 1);
            }
        } catch (Exception e) {
            logger.logException(e);
            logger.logError("Exception occurred while updating widget information to db. Exception = " + e.getMessage(), e);
        } finally {
            closeDb();
        }

    }

    public WidgetInfo getWidget(int appWidgetId, int count) {
        logger.log("Get widget#" + count);
        String[] columns = new String[]{"_id", "shlok_count", "adhyay_no", "shlok_no", "lang_type"};
        // appWidgetId is an int, so concatenation yields a selection such as app_widget_id=42 with
        // no selection args.
        String selection = "app_widget_id=" + appWidgetId;
        WidgetInfo widget1 = null;
        try {
            openDb();
            // Reads need only an open handle, so a read-only database from openDb's fallback is
            // accepted here.
            if (database != null && database.isOpen()) {
                Cursor c = database.query("widget1", columns, selection, null, null, null, null);
                // Only the first matching row is used. With no match the result stays null.
                if (c.moveToFirst()) {
                    widget1 = new WidgetInfo();
                    widget1.setId(c.getInt(c.getColumnIndex("_id")));
                    widget1.setShlokCount(c.getInt(c.getColumnIndex("shlok_count")));
                    widget1.setAdhyayNo(c.getInt(c.getColumnIndex("adhyay_no")));
                    widget1.setShlokNo(c.getInt(c.getColumnIndex("shlok_no")));
                    widget1.setLangType(c.getString(c.getColumnIndex("lang_type")));
                }
                // The cursor is closed before the finally closes the database, because its values
                // have already been copied into widget1.
                c.close();
            } else if (count < 3) {
                widget1 = getWidget(appWidgetId, count + 1);
            }
        } catch (Exception e) {
            logger.logException(e);
            logger.logError("Exception occurred while reading widget information from db. Exception = " + e.getMessage(), e);
        } finally {
            closeDb();
        }
        // Logging happens after the finally, so it also covers a result returned by a retry.
        if (null != widget1)
            logger.log("Widget a" + widget1.getAdhyayNo() + "s" + widget1.getShlokNo() + "sc" + widget1.getShlokCount());

        return widget1;
    }

    public void deleteVerse(Integer ad, Integer s, int count) {
        // ad and s are unboxed here, before the try, so a null argument throws rather than being
        // caught. The log shows each plus one (ad 0 and s 4 log a1s5), while the delete matches
        // the values as passed.
        String msg = "Delete a" + (ad + 1) + "s" + (s + 1) + " chinh#" + count;
        logger.log(msg);
        String[] args = new String[]{ad.toString(), s.toString()};
        try {
            openDb();
            if (database != null && database.isOpen() && !database.isReadOnly()) {
                database.delete("prashthchinh1", "adhyay_no =? AND shlok_no =?", args);
            } else if (count < 3) {
                deleteVerse(ad, s, count + 1);
            }
        } catch (Exception e) {
            logger.logException(e);
            logger.logError("Exception occurred while deleting Prashth Chinh from db. Exception = " + e.getMessage(), e);
        } finally {
            closeDb();
        }
    }

    public void insertVerse(int ad, int s, String langType, int count) {
        // As in deleteVerse, values are stored as given but logged plus one.
        String msg = "Insert a" + (ad + 1) + "s" + (s + 1) + " chinh#" + count;
        logger.log(msg);
        ContentValues contentValues = new ContentValues();
        contentValues.put("adhyay_no", ad);
        contentValues.put("shlok_no", s);
        contentValues.put("lang_type", langType);
        try {
            openDb();
            if (database != null && database.isOpen() && !database.isReadOnly()) {
                database.insert("prashthchinh1", null, contentValues);
            } else if (count < 3) {
                insertVerse(ad, s, langType, count + 1);
            }
        } catch (Exception e) {
            logger.logException(e);
            logger.logError("Exception occurred while inserting Prashth Chinh to db. Exception = " + e.getMessage(), e);
        } finally {
            closeDb();
        }
    }

    public Cursor getAllVerses(int count) {
        // Each call, including each nested retry, starts and stops its own trace around the query.
        Trace t = FirebasePerformance.startTrace("GTPC1C_MT");
        logger.log("Get all chinhs#" + count);
        String[] columns = new String[]{"_id", "adhyay_no", "shlok_no"};
        Cursor chinhCursor = null;
        try {
            openDb();
            if (database != null && database.isOpen()) {
                String orderBy = "adhyay_no ASC, shlok_no ASC ";
                // No finally closes the database here, because the returned cursor still reads
                // from it. The caller owns the cursor, and the database stays open until this
                // adapter's next closeDb.
                chinhCursor = database.query("prashthchinh1", columns, null, null, null, null, orderBy);
            } else if (count < 3) {
                chinhCursor = getAllVerses(count + 1);
            }
        } catch (Exception e) {
            logger.logException(e);
            logger.logError("Exception occurred in GetTablePrashthChinh1Cursor. Exception = " + e.getMessage(), e);
            // The database is closed only on failure, and the returned cursor is then null.
            closeDb();
        }
        t.stop();
        return chinhCursor;
    }

    public Cursor getVersesForChapter(int ad, int count) {
        logger.log("Get a" + (ad + 1) + " chinhs#" + count);
        String[] columns = new String[]{"_id", "adhyay_no", "shlok_no"};
        // The chapter filter is built from the int ad, and rows are sorted by shlok_no within that
        // chapter.
        String selection = "adhyay_no=" + ad;
        Cursor chinhCursor = null;
        try {
            openDb();
            if (database != null && database.isOpen()) {
                String orderBy = "shlok_no ASC ";
                chinhCursor = database.query("prashthchinh1", columns, selection, null, null, null, orderBy);
            } else if (count < 3) {
                chinhCursor = getVersesForChapter(ad, count + 1);
            }
        } catch (Exception e) {
            logger.logException(e);
            logger.logError("Exception occurred in GetTablePrashthChinh1ForAdhyayCursor. Exception = " + e.getMessage(), e);
            closeDb();
        }
        return chinhCursor;
    }

    public void openDb() {
        logger.log("Open DB");
        try {
            // A writable handle is preferred. Only an SQLiteException here leads to the read-only
            // fallback, while any other exception leaves the field null.
            database = dbHelper.getWritableDatabase();
        } catch (SQLiteException e) {
            logger.logException(e);
            try {
                database = dbHelper.getReadableDatabase();
            } catch (SQLiteException e1) {
                logger.logException(e1);
                database = null;
            } catch (Exception e1) {
                logger.logException(e1);
                database = null;
            }
        } catch (Exception e) {
            logger.logException(e);
            database = null;
        } finally {
            // This runs on every path and logs Write DB, Read DB or Null DB for the handle the
            // caller will test next.
            if (database != null) {
                if (!database.isReadOnly())
                    logger.log("Write DB");
                else
                    logger.log("Read DB");
            } else {
                logger.log("Null DB");
            }
        }
    }
}
