/*
 * Describes a table of serialized objects keyed by a caller-named data type column and primary key
 * column, with fixed names for every other column. The constructor builds the create-table,
 * create-index and drop-table SQL once, so the getters return ready strings. setDirName separately
 * fixes and creates a per-table directory under a parent path.
 */
package com.calvitia.positioning.core.models.database;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SerializedSchema {


    /**
     * Integer codes paired with a marker annotation of SOURCE retention, which the compiler drops,
     * so it is never seen at run time.
     */
    public static class StorageType {
        public static final int Blob = 0;
        public static final int File = 1;
        public static final int Json = 2;

        @Retention(RetentionPolicy.SOURCE)
        public @interface TypeDef {
        }
    }

    private String tableName;
    private String columnDataType;
    private String columnPkValue;
    private String objectVersion = "ObjectVersion";
    private String objectStorageType = "ObjectStorageType";
    private String objectFilePath = "ObjectFilePath";
    private String objectData = "ObjectData";
    private String jsonData = "JsonData";
    private String objectDataSize = "ObjectDataSize";
    private String createdAt = "CreatedAt";
    private String indexName;
    /**
     * Empty until setDirName is called.
     */
    private String dirName = "";

    private String createTableSql;
    private String createTableIndexSql;
    private String deleteTableSql;


    public SerializedSchema(String tableName, String columnDataType, String columnPkValue) {
        this.tableName = tableName;
        this.columnDataType = columnDataType;
        this.columnPkValue = columnPkValue;
        indexName = "Idx_" + tableName;

        // Builds nine columns: the two caller-named key columns, then the fixed ones. For example,
        // table Maps with columns Type and Id starts "CREATE TABLE Maps (Type INTEGER,Id
        // INTEGER,ObjectVersion INTEGER,...". Names are concatenated unquoted, so they must
        // already be valid SQL identifiers.
        createTableSql = "CREATE TABLE " + this.tableName + " (" +
                this.columnDataType + " INTEGER," +
                this.columnPkValue + " INTEGER," +
                objectVersion + " INTEGER," +
                objectStorageType + " INTEGER," +
                objectFilePath + " TEXT," +
                objectData + " BLOB," +
                jsonData + " TEXT," +
                objectDataSize + " INTEGER," +
                createdAt + " TEXT)";

        // The index covers the data type and primary key columns in that order. It is named Idx_
        // plus the table name, for example Idx_Maps.
        createTableIndexSql = "CREATE INDEX " +
                indexName + " ON " +
                tableName + " (" +
                columnDataType + "," + this.columnPkValue + ")";

        deleteTableSql = "DROP TABLE IF EXISTS " + tableName;
    }

    public void setDirName(String parentDir) {
        // Appends the table name and a trailing slash to the parent, so parent /data/cache and
        // table Maps give /data/cache/Maps/. mkdir creates only that last directory, so the parent
        // must already exist for it to appear.
        dirName = parentDir + "/" + tableName + "/";
        File file = new File(dirName);
        if (!file.exists()) {
            file.mkdir();
        }

    }

    public String getTableName() {
        return tableName;
    }

    public String getColumnDataType() {
        return columnDataType;
    }

    public String getColumnPkValue() {
        return columnPkValue;
    }

    public String getColumnObjectVersion() {
        return objectVersion;
    }

    public String getColumnObjectDataSize() {
        return objectDataSize;
    }

    public String getColumnObjectStorageType() {
        return objectStorageType;
    }

    public String getColumnObjectData() {
        return objectData;
    }

    public String getColumnJsonData() {
        return jsonData;
    }

    public String getColumnObjectFilePath() {
        return objectFilePath;
    }

    public String getColumnCreatedAt() {
        return createdAt;
    }

    public String getIndexName() {
        return indexName;
    }

    public String getDirName() {
        return dirName;
    }


    public String getCreateTableSql() {
        return createTableSql;
    }

    public String getCreateTableIndexSql() {
        return createTableIndexSql;
    }

    public String getDeleteTableSql() {
        return deleteTableSql;
    }
}
