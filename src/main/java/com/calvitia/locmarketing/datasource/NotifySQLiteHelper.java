/*
 * Caches campaigns in SQLite through one shared helper instance. CAMPAIGNS holds one row per
 * campaign id with its property id and the campaign as JSON. CAMPAIGNS_RESPONSE holds one raw
 * server response per property id. Every public read and write except getCount is synchronized on
 * that instance, so callers on different threads take turns. Stored campaigns are written and read
 * with a plain Gson, not the @Expose-filtered one used for network JSON.
 */
package com.calvitia.locmarketing.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.calvitia.locmarketing.LibraryInfo;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NotifySQLiteHelper extends SQLiteOpenHelper {
    /**
     * The schema version follows the library version code, so each new library version runs
     * onUpgrade and empties the cache.
     */
    private static final int DB_VERSION = (int) LibraryInfo.VERSION_CODE;
    private static final String CAMPAIGN_TABLE = "CAMPAIGNS";
    private static final String KEY_CAMPAIGN_ID = "_id";
    private static final String KEY_PROPERTY_ID = "PROPERTY_ID";
    private static final String KEY_JSON = "JSON";
    private static final String CAMPAIGN_RESPONSE_TABLE = "CAMPAIGNS_RESPONSE";
    private static final String KEY_LICENCE_ID = "licence_id";
    private static NotifySQLiteHelper instance;

    private NotifySQLiteHelper(Context context) {
        super(context, "CALVITIA_NOTIFY", null, DB_VERSION);
    }

    /**
     * Joins ids with commas, so [3, 7, 12] gives "3,7,12"; an empty list gives an empty string.
     */
    private static String createCsvString(List<Integer> propertyIds) {
        StringBuilder result = new StringBuilder();
        Iterator<Integer> iterator = propertyIds.iterator();
        while (iterator.hasNext()) {
            Integer propertyId = iterator.next();
            result.append(String.valueOf(propertyId));
            if (iterator.hasNext())
                result.append(",");
        }
        return result.toString();
    }

    private void dropAllTables(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS " + CAMPAIGN_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + CAMPAIGN_RESPONSE_TABLE);
    }

    /**
     * The first context passed creates the instance; later contexts are ignored.
     */
    static synchronized NotifySQLiteHelper getInstance(Context context) {
        if (instance == null)
            instance = new NotifySQLiteHelper(context);
        return instance;
    }

    /**
     * Returns null when no row has this id.
     */
    public synchronized Campaign getCampaign(String campaignId) {
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT * FROM " + CAMPAIGN_TABLE + " WHERE " + KEY_CAMPAIGN_ID + "= ? LIMIT 1", new String[]{campaignId})) {
            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String json = cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
                return new Gson().fromJson(json, Campaign.class);
            }
        } catch (JsonSyntaxException e) {
            throw e;
        }
        return null;
    }

    /**
     * Collects every campaign whose property id is in the list. There is no ORDER BY, so rows come
     * in whatever order SQLite returns.
     */
    public synchronized List<Campaign> getCampaigns(List<Integer> propertyIds) {
        try (SQLiteDatabase db = getReadableDatabase()) {
            List<Campaign> campaigns = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("SELECT * FROM " + CAMPAIGN_TABLE + " WHERE " + KEY_PROPERTY_ID + " IN (" + createCsvString(propertyIds) + ")", null)) {
                if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String json = cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
                        campaigns.add(new Gson().fromJson(json, Campaign.class));
                    }
                }
            }
            return campaigns;
        }
    }

    /**
     * Returns the stored raw response text, or null when the property has none.
     */
    public synchronized String getCampaignsResponse(int propertyId) {
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.rawQuery("SELECT * FROM " + CAMPAIGN_RESPONSE_TABLE + " WHERE " + KEY_PROPERTY_ID + " = ? LIMIT 1", new String[]{String.valueOf(propertyId)})) {
            if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
            }
        }
        return null;
    }

    public long getCount(List<Integer> propertyIds) {
        SQLiteDatabase db = this.getReadableDatabase();
        // ids are integers, so the list is inlined like in getCampaigns(List)
        return DatabaseUtils.queryNumEntries(db, CAMPAIGN_TABLE, KEY_PROPERTY_ID + " IN (" + createCsvString(propertyIds) + ")", null);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Write-ahead logging lets reads go on while a write is in progress.
        db.enableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this harmless when the tables already exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CAMPAIGN_TABLE + "( " + KEY_CAMPAIGN_ID + " TEXT PRIMARY KEY, " +
                KEY_PROPERTY_ID + " INTEGER , " +
                KEY_JSON + " TEXT NOT NULL );");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + CAMPAIGN_RESPONSE_TABLE + "( " + KEY_PROPERTY_ID + " INTEGER PRIMARY KEY, " +
                KEY_JSON + " TEXT NOT NULL );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all cached campaigns and responses, and they return only
        // with the next loadCampaigns.
        dropAllTables(db);
        onCreate(db);
    }

    /**
     * Replaces the property's campaign set: its rows are deleted, then each campaign is inserted.
     * _id is the primary key, so replace moves a campaign already stored under another property to
     * this one, and when an _id repeats in the list the last copy wins. An empty list leaves the
     * property with no rows.
     */
    public synchronized void saveCampaigns(int propertyId, List<Campaign> campaigns) {
        // we delete current campaigns
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.delete(CAMPAIGN_TABLE, KEY_PROPERTY_ID + " = " + propertyId, null);

            // then we save the new ones
            db.beginTransactionNonExclusive();
            try {
                for (Campaign campaign : campaigns) {
                    ContentValues values = new ContentValues();
                    values.put(KEY_CAMPAIGN_ID, campaign._id);
                    values.put(KEY_PROPERTY_ID, propertyId);
                    values.put(KEY_JSON, new Gson().toJson(campaign));
                    db.replace(CAMPAIGN_TABLE, null, values);
                }
                // Without this mark endTransaction rolls back, so an exception partway through
                // discards every insert.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    public synchronized void saveCampaignsResponse(int propertyId, String campaignsResponse) {
        // A null or empty response is ignored, and the earlier stored one remains.
        if (TextUtils.isEmpty(campaignsResponse))
            return;
        ContentValues values = new ContentValues();
        values.put(KEY_PROPERTY_ID, propertyId);
        values.put(KEY_JSON, campaignsResponse);
        try (SQLiteDatabase db = getWritableDatabase()) {
            // replace overwrites any earlier response for this property id, since it is the
            // primary key.
            db.replace(CAMPAIGN_RESPONSE_TABLE, null, values);
        }
    }

    /**
     * Same query as the list variant but for one property. NotifyRepository's getCampaigns(int)
     * uses it to read the cache before and after a load.
     */
    public synchronized List<Campaign> getCampaigns(int propertyId) {
        try (SQLiteDatabase db = getReadableDatabase()) {
            List<Campaign> campaigns = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("SELECT * FROM " + CAMPAIGN_TABLE + " WHERE " + KEY_PROPERTY_ID + " = " + propertyId, null)) {
                if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String json = cursor.getString(cursor.getColumnIndexOrThrow(KEY_JSON));
                        try {
                            campaigns.add(new Gson().fromJson(json, Campaign.class));
                        } catch (JsonSyntaxException e) {
                            throw e;
                        }
                    }
                }
            }
            return campaigns;
        }
    }
}
