/*
 * Keeps one shared repository that runs every tag database operation on a lazily created
 * single-thread executor, so queued operations run one at a time in submission order. Each method
 * reports its result through an optional Consumer. That Consumer is called on the worker thread,
 * except for the null or empty argument checks, which answer at once on the caller's thread. Most
 * reads and writes go through TagsDbHelper, but upsert builds the row itself. onDestroy shuts the
 * executor down and drops the instance, so the next getInstance builds a new repository and
 * helper.
 */
package com.calvitia.ui.data.local.db.repositories.tags;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class TagsRepository {

    private final TagsDbHelper tagsDbHelper;
    /**
     * Null until the first operation and again after onDestroy; getExecutorService creates it on
     * demand.
     */
    @Nullable private ExecutorService mExecutorService;
    @Nullable private static TagsRepository instance;

    /**
     * Synchronized so that concurrent first calls create only one instance; once it exists, the
     * context passed by later calls is ignored.
     */
    public static synchronized TagsRepository getInstance(@NonNull Context context) {
        if (instance == null)
            instance = new TagsRepository(context);

        return instance;
    }

    private TagsRepository(@NonNull Context context) {
        tagsDbHelper = new TagsDbHelper(context);
    }

    /**
     * shutdownNow interrupts the running task, and queued tasks never run, so their completions
     * are never called.
     */
    public static void onDestroy() {
        if (instance != null) {
            if (instance.mExecutorService != null && !instance.mExecutorService.isShutdown())
                instance.mExecutorService.shutdownNow();

            instance.mExecutorService = null;
        }

        instance = null;
    }

    private ExecutorService getExecutorService() {
        // A shut-down executor cannot accept tasks, so it is replaced as well as a missing one.
        if (mExecutorService == null || mExecutorService.isShutdown())
            mExecutorService = Executors.newSingleThreadExecutor();

        return mExecutorService;
    }

    public void createTag(@NonNull Tag tag, @NonNull Consumer<Boolean> completion) {
        getExecutorService().execute(() -> {
            // An insert result of -1 counts as failure; any other id counts as success.
            final boolean success = tagsDbHelper.insertTag(tag) != -1;

            if (completion != null) {
                completion.accept(success);
            }
        });
    }

    public void createCustomTag(@Nullable Tag tag, @Nullable Consumer<Integer> completion) {

        // A null tag reports -1 straight away on the caller's thread, and nothing is queued.
        if (tag == null) {
            if (completion != null)
                completion.accept(-1);
            return;
        }


        getExecutorService().execute(() -> {
            // The id is passed through unchanged, so -1 reaches the completion as is.
            int id = tagsDbHelper.insertTag(tag);

            if (completion != null)
                completion.accept(id);
        });
    }

    public void upsert(@NonNull Tag tag, @Nullable Consumer<Tag> completion) {
        getExecutorService().execute(() -> {
            SQLiteDatabase db = tagsDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("ID", tag.getId());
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
            // The timestamp comes from the clock here, not from the tag, so every upsert stamps
            // the current time.
            values.put("CREATION_TIMESTAMP", System.currentTimeMillis());

            // With CONFLICT_REPLACE, a conflicting row is removed and the new one is inserted. The
            // returned row ID is narrowed to int and used as the tag id for the reload, and -1
            // means the insert failed.
            final int row = (int) db.insertWithOnConflict("tags", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            final Tag saved;
            if (row != -1)
                saved = tagsDbHelper.getTagById(row);
            else saved = null;

            if (completion != null) completion.accept(saved);
        });
    }

    public void fetchTagById(int id, @Nullable  Consumer<Tag> completion) {
        getExecutorService().execute(() -> {

            final Tag tag = tagsDbHelper.getTagById(id);

            if (completion != null) {
                completion.accept(tag);
            }
        });
    }

    public void fetchTags(@Nullable Consumer<List<Tag>> completion) {
        getExecutorService().execute(() -> {
            List<Tag> tags = tagsDbHelper.getAllTags();

            if (completion != null)
                completion.accept(tags);
        });
    }

    public void fetchTagsByProperty(int propertyId, @Nullable Consumer<List<Tag>> completion) {
        getExecutorService().execute(() -> {

            List<Tag> tags = tagsDbHelper.getTagsForProperty(propertyId);

            if (completion != null)
                completion.accept(tags);
        });
    }

    public void removeTag(@Nullable Tag tag, @Nullable Consumer<Boolean> completion) {
        if (tag == null) {
            if (completion != null)
                completion.accept(false);
            return;
        }


        getExecutorService().execute(() -> {

            tagsDbHelper.delete(tag);

            // Success is judged by reading the row back: it is true only if no tag with that id
            // remains.
            final boolean success = tagsDbHelper.getTagById(tag.getId()) == null;

            if (completion != null)
                completion.accept(success);
        });
    }

    public void removeTags(@Nullable ArrayList<Integer> tagIds, @Nullable Consumer<Boolean> completion) {
        // A null or empty id list reports false at once, and nothing is queued.
        if (tagIds == null || tagIds.isEmpty()) {
            if (completion != null)
                completion.accept(false);
            return;
        }

        getExecutorService().execute(() -> {

            tagsDbHelper.delete(tagIds);

            // The result is true when none of the given ids can be found after the delete.
            final boolean success = tagsDbHelper.getTagsByIds(tagIds).isEmpty();

            if (completion != null)
                completion.accept(success);
        });
    }

    public void removeAllTags(@Nullable Consumer<Boolean> completion) {
        getExecutorService().execute(() -> {

            tagsDbHelper.deleteAll();
            // The table is read back after deleteAll, and an empty result means success.
            List<Tag> tags = tagsDbHelper.getAllTags();

            boolean success = tags.isEmpty();

            if (completion != null)
                completion.accept(success);
        });
    }

    public void searchTags(int propertyId, @Nullable String query, @Nullable Consumer<List<Tag>> completion) {
        getExecutorService().execute(() -> {
            // The query is forwarded as is, even when null; the helper decides how to match it.
            List<Tag> tags = tagsDbHelper.searchTagsByQuery(propertyId, query);

            if (completion != null)
                completion.accept(tags);
        });
    }

}
