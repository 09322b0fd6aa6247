/*
 * Keeps saved and recently viewed places in one SQLite table keyed by property id, building id and
 * entity name, through a process-wide singleton helper. Writers either replace a whole row with
 * save or update the timestamps and favourite flag of an existing key. Readers fetch one row, or
 * lists of building or entity rows, each mapped through SavedEntityRow.fromCursor. The record type
 * is derived from the ids when a row is written, and list queries filter on it. The schema version
 * follows the library version code, and any version change drops the table and recreates it, so
 * all saved rows are lost.
 */
package com.calvitia.ui.data.local.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvitia.positioning.core.network.property_metadata.StringsHelper;
import com.calvitia.ui.LibraryInfo;

import java.util.ArrayList;
import java.util.List;

public class SavedEntitiesDbHelper extends SQLiteOpenHelper {


    private static final String MY_TABLE = "saved_entities_table";

    private static final String KEY_PROPERTY_ID = "PROPERTY_ID";
    private static final String KEY_BUILDING_ID = "KEY_BUILDING_ID";
    private static final String KEY_ENTITY_NAME = "ENTITY_NAME";
    private static final String KEY_RECORD_TYPE = "RECORD_TYPE";
    private static final String KEY_IS_FAVORITE = "IS_FAVORITE";
    private static final String KEY_LAST_VIEWED_IN_S = "LAST_VIEWED_IN_S";
    private static final String KEY_LAST_CHANGED_IN_S = "LAST_CHANGED_IN_S";


    /**
     * save always writes an empty string here.
     */
    private static final String KEY_JSON = "JSON";
    /**
     * Tied to the library build, so a new version code in either direction triggers onUpgrade or
     * onDowngrade, both of which wipe the table.
     */
    private static final int DB_VERSION = (int) LibraryInfo.VERSION_CODE;
    private static SavedEntitiesDbHelper instance;

    private SavedEntitiesDbHelper(Context context) {
        super(context, "CALVITIA_SAVED_ENTITIES", null, DB_VERSION);
    }

