/*
 * Stores and reads per-building map data in a serialized table keyed by building id and data type,
 * handing the actual storage work to the SerializedDataTable base class through a single schema. A
 * pseudo data type, FULL_BUILDING_VERSION, records the version of the whole building download, and
 * a stored value of zero or less means the building counts as not downloaded. getDownloadStatus
 * compares that stored version with the maximum data version MapDataManager reports for the
 * building. Writes arrive as parsed responses, as per-item bytes or as file items, and
 * insertOrUpdateBuildingData stores every item before it updates the whole-building version. One
 * shared instance is obtained through getInstance.
 */
package com.calvitia.positioning.core.database;

import com.calvitia.corepositioning.cppObjects.swig.ByteArray;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingInfo;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.corepositioning.cppObjects.swig.ObjectDataMap;
import com.calvitia.corepositioning.cppObjects.swig.ParsedBuildingDataItem;
import com.calvitia.corepositioning.cppObjects.swig.ParsedBuildingDataResponse;
import com.calvitia.positioning.core.map_download.BuildingListFilesResponse;
import com.calvitia.positioning.core.models.beans.BuildingVersions;
import com.calvitia.positioning.core.models.database.SerializedSchema;
import com.calvitia.positioning.core.models.internal.DownloadStatus;

import java.util.HashMap;
import java.util.HashSet;

public class BuildingDataTable extends SerializedDataTable implements ICalvitiaTable
{
    // data type under which the full building version is stored
    private static final int FULL_BUILDING_VERSION = -2000;

    //single-ton
    private BuildingDataTable() {
        schema = new SerializedSchema("BuildingData","BuildingDataType","BuildingId");
    }
    private static BuildingDataTable instance;
    /**
     * Set once in the private constructor and passed to every inherited base-class call, so all
     * reads and writes of this class use the same table definition.
     */
    private SerializedSchema schema;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static BuildingDataTable getInstance(){
        if (instance == null) instance = new BuildingDataTable();
        return instance;
    }

    /**
     * Every constant here is placed in exactly one category of dataTypesByCategory; a new constant
     * belongs to no category until it is added there.
     */
    public static class BuildingDataType {
        public static final int UTILITY_SHAPES = 50;
        public static final int POLYGON = 200;
        public static final int FACILITIES_LOCATIONS = 301;
        public static final int AMENITY_LOCATIONS = 600;
        public static final int INDOOR_MAPS = 800;
        public static final int INDOOR_MAPS_WHITE_LINES = 900;
        public static final int OBJECT_DETAILS = 1203;
        public static final int CITY_SEARCH_ITEMS = 1301;
        public static final int FLOOR_SEARCH_ITEMS = 1400;
        public static final int INDOOR_SEARCH_ITEMS = 1500;
        public static final int PATHS = 1600;
        public static final int PICK_POINTS = 1700;
        public static final int NAVIGATION_INDEX_MAP = 1800;
        public static final int OFFICIAL_SOLUTION_BY_PATH = 1900;
        public static final int OUTDOOR_AR = 2500;
    }

