/*
 * Caches metadata responses in a local SQLite database as Gson-serialised JSON text, keyed by
 * property, building or licence id. One process-wide helper comes from getInstance. onCreate
 * builds five tables, and onUpgrade drops and recreates them all whenever the schema version
 * changes, so cached data is discarded rather than migrated. The save methods stamp each row with
 * the current wall-clock time, stored as text. The get methods parse each row back into a Result
 * that carries the sync id, the creation time and the decoded value. Write methods are
 * synchronized on the helper, and the batch saves run inside one transaction; read methods are not
 * synchronized.
 */
package com.calvitia.positioning.core.network.property_metadata.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvitia.positioning.LibraryInfo;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MetadataSQLiteHelper extends SQLiteOpenHelper {

    /**
     * The schema version is the library version code cast to int. Any change to that code reaches
     * onUpgrade and wipes every cached table.
     */
    private static final int DB_VERSION = (int) LibraryInfo.VERSION_CODE;
    /**
     * Table and column names are fixed in the on-disk schema. onCreate uses IF NOT EXISTS and only
     * runs again after a version change, so renaming a name here without a version change leaves
     * the old tables in place and breaks queries.
     */
    private static final String BUILDINGS_TABLE = "BUILDINGS";
    private static final String PROPERTY_TABLE = "PROPERTY";
    private static final String CATEGORY_MAP_TABLE = "CATEGORIES_MAP";
    private static final String ROOT_CATEGORIES_TABLE = "ROOT_CATEGORIES";
    private static final String PROPERTY_INSTRUCTIONS_TABLE = "PROPERTY_INSTRUCTIONS";
    private static final String KEY_SYNC_ID = "SYNC_ID";
    private static final String KEY_PROPERTY_ID = "PROPERTY_ID";
    private static final String KEY_BUILDING_ID = "KEY_BUILDING_ID";
    private static final String KEY_CREATED_MS = "CREATED_MS";
    private static final String KEY_JSON = "JSON";
    private static final String KEY_LICENCE_ID = "licence_id";
    /**
     * This is the single shared helper; it is only assigned inside the synchronized getInstance.
     */
    private static MetadataSQLiteHelper instance;

    private MetadataSQLiteHelper(Context context) {
        super(context, "CALVITIA_METADATA", null, DB_VERSION);
    }

    /**
     * The helper is created lazily on the first call, and only the context passed then is used.
     * Contexts passed on later calls are ignored.
     */
    static synchronized MetadataSQLiteHelper getInstance(Context context) {
        if (instance == null)
            instance = new MetadataSQLiteHelper(context);
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Buildings use a composite key of property and building, so replace() overwrites one
        // building of one property. CREATED_MS is stored as TEXT, and readers convert it back with
        // Long.parseLong.
        String query = "CREATE TABLE IF NOT EXISTS " + BUILDINGS_TABLE + "( " + KEY_PROPERTY_ID + " INTEGER, " + KEY_BUILDING_ID + " INTEGER, " + KEY_SYNC_ID + " TEXT UNIQUE, " + KEY_JSON + " TEXT NOT NULL, " + KEY_CREATED_MS + " TEXT NOT NULL, PRIMARY KEY (" + KEY_PROPERTY_ID + "," + KEY_BUILDING_ID + ") );";
        sqLiteDatabase.execSQL(query);

        query = "CREATE TABLE IF NOT EXISTS " + PROPERTY_TABLE + "( " + KEY_PROPERTY_ID + " INTEGER PRIMARY KEY, " + KEY_SYNC_ID + " TEXT UNIQUE, " + KEY_JSON + " TEXT NOT NULL, " + KEY_CREATED_MS + " TEXT NOT NULL );";
        sqLiteDatabase.execSQL(query);

        // Root categories are keyed by property id only, so there is at most one row per property
        // whatever the licence.
        query = "CREATE TABLE IF NOT EXISTS " + ROOT_CATEGORIES_TABLE + "( " + KEY_PROPERTY_ID + " INTEGER PRIMARY KEY, " + KEY_LICENCE_ID + " TEXT, " + KEY_SYNC_ID + " TEXT, " + KEY_JSON + " TEXT NOT NULL, " + KEY_CREATED_MS + " TEXT NOT NULL );";
        sqLiteDatabase.execSQL(query);

        // The category map is keyed by licence id. SYNC_ID is UNIQUE here as well, so a replace
        // also evicts any other licence row with the same sync id.
        query = "CREATE TABLE IF NOT EXISTS " + CATEGORY_MAP_TABLE + "( " + KEY_LICENCE_ID + " TEXT PRIMARY KEY, " + KEY_SYNC_ID + " TEXT UNIQUE, " + KEY_JSON + " TEXT NOT NULL, " + KEY_CREATED_MS + " TEXT NOT NULL );";
        sqLiteDatabase.execSQL(query);

        // SYNC_ID here is required but not unique; only PROPERTY_ID must be unique.
        query = "CREATE TABLE IF NOT EXISTS " + PROPERTY_INSTRUCTIONS_TABLE + "( " + KEY_PROPERTY_ID + " INTEGER PRIMARY KEY, " + KEY_SYNC_ID + " TEXT NOT NULL, " + KEY_JSON + " TEXT NOT NULL, " + KEY_CREATED_MS + " TEXT NOT NULL );";
        sqLiteDatabase.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        dropAllTables(sqLiteDatabase);
        onCreate(sqLiteDatabase);
    }

    /**
     * Each table created in onCreate must be listed here, or it survives an upgrade with its old
     * layout.
     */
    void dropAllTables(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + PROPERTY_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + BUILDINGS_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + ROOT_CATEGORIES_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + CATEGORY_MAP_TABLE);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + PROPERTY_INSTRUCTIONS_TABLE);
    }

    /**
     * The ids are concatenated into an IN list rather than bound as arguments, which works because
     * they are integers. Ids with no stored row are simply absent, and the output order follows
     * SQLite rather than the input list.
     */
    List<Result<Cms.PropertyResponse>> getPropertiesResponses(List<Integer> propertyIds) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + PROPERTY_TABLE + " WHERE " + KEY_PROPERTY_ID + " IN (" + StringsHelper.createCsvString(propertyIds) + ")";
        List<Result<Cms.PropertyResponse>> results = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(selectQuery, null)) {
            if (cursor != null) {
                Gson gson = new Gson();
                // The loop also stops if the database or cursor is closed during iteration; in
                // that case the rows read so far are returned.
                while (db.isOpen() && !cursor.isClosed() && cursor.moveToNext()) {
                    String syncId = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SYNC_ID));
                    String jsonString = cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
                    // A CREATED_MS value that is not numeric throws NumberFormatException out of
                    // this method.
                    long createdMs = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED_MS)));
                    Cms.PropertyResponse response = gson.fromJson(jsonString, Cms.PropertyResponse.class);
                    results.add(new Result<>(syncId, createdMs, response));
                }
            }
        }
        return results;
    }

    /**
     * Returns null when no row exists for the property. The LIMIT of 1 matches the primary key,
     * which already allows at most one row.
     */
    Result<Cms.PropertyResponse> getPropertyResponse(int propertyId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Result<Cms.PropertyResponse> result = null;
        try (Cursor cursor = db.query(PROPERTY_TABLE, null, KEY_PROPERTY_ID + "=?", new String[]{String.valueOf(propertyId)}, null, null, null, "1")) {
            if (cursor != null && db.isOpen() && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    String syncId = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SYNC_ID));
                    String jsonString = cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
                    long createdMs = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED_MS)));
                    Cms.PropertyResponse response = new Gson().fromJson(jsonString, Cms.PropertyResponse.class);
                    result = new Result<>(syncId, createdMs, response);
                }
            }
        }
        return result;
    }

    Result<Cms.DestinationInstructionsResponse> getPropertyInstructionsResponse(int propertyId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Result<Cms.DestinationInstructionsResponse> result = null;
        try (Cursor cursor = db.query(PROPERTY_INSTRUCTIONS_TABLE, null, KEY_PROPERTY_ID + "=?", new String[]{String.valueOf(propertyId)}, null, null, null, "1")) {
            if (cursor != null && db.isOpen() && !cursor.isClosed()) {
                if (cursor.moveToFirst()) {
                    String syncId = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SYNC_ID));
                    String jsonString = cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
                    long createdMs = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED_MS)));
                    Cms.DestinationInstructionsResponse response = new Gson().fromJson(jsonString, Cms.DestinationInstructionsResponse.class);
                    result = new Result<>(syncId, createdMs, response);
                }
            }
        }
        return result;
    }

    /**
     * Returns every stored building of the property, or an empty list when none are stored.
     */
    List<Result<Cms.BuildingResponse>> getBuildingsResponses(int propertyId) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<Result<Cms.BuildingResponse>> results = new ArrayList<>();
        try (Cursor cursor = db.query(BUILDINGS_TABLE, null, KEY_PROPERTY_ID + "=?", new String[]{String.valueOf(propertyId)}, null, null, null)) {
            if (cursor != null) {
                Gson gson = new Gson();
                while (db.isOpen() && !cursor.isClosed() && cursor.moveToNext()) {
                    String syncId = cursor.getString(cursor.getColumnIndexOrThrow(KEY_SYNC_ID));
                    String jsonString = cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
                    long createdMs = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED_MS)));
                    Cms.BuildingResponse response = gson.fromJson(jsonString, Cms.BuildingResponse.class);
                    results.add(new Result<>(syncId, createdMs, response));
                }
            }
        }
        return results;
    }

    /**
     * An empty list returns at once and leaves any previously stored root categories for the
     * property untouched. A null list throws.
     */
    synchronized void saveRootCategories(String licenceId, String syncId, List<Category> categories, int propertyId) {
        if (categories.size() == 0) {
            return;
        }

        final ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_PROPERTY_ID, propertyId);
        contentValues.put(KEY_LICENCE_ID, licenceId);
        contentValues.put(KEY_SYNC_ID, syncId);
        contentValues.put(KEY_CREATED_MS, String.valueOf(System.currentTimeMillis()));

        Gson gson = new Gson();
        String jsonString = gson.toJson(categories);
        contentValues.put(KEY_JSON, jsonString);

        SQLiteDatabase db = this.getWritableDatabase();

        // The existing row for the property is deleted first; a plain insert would otherwise
        // conflict on the PROPERTY_ID primary key. The delete and the insert are separate
        // statements with no enclosing transaction.
        Integer val = db.delete(ROOT_CATEGORIES_TABLE, KEY_PROPERTY_ID + "=?", new String[]{String.valueOf(propertyId)});
        Long value = db.insert(ROOT_CATEGORIES_TABLE, null, contentValues);
    }

    /**
     * The map is overwritten wholesale for the licence via replace, with a fresh creation time.
     */
    synchronized void saveCategoryMap(String licenceId, String syncId, Map<String, Cms.Category> categoryMap) {
        final ContentValues contentValues = new ContentValues();

        contentValues.put(KEY_LICENCE_ID, licenceId);
        contentValues.put(KEY_SYNC_ID, syncId);
        contentValues.put(KEY_JSON, new Gson().toJson(categoryMap));
        contentValues.put(KEY_CREATED_MS, String.valueOf(System.currentTimeMillis()));
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            db.replace(CATEGORY_MAP_TABLE, null, contentValues);
        }
    }

    /**
     * Both licence and sync id must match, so a map stored under an older sync id reads as a miss
     * (null). The returned Result carries the literal "0" as its sync id, not the stored column.
     */
    Result<Map<String, Cms.Category>> getCategoryMap(String licenceId, String syncId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Result<Map<String, Cms.Category>> data = null;

        try (Cursor cursor = db.query(CATEGORY_MAP_TABLE, null, KEY_LICENCE_ID + "=? AND " + KEY_SYNC_ID + "=?", new String[]{licenceId, syncId}, null, null, null, "1")) {
            if (cursor != null && !cursor.isClosed() && db.isOpen() && cursor.moveToFirst()) {
                long createdMs = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED_MS)));
                String jsonString = cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
                // The anonymous TypeToken subclass keeps the generic Map type, which Gson needs in
                // order to build typed Category values.
                TypeToken<Map<String, Cms.Category>> typeToken = new TypeToken<Map<String, Cms.Category>>() {};
                Map<String, Cms.Category> response = new Gson().fromJson(jsonString, (typeToken.getType()));
                data = new Result<>("0", createdMs, response);
            }
        }

        return data;
    }

    /**
     * A response whose propertyId is -1 is not written, and the method returns false. Otherwise
     * replace() overwrites the row with the same property id, and the method returns true unless
     * replace reports -1.
     */
    private boolean save(SQLiteDatabase db, Cms.PropertyResponse propertyResponse) {
        ContentValues contentValues = new ContentValues();
        if (propertyResponse.info.propertyId != -1) {
            contentValues.put(KEY_PROPERTY_ID, propertyResponse.info.propertyId);
            contentValues.put(KEY_SYNC_ID, propertyResponse.syncId);
            Gson gson = new Gson();
            String jsonString = gson.toJson(propertyResponse);
            contentValues.put(KEY_JSON, jsonString);
            contentValues.put(KEY_CREATED_MS, String.valueOf(System.currentTimeMillis()));

            Long value = db.replace(PROPERTY_TABLE, null, contentValues);
            return value != -1;
        }
        return false;
    }

    /**
     * Runs in a transaction. If savePropertyInstructions throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the write back.
     */
    synchronized void savePropertyInstructionsData(Cms.DestinationInstructionsResponse propertyInstructionsResponse, String syncId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            savePropertyInstructions(db, propertyInstructionsResponse, syncId);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private boolean savePropertyInstructions(SQLiteDatabase db, Cms.DestinationInstructionsResponse propertyInstructionsResponse, String syncId) {
        ContentValues contentValues = new ContentValues();
        if (propertyInstructionsResponse.getPropertyId() != -1) {
            contentValues.put(KEY_PROPERTY_ID, propertyInstructionsResponse.getPropertyId());
            contentValues.put(KEY_SYNC_ID, syncId);
            Gson gson = new Gson();
            String jsonString = gson.toJson(propertyInstructionsResponse);
            contentValues.put(KEY_JSON, jsonString);
            contentValues.put(KEY_CREATED_MS, String.valueOf(System.currentTimeMillis()));

            // Insert-or-update works as follows. With CONFLICT_IGNORE, an existing property id
            // makes the insert return -1, and the row is then updated in place. update() returns
            // the number of rows changed, so after the fallback rowId holds 0 or 1 rather than a
            // row id.
            int rowId = (int) db.insertWithOnConflict(PROPERTY_INSTRUCTIONS_TABLE, null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
            if (rowId == -1) {
                rowId = db.update(PROPERTY_INSTRUCTIONS_TABLE, contentValues, KEY_PROPERTY_ID + "=?", new String[]{String.valueOf(propertyInstructionsResponse.getPropertyId())});
            }
            return rowId != -1;
        }
        return false;
    }

    /**
     * Every response is written in one transaction. Items with propertyId -1 are skipped without
     * error, and an exception from any item rolls back the whole batch.
     */
    synchronized void save(List<Cms.PropertyResponse> propertyResponses) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Cms.PropertyResponse propertyResponse : propertyResponses) {
                save(db, propertyResponse);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /* Saving the AllBuildingsResponse into the Database */
    synchronized void save(int propertyId, List<Integer> buildingIds, List<Cms.BuildingResponse> buildingResponses) {
        // The ids and responses are paired by index. A size mismatch throws before anything is
        // written.
        if (buildingIds.size() != buildingResponses.size()) {
            throw new RuntimeException("the buildingIds and buildingResponses should have same size.");
        }
        SQLiteDatabase db = this.getWritableDatabase();
        db.beginTransaction();
        try {
            for (int i = 0; i < buildingResponses.size(); i++) {
                Cms.BuildingResponse buildingResponse = buildingResponses.get(i);
                saveBuildingResponse(db, propertyId, buildingIds.get(i), buildingResponse);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * No SYNC_ID is set, so the column is NULL. NULLs do not collide under SQLite's UNIQUE
     * constraint, so many building rows can coexist.
     */
    private boolean saveBuildingResponse(SQLiteDatabase db, int propertyId, int buildingId, Cms.BuildingResponse buildingResponse) {
        if (propertyId != -1) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_PROPERTY_ID, propertyId);
            contentValues.put(KEY_BUILDING_ID, buildingId);
            Gson gson = new Gson();
            String jsonString = gson.toJson(buildingResponse);
            contentValues.put(KEY_JSON, jsonString);
            contentValues.put(KEY_CREATED_MS, String.valueOf(System.currentTimeMillis()));
            Long value = db.replace(BUILDINGS_TABLE, null, contentValues);
            return value != -1;
        }
        return false;
    }

    /**
     * The lookup matches on property id alone. The returned Result carries an empty string as its
     * sync id, and the method returns null when nothing is stored.
     */
    Result<List<Category>> getRootCategories(String licenceId, int propertyId) {
        SQLiteDatabase db = this.getReadableDatabase();
        Result<List<Category>> data = null;
        try (Cursor cursor = db.query(ROOT_CATEGORIES_TABLE, null, KEY_PROPERTY_ID + "=?", new String[]{String.valueOf(propertyId)}, null, null, null, "1")) {
            if (cursor != null && !cursor.isClosed() && db.isOpen() && cursor.moveToFirst()) {
                long createdMs = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CREATED_MS)));
                String jsonString = cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
                TypeToken<List<Category>> typeToken = new TypeToken<List<Category>>() {
                };
                List<Category> response = new Gson().fromJson(jsonString, (typeToken.getType()));
                data = new Result<>("", createdMs, response);
            }
        }
        return data;
    }

    /**
     * Holds a cached value together with the sync id it was saved under and the time of saving.
     */
    static class Result<T> {
        public String syncId;
        /**
         * Milliseconds since the epoch, taken from System.currentTimeMillis when the row was
         * written. Callers can use it to judge how old the cached value is.
         */
        public long createdMs;
        public T value;

        public Result() {
        }

        public Result(String syncId, long createdMs, T value) {
            this.syncId = syncId;
            this.createdMs = createdMs;
            this.value = value;
        }


    }
}