    /**
     * Synchronized so that concurrent first calls create a single helper. The context from the
     * first call is the one the helper is built with, and contexts passed in later calls are
     * ignored.
     */
    public static synchronized SavedEntitiesDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SavedEntitiesDbHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The three-part primary key allows one row per property, building and entity name. Adding
        // IF NOT EXISTS means a rerun against an existing table raises no error.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS " + MY_TABLE + "( " +
                        KEY_PROPERTY_ID + " INTEGER NOT NULL, " +
                        KEY_BUILDING_ID + " INTEGER NOT NULL, " +
                        KEY_ENTITY_NAME + " TEXT NOT NULL DEFAULT '', " +
                        KEY_RECORD_TYPE + " TEXT NOT NULL, " +
                        KEY_IS_FAVORITE + " BOOLEAN, " +
                        KEY_LAST_VIEWED_IN_S + " INTEGER NOT NULL DEFAULT 0, " +
                        KEY_LAST_CHANGED_IN_S + " INTEGER NOT NULL, " +
                        KEY_JSON + " TEXT, " +
                        "PRIMARY KEY (" +
                        KEY_PROPERTY_ID +
                        ", " +
                        KEY_BUILDING_ID +
                        ", " +
                        KEY_ENTITY_NAME +
                        ")" +
                        ");"
        );
    }

    /**
     * There is no migration: the old table and its rows are dropped, then an empty table is
     * created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropAllTables(db);
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropAllTables(db);
        onCreate(db);
    }

    void dropAllTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + MY_TABLE);
    }

    /**
     * Sets both timestamps to the current time in seconds on the row with the matching key. It
     * returns the number of rows changed, which is 0 when no such row exists, because this method
     * never inserts a row.
     */
    public int updateAsJustViewed(int propertyId, int buildingId, int entityId, @NonNull String entityNameKey, int floorId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues updateValues = new ContentValues();
        updateValues.put(KEY_LAST_VIEWED_IN_S, System.currentTimeMillis() / 1000);
        updateValues.put(KEY_LAST_CHANGED_IN_S, System.currentTimeMillis() / 1000);
        String conditions = KEY_PROPERTY_ID + "= ? AND " + KEY_BUILDING_ID + " = ? AND " + KEY_ENTITY_NAME + " = ? ";
        String[] args = {String.valueOf(propertyId), String.valueOf(buildingId), entityNameKey};
        return db.update(MY_TABLE, updateValues, conditions, args);
    }

    /**
     * Besides the favourite flag and the change time, this recomputes the record type with the
     * same rule that save uses. It returns 0 when the key has no row.
     */
    public int updateFavorite(int propertyId, int buildingId, int entityId, @NonNull String entityNameKey, int floorId, boolean isFavourite) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues updateValues = new ContentValues();
        updateValues.put(KEY_LAST_CHANGED_IN_S, System.currentTimeMillis() / 1000);
        updateValues.put(KEY_IS_FAVORITE, isFavourite);

        // An entity id wins over a building id. For example, building 5 with entity 0 gives
        // BUILDING, building 5 with entity 7 gives ENTITY, and both ids at 0 or below give OTHER.
        SavedEntityRow.RecordType localRecordType = SavedEntityRow.RecordType.OTHER;
        if (buildingId > 0) {
            localRecordType = SavedEntityRow.RecordType.BUILDING;
        }
        if (entityId > 0) {
            localRecordType = SavedEntityRow.RecordType.ENTITY;
        }
        updateValues.put(KEY_RECORD_TYPE, localRecordType.name());

        String conditions = KEY_PROPERTY_ID + "= ? AND " + KEY_BUILDING_ID + " = ? AND " + KEY_ENTITY_NAME + " = ? ";
        String[] args = {String.valueOf(propertyId), String.valueOf(buildingId), entityNameKey};
        int response = db.update(MY_TABLE, updateValues, conditions, args);
        return response;
    }

    /**
     * SQLite REPLACE deletes any row with the same key before inserting, so columns not set here
     * fall back to their defaults. A favourite save therefore resets LAST_VIEWED_IN_S to 0, and a
     * view save leaves IS_FAVORITE null. The method returns false only when the replace fails.
     */
    public boolean save(int propertyId, int buildingId, int entityId, @NonNull String entityNameKey, int floorId, @Nullable Boolean isFavourite) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues insertValues = new ContentValues();
        insertValues.put(KEY_PROPERTY_ID, propertyId);
        insertValues.put(KEY_BUILDING_ID, buildingId);
        insertValues.put(KEY_ENTITY_NAME, entityNameKey);

        SavedEntityRow.RecordType localRecordType = SavedEntityRow.RecordType.OTHER;
        if (buildingId > 0) {
            localRecordType = SavedEntityRow.RecordType.BUILDING;
        }
        if (entityId > 0) {
            localRecordType = SavedEntityRow.RecordType.ENTITY;
        }
        insertValues.put(KEY_RECORD_TYPE, localRecordType.name());

        // A null flag records a view with the current time; a non-null flag records only the
        // favourite state.
        if (isFavourite != null) {
            insertValues.put(KEY_IS_FAVORITE, isFavourite);
        } else {
            insertValues.put(KEY_LAST_VIEWED_IN_S, System.currentTimeMillis() / 1000);
        }
        insertValues.put(KEY_LAST_CHANGED_IN_S, System.currentTimeMillis() / 1000);
        insertValues.put(KEY_JSON, "");

        long newId = db.replace(MY_TABLE, null, insertValues);
        return newId != -1;
    }

    /**
     * Returns the single row matching the key, or null when there is none. The cursor is closed by
     * try-with-resources.
     */
    public SavedEntityRow getEntity(int propertyId, int buildingId, int entityId, @NonNull String entityNameKey, int floorId) {
        SQLiteDatabase db = this.getReadableDatabase();
        StringBuilder selectionBuilder = new StringBuilder();
        {
            selectionBuilder.append(" (").append(KEY_PROPERTY_ID).append(" = ?").append(") AND")
                    .append(" (").append(KEY_BUILDING_ID).append(" = ?").append(") AND")
                    .append(" (").append(KEY_ENTITY_NAME).append(" = ?").append(")");
        }

        String[] args = {String.valueOf(propertyId), String.valueOf(buildingId), entityNameKey};


        try (Cursor cursor = db.query(MY_TABLE, null, selectionBuilder.toString(), args, null, null, null, "1")) {

            if (!(cursor == null || cursor.isClosed()) && cursor.moveToFirst()) {
                // determine how many rows the result set has
                cursor.getCount();

                return SavedEntityRow.fromCursor(cursor);
            }
        }
        return null;
    }


    /**
     * Wraps one property id in a list and asks for favourite building rows only.
     */
    public List<SavedEntityRow> getFavoriteBuildings(int propertyId, int limit) {
        List<Integer> propIdList = new ArrayList<>();
        propIdList.add(propertyId);
        return getSavedBuildings(propIdList, limit, true);
    }

    public List<SavedEntityRow> getSavedBuildings(int propertyId, int limit) {
        List<Integer> propIdList = new ArrayList<>();
        propIdList.add(propertyId);
        return getSavedBuildings(propIdList, limit);
    }

    /**
     * Lists building rows that have a recorded view, across all the given property ids.
     */
    public List<SavedEntityRow> getSavedBuildings(List<Integer> propIdList, int limit) {
        return getSavedBuildings(propIdList, limit, false);
    }

    /**
     * The record type binds to args[0] and the ids follow in placeholder order. For ids [3, 8] the
     * condition becomes RECORD_TYPE=? AND PROPERTY_ID IN (?,?) with args BUILDING, 3 and 8.
     */
    private List<SavedEntityRow> getSavedBuildings(List<Integer> propIdList, int limit, boolean mustBeFavourite) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<SavedEntityRow> data = new ArrayList<>();
        String[] columns = null;
        // Each id binds to its own "?", so the list may hold any number of ids.
        StringBuilder placeholders = new StringBuilder();
        String[] args = new String[propIdList.size() + 1];
        args[0] = SavedEntityRow.RecordType.BUILDING.name();
        for (int i = 0; i < propIdList.size(); i++) {
            placeholders.append(i == 0 ? "?" : ",?");
            args[i + 1] = String.valueOf(propIdList.get(i));
        }
        String conditions = KEY_RECORD_TYPE + "=?" + " AND " +
                KEY_PROPERTY_ID + " IN (" + placeholders + ") ";
        // Favourite lists need IS_FAVORITE = 1. Other lists need a view time above 0, so rows
        // saved only as favourites are left out of them.
        if (mustBeFavourite) {
            conditions += (" AND " + KEY_IS_FAVORITE + "= 1");
        } else {
            conditions += (" AND " + KEY_LAST_VIEWED_IN_S + "> 0");
        }
        String sortOrder = KEY_LAST_VIEWED_IN_S + " DESC";
        // Favourites are ordered by their last change, newest first; viewed rows are ordered by
        // their last view.
        if (mustBeFavourite) {
            sortOrder = KEY_LAST_CHANGED_IN_S + " DESC";
        }


        // The limit is passed as SQL LIMIT text, so a limit of 0 returns an empty list.
        try (Cursor cursor = db.query(MY_TABLE, columns, conditions, args, null, null, sortOrder, String.valueOf(limit))) {

            if ((cursor == null || cursor.isClosed())) {
                return data;
            }
            // determine how many rows the result set has
            cursor.getCount();

            // loop until there are no more rows in the cursor
            while (cursor.moveToNext()) {
                data.add(SavedEntityRow.fromCursor(cursor));
            }
        }

        return data;
    }

    /**
     * Wraps the single int, named propIdList, in a list and asks for favourite entity rows.
     */
    public List<SavedEntityRow> getFavoritePois(int propIdList, int limit) {
        List<Integer> propIdListAsList = new ArrayList<>();
        propIdListAsList.add(propIdList);
        return getSavedPois(propIdListAsList, limit, true);
    }

    public List<SavedEntityRow> getSavedPois(int propId, int limit) {
        List<Integer> propIdList = new ArrayList<>();
        propIdList.add(propId);
        return getSavedPois(propIdList, limit, false);
    }

    /**
     * Entity rows come back newest viewed first. Without the favourite filter there is no
     * view-time condition, so rows saved only as favourites are included here. The ids reach the
     * query as one argument built by StringsHelper.createCsvString; both public callers pass a
     * one-element list.
     */
    private List<SavedEntityRow> getSavedPois(List<Integer> propIdList, int limit, boolean mustBeFavourite) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<SavedEntityRow> data = new ArrayList<>();
        String[] columns = null;
        boolean distinct = true;
        String conditions = KEY_RECORD_TYPE + " = ?" + " AND " +
                KEY_PROPERTY_ID + " IN (?)";
        if (mustBeFavourite) {
            conditions += (" AND " + KEY_IS_FAVORITE + " = 1");
        }
        String[] args = {SavedEntityRow.RecordType.ENTITY.name(), StringsHelper.createCsvString(propIdList)};
        String sortOrder = KEY_LAST_VIEWED_IN_S + " DESC";

        try (Cursor cursor = db.query(distinct, MY_TABLE, columns, conditions, args, null, null, sortOrder, String.valueOf(limit))) {
            if ((cursor == null || cursor.isClosed())) {
                return data;
            }

            // determine how many rows the result set has
            cursor.getCount();

            // loop until there are no more rows in the cursor
            while (cursor.moveToNext()) {
                data.add(SavedEntityRow.fromCursor(cursor));
            }
        }
        return data;
    }

    /**
     * Public-field holder for one table row; fromCursor builds it when rows are read.
     */
    public static class SavedEntityRow {

        public int propertyId;
        public int buildingId;
        public int floorId;
        public boolean isSearched;
        public String entityNameKey;
        public RecordType recordType;
        public boolean isFavorite;
        public long lastViewedInSec;
        public String json;

        private SavedEntityRow() {
        }

        public SavedEntityRow(int propertyId, int buildingId, String entityNameKey, RecordType recordType, boolean isFavorite, long lastViewedInSec, String json) {
            this.propertyId = propertyId;
            this.buildingId = buildingId;
            this.entityNameKey = entityNameKey;
            this.recordType = recordType;
            this.isFavorite = isFavorite;
            this.lastViewedInSec = lastViewedInSec;
            this.json = json;
        }

        /**
         * Columns are looked up by name, so the column order in the table does not matter, and
         * getColumnIndexOrThrow throws if a column is missing. RecordType.valueOf throws for any
         * stored text that is not a constant name.
         */
        @SuppressLint("Range")
        private static SavedEntityRow fromCursor(@NonNull Cursor cursor) {
            int propertyId = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PROPERTY_ID));
            int buildingId = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_BUILDING_ID));
            String entityKey = cursor.getString(cursor.getColumnIndexOrThrow(KEY_ENTITY_NAME));
            String recordTypeName = cursor.getString(cursor.getColumnIndexOrThrow(KEY_RECORD_TYPE));
            RecordType recordType = RecordType.valueOf(recordTypeName);
            long lastViewed = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_LAST_VIEWED_IN_S));
            boolean isFavorite = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_IS_FAVORITE)) != 0;
            String json = cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
            return new SavedEntityRow(propertyId, buildingId, entityKey, recordType, isFavorite, lastViewed, json);
        }

        @Override
        public String toString() {
            return "SavedEntityRow{" +
                    "propertyId=" + propertyId +
                    ", buildingId=" + buildingId +
                    ", entityNameKey='" + entityNameKey + '\'' +
                    ", recordType=" + recordType +
                    ", isFavorite=" + isFavorite +
                    ", lastViewedInSec=" + lastViewedInSec +
                    ", json='" + json + '\'' +
                    '}';
        }

        /**
         * Stored as constant names in RECORD_TYPE, so renaming a constant makes existing rows fail
         * in fromCursor.
         */
        public enum RecordType {
            BUILDING,
            ENTITY,
            OTHER,
        }


    }
}