    /**
     * Groups data types under string category keys "0" to "7"; loadObjectData uses it to
     * assemble a building's data. Each data type appears in exactly one category.
     */
    private static final HashMap<String, HashSet<Integer>> dataTypesByCategory;
    static {
        // Built once at class load, before any instance exists, and never modified afterwards.
        dataTypesByCategory = new HashMap<>();
        HashSet<Integer> category0 = new HashSet<>();
        category0.add(BuildingDataType.INDOOR_MAPS);
        category0.add(BuildingDataType.INDOOR_MAPS_WHITE_LINES);
        dataTypesByCategory.put("0",category0);
        HashSet<Integer> category1 = new HashSet<>();
        category1.add(BuildingDataType.FLOOR_SEARCH_ITEMS);
        category1.add(BuildingDataType.PATHS);
        category1.add(BuildingDataType.PICK_POINTS);
        dataTypesByCategory.put("1",category1);
        HashSet<Integer> category2 = new HashSet<>();
        category2.add(BuildingDataType.NAVIGATION_INDEX_MAP);
        dataTypesByCategory.put("2",category2);
        HashSet<Integer> category3 = new HashSet<>();
        category3.add(BuildingDataType.FACILITIES_LOCATIONS);
        dataTypesByCategory.put("3",category3);
        HashSet<Integer> category4 = new HashSet<>();
        category4.add(BuildingDataType.UTILITY_SHAPES);
        category4.add(BuildingDataType.POLYGON);
        category4.add(BuildingDataType.AMENITY_LOCATIONS);
        dataTypesByCategory.put("4",category4);
        HashSet<Integer> category5 = new HashSet<>();
        category5.add(BuildingDataType.CITY_SEARCH_ITEMS);
        category5.add(BuildingDataType.INDOOR_SEARCH_ITEMS);
        dataTypesByCategory.put("5",category5);
        HashSet<Integer> category6 = new HashSet<>();
        category6.add(BuildingDataType.OFFICIAL_SOLUTION_BY_PATH);
        dataTypesByCategory.put("6",category6);
        HashSet<Integer> category7 = new HashSet<>();
        category7.add(BuildingDataType.OUTDOOR_AR);
        category7.add(BuildingDataType.OBJECT_DETAILS);
        dataTypesByCategory.put("7",category7);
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
    public void setDirName(String dirName) {
        schema.setDirName(dirName);
    }

    @Override
    public void cleanLocalFiles() {
        DatabaseFileManager.cleanDir(schema.getDirName());
    }

    /**
     * Example: a stored full version of 0 gives NOT_DOWNLOADED without asking MapDataManager; a
     * stored 5 with a reported maximum of 7 gives UPDATE_AVAILABLE; a stored 5 with a maximum of
     * 5, or with an unknown building (maximum -1), gives DOWNLOADED.
     */
    public DownloadStatus getDownloadStatus(final int buildingId){
        int buildingSdkVersion = getVersion(FULL_BUILDING_VERSION, buildingId);
        // Zero or less covers the -1 that deleteBuildingData writes.
        boolean needNewVersion = buildingSdkVersion <= 0;
        if (needNewVersion)
        {
            return new DownloadStatus(DownloadStatus.NOT_DOWNLOADED);
        }

        //data were already downloaded, need to check the version.
        CppBuildingInfo buildingInfo = MapDataManager.getInstance().getBuildingInfo(buildingId);

        // if building not there, the max version stays -1 and it is not downloaded again
        int buildingMaxDataVersion = -1;
        if (buildingInfo != null)
        {
            buildingMaxDataVersion = buildingInfo.getBuildingDataMaxVersion();
        }
        // Strict comparison, so equal versions count as current.
        needNewVersion = buildingSdkVersion < buildingMaxDataVersion;

        if(needNewVersion)
        {
            return new DownloadStatus(DownloadStatus.UPDATE_AVAILABLE);
        }
        else
        {
            return new DownloadStatus(DownloadStatus.DOWNLOADED);
        }

    }

    /**
     * Uses the same threshold as getDownloadStatus but skips the comparison with MapDataManager,
     * so a building with an update available still returns true.
     */
    public boolean isBuildingDataDownloaded(int buildingId) {
        int buildingSdkVersion = getVersion(FULL_BUILDING_VERSION, buildingId);
        boolean needNewVersion = (buildingSdkVersion <= 0);
        return !needNewVersion;
    }

    public ByteArray getObjectData(int objectType, int buildingId){
        return getObjectData(schema, objectType, buildingId);
    }

    public int getBuildingDataVersion(int buildingId){
        return this.getVersion(FULL_BUILDING_VERSION,buildingId);
    }

    public int getVersion(int dataType, int buildingId){
        return this.getVersion(schema, dataType, buildingId);
    }

    /**
     * Package-private entry point for CalvitiaDatabase; the whole category map is filled regardless
     * of the data type requested.
     */
    final int getBuildingData(int buildingId, ObjectDataMap objectDataMap){
        return loadObjectData(objectDataMap,schema,dataTypesByCategory,buildingId);
    }

    public BuildingVersions getVersions(int buildingId){
        BuildingVersions versions = new BuildingVersions(getMapDataVersions(schema,buildingId));
        versions.setBuildingId(buildingId);
        return versions;
    }

    /**
     * Removes every row for the building, then records -1 as its full version, so
     * getDownloadStatus and isBuildingDataDownloaded report it as not downloaded afterwards.
     */
    public void deleteBuildingData(int buildingId){
        deleteItemsByPkValue(schema,buildingId);
        saveVersion(schema,FULL_BUILDING_VERSION,buildingId, -1);
    }

    public void delete(int buildingDataType, int buildingId){
        delete(schema,buildingDataType,buildingId);
    }

    public boolean insertOrUpdate(BuildingListFilesResponse.BuildingDataItem item){
        return this.saveBuildingFiles(schema,item);
    }

    /**
     * Writes one data item only; the full building version is left unchanged.
     */
    public void insertOrUpdate(int dataType, int buildingId, int dataVersion, byte[] data){
        saveObjectData(schema,dataType,buildingId,dataVersion,data);
    }

    public boolean insertOrUpdateBuildingData(ParsedBuildingDataResponse response){
        return this.insertOrUpdateBuildingData(response,true);
    }
    /**
     * A null response or a negative building id returns false and writes nothing. Each item is
     * stored under its own building id rather than the response's. If any step throws, the method
     * returns false, items stored before the failure stay stored and the full version is not
     * updated.
     */
    public boolean insertOrUpdateBuildingData(ParsedBuildingDataResponse response, boolean updateFullVersion){
        final int buildingId = response != null ? response.getBuildingId() : -1;
        if (buildingId < 0) return false;

        try {
            //insert building data items
            for (int i=0; i < response.getDataItems().size(); i++){
                ParsedBuildingDataItem item = response.getDataItems().get(i);
                // Each native char is narrowed to one byte by DbHelper.CharVectorToByteArray.
                byte[] data = DbHelper.CharVectorToByteArray(item.getCompressedData().getCharArray());
                insertOrUpdate(item.getDataType(),item.getBuildingId(),item.getDataVersion(),data);
            }

            //update full building version if requested.
            if (updateFullVersion) {
                // Reached only after every item was stored, so the full version is never raised
                // for a partly written building.
                int version = response.getVersion();
                saveVersion(schema,FULL_BUILDING_VERSION,buildingId,version);
            }

            return true;
        }catch (Exception e){
            return false;
        }
    }
}
