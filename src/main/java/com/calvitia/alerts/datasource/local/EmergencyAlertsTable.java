/*
 * Holds the SQL for the emergency alert table and maps between its rows and EmergencyAlert
 * objects. The helper passes in an open database. This class creates and drops the table, writes
 * one row per alert id, and deletes by alert or by property. It reads by single id, property,
 * property list or id list, and every read builds objects through createEmergencyAlertFromCursor.
 */
package com.calvitia.alerts.datasource.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calvitia.positioning.core.network.property_metadata.StringsHelper;

import java.util.ArrayList;
import java.util.List;

public class EmergencyAlertsTable {

    private static final String KEY_PROPERTY_ID = "PROPERTY_ID";
    private static final String KEY_ALERT_ID = "ALERT_ID";
    private static final String KEY_IS_LIST_VIEW = "IS_LIST_VIEW";
    private static final String KEY_JSON = "JSON";
    private static final String KEY_LAST_CHANGED_IN_S = "LAST_CHANGED_IN_S";
    private static final String TABLE_NAME = "Emergency_Alerts";

    public static String getCreateTableSql() {
        // ALERT_ID as the primary key keeps each alert id to at most one row, which the replace in
        // save relies on.
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                KEY_ALERT_ID + " TEXT PRIMARY KEY, " +
                KEY_PROPERTY_ID + " INTEGER NOT NULL, " +
                KEY_IS_LIST_VIEW + " INTEGER DEFAULT 1, " +
                KEY_JSON + " TEXT NOT NULL, " +
                KEY_LAST_CHANGED_IN_S + " INTEGER NOT NULL " +
                ");";
    }

    public static String getDeleteTableSql() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    public static EmergencyAlert get(SQLiteDatabase db, String alertId) {
        try (Cursor cursor =
                db.query(TABLE_NAME,
                        null,
                        KEY_ALERT_ID + "=?",
                        new String[]{alertId},
                        null,
                        null,
                        null,
                        "1")) {
            // With the limit of one row, the matching row is returned, or null when the id is
            // absent.
            if (cursor.moveToFirst())
                return createEmergencyAlertFromCursor(cursor);
            return null;
        }
    }

    public static long save(SQLiteDatabase db, EmergencyAlert alert) {
        db.delete(TABLE_NAME, KEY_ALERT_ID + "=?", new String[]{alert.alertId});
        ContentValues values = new ContentValues();
        values.put(KEY_ALERT_ID, alert.alertId);
        values.put(KEY_PROPERTY_ID, alert.propertyId);
        // Stored as 1 or 0; the reader treats any value above zero as true.
        values.put(KEY_IS_LIST_VIEW, alert.isConfigurationListView() ? 1 : 0);
        values.put(KEY_JSON, alert.json);
        // The stored time is the save time, not the alert's own lastChangedTimestampInS. Integer
        // division drops the milliseconds, so 5999 ms becomes 5 s.
        values.put(KEY_LAST_CHANGED_IN_S, System.currentTimeMillis() / 1000);
        return db.replace(TABLE_NAME, null, values);
    }

    public static int delete(SQLiteDatabase db, int propertyId) {
        // Returns the number of deleted rows, which is zero when the property has none.
        return db.delete(TABLE_NAME, KEY_PROPERTY_ID + "=?", new String[]{String.valueOf(propertyId)});
    }

    public static int delete(SQLiteDatabase db, String alertId) {
        return db.delete(TABLE_NAME, KEY_ALERT_ID + "=?", new String[]{String.valueOf(alertId)});
    }

    public static List<EmergencyAlert> get(SQLiteDatabase db, int propertyId) {
        List<EmergencyAlert> alerts = new ArrayList<>();
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_PROPERTY_ID + " = " + propertyId;
        try (Cursor cursor = db.rawQuery(sql, null)) {
            if (cursor != null)
                while (cursor.moveToNext())
                    alerts.add(createEmergencyAlertFromCursor(cursor));
        }
        return alerts;
    }

    public static List<EmergencyAlert> get(SQLiteDatabase db, List<Integer> propertyIds) {
        List<EmergencyAlert> alerts = new ArrayList<>();
        // The ids are joined by StringsHelper.createCsvString and placed inside IN (...), so rows
        // of all listed properties come back in one list.
        String csv = StringsHelper.createCsvString(propertyIds);
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_PROPERTY_ID + " IN (" + csv + ")";
        try (Cursor cursor = db.rawQuery(sql, null)) {
            if (cursor != null)
                while (cursor.moveToNext())
                    alerts.add(createEmergencyAlertFromCursor(cursor));
        }
        return alerts;
    }

    /**
     * The list comes first because List<String> and List<Integer> erase to the same type. Only the
     * parameter order separates this overload from get(db, propertyIds).
     */
    public static List<EmergencyAlert> get(List<String> alertIds, SQLiteDatabase db) {
        List<EmergencyAlert> alerts = new ArrayList<>();
        // The quoted helper is used here for the text ALERT_ID column; the plain one is used for
        // integer property ids.
        String csvQuoted = StringsHelper.createQuotedCsvString(alertIds);
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ALERT_ID + " IN (" + csvQuoted + ")";

        try (Cursor cursor = db.rawQuery(sql, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    EmergencyAlert alert = createEmergencyAlertFromCursor(cursor);
                    alerts.add(alert);
                }
            }
        }
        return alerts;
    }

    private static EmergencyAlert createEmergencyAlertFromCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so every
        // column read here must exist in the queried table.
        String alertId = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ALERT_ID));
        boolean isListView = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_IS_LIST_VIEW)) > 0;
        String json = cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
        int propertyId = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PROPERTY_ID));
        long lastChangedTimestampInS = cursor.getLong(cursor.getColumnIndexOrThrow(KEY_LAST_CHANGED_IN_S));

        EmergencyAlert alert = new EmergencyAlert(alertId, propertyId, isListView, json);
        // The constructor does not take the timestamp, so it is set afterwards.
        alert.setLastChangedTimeStampInS(lastChangedTimestampInS);

        return alert;
    }
}
