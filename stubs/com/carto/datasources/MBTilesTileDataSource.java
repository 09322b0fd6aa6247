// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.datasources;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.IOException;

/** Tiles from an MBTiles file (an SQLite database with a "tiles" table); the file is checked when opened. */
public class MBTilesTileDataSource extends TileDataSource {
    /**
     * Zoom range ignored here; the SDK keeps it.
     */
    public MBTilesTileDataSource(int minZoom, int maxZoom, String path) throws IOException {
        if (path == null || !new File(path).isFile()) {
            throw new IOException("MBTiles file not found: " + path);
        }
        try (SQLiteDatabase database = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM tiles", null)) {
            cursor.moveToFirst();
        } catch (SQLiteException e) {
            throw new IOException("not an MBTiles file: " + path, e);
        }
    }
}
