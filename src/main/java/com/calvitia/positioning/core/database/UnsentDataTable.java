/*
 * Holds outgoing payloads until SyncManager uploads them. Each row of the UnsentData SQLite table
 * stores a property id, target URL, data type, timestamp and the path of a file with the
 * gzip-compressed payload. insertData picks the URL from the data type, compresses the bytes,
 * writes them to a file under dirPath, inserts the row and, for some types, adds a connection
 * history entry. Reads go through queryItems, which loads each row's file and leaves out rows
 * whose payload cannot be read. Deletions remove the matching files first, then the rows.
 */
package com.calvitia.positioning.core.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.calvitia.corepositioning.cppObjects.swig.ByteArray;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.core.models.database.UnsentDataItem;
import com.calvitia.positioning.core.utils.common.Compression;
import com.calvitia.positioning.core.utils.common.Params;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class UnsentDataTable implements ICalvitiaTable {
    /**
     * Integer codes for the kinds of payload; in insertData a code chooses the upload URL and
     * prefixes the payload file name.
     */
    public static class DataType {
        /**
         * TypeDef has no members and is kept only in source; it marks int parameters that take
         * these codes.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface TypeDef {
        }

        public static final int Analytics = 100;
        public static final int DataCapture = 200;
        public static final int Calibration = 300;
        public static final int CppInternalState = 400;
        public static final int MobileAnalytics = 500;
        public static final int AnalyticsSession = 600;

        /**
         * True for Analytics and MobileAnalytics only; AnalyticsSession and CppInternalState give
         * false.
         */
        public static boolean isAnalytics(@DataType.TypeDef int val){
            return val == DataType.Analytics || val == DataType.MobileAnalytics;
        }

        /**
         * Chooses the types whose ConnectionHistoryTable row SyncManager updates after an upload:
         * DataCapture and Calibration only.
         */
        public static boolean updateHistory(@DataType.TypeDef int val){
            return val == DataType.Calibration || val == DataType.DataCapture;
        }
    }

    private static UnsentDataTable instance;
    private ConnectionHistoryTable connectionHistoryTable;
    /**
     * Static, so setDirName on any instance changes the directory every instance writes to and
     * cleans.
     */
    private static String dirPath = "";


    private String createTableSql;
    private String createIndexSql;
    private String deleteTableSql;

    public UnsentDataTable(CalvitiaPrivateApi _api){
        this.connectionHistoryTable = new ConnectionHistoryTable(_api);

        // Timestamp holds System.currentTimeMillis() from insertData; removeSentItem combines it
        // with DataType to pick the rows to delete.
        createTableSql = "CREATE TABLE UnsentData (PropertyId INTEGER,Url TEXT,DataType INTEGER,ObjectFilePath TEXT,Timestamp INTEGER)";
        createIndexSql = "CREATE INDEX Idx_UnsentData ON UnsentData (PropertyId,Url,DataType,Timestamp)";
        deleteTableSql = "DROP TABLE IF EXISTS UnsentData";
    }

    public String getCreateTableSql(){ return createTableSql;}
    public String getCreateTableIndexSql(){ return createIndexSql;}
    public String getDeleteTableSql(){ return deleteTableSql;}
    public void setDirName(String _dirName){
        dirPath = _dirName + "/UnsentData/";
        final File root = new File(dirPath);
        if(!root.exists()) {
            // mkdir creates only the last level, so the directory is made only when _dirName
            // already exists.
            root.mkdir();
        }
    }
    public void cleanLocalFiles(){
        DatabaseFileManager.cleanDir(dirPath);
    }

    public void insertData(int propertyId, int dataType, int calibrationMode, ByteArray data) {
        try {
            String url = null;
            // Each type maps to an endpoint under analyticsUrl or calibrationUrl. Calibration gets
            // a URL only in BY_PATH mode; any other mode, or an unknown type, leaves url null.
            switch (dataType) {
                case DataType.Analytics:
                    url = String.format("%sAnalytics/PostAnalyticsPackage",
                            Params.analyticsUrl);
                    break;
                case DataType.DataCapture:
                    url = String.format("%sDataCapture/PostPackage",
                            Params.calibrationUrl);
                    break;
                case DataType.Calibration:
                    if(calibrationMode == Common.CalibrationMode.BY_PATH.swigValue()) {
                        url = String.format("%sCalibration/PostByPathPackage",
                                Params.calibrationUrl);
                    }
                    break;
                case DataType.CppInternalState:
                    url = String.format("%sAnalytics/PostCppInternalStatePackage",
                            Params.analyticsUrl);
                    break;
                case DataType.AnalyticsSession:
                    url = String.format("%sAnalytics/PostAnalyticsSessionPackage",
                            Params.analyticsUrl);
                    break;
                case DataType.MobileAnalytics:
                    url = String.format("%sMobileAnalytics/PostMobileAnalyticsPackage",
                            Params.analyticsUrl);
                    break;
            }
            // The throw lands in the empty catch at the end, so such data is dropped with no file,
            // row or history entry.
            if (url == null) {
                throw new Exception("Cannot get URL due to invalid data type");
            }
            // The payload is stored already compressed, the form SyncManager sends through
            // postCompressedBytes.
            byte[] dataCompressed = Compression.GZIPCompress(DbHelper.CharVectorToByteArray(data.getCharArray()));
            // One millisecond timestamp goes into both the row and the history entry, linking them
            // for SyncManager's updateHistoryStatus calls.
            long timestamp = System.currentTimeMillis();
            ContentValues cv = new ContentValues();
            cv.put("PropertyId", propertyId);
            cv.put("Url", url);
            cv.put("DataType", dataType);
            cv.put("Timestamp", timestamp);
            // The file name is prefixed by the type, e.g. "200_" for DataCapture.
            cv.put("ObjectFilePath", DatabaseFileManager.writeToUniqueFile(dirPath, dataCompressed, String.valueOf(dataType) + "_"));

            CalvitiaDb.getDb().insert("UnsentData", null, cv);

            // History is added for DataCapture, Calibration and CppInternalState; SyncManager
            // later updates the status only for the first two, as updateHistory allows.
            if(dataType != DataType.Analytics && dataType != DataType.AnalyticsSession && dataType != DataType.MobileAnalytics) {
                connectionHistoryTable.insertHistory(propertyId, dataType, calibrationMode, timestamp);
            }

        }
        catch (Exception e) {
        }
    }

    static void removeSentItem(@DataType.TypeDef int dataType, long timestamp) {
        String[] whereArgs = { String.valueOf(dataType), String.valueOf(timestamp) };
        // Deletes the files of the rows deleted below only; other queued rows keep their payload.
        try (Cursor c = CalvitiaDb.getDb().query("UnsentData", new String[] { "ObjectFilePath" }, " DataType=? and Timestamp=? ", whereArgs, null, null, null)) {
            while (c.moveToNext())
                new File(c.getString(0)).delete();
        }

        // Deletes every row with this type and timestamp, the same rows whose files were removed
        // above.
        CalvitiaDb.getDb().delete("UnsentData", " DataType=? and Timestamp=? ", whereArgs);
    }

    /**
     * Deletes rows for one property and type only, together with their payload files; other rows'
     * payloads are kept.
     */
    public void deleteAllData(int propertyId, @DataType.TypeDef int dataType) {
        // The argument order follows the placeholders: DataType first, then PropertyId.
        String[] whereArgs = { String.valueOf(dataType), String.valueOf(propertyId) };

        //delete the files of the rows deleted below
        try (Cursor c = CalvitiaDb.getDb().query("UnsentData", new String[] { "ObjectFilePath" }, " DataType=? and PropertyId=? ", whereArgs, null, null, null)) {
            while (c.moveToNext())
                new File(c.getString(0)).delete();
        }

        CalvitiaDb.getDb().delete("UnsentData", " DataType=? and PropertyId=? ", whereArgs);
    }

    /**
     * Reads every row without decompressing, so SyncManager receives the file bytes exactly as
     * stored.
     */
    static List<UnsentDataItem> getAllUnsentDataItems(){
        return queryItems(
                new String[] { "PropertyId", "Url", "DataType", "ObjectFilePath", "Timestamp"},
                null,
                null,
                false
        );
    }

    /**
     * With decompress true each payload is gunzipped; with false the stored compressed bytes are
     * returned.
     */
    public List<UnsentDataItem> getUnsentDataItems(int propertyId, int dataType, boolean decompress){
        return queryItems(
                new String[] { "PropertyId", "Url", "DataType", "ObjectFilePath", "Timestamp"},
                " DataType=? and PropertyId=? ",
                new String[] { String.valueOf(dataType), String.valueOf(propertyId) },
                decompress
        );
    }

    private static List<UnsentDataItem> queryItems(String[] query, String selections, String[] selectionArgs, boolean decompress){
        List<UnsentDataItem> list = new ArrayList<>();

        try{
            // No ordering is given, so rows come back in whatever order SQLite returns them.
            Cursor c = CalvitiaDb.getDb().query("UnsentData", query, selections, selectionArgs, null, null, null, null);

            if (c != null) {
                while (c.moveToNext()) {
                    UnsentDataItem item = new UnsentDataItem();
                    item.setPropertyId(c.getInt(c.getColumnIndexOrThrow("PropertyId")));
                    item.setUrl(c.getString(c.getColumnIndexOrThrow("Url")));
                    item.setDataType(c.getInt(c.getColumnIndexOrThrow("DataType")));
                    item.setTimestamp(c.getLong(c.getColumnIndexOrThrow("Timestamp")));

                    // The try is per row: an exception while reading one file skips that row and
                    // the loop moves on to the next.
                    try {
                        String fileLoc = c.getString(c.getColumnIndexOrThrow("ObjectFilePath"));
                        // Rows with an empty path, an unreadable file or a payload that comes back
                        // null are left out of the list but stay in the table.
                        if (fileLoc.isEmpty())
                            continue;

                        byte[] fileData = DatabaseFileManager.readFile(fileLoc);

                        byte[] objectData = null;
                        if (fileData != null)
                            objectData = decompress
                                    ? Compression.GZIPDecompress(fileData)
                                    : fileData;

                        if (objectData == null)
                            continue;

                        item.setObjectData(objectData);
                        list.add(item);
                    }
                    catch (Exception e) {
                    }
                }

                c.close();
            }
        }
        catch (Exception e) {
        }

        // Never null: a failure in the query or cursor returns the rows collected so far, possibly
        // none.
        return list;
    }
}
