/*
 * Keeps a local SQLite cache of overlay lists, one JSON text row per property, building and floor
 * id triple. The table is created on first open, and a version upgrade drops and recreates it,
 * discarding every cached row. queryMapOverlays reads the row for an exact id triple and decodes
 * its JSON into MapOverlayResponseItem objects. The repository writes rows through
 * getWritableDatabase and reads them back through this query.
 */
package com.calvitia.map.map_overlay.datasource;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvitia.positioning.LibraryInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MapOverlayDbHelper extends SQLiteOpenHelper {

    /**
     * The schema version is the library version code, so each higher library version triggers
     * onUpgrade and empties the cache, even when the table layout is unchanged.
     */
    private static final int DB_VERSION = (int) LibraryInfo.VERSION_CODE;

    MapOverlayDbHelper(Context context) {
        super(context, "MapOverlaysDb", null, DB_VERSION);
    }

    // Called when the database is created for the FIRST time.
    @Override
    public void onCreate(SQLiteDatabase db) {
        String createMapOverlaysTable =
                "CREATE TABLE IF NOT EXISTS MapOverlays" +
                        " (PROPERTY_ID INTEGER NOT NULL" +
                        ", BUILDING_ID INTEGER DEFAULT -1" +
                        ", FLOOR_ID INTEGER DEFAULT -1" +
                        ", MAP_OVERLAY_ITEMS_JSON TEXT NOT NULL" +
                        ", LAST_UPDATED_SEC INTEGER NOT NULL" +
                        ",  PRIMARY KEY (PROPERTY_ID,BUILDING_ID,FLOOR_ID) " +
                        ");";
        // The primary key spans all three ids. Property-wide loads store building and floor as -1,
        // so they get their own row apart from any per-floor rows.
        db.execSQL(createMapOverlaysTable);
    }

    // Called when the database needs to be upgraded.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cached rows are discarded rather than migrated. The repository refetches from the remote
        // API whenever a query comes back empty.
        db.execSQL("DROP TABLE IF EXISTS MapOverlays");
        onCreate(db);
    }

    /**
     * Synchronized so that fetches running on the repository's pool threads do not read through
     * this helper at the same time.
     */
    final synchronized List<MapOverlayResponseItem> queryMapOverlays(int propertyId, int buildingId, int floorId) {
        String jsonString = null;
        // All three ids must match exactly, so a row stored as (12, -1, -1) is not returned for a
        // query of (12, 3, 7). The primary key already limits the result to one row.
        try (Cursor cursor = this.getReadableDatabase().query("MapOverlays",
                null,
                "PROPERTY_ID=? AND BUILDING_ID=? AND FLOOR_ID=?",
                new String[]{String.valueOf(propertyId), String.valueOf(buildingId), String.valueOf(floorId)},
                null, null, null, "1")) {

            // use a larger cursor window so big overlay JSON rows fit
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (cursor instanceof SQLiteCursor) {
                    SQLiteCursor sqLiteCursor = (SQLiteCursor) cursor;
                    // The 10,000,000-byte window must be attached before moveToFirst fills it,
                    // because a large JSON column may not fit the default window. Creating a
                    // window with a size and setting it this way needs API 28, hence the version
                    // check.
                    CursorWindow cursorWindow = new CursorWindow("BigCursorWindow", 10_000_000);
                    sqLiteCursor.setWindow(cursorWindow);
                }
            }

            boolean hasRow = cursor.moveToFirst();
            if (hasRow) {
                int colJson = cursor.getColumnIndexOrThrow("MAP_OVERLAY_ITEMS_JSON");
                jsonString = cursor.getString(colJson);
            }

        }
        if (jsonString != null) {
            Type listType = new TypeToken<List<MapOverlayResponseItem>>() {
            }.getType();
            return new Gson().fromJson(jsonString, listType);
        }
        // An empty list, never null, signals a cache miss. The repository treats size zero as its
        // cue to fetch remotely.
        return new ArrayList<>();
    }
}
