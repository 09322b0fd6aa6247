/*
 * Keeps a log of data uploads in a ConnectionHistory SQLite table. insertHistory adds a row with
 * status Queue when data is collected, and the update and delete methods later find rows by that
 * same CollectedTimestamp to record the outcome. The table's create, index and drop statements
 * reach DbHelper through ICalvitiaTable; the table keeps no files, so the directory hooks do
 * nothing. getAllHistories returns every row, newest first. All database access goes through
 * CalvitiaDb.getDb, so CalvitiaDb has to be initialized first.
 */
package com.calvitia.positioning.core.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyInfo;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.core.models.database.ConnectionHistoryItem;
import com.calvitia.positioning.coreObjects.PropertyInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ConnectionHistoryTable implements ICalvitiaTable
{
    private String createTableSql;
    private String createIndexSql;
    private String deleteTableSql;
    private static ConnectionHistoryTable instance;
    private CalvitiaPrivateApi api;

    public ConnectionHistoryTable(CalvitiaPrivateApi api)
    {
        this.api = api;
        // SentTimestamp holds 0 until a status update stamps it with the send time.
        createTableSql = "CREATE TABLE ConnectionHistory " + "(PropertyId INTEGER" + DbHelper.COMMA_SEP
                + "PropertyName TEXT" + DbHelper.COMMA_SEP
                + "DataType TEXT" + DbHelper.COMMA_SEP
                + "Status INTEGER" + DbHelper.COMMA_SEP
                + "CollectedTimestamp INTEGER" + DbHelper.COMMA_SEP
                + "SentTimestamp INTEGER)";

        // CollectedTimestamp is the column every update, delete and sort in this class filters or
        // orders by.
        createIndexSql = "CREATE INDEX Idx_ConnectionHistory ON ConnectionHistory (CollectedTimestamp)";

        deleteTableSql = "DROP TABLE IF EXISTS ConnectionHistory";
    }

    @Override
    public String getCreateTableSql() {
        return createTableSql;
    }
    @Override
    public String getCreateTableIndexSql() {
        return createIndexSql;
    }
    @Override
    public String getDeleteTableSql() {
        return deleteTableSql;
    }
    @Override
    public void setDirName(String dirName) {
    }
    @Override
    public void cleanLocalFiles() {
    }

    /**
     * The property name prefers the long name and falls back to the short name when the long one
     * is null; it stays empty when there is no map manager or the property is unknown. Any
     * exception is swallowed, so the caller never learns whether a row was written.
     */
    final void insertHistory(int propertyId, int category, int mode, long timestamp){
        try {
            String propertyName = "";
            MapDataManager mapDataManager = api.getMapDataManager();
            if(mapDataManager!=null){
                CppPropertyInfo cppPropertyInfo = mapDataManager.getPropertyInfo(propertyId);
                if(cppPropertyInfo!=null){
                    PropertyInfo propertyInfo = new PropertyInfo(api.getMetadataRepository(), cppPropertyInfo);
                    if(propertyInfo.getLongName()!=null){
                        propertyName = propertyInfo.getLongName();
                    }else {
                        propertyName = propertyInfo.getShortName();
                    }
                }
            }
            ContentValues insertValues = new ContentValues();

            insertValues.put("PropertyId", propertyId);
            insertValues.put("PropertyName", propertyName);
            // Can be null, for example for a Calibration category whose mode is not BY_PATH, since
            // getDataType returns null there.
            insertValues.put("DataType", getDataType(category, mode));
            insertValues.put("Status", DataStatus.Queue);
            insertValues.put("CollectedTimestamp", timestamp);
            insertValues.put("SentTimestamp", 0);
            CalvitiaDb.getDb().insert("ConnectionHistory", null, insertValues);
        } catch (Exception e) {
        }
    }

    /**
     * Updates every row with this CollectedTimestamp, so rows sharing a timestamp all change
     * together, and sets SentTimestamp to the current time whatever the new status is.
     */
    public void updateHistoryStatus(long timestamp,int status){
        String selection = " CollectedTimestamp=? ";
        String[] selectionArgs = { String.valueOf(timestamp)};
        ContentValues values = new ContentValues();
        values.put("Status", status);
        values.put("SentTimestamp", System.currentTimeMillis());

        CalvitiaDb.getDb().update(
                "ConnectionHistory",
                values,
                selection,
                selectionArgs);

    }

    /**
     * Same effect as updateHistoryStatus with DataStatus.Received.
     */
    public void updateHistoryStatusToSent(long timestamp){
        String selection = " CollectedTimestamp=? ";
        String[] selectionArgs = { String.valueOf(timestamp)};
        ContentValues values = new ContentValues();
        values.put("Status", DataStatus.Received);
        values.put("SentTimestamp", System.currentTimeMillis());

        CalvitiaDb.getDb().update(
                "ConnectionHistory",
                values,
                selection,
                selectionArgs);

    }

    /**
     * Removes every row whose CollectedTimestamp equals the given value.
     */
    public void deleteHistory(long timestamp){
        String selection = " CollectedTimestamp=? ";
        String[] selectionArgs = { String.valueOf(timestamp) };
        CalvitiaDb.getDb().delete("ConnectionHistory", selection, selectionArgs);
    }

    public void deleteAllHistories(){

    }

    /**
     * Uses the current time as the upper bound of the range.
     */
    public void deleteAllHistoriesAfter(long timestamp){
        deleteAllHistoriesBetween(timestamp, System.currentTimeMillis());
    }

    public void deleteAllHistoriesBetween(long timestampMin, long timestampMax){

    }

    /**
     * Static, since it needs only the shared database. If the query or a row read throws, the rows
     * collected so far are returned, so the result is never null but may be empty.
     */
    public static List<ConnectionHistoryItem> getAllHistories(){
        List<ConnectionHistoryItem>  connectionHistoryItems = new ArrayList<>();
        String[] projection = {
                "PropertyId",
                "PropertyName",
                "DataType",
                "Status",
                "CollectedTimestamp",
                "SentTimestamp"
        };
        try
        {
            Cursor cursor = CalvitiaDb.getDb().query(
                    "ConnectionHistory",  // The table to query
                    projection,            // The array of columns to return (pass null to get all)
                    null,             // The columns for the WHERE clause
                    null,          // The values for the WHERE clause
                    null,                  // don't group the rows
                    null,                  // don't filter by row groups
                    "CollectedTimestamp desc",  // The sort order
                    null         // no limit
            );

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    ConnectionHistoryItem connectionHistoryItem = new ConnectionHistoryItem();
                    connectionHistoryItem.setPropertyId(cursor.getInt(cursor.getColumnIndexOrThrow("PropertyId")));
                    connectionHistoryItem.setPropertyName(cursor.getString(cursor.getColumnIndexOrThrow("PropertyName")));
                    connectionHistoryItem.setDataType(cursor.getString(cursor.getColumnIndexOrThrow("DataType")));
                    connectionHistoryItem.setStatus(cursor.getInt(cursor.getColumnIndexOrThrow("Status")));
                    connectionHistoryItem.setCollectedTimestamp(cursor.getLong(cursor.getColumnIndexOrThrow("CollectedTimestamp")));
                    connectionHistoryItem.setSentTimestamp(cursor.getLong(cursor.getColumnIndexOrThrow("SentTimestamp")));
                    connectionHistoryItems.add(connectionHistoryItem);
                }
                cursor.close();
            }
        }
        catch (Exception ignored) {
        }

        return connectionHistoryItems;
    }

    /**
     * Queue is written by insertHistory and Received by updateHistoryStatusToSent; any other code
     * can be set through updateHistoryStatus.
     */
    public static class DataStatus {
        public static final int Queue = 100;
        public static final int Received = 200;
        public static final int Failed = 400;
        public static final int ServerErr = 500;

        @Retention(RetentionPolicy.SOURCE)
        public @interface TypeDef {}
    }

    /**
     * Maps an UnsentDataTable.DataType category to the label stored in the DataType column.
     * Calibration gets a label only when appProperty equals the BY_PATH swig value; for example
     * Calibration with any other mode, or an unknown category, returns null.
     */
    public static String getDataType(int category, int appProperty) {
        switch (category) {
            case UnsentDataTable.DataType.Analytics: {
                return "Analytics";
            }
            case UnsentDataTable.DataType.DataCapture: {
                return "DataCapture";
            }
            case UnsentDataTable.DataType.Calibration: {
                if(appProperty== Common.CalibrationMode.BY_PATH.swigValue()){
                    return "Calibration By Path";

                }else {
                    return null;
                }
            }
            case UnsentDataTable.DataType.CppInternalState: {
                return "Cpp Internal State";
            }
            case UnsentDataTable.DataType.MobileAnalytics: {
                return "MobileAnalytics";
            }
            default: {
                return null;
            }
        }
    }

}
