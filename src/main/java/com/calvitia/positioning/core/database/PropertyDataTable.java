/*
 * Keeps per-property data in one database table, keyed by data type and property id, through the
 * inherited SerializedDataTable helpers, which every method calls with the one shared schema.
 * Property info from a PropertyList response is stored as JSON rows under data type -1000, and the
 * version of a property's downloaded data is stored under data type -2000. Download status
 * compares that stored version with the maximum version MapDataManager reports. Deleting a
 * property's data writes -1 as its -2000 version, so later status and downloaded checks see it as
 * not downloaded.
 */
package com.calvitia.positioning.core.database;

import android.database.Cursor;

import com.google.gson.Gson;
import com.calvitia.corepositioning.cppObjects.swig.ByteArray;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyInfo;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.corepositioning.cppObjects.swig.ObjectDataMap;
import com.calvitia.corepositioning.cppObjects.swig.StringVector;
import com.calvitia.positioning.core.map_download.PropertyFilesResponse;
import com.calvitia.positioning.core.models.beans.PropertyVersions;
import com.calvitia.positioning.core.models.database.SerializedSchema;
import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.core.network.gets.PropertyList;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;

import java.util.HashMap;
import java.util.HashSet;

public class PropertyDataTable extends SerializedDataTable implements ICalvitiaTable {
    // data types grouped by category key
    private static final HashMap<String, HashSet<Integer>> typeIdsByCategory;

    static {
        // Filled once when the class loads and later handed to loadObjectData; key "0" maps to
        // four type ids and key "1" to three.
        typeIdsByCategory = new HashMap<>();
        final HashSet<Integer> hashSet0 = new HashSet<>();
        hashSet0.add(200);
        hashSet0.add(400);
        hashSet0.add(500);
        hashSet0.add(600);
        typeIdsByCategory.put("0", hashSet0);
        final HashSet<Integer> hashSet1 = new HashSet<>();
        hashSet1.add(700);
        hashSet1.add(1050);
        hashSet1.add(1100);
        typeIdsByCategory.put("1", hashSet1);
    }

    private static PropertyDataTable instance;
    private SerializedSchema schema;

    private PropertyDataTable() {
        // Every query and write in this class goes through this schema, so the table and column
        // names are fixed here once.
        schema = new SerializedSchema("PropertyData", "PropertyDataType", "PropertyId");
    }

    /**
     * Synchronized so that concurrent first calls still create a single instance; the private
     * constructor leaves this as the only way to obtain one.
     */
    public static synchronized PropertyDataTable getInstance() {
        if (instance == null) {
            instance = new PropertyDataTable();
        }
        return instance;
    }

    @Override
    public String getCreateTableSql() {
        return schema.getCreateTableSql();
    }

    @Override
    public String getCreateTableIndexSql() {
        return schema.getCreateTableIndexSql();
    }

    @Override
    public String getDeleteTableSql() {
        return schema.getDeleteTableSql();
    }

    @Override
    public void setDirName(final String dirName) {
        schema.setDirName(dirName);
    }

    @Override
    public void cleanLocalFiles() {
        final String dirName = schema.getDirName();
        DatabaseFileManager.cleanDir(dirName);
    }

    public DownloadStatus getDownloadStatus(final int id) {
        // Reads the version saved under data type -2000; after deletePropertyData this is -1,
        // which lands in the not-downloaded branch below.
        final int downloaded = getVersion(schema, -2000, id);

        // nothing stored for this property yet
        if (downloaded <= 0) {
            return new DownloadStatus(DownloadStatus.NOT_DOWNLOADED);
        }

        final CppPropertyInfo cppPropertyInfo = MapDataManager.getInstance().getPropertyInfo(id);
        final int available;
        if (cppPropertyInfo != null) {
            available = cppPropertyInfo.getPropertyDataMaxVersion();
        } else {
            // With no property info, available is -1, so any positive stored version counts as
            // downloaded. Example: stored 3 and max 5 gives UPDATE_AVAILABLE, stored 3 and max 3
            // gives DOWNLOADED, stored 3 and no info gives DOWNLOADED.
            available = -1;
        }

        // stored data is at least as new as the available version
        if (downloaded >= available) {
            return new DownloadStatus(DownloadStatus.DOWNLOADED);
        }

        return new DownloadStatus(DownloadStatus.UPDATE_AVAILABLE);
    }

    public ByteArray getObjectData(final int propertyId, final int dataType) {
        // The base helper takes the data type before the property id, the reverse of this method's
        // parameter order.
        return getObjectData(schema, dataType, propertyId);
    }

