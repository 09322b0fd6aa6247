/*
 * Keeps one process-wide SQLite database of scheduled alerts, emergency alerts and per-property
 * sync ids, and turns each save, delete or lookup into a call on the matching table class, passing
 * it a readable or writable database. The table classes own the SQL and the row mapping. This
 * helper wraps list saves in a transaction, skips writing a sync id that has not changed, and
 * merges id lookups across both alert tables. Callers reach it only through getInstance.
 */
package com.calvitia.alerts.datasource.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvitia.alerts.LibraryInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AlertsSqliteHelper extends SQLiteOpenHelper {

    /**
     * The schema version is the library's version code. When a newer build opens a database with a
     * lower stored version, onUpgrade drops and recreates all three tables, and the stored alerts
     * are lost.
     */
    private static final int DB_VERSION = (int) LibraryInfo.VERSION_CODE;
    private static final String DB_NAME = "AlertsDB";
    private static AlertsSqliteHelper instance;

    private AlertsSqliteHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so that concurrent first calls build only one helper. The context from the
     * first call is the one kept; contexts passed later are ignored.
     */
    public static synchronized AlertsSqliteHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AlertsSqliteHelper(context);
        }
        return instance;
    }

    // ================================ Delete ================================
    public void deleteEmergencyAlert(String alertId) {
        EmergencyAlertsTable.delete(getWritableDatabase(), alertId);
    }

    public void deleteEmergencyAlerts(int propertyId) {
        EmergencyAlertsTable.delete(getWritableDatabase(), propertyId);
    }

    /**
     * Each id is passed to the property-id overload of delete, so this removes all alerts of each
     * listed property.
     */
    public void deleteEmergencyAlerts(List<Integer> propertyIds) {
        // The database is fetched once and reused for each delete, without a transaction, so an
        // exception partway leaves earlier properties already cleared.
        SQLiteDatabase db = getWritableDatabase();
        propertyIds.forEach(propertyId -> EmergencyAlertsTable.delete(db, propertyId));
    }

    public void deleteScheduledAlerts(int propertyId) {
        ScheduledAlertsTable.delete(getWritableDatabase(), propertyId);
    }

    // ================================ Save ================================
    public boolean saveEmergencyAlert(EmergencyAlert emergencyAlert) {
        // replace returns -1 when the row could not be written, so true means the row was stored.
        return EmergencyAlertsTable.save(getWritableDatabase(), emergencyAlert) != -1;
    }

    public void saveEmergencyAlerts(List<EmergencyAlert> emergencyAlerts) {
        if (emergencyAlerts == null || emergencyAlerts.isEmpty()) return;

        SQLiteDatabase db = getWritableDatabase();
        // One transaction covers the whole list. saveEmergencyAlert reaches the same cached
        // database, so its delete and replace join this transaction, and an exception before
        // setTransactionSuccessful makes endTransaction roll every row back. The per-row boolean
        // results are not checked.
        db.beginTransaction();
        try {
            for (EmergencyAlert emergencyAlert : emergencyAlerts)
                saveEmergencyAlert(emergencyAlert);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public boolean saveScheduledAlert(ScheduledAlert alert) {
        return ScheduledAlertsTable.save(getWritableDatabase(), alert) != -1;
    }

    public void saveScheduledAlerts(List<ScheduledAlert> alerts) {
        if (alerts == null || alerts.isEmpty()) return;

        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (ScheduledAlert alert : alerts)
                saveScheduledAlert(alert);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public boolean saveSyncId(int propertyId, String syncId) {
        // Reads the stored id first and returns false without writing when it matches; syncId must
        // be non-null because equals is called on it. Example: with "x7" stored, passing "x7"
        // gives false, while passing "x8" replaces the row and gives true.
        if (syncId.equals(getSyncId(propertyId)))
            return false;
        return SyncTable.replaceRow(getWritableDatabase(), propertyId, syncId) > 0;
    }


    // ================================ Get ================================
    public List<EmergencyAlert> getEmergencyAlert(int propertyId) {
        return EmergencyAlertsTable.get(getReadableDatabase(), propertyId);
    }

    public List<EmergencyAlert> getEmergencyAlerts(List<Integer> propertyIds) {
        return EmergencyAlertsTable.get(getReadableDatabase(), propertyIds);
    }

    public List<ScheduledAlert> getScheduledAlerts(int propertyId) {
        return ScheduledAlertsTable.get(getReadableDatabase(), propertyId);
    }

    public List<ScheduledAlert> getScheduledAlerts(List<Integer> propertyIds) {
        return ScheduledAlertsTable.get(getReadableDatabase(), propertyIds);
    }

    public String getSyncId(int propertyId) {
        return SyncTable.getSyncId(getReadableDatabase(), propertyId);
    }

    public ScheduledAlert getScheduledAlert(String alertId) {
        if (alertId == null) return null;
        return ScheduledAlertsTable.get(getReadableDatabase(), alertId);
    }

    public List<EmergencyAlert> getEmergencyAlertsByAlertIds(List<String> alertIds) {
        return EmergencyAlertsTable.get(alertIds, getReadableDatabase());
    }

    public List<BaseAlert> getAlertsByAlertIds(List<String> alertIds) {
        if (alertIds == null || alertIds.isEmpty())
            return new ArrayList<>();

        // Searches the scheduled table first, then asks the emergency table only for the ids not
        // found there, so scheduled alerts come first in the result. Example: for ids [a, b, c]
        // with a scheduled, remaining becomes [b, c] for the emergency query; if nothing remains,
        // the second query is skipped.
        var remaining = new ArrayList<>(alertIds);
        var db = getReadableDatabase();
        var scheduledAlerts = ScheduledAlertsTable.get(alertIds, db);
        var result = new ArrayList<BaseAlert>(scheduledAlerts);

        remaining.removeAll(scheduledAlerts.stream().map(a -> a.alertId).collect(Collectors.toList()));
        if (!remaining.isEmpty())
            result.addAll(EmergencyAlertsTable.get(remaining, db));
        return result;
    }


    // ================================ overrides ================================
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Write-ahead logging lets reads proceed while a write is in progress. onConfigure runs
        // before the database is created or upgraded, so the mode is set for all later work.
        db.enableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(ScheduledAlertsTable.getCreateTableSql());
        db.execSQL(SyncTable.getCreateTableSql());
        db.execSQL(EmergencyAlertsTable.getCreateTableSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(ScheduledAlertsTable.getDeleteTableSql());
        db.execSQL(EmergencyAlertsTable.getDeleteTableSql());
        db.execSQL(SyncTable.getDeleteTableSql());
        onCreate(db);
    }
}
