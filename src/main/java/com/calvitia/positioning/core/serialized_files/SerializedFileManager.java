/*
 * Keeps a file-backed set of items keyed by id, stored as one JSON array in the app's private
 * files under the given name plus ".json". setup must be called first: it sets the name and
 * context and, if the file exists, queues a read that parses it into indexJsonArray. addItem
 * queues on the same single-thread executor, so a load queued by setup finishes before any save.
 * Each save merges the loaded array into itemsMap, adds the new item and rewrites the whole file
 * from the map, and failures in either task go to Logger.wtf.
 */
package com.calvitia.positioning.core.serialized_files;

import android.content.Context;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.calvitia.positioning.core.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SerializedFileManager <T extends SerializedFileItem> {

    String fileName;
    protected Context mContext;
    protected SparseArray<T> itemsMap = new SparseArray<>();
    protected JsonArray indexJsonArray = new JsonArray();
    protected ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    public void setup(String fileName, Context context) {
        this.fileName = fileName + ".json";
        this.mContext = context;
        File file = context.getFileStreamPath(this.fileName);
        // With no existing file nothing is queued and indexJsonArray stays empty, so the first
        // addItem writes just that item.
        if (file != null && file.exists()) {
            final JsonElement[] element = new JsonElement[1];
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream input = mContext.openFileInput(SerializedFileManager.this.fileName);
                        byte[] bytes = new byte[input.available()];
                        input.read(bytes);
                        input.close();
                        String jsonString = new String(bytes);
                        element[0] = new JsonParser().parse(jsonString);
                        if (element[0] != null)
                            indexJsonArray = element[0].getAsJsonArray();
                    } catch (Exception e) {
                        Logger.wtf("run: %s", e.toString());
                    }
                }
            });
        }
    }

    public void addItem(T item) {

        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {

                for (JsonElement saved : indexJsonArray) {
                    // Every saved entry is decoded with the new item's runtime class, whatever
                    // class wrote it.
                    @SuppressWarnings("unchecked")
                    T savedItem = (T) new Gson().fromJson(saved, item.getClass());
                    // Entries already in memory win over their saved copies; only ids missing from
                    // the map are filled in.
                    if (savedItem != null && itemsMap.get(savedItem.getId()) == null)
                        itemsMap.put(savedItem.getId(), savedItem);
                }
                // The new item replaces any entry with the same id, so adding id 3 twice leaves
                // one entry, the latest.
                itemsMap.put(item.getId(), item);
                try {
                    indexJsonArray = new JsonArray();
                    int count = itemsMap.size();
                    // SparseArray.valueAt walks keys in ascending order, so adding ids 5 then 2
                    // writes the file as [item 2, item 5].
                    for (int i = 0; i < count; i++) {
                        T item = itemsMap.valueAt(i);
                        String itemJson = new Gson().toJson(item);
                        JsonElement element = new JsonParser().parse(itemJson);
                        indexJsonArray.add(element);
                    }
                    // MODE_PRIVATE truncates the file, so it is replaced by the full array on
                    // every save.
                    FileOutputStream fOut = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
                    Writer writer = new OutputStreamWriter(fOut);
                    writer.write(indexJsonArray.toString());
                    writer.close();
                } catch (Exception e) {
                    Logger.wtf("saveJsonToDisk: %s", e.toString());
                }

            }
        });


    }


}