    /**
     * Fills the vector with the stored JSON of all rows of data type -1000 that have a positive id.
     */
    final void collectJsonData(final StringVector vector) {
        // Cleared first so the vector holds only this call's results, even when the query then
        // fails.
        vector.clear();
        final String[] columns = {schema.getColumnPkValue(), schema.getColumnJsonData()};
        final String selection = " " + schema.getColumnDataType() + "= ? ";
        // -1000 is the data type that refreshProperties writes property info JSON under.
        final String[] selectionArgs = {"-1000"};
        try {
            final Cursor cursor = CalvitiaDb.getDb().query(schema.getTableName(), columns, selection, selectionArgs, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final int id = cursor.getInt(cursor.getColumnIndexOrThrow(schema.getColumnPkValue()));
                    // Rows with an id of zero or below are left out.
                    if (id > 0) {
                        try {
                            final String json = cursor.getString(cursor.getColumnIndexOrThrow(schema.getColumnJsonData()));
                            if (json != null) {
                                vector.add(json);
                            }
                        } catch (final Exception e) {
                            // rows whose JSON can't be read are skipped
                        }
                    }
                }
                cursor.close();
            }
        } catch (final Exception e) {
            // A failed query is passed to ErrorHelper, and the vector keeps whatever was added
            // before the failure, possibly nothing.
            ErrorHelper.getError(e);
        }
    }

    final String getPropertyJson(final int boundingBoxSrid) {
        return getJsonData(boundingBoxSrid, schema);
    }

    final int loadObjectMap(final int id, final ObjectDataMap objectDataMap) {
        // The category map built in the static block goes to the base loader along with the id;
        // the returned int comes straight from loadObjectData.
        return loadObjectData(objectDataMap, schema, typeIdsByCategory, id);
    }

    public PropertyVersions getVersions(final int id) {
        final PropertyVersions propertyVersions = new PropertyVersions(getMapDataVersions(schema, id));
        // The property id is set explicitly after the versions are wrapped.
        propertyVersions.setPropertyId(id);
        return propertyVersions;
    }

    public void delete(final int dataType, final int id) {
        delete(schema, dataType, id);
    }

    public void deletePropertyData(final int id) {
        // Rows for this id are removed first, then version -1 is recorded under -2000, so
        // isPropertyDataDownloaded returns false and getDownloadStatus reports NOT_DOWNLOADED.
        deleteItemsByPkValue(schema, id);
        saveVersion(schema, -2000, id, -1);
    }

    public boolean insertOrUpdate(final PropertyFilesResponse propertyFilesResponse) {
        return saveMapFiles(schema, propertyFilesResponse);
    }

    /**
     * Stores JSON data for the given data type and property.
     */
    public void insertOrUpdateJson(final int dataType, final int propertyId, final int floorId, final String json) {
        saveJsonData(schema, dataType, propertyId, floorId, json);
    }

    public void insertOrUpdate(final int dataType, final int propertyId, final int version, final byte[] data) {
        saveObjectData(schema, dataType, propertyId, version, data);
    }

    /**
     * Store property info map to db
     *
     * @param res
     *         PropertyList.Response with properties data
     */
    public void refreshProperties(final PropertyList.Response res) {
        try {
            // Ids in the table that are missing from the response lose only their -1000 row, so
            // the downloaded data of those properties stays. Example: table ids 1, 2, 3 and
            // response ids 2, 3 delete property 1's info row.
            for (final Integer id : getPkValues(schema)) {
                if (!res.propertyMap.containsKey(id)) {
                    delete(-1000, id.intValue());
                }
            }

            final Gson gson = new Gson();
            // Each property in the response is serialized with Gson and saved with floor id 0;
            // null entries are skipped.
            for (final PropertyList.PropertyInfoResponse p : res.propertyMap.values()) {
                if (p != null) {
                    final String json = gson.toJson(p);
                    insertOrUpdateJson(-1000, p.propertyId, 0, json);
                }
            }
        } catch (final Exception e) {
            // failures while refreshing are ignored
        }
    }

    public boolean isPropertyDataDownloaded(final int propertyId) {
        // The test is strictly greater than zero, so both 0 and the -1 written by
        // deletePropertyData mean not downloaded.
        return getVersion(schema, -2000, propertyId) > 0;
    }

    public int getPropertyDataVersion(final int propertyId) {
        // Returns the raw stored version, including -1 after deletePropertyData.
        return getVersion(schema, -2000, propertyId);
    }
}
