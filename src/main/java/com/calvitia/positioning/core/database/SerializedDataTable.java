/*
 * Stores and reads map and building data rows in a database table described by a SerializedSchema,
 * where each row is keyed by a data type and a pk value. Positive data types hold payloads, -1000
 * rows hold JSON text, and -2000 rows hold the overall version of a pk value. Every save is an
 * upsert: hasItem checks for a row, then the code inserts or updates it. A storage-type column
 * tells readers where the payload lives: 0 for a blob column, 1 for a file path and 2 for JSON
 * text. Readers GZIP-decompress blobs and files before handing them back, and all methods share
 * the database handle from CalvitiaDb.
 */
package com.calvitia.positioning.core.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.calvitia.corepositioning.cppObjects.swig.ByteArray;
import com.calvitia.corepositioning.cppObjects.swig.ObjectDataMap;
import com.calvitia.positioning.core.map_download.BuildingListFilesResponse;
import com.calvitia.positioning.core.map_download.PropertyFilesResponse;
import com.calvitia.positioning.core.models.beans.MapDataVersions;
import com.calvitia.positioning.core.models.database.SerializedSchema;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.common.Compression;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;
import com.calvitia.positioning.core.utils.helpers.TimeHelper;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;

public class SerializedDataTable {

    /**
     * Returns true when at least one row matches the data type and pk value; the query is limited
     * to one row because only existence matters. Any exception, including a failed query, yields
     * false, which sends the save methods down their insert path.
     */
    private static boolean hasItem(SerializedSchema schema, int dataType, int pkValue){
        String columns[] =  {
                schema.getColumnObjectVersion()
        };
        String selection = " " + schema.getColumnDataType() + "=? and " + schema.getColumnPkValue() + "=? ";
        String selectionArgs[] = {String.valueOf(dataType), String.valueOf(pkValue)};
        try(Cursor cursor = CalvitiaDb.getDb().query(schema.getTableName(), columns, selection, selectionArgs, null, null, null,"1")) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    return true;
                }
            }
        }catch (Exception ignored){}

        return false;
    }

    // The row with data type -2000 holds the overall version of a map data id.
    static void saveVersion(SerializedSchema schema, int dataType, int pkValue, int version) {
        // Only the version and timestamp are set first, so an update leaves the data type and pk
        // columns of the existing row untouched.
        ContentValues cv = new ContentValues();
        cv.put(schema.getColumnObjectVersion(), version);
        cv.put(schema.getColumnCreatedAt(), TimeHelper.getTimeDateFromTimeStamp(System.currentTimeMillis()));
        // The marker row is always looked up and written under -2000, whatever dataType the caller
        // passes.
        if (!hasItem(schema, -2000, pkValue)) {
            cv.put(schema.getColumnDataType(), -2000);
            cv.put(schema.getColumnPkValue(), pkValue);
            CalvitiaDb.getDb().insert(schema.getTableName(), null, cv);
        } else {
            String selection = " " + schema.getColumnDataType() + "=? and " + schema.getColumnPkValue() + "=? ";
            String selectionArgs[] = {"-2000", String.valueOf(pkValue)};
            CalvitiaDb.getDb().update(schema.getTableName(), cv, selection, selectionArgs);
        }
    }

    /**
     * Records one file-backed row per downloaded item of a map data id, then writes the -2000
     * version row. It returns false when the response has no items or any insert fails, and in
     * that case the version row is not written.
     */
    final boolean saveMapFiles(SerializedSchema schema, PropertyFilesResponse response) {
        // An empty item list counts as failure, so no version row is written for a response that
        // carried no data.
        boolean success = !response.dataItems.isEmpty();
        for (PropertyFilesResponse.DataItem item : response.dataItems) {

            ContentValues cv = new ContentValues();
            // The data directory and the item's data id are joined without a separator, so the
            // directory value supplies any separator. For example, a directory of "/d/" and a data
            // id of 42 give "/d/42".
            String path =  CalvitiaDb.getDataDir()+ item.dataId;
            cv.put(schema.getColumnObjectVersion(), response.version);
            // Storage type 1 makes loadObjectData and getObjectData read this row's payload from
            // the file path rather than the blob column.
            cv.put(schema.getColumnObjectStorageType(), 1);
            // Every item row gets the response's total download size, not a size of its own.
            cv.put(schema.getColumnObjectDataSize(), item.totalDownloadSize);
            cv.put(schema.getColumnObjectFilePath(), path);
            cv.put(schema.getColumnObjectData(), "");
            cv.put(schema.getColumnCreatedAt(), TimeHelper.getTimeDateFromTimeStamp(System.currentTimeMillis()));
            // Only the result of an insert can set success to false; the return value of the
            // update branch is not checked.
            if (!hasItem(schema, item.itemDataType, response.mapDataId)) {
                cv.put(schema.getColumnDataType(), item.itemDataType);
                cv.put(schema.getColumnPkValue(), response.mapDataId);
                long result = CalvitiaDb.getDb().insert(schema.getTableName(), null, cv);
                if (result == -1) {
                    Logger.wtf("insertOrUpdate: Failed to insert data to " + schema.getTableName() + " for ItemDataType: " + item.itemDataType+" with mapDataId: "+response.mapDataId);
                    success = false;
                }
            } else {
                //Delete previous files.
                try {
                    // The stored path is read before the update overwrites it, so the old file can
                    // still be found. It is deleted only when it differs from the new path; if the
                    // paths are equal, the file the download just wrote is kept.
                    String previousPath = getObjectFilePath(schema, item.itemDataType, response.mapDataId);
                    if (previousPath != null && !previousPath.isEmpty() && !previousPath.equals(path)) {
                        File previous = new File(previousPath);
                        // A failed delete or lookup is swallowed, so a stale file can remain on
                        // disk without stopping the row update.
                        previous.delete();
                    }
                }catch (Exception ignored){}

                String selection = " " + schema.getColumnDataType() + "=? and " + schema.getColumnPkValue() + "=? ";
                String selectionArgs[] = {String.valueOf(item.itemDataType), String.valueOf(response.mapDataId)};
                CalvitiaDb.getDb().update(schema.getTableName(), cv, selection, selectionArgs);
            }
        }

        // The version row is written last, so it only appears once all item rows are in place.
        if(success) {
            saveVersion(schema, -2000, response.mapDataId, response.version);
        }
        return success;
    }

    /**
     * Does the same job as saveMapFiles for one building, keyed by building id. Each row's path is
     * built from the item's file id, and each row's size is taken from the building's total size
     * in kilobytes.
     */
    final boolean saveBuildingFiles(SerializedSchema schema, BuildingListFilesResponse.BuildingDataItem item)
    {
        boolean success = !item.dataItems.isEmpty();
        for(BuildingListFilesResponse.BuildingDataItem.DataItem dataItem : item.dataItems) {
            ContentValues cv = new ContentValues();
            String path =  CalvitiaDb.getDataDir()+ dataItem.filerId;
            cv.put(schema.getColumnObjectVersion(), item.version);
            cv.put(schema.getColumnObjectStorageType(), 1);
            cv.put(schema.getColumnObjectDataSize(), item.totalSizeKb);
            cv.put(schema.getColumnObjectFilePath(), path);
            cv.put(schema.getColumnObjectData(), "");
            cv.put(schema.getColumnCreatedAt(), TimeHelper.getTimeDateFromTimeStamp(System.currentTimeMillis()));
            if (!hasItem(schema, dataItem.itemDataType, item.buildingId)) {
                cv.put(schema.getColumnDataType(), dataItem.itemDataType);
                cv.put(schema.getColumnPkValue(), item.buildingId);
                long result = CalvitiaDb.getDb().insert(schema.getTableName(), null, cv);
                if (result == -1) {
                    Logger.wtf("insertOrUpdate: Failed to insert data to " + schema.getTableName() + " for ItemDataType: " + dataItem.itemDataType+" with mapDataId: "+item.buildingId);
                    success = false;
                }
            } else {
                //Delete previous files.
                try {
                    String previousPath = getObjectFilePath(schema, dataItem.itemDataType, item.buildingId);
                    if (previousPath != null && !previousPath.isEmpty() && !previousPath.equals(path)) {
                        File previous = new File(previousPath);
                        previous.delete();
                    }
                }catch (Exception ignored){}

                String selection = " " + schema.getColumnDataType() + "=? and " + schema.getColumnPkValue() + "=? ";
                String selectionArgs[] = {String.valueOf(dataItem.itemDataType), String.valueOf(item.buildingId)};
                CalvitiaDb.getDb().update(schema.getTableName(), cv, selection, selectionArgs);
            }
        }

        if(success) {
            saveVersion(schema, -2000, item.buildingId, item.version);
        }
        return success;
    }

    /**
     * Upserts a text row with storage type 2. The size column holds the byte length of the string
     * in the platform default charset, which can differ from its character count.
     */
    static void saveJsonData(SerializedSchema schema, int dataType, int pkValue, int version, String jsonData)
    {
        ContentValues cv = new ContentValues();
        cv.put(schema.getColumnObjectVersion(), version);
        cv.put(schema.getColumnObjectStorageType(), 2);
        cv.put(schema.getColumnJsonData(), jsonData);
        // For example, a four-character string with one two-byte UTF-8 character gives a size of 5
        // under UTF-8.
        cv.put(schema.getColumnObjectDataSize(), jsonData.getBytes().length);
        cv.put(schema.getColumnObjectFilePath(), "");
        cv.put(schema.getColumnCreatedAt(), TimeHelper.getTimeDateFromTimeStamp(System.currentTimeMillis()));
        if (!hasItem(schema, dataType, pkValue)) {
            cv.put(schema.getColumnDataType(), dataType);
            cv.put(schema.getColumnPkValue(), pkValue);
            long result = CalvitiaDb.getDb().insert(schema.getTableName(), null, cv);
            if (result == -1) {
                Logger.wtf("Failed to insert data to " + schema.getTableName() + " for DataType: " + dataType + " with pkValue: " + pkValue);
            }
        } else {
            String selection = " " + schema.getColumnDataType() + "=? and " + schema.getColumnPkValue() + "=? ";
            String selectionArgs[] = {String.valueOf(dataType), String.valueOf(pkValue)};
            CalvitiaDb.getDb().update(schema.getTableName(), cv, selection, selectionArgs);
        }
    }

    /**
     * Upserts a payload row. Readers run GZIPDecompress on whatever is stored, so the bytes passed
     * in are expected to be GZIP data already.
     */
    static void saveObjectData(SerializedSchema schema, int dataType, int pkValue, int version, byte[] objectData){

        ContentValues cv = new ContentValues();
        // Large payloads are stored in a file instead of the blob column.
        int storageType = objectData.length >= DbHelper.BLOB_SIZE_LIMIT ? 1 : 0;
        String filePath = null;
        if(storageType == 1){
            // The file name joins pk value, data type and version. For example, pk 12, type 5 and
            // version 3 give the directory plus "12_5_3". The prefix "12_5" is handed to the file
            // manager, which cleans out older versions of the same pair.
            filePath = schema.getDirName() + pkValue + "_" + dataType + "_" + version;
        }
        cv.put(schema.getColumnObjectVersion(), version);
        cv.put(schema.getColumnObjectStorageType(),storageType);
        // The size recorded is the length of the stored bytes, not of the decompressed data.
        cv.put(schema.getColumnObjectDataSize(),objectData.length);
        if(storageType == 1){
            // The file is written before the row is inserted or updated, so the row never points
            // at a path whose write has not been attempted.
            DatabaseFileManager.writeToFileAndCleanOldVersionFiles(filePath, objectData,pkValue+"_"+dataType);
            cv.put(schema.getColumnObjectFilePath(),filePath);
            cv.put(schema.getColumnObjectData(),"");
        }else {
            cv.put(schema.getColumnObjectFilePath(),"");
            cv.put(schema.getColumnObjectData(),objectData);
        }
        cv.put(schema.getColumnCreatedAt(), TimeHelper.getTimeDateFromTimeStamp(System.currentTimeMillis()));


        if (!hasItem(schema, dataType, pkValue)) {
            cv.put(schema.getColumnDataType(), dataType);
            cv.put(schema.getColumnPkValue(), pkValue);
            long result = CalvitiaDb.getDb().insert(schema.getTableName(), null, cv);
            if (result == -1) {
                Logger.wtf("insertOrUpdate: Failed to insert data to " + schema.getTableName() + " for DataType: " + dataType+" with pkValue: "+pkValue);
            }

        }
        else
        {
            String selection = " " + schema.getColumnDataType() + "=? and " + schema.getColumnPkValue() + "=? ";
            String selectionArgs[] = {String.valueOf(dataType), String.valueOf(pkValue)};
            CalvitiaDb.getDb().update(schema.getTableName(), cv, selection, selectionArgs);
        }

    }

    /**
     * Clears the map, then fills it with decompressed payloads for the requested data types of one
     * map id, keyed by data type. It returns the version from the -2000 row, or -1 when none is
     * found. One query runs per set in dataTypes; each query also matches the -2000 row, so the
     * version is read again for each set.
     */
    static int loadObjectData(ObjectDataMap objectDataMap, SerializedSchema schema, HashMap<String,HashSet<Integer>> dataTypes, int mapId){

        objectDataMap.clear();
        String columns[] =  {schema.getColumnDataType(), schema.getColumnObjectData(), schema.getColumnObjectVersion(), schema.getColumnObjectStorageType(), schema.getColumnObjectFilePath()};
        // The argument order matches the two placeholders in the selection: pk value first, then
        // the -2000 marker.
        String selectionArgs[] = {String.valueOf(mapId), "-2000"};
        int version = -1;
        // Rows are filtered per set, so a type found in two sets is written to the map twice; the
        // later write replaces the earlier one.
        for (HashSet<Integer> set : dataTypes.values()) {
            StringBuilder dataTypesString = new StringBuilder();
            for (Integer dataType : set) {
                dataTypesString.append(dataType).append(",");
            }
            //Remove last char comma
            dataTypesString = new StringBuilder(dataTypesString.length() > 0 ? dataTypesString.subSequence(0, dataTypesString.length() - 1).toString() : "");

            // The type list is placed straight into the SQL, because each set holds Integers and
            // the set's size varies. The -2000 test uses a placeholder.
            String selection = " " + schema.getColumnPkValue() + "= ? AND (" + schema.getColumnDataType() + " in (" + dataTypesString + ") OR " + schema.getColumnDataType() + " = ? )";
            try (Cursor cursor = CalvitiaDb.getDb().query(schema.getTableName(), columns, selection, selectionArgs, null, null, null, null)) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int type = cursor.getInt(cursor.getColumnIndexOrThrow(schema.getColumnDataType()));
                        // The type is checked against the current set so that only requested
                        // payloads reach the map; the -2000 row falls through to the version
                        // branch.
                        if (set.contains(type)) {
                            try { byte[] serializedData = null;
                                int storageType = cursor.getInt(cursor.getColumnIndexOrThrow(schema.getColumnObjectStorageType()));
                                if (storageType == 0) {
                                    byte[] compressData = cursor.getBlob(cursor.getColumnIndexOrThrow(schema.getColumnObjectData()));
                                    serializedData = Compression.GZIPDecompress(compressData);
                                } else {
                                    String path = cursor.getString(cursor.getColumnIndexOrThrow(schema.getColumnObjectFilePath()));
                                    byte[]data = DatabaseFileManager.readFile(path);
                                    // An unreadable file leaves serializedData null, so that type
                                    // is left out of the map instead of being stored empty.
                                    if(data != null) {
                                        serializedData = Compression.GZIPDecompress(data);
                                    }
                                }

                                if(serializedData != null) {
                                    ByteArray array = new ByteArray(serializedData);
                                    // A failure to decompress one row is swallowed, so the other
                                    // rows still load.
                                    objectDataMap.set(type, array);
                                }
                            }catch (Exception ignored){
                            }

                        } else if(type == -2000){
                            version = cursor.getInt(cursor.getColumnIndexOrThrow(schema.getColumnObjectVersion()));
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }

        return version;
    }

    /**
     * Collects every pk value that has a -1000 JSON row, which gives the set of pk values with
     * stored JSON. On a query failure it hands the exception to ErrorHelper and returns whatever
     * was collected so far.
     */
    static HashSet<Integer> getPkValues(SerializedSchema schema){
        HashSet<Integer> pkValues = new HashSet<>();
        String column[] = {schema.getColumnPkValue()};
        String selectAreas = " " + schema.getColumnDataType() + "= ? ";
        String whereArgs[] = {"-1000"};
        try(Cursor cursor= CalvitiaDb.getDb().query(schema.getTableName(), column, selectAreas, whereArgs, null, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int pkValue = cursor.getInt(cursor.getColumnIndexOrThrow(schema.getColumnPkValue()));
                    pkValues.add(pkValue);
                }
            }
        } catch (Exception e) {
            ErrorHelper.getError(e);
        }
        return pkValues;
    }

    static void deleteItemsByPkValue(SerializedSchema schema, int pkValue){
        // Removes only rows with a positive data type, so the -1000 JSON row and the -2000 version
        // row for the pk value stay in place.
        String selection = " " + schema.getColumnDataType() + "> ? and " + schema.getColumnPkValue() + "= ? ";
        String selectionArgs[] = {String.valueOf(0),String.valueOf(pkValue)};
        CalvitiaDb.getDb().delete(schema.getTableName(), selection, selectionArgs);
    }

    /**
     * Returns the version column of the single matching row, or -1 when there is no row or the
     * query fails.
     */
    protected int getVersion(SerializedSchema schema, int dataType, int pkValue){
        int version = -1;
        String column[] = {schema.getColumnObjectVersion()};
        String selectAreas = " " + schema.getColumnDataType() + "=? and " + schema.getColumnPkValue() + "=? ";
        String whereArgs[] = {String.valueOf(dataType), String.valueOf(pkValue)};
        try(Cursor cursor= CalvitiaDb.getDb().query(schema.getTableName(), column, selectAreas, whereArgs, null, null, null, "1")) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    version = cursor.getInt(cursor.getColumnIndexOrThrow(schema.getColumnObjectVersion()));
                }
            }
        } catch (Exception e) {
            ErrorHelper.getError(e);
        }

        return version;
    }

    protected void delete(SerializedSchema schema, int dataType, int pkValue){
        String selection = " " + schema.getColumnDataType() + "=? and " + schema.getColumnPkValue() + "=? ";
        String selectionArgs[] = {String.valueOf(dataType),String.valueOf(pkValue)};
        CalvitiaDb.getDb().delete(schema.getTableName(), selection, selectionArgs);
    }

    /**
     * Builds the overall version from the -2000 row and the per-type versions from rows with a
     * positive type. Rows with other negative types, such as -1000 JSON rows, are skipped. If no
     * -2000 row exists, the overall version keeps the default that MapDataVersions sets.
     */
    static MapDataVersions getMapDataVersions(SerializedSchema schema, int mapDataId){

        MapDataVersions versions = new MapDataVersions();
        String column[] = {schema.getColumnDataType(), schema.getColumnObjectVersion()};
        String selectAreas = " " + schema.getColumnPkValue() + "= ? ";
        String whereArgs[] = {String.valueOf(mapDataId)};
        try(Cursor cursor= CalvitiaDb.getDb().query(schema.getTableName(), column, selectAreas, whereArgs, null, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    int dataType = cursor.getInt(cursor.getColumnIndexOrThrow(schema.getColumnDataType()));
                    int version = cursor.getInt(cursor.getColumnIndexOrThrow(schema.getColumnObjectVersion()));
                    if(dataType == -2000){
                        versions.setVersion(version);
                    }
                    else if(dataType > 0){
                        versions.getDataVersions().put(dataType, version);
                    }
                }
            }
        } catch (Exception e) {
            ErrorHelper.getError(e);
        }

        return versions;
    }

    /**
     * Reads one payload and wraps it in a ByteArray. It returns null when there is no row, the
     * file cannot be read, or decompression fails. Exceptions from the query itself are not caught
     * here and reach the caller.
     */
    protected ByteArray getObjectData(SerializedSchema schema, int dataType, int pkValue){
        byte[] serializedData = null;
        String columns[] =  {schema.getColumnObjectData(), schema.getColumnObjectStorageType(), schema.getColumnObjectFilePath()};
        String selection = " " + schema.getColumnDataType()+"=? and " + schema.getColumnPkValue()+"=? ";
        String selectionArgs[] = {String.valueOf(dataType), String.valueOf(pkValue)};
        try(Cursor cursor = CalvitiaDb.getDb().query(schema.getTableName(), columns, selection, selectionArgs, null, null, null,"1")) {
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                // Any storage type other than 0, including 2, is read as a file path.
                try { int storageType = cursor.getInt(cursor.getColumnIndexOrThrow(schema.getColumnObjectStorageType()));
                    if (storageType == 0) {
                        byte[] compressData = cursor.getBlob(cursor.getColumnIndexOrThrow(schema.getColumnObjectData()));
                        serializedData = Compression.GZIPDecompress(compressData);
                    } else {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(schema.getColumnObjectFilePath()));
                        byte[] data = DatabaseFileManager.readFile(path);
                        if (data != null) {
                            serializedData = Compression.GZIPDecompress(data);
                        }
                    }
                }
                catch (Exception e){
                    serializedData = null;
                }

            }
        }

        if(serializedData != null){
            return new ByteArray(serializedData);
        }

        return null;
    }

    // JSON data is stored under data type -1000.
    static String getJsonData(int pkValue, SerializedSchema schema){

        String jsonData = null;
        String columns[] =  {schema.getColumnJsonData()};
        String selection = " " + schema.getColumnDataType()+"=? and " + schema.getColumnPkValue()+"=? ";
        String selectionArgs[] = {"-1000", String.valueOf(pkValue)};
        try(Cursor cursor = CalvitiaDb.getDb().query(schema.getTableName(), columns, selection, selectionArgs, null, null, null,"1")) {
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                try { jsonData = cursor.getString(cursor.getColumnIndexOrThrow(schema.getColumnJsonData()));
                }
                catch (Exception ignored){
                }

            }
        }

        return jsonData;
    }

    /**
     * Used by the file-saving methods to find the file an existing row points to before they
     * overwrite it. It returns null when no row exists; a query failure propagates, and those
     * callers catch it.
     */
    private static String getObjectFilePath(SerializedSchema schema, int dataType, int pkValue) {
        String columns[] = {
                schema.getColumnObjectFilePath()
        };
        String selection = " " + schema.getColumnDataType() + "=? and " + schema.getColumnPkValue() + "=? ";
        String selectionArgs[] = {String.valueOf(dataType), String.valueOf(pkValue)};
        String path = null;
        try (Cursor cursor = CalvitiaDb.getDb().query(schema.getTableName(), columns, selection, selectionArgs, null, null, null, "1")) {
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                try {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(schema.getColumnObjectFilePath()));
                    return path;
                } catch (Exception ignored) {
                }

            }
        }
        return path;
    }
}
