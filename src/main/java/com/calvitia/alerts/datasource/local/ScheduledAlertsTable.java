/*
 * Holds the SQL for the scheduled alert table and maps its rows to and from ScheduledAlert
 * objects. The helper supplies an open database. Writes store one row per alert id, stamped with
 * the save time in seconds, and deletes go by property. Reads by single id, id list, property or
 * property list all build objects through createScheduledAlertFromCursor. Apart from the schedule
 * and icon columns, it mirrors the emergency table.
 */
package com.calvitia.alerts.datasource.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calvitia.positioning.core.network.property_metadata.StringsHelper;

import java.util.ArrayList;
import java.util.List;

public class ScheduledAlertsTable {

    private static final String KEY_PROPERTY_ID = "PROPERTY_ID";
    private static final String KEY_ALERT_ID = "ALERT_ID";
    private static final String KEY_DTSTART = "DT_START";
    private static final String KEY_DURATION_HR = "DURATION_HR";
    private static final String KEY_RRULE = "RRULE";
    private static final String KEY_ICON_URL = "ICON_URL";
    private static final String KEY_IS_LIST_VIEW = "IS_LIST_VIEW";
    private static final String KEY_JSON = "JSON";
    private static final String KEY_LAST_CHANGED_IN_S = "LAST_CHANGED_IN_S";
    private static final String TABLE_NAME = "Scheduled_Alerts";

    public static String getCreateTableSql() {
        // Only ALERT_ID, PROPERTY_ID, JSON and LAST_CHANGED_IN_S are required; the schedule
        // columns and the icon URL may hold NULL.
        return "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                KEY_ALERT_ID + " TEXT PRIMARY KEY, " +
                KEY_PROPERTY_ID + " INTEGER NOT NULL, " +
                KEY_DTSTART + " TEXT , " +
                KEY_DURATION_HR + " REAL , " +
                KEY_RRULE + " TEXT , " +
                KEY_ICON_URL + " TEXT, " +
                KEY_IS_LIST_VIEW + " INTEGER DEFAULT 1, " +
                KEY_JSON + " TEXT NOT NULL, " +
                KEY_LAST_CHANGED_IN_S + " INTEGER NOT NULL " +
                ");";
    }

    public static String getDeleteTableSql() {
        return "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

    public static long save(SQLiteDatabase db, ScheduledAlert alert) {
        // Deleting the id first and then replacing on the same primary key leaves one row per
        // alert id. replace returns the new row id, or -1 on failure, which the helper turns into
        // a boolean.
        db.delete(TABLE_NAME, KEY_ALERT_ID + "=?", new String[]{alert.alertId});
        ContentValues values = new ContentValues();
        values.put(KEY_ALERT_ID, alert.alertId);
        values.put(KEY_PROPERTY_ID, alert.propertyId);
        values.put(KEY_DTSTART, alert.dtStart);
        values.put(KEY_DURATION_HR, alert.durationHr);
        values.put(KEY_RRULE, alert.rRule);
        values.put(KEY_ICON_URL, alert.iconUrl);
        values.put(KEY_IS_LIST_VIEW, alert.isConfigurationListView() ? 1 : 0);
        values.put(KEY_JSON, alert.json);
        // The timestamp is taken at save time in whole seconds, ignoring the alert's own field; a
        // save at 7500 ms stores 7.
        values.put(KEY_LAST_CHANGED_IN_S, System.currentTimeMillis() / 1000);
        return db.replace(TABLE_NAME, null, values);
    }

    public static int delete(SQLiteDatabase db, int propertyId) {
        // Only scheduled rows are removed; emergency alerts of the same property stay.
        return db.delete(TABLE_NAME, KEY_PROPERTY_ID + "=?", new String[]{String.valueOf(propertyId)});
    }

    public static ScheduledAlert get(SQLiteDatabase db, String alertId) {
        try (Cursor cursor =
                     db.query(TABLE_NAME,
                             null,
                             KEY_ALERT_ID + "=?",
                             new String[]{alertId},
                             null,
                             null,
                             null,
                             "1")) {
            // With the limit of one row, the first match is returned, or null when no row matches.
            if (cursor.moveToFirst())
                return createScheduledAlertFromCursor(cursor);
            return null;
        }
    }

    /**
     * The list comes first because List<String> and List<Integer> erase to the same type, so the
     * parameter order is what separates this overload from get(db, propertyIds).
     */
    public static List<ScheduledAlert> get(List<String> alertIds, SQLiteDatabase db) {
        List<ScheduledAlert> alerts = new ArrayList<>();
        // The quoted helper is used for the text ALERT_ID column, unlike the plain CSV used for
        // integer property ids.
        String csvQuoted = StringsHelper.createQuotedCsvString(alertIds);
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ALERT_ID + " IN(" + csvQuoted + ")";

        try (Cursor cursor = db.rawQuery(sql, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ScheduledAlert alert = createScheduledAlertFromCursor(cursor);
                    alerts.add(alert);
                }
            }
        }
        return alerts;
    }

    public static List<ScheduledAlert> get(SQLiteDatabase db, int propertyId) {
        List<ScheduledAlert> alerts = new ArrayList<>();
        // propertyId is an int, so the inlined value is plain digits. When no rows match, the
        // result is an empty list, never null.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_PROPERTY_ID + "=" + propertyId;

        try (Cursor cursor = db.rawQuery(sql, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ScheduledAlert alert = createScheduledAlertFromCursor(cursor);
                    alerts.add(alert);
                }
            }
        }
        return alerts;
    }

    public static List<ScheduledAlert> get(SQLiteDatabase db, List<Integer> propertyIds) {
        List<ScheduledAlert> alerts = new ArrayList<>();
        String csv = StringsHelper.createCsvString(propertyIds);
        // Rows from all listed properties come back in one list, in the order SQLite returns them.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_PROPERTY_ID + " IN (" + csv + ");";
        try (Cursor cursor = db.rawQuery(sql, null)) {
            if (cursor != null)
                while (cursor.moveToNext()) {
                    ScheduledAlert alert = createScheduledAlertFromCursor(cursor);
                    alerts.add(alert);
                }
        }
        return alerts;
    }

    private static ScheduledAlert createScheduledAlertFromCursor(Cursor cursor) {
        String alertId = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ALERT_ID));
        String dtstart = cursor.getString(cursor.getColumnIndexOrThrow(KEY_DTSTART));
        // DURATION_HR is read with getFloat, so the REAL value passes through single precision
        // before the constructor widens it to double.
        float durationHr = cursor.getFloat(cursor.getColumnIndexOrThrow(KEY_DURATION_HR));
        String rRule = cursor.getString(cursor.getColumnIndexOrThrow(KEY_RRULE));
        String iconUrl = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ICON_URL));
        // Any value above zero counts as list view, matching the 1 or 0 written by save.
        boolean isListView = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_IS_LIST_VIEW)) > 0;
        String json = cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
        int propertyId = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PROPERTY_ID));
        long lastChangedTimestampInS = cursor.getLong(cursor.getColumnIndexOrThrow(KEY_LAST_CHANGED_IN_S));

        ScheduledAlert alert = new ScheduledAlert(alertId, propertyId, dtstart, durationHr, rRule, iconUrl, isListView, json);
        alert.setLastChangedTimeStampInS(lastChangedTimestampInS);
        return alert;
    }
}
