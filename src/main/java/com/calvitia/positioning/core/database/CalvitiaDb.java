/*
 * Holds the process-wide SQLite database and the data directory in static fields, which one of the
 * Initialize methods sets up. Initialize has to run before getDb or getDataDir, both of which
 * return null until then. Construction creates the data directory before it opens the database,
 * because DbHelper reads getDataDir while it registers its tables.
 */
package com.calvitia.positioning.core.database;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calvitia.positioning.CalvitiaPrivateApi;

import java.io.File;
import java.util.List;

public class CalvitiaDb {

    private static CalvitiaDb instance;
    /**
     * Static, so each newly built instance replaces the database handle and directory seen by all
     * callers.
     */
    private static SQLiteDatabase mDb;
    private static String dataDir;

    private CalvitiaDb(Context context, CalvitiaPrivateApi api) {
        initializeDataDir(context);
        mDb = new DbHelper(context, api).getWritableDatabase();
    }
    private CalvitiaDb(Context context, List<ICalvitiaTable> tables, CalvitiaPrivateApi api) {
        initializeDataDir(context);
        mDb = new DbHelper(context, tables, api).getWritableDatabase();
    }

    private void initializeDataDir(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        dataDir = applicationInfo.dataDir;
        // The trailing slash lets callers append a file name directly, as writeToUniqueFile does
        // with dirPath plus prefix.
        dataDir = dataDir + "/calvitia/";
        File dir = new File(dataDir);
        if (!dir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdir();
        }
    }

    /**
     * This overload always builds a new instance and reopens the database; the list overload below
     * does nothing once an instance exists.
     */
    public static synchronized void Initialize(Context context, CalvitiaPrivateApi api) {
        instance = new CalvitiaDb(context.getApplicationContext(), api);
    }

    public static synchronized void Initialize(Context context, List<ICalvitiaTable> tables, CalvitiaPrivateApi api) {
        if (instance == null) {{
            instance = new CalvitiaDb(context.getApplicationContext(), tables, api);
        }}
    }

    public static SQLiteDatabase getDb() {
        return mDb;
    }

    public static String getDataDir() {
        return dataDir;
    }

    /**
     * Returns null for an SQL NULL instead of the number cursor.getInt would give for it.
     */
    public static Integer GetNullableInt(Cursor cursor, int columnIndex) {
        if (cursor.isNull(columnIndex)) {
            return null;
        }

        return cursor.getInt(columnIndex);
    }
}
