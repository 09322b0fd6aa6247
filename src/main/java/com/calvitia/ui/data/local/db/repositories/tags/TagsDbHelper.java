/*
 * Keeps tags in a single SQLite table, tags, inside the tagsDb database. Tag objects become rows
 * in insertTag and are rebuilt through cursorToTag on every read. Reads select rows by property,
 * by title substring, by a single id or by a list of ids. Deletes remove one tag, a list of ids,
 * one property's tags or the whole table. X, Y and Z are stored as TEXT and parsed back on each
 * read.
 */
package com.calvitia.ui.data.local.db.repositories.tags;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.calvitia.positioning.LibraryInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class is used to create and maintain tags information using sqlite database
 */
public class TagsDbHelper extends SQLiteOpenHelper {

    public static final String TAG_TYPE_DEFAULT = "default";
    public static final String TAG_TYPE_1 = "type1";
    public static final String TAG_TYPE_2 = "type2";
    public static final String TAG_TYPE_3 = "type3";
    public static final String TAG_TYPE_4 = "type4";

    /**
     * The library version code, cast to int, serves as the schema version, so a release with a
     * higher code runs onUpgrade the next time the database is opened.
     */
    private static final int DATABASE_VERSION = (int) LibraryInfo.VERSION_CODE;

    /**
     * The database file is opened only on the first getReadableDatabase or getWritableDatabase
     * call, not here.
     */
    TagsDbHelper(Context context) {
        super(context, "tagsDb", null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. CREATION_TIMESTAMP is
        // the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS tags(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "TITLE TEXT NOT NULL,ICON INTEGER NOT NULL,ICON_SIZE REAL NOT NULL,PROPERTY_ID INTEGER NOT NULL,BUILDING_ID INTEGER NOT NULL,FLOOR_ID INTEGER NOT NULL,X TEXT NOT NULL,Y TEXT NOT NULL,Z TEXT NOT NULL,TAG_TYPE TEXT NOT NULL," +
                "CREATION_TIMESTAMP INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Stored tags are dropped rather than migrated, then an empty table is recreated.
        db.execSQL("DROP TABLE IF EXISTS tags");
        onCreate(db);
    }

    final List<Tag> getTagsForProperty(int propertyId) {
        List<Tag> tags = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        // The try-with-resources block closes the cursor even when reading throws.
        try (final Cursor cursor = db.query("tags", null,
                "PROPERTY_ID=?", new String[]{String.valueOf(propertyId)}, null, null, null)) {

            if (cursor != null && !cursor.isClosed()) {
                Tag tag;
                while (cursor.moveToNext()) {
                    tag = TagsDbHelper.cursorToTag(cursor);
                    // Rows that cursorToTag cannot convert come back as null and are skipped here.
                    if (tag != null) {
                        tags.add(tag);
                    }
                }
            }
        }

        return tags;
    }

    /**
     * Inserts a new tag to DB
     *
     * @param tag  the tag object
     * @return     the tag ID
     */
    final int insertTag(Tag tag) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // ID is left out so that SQLite assigns it. The Tag's own id, timestamp, start-point flag,
        // match word and category name are not stored.
        values.put("TITLE", tag.getTitle());
        values.put("ICON", tag.getTagIcon());
        values.put("ICON_SIZE", tag.getTagIconSize());
        values.put("PROPERTY_ID", tag.getPropertyId());
        values.put("BUILDING_ID", tag.getBuildingId());
        values.put("FLOOR_ID", tag.getFloorId());
        values.put("X", tag.getX());
        values.put("Y", tag.getY());
        values.put("Z", tag.getZ());
        values.put("TAG_TYPE", tag.getTagType());
        // The timestamp is always the insert time, not the value held by the Tag.
        values.put("CREATION_TIMESTAMP", System.currentTimeMillis());
        // With no ID supplied each call adds a new row. A failed insert returns -1, and the int
        // cast keeps -1.
        long tagId = db.insertWithOnConflict("tags", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return (int) tagId;
    }

    /**
     * Returns all tags found in DB
     *
     * @return list of tags.
     */
    final List<Tag> getAllTags() {
        List<Tag> tags = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        try (final Cursor cursor = db.query("tags", null, null, null, null, null, null)) {
            if (cursor != null && !cursor.isClosed()) {
                Tag tag;
                while (cursor.moveToNext()) {
                    tag = TagsDbHelper.cursorToTag(cursor);
                    if (tag != null) {
                        tags.add(tag);
                    }
                }
            }
        }

        return tags;
    }

    /**
     * Search tags in DB by comparing tag name to the input text
     *
     * @param searchText   The text used to compare with all tag names
     * @return             list of tags.
     */
    public List<Tag> searchTagsByQuery(int propertyId, String searchText) {
        List<Tag> tags = new ArrayList<>();

        // A null or empty text returns an empty list without opening the database.
        if (TextUtils.isEmpty(searchText)) {
            return tags;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        // This query filters by propertyId, so only matching tags of that property are
        // returned. The % and _ characters in searchText act as LIKE wildcards; for "caf" the
        // pattern is "%caf%".
        try (final Cursor cursor = db.query("tags", null, "PROPERTY_ID=? AND TITLE LIKE ?",
                new String[]{String.valueOf(propertyId), "%" + searchText + "%"} , null, null, null)) {

            if (cursor != null && !cursor.isClosed()) {
                Tag tag;
                while (cursor.moveToNext()) {
                    tag = TagsDbHelper.cursorToTag(cursor);
                    if (tag != null) {
                        tags.add(tag);
                    }
                }
            }
        }

        return tags;
    }

    final Tag getTagById(int id) {
        // Returns null when no row has this id or when the matching row fails to convert.
        String select = "select * from tags where ID='"+ id +"'";

        Tag ret = null;
        SQLiteDatabase db = this.getReadableDatabase();
        try (final Cursor cursor = db.rawQuery(select, null)) {
            // ID is the primary key, so moveToFirst reaches the only match.
            if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                ret = TagsDbHelper.cursorToTag(cursor);
            }
        }

        return ret;
    }

    final ArrayList<Tag> getTagsByIds(ArrayList<Integer> ids) {
        ArrayList<Tag> results = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        String[] selectionArgs = TagsDbHelper.toStringArray(ids);
        // A null or empty id list returns the empty list before any query runs.
        if (selectionArgs == null) {
            return results;
        }
        // Builds one placeholder per id, so three ids give "ID in (?,?,?)" and the values go in as
        // bind arguments.
        String id_list = TextUtils.join(",", Collections.nCopies(selectionArgs.length, "?"));
        Cursor cursor = db.query("tags",null, String.format("ID in (%s)", id_list), selectionArgs, null, null, null);
        try {
            if (cursor != null && !cursor.isClosed()) {
                while (cursor.moveToNext()) {
                    Tag tag = TagsDbHelper.cursorToTag(cursor);
                    // Unlike the other list reads, a row that cursorToTag rejects is added here as
                    // a null entry.
                    results.add(tag);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return results;
    }

    /**
     * Columns are looked up by name, so their order in the table does not matter. Any exception,
     * such as a missing column or X, Y or Z text that is not a number, makes this return null.
     */
    private static Tag cursorToTag(Cursor cursor) {
        try {
            int tagId = cursor.getInt(cursor.getColumnIndexOrThrow("ID"));
            String title = cursor.getString(cursor.getColumnIndexOrThrow("TITLE"));
            int icon = cursor.getInt(cursor.getColumnIndexOrThrow("ICON"));
            float iconSize = cursor.getFloat(cursor.getColumnIndexOrThrow("ICON_SIZE"));
            int propertyId = cursor.getInt(cursor.getColumnIndexOrThrow("PROPERTY_ID"));
            int buildingId = cursor.getInt(cursor.getColumnIndexOrThrow("BUILDING_ID"));
            int floorId = cursor.getInt(cursor.getColumnIndexOrThrow("FLOOR_ID"));
            // X, Y and Z live in TEXT columns; parseDouble throws on null or non-numeric text, and
            // the catch below turns that into null.
            double x = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("X")));
            double y = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("Y")));
            double z = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("Z")));
            String tagType = cursor.getString(cursor.getColumnIndexOrThrow("TAG_TYPE"));
            long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("CREATION_TIMESTAMP"));

            // The constructor does not take id, icon, size or timestamp, so they are set
            // afterwards.
            final Tag tagObj = new Tag(tagType, title, propertyId, buildingId, floorId, x, y, z);
            tagObj.setId(tagId);
            tagObj.setTagIconId(icon);
            tagObj.setTagIconSize(iconSize);
            tagObj.setLastUpdatedTimeStamp(timestamp);

            return tagObj;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Deletes all tags from DB
     *
     * @return  the number of tags removed.
     */
    public int deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause removes every row in the table.
        int cnt = db.delete("tags", null, null);

        return cnt;
    }

    /**
     * Deletes a tag by its ID
     */
    public int delete(Tag tag) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on the tag's id alone; a Tag that was never stored still has id 0, which no
        // AUTOINCREMENT id equals because they start at 1.
        int cnt = db.delete("tags", "ID=?", new String[]{String.valueOf(tag.getId())});

        return cnt;
    }

    /**
     * Deletes a list of tags by IDs
     */
    public int delete(ArrayList<Integer> ids) {
        SQLiteDatabase db = this.getWritableDatabase();
        String[] selectionArgs = TagsDbHelper.toStringArray(ids);
        // A null or empty id list returns 0 and deletes nothing.
        if (selectionArgs == null) {
            return 0;
        }
        String id_list = TextUtils.join(",", Collections.nCopies(selectionArgs.length, "?"));
        int cnt = db.delete("tags", String.format("ID in (%s)", id_list), selectionArgs);

        return cnt;
    }

    public int deleteTagsForProperty(int propertyId) {
        SQLiteDatabase db = this.getWritableDatabase();
        int cnt = db.delete("tags", "PROPERTY_ID=?", new String[]{String.valueOf(propertyId)});

        return cnt;
    }

    private static String[] toStringArray(List<Integer> integers) {
        // Returns null rather than an empty array, and both callers treat that as nothing to do. A
        // null element in the list throws on toString.
        if ((integers == null) || integers.isEmpty()) {
            return null;
        }

        String[] results = new String[integers.size()];
        if (integers.size() > 0) {
            int i = 0;
            for (final Integer integer : integers) {
                results[i++] = integer.toString();
            }
        }
        return results;
    }
}
