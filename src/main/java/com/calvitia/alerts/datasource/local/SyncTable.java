/*
 * Stores one sync id per property in its own table. replaceRow writes or overwrites the row keyed
 * by property id, and getSyncId reads it back or returns null when the property has none.
 */
package com.calvitia.alerts.datasource.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SyncTable {

    private static final String KEY_PROPERTY_ID = "PROPERTY_ID";
    private static final String KEY_SYNC_ID = "SYNC_ID";
    private static final String TABLE_NAME = "SyncIds";

    public static String getSyncId(SQLiteDatabase db, int propertyId) {
        try (Cursor cursor =
                db.query(TABLE_NAME,
                        null,
                        KEY_PROPERTY_ID + "=?",
                        new String[]{String.valueOf(propertyId)},
                        null,
                        null,
                        null,
                        "1")) {
            // With the limit of one row, moveToFirst tells whether a sync id exists for the
            // property.
            if (cursor.moveToFirst())
                return cursor.getString(cursor.getColumnIndexOrThrow(KEY_SYNC_ID));
            return null;
        }
    }

    public static long replaceRow(SQLiteDatabase db, int propertyId, String syncId) {
        ContentValues values = new ContentValues();
        values.put(KEY_PROPERTY_ID, propertyId);
        values.put(KEY_SYNC_ID, syncId);
        // REPLACE on the PROPERTY_ID primary key overwrites an existing row instead of adding a
        // second one. The result is the row id, or -1 on failure.
        return db.replace(TABLE_NAME, null, values);
    }

    public static String getCreateTableSql() {
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                KEY_PROPERTY_ID + " TEXT PRIMARY KEY, " +
                KEY_SYNC_ID + " INTEGER NOT NULL " +
                ");";
    }

    public static String getDeleteTableSql() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }
}
