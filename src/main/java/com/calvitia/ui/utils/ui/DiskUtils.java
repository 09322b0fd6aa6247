/*
 * Stores objects as Gson JSON strings in SharedPreferences, one string per key, and reads them
 * back into a requested class.
 */
package com.calvitia.ui.utils.ui;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.calvitia.positioning.core.utils.Logger;

/**
 * Disk Settings for the main app to use.
 */
public class DiskUtils {
    private SharedPreferences preferences;
    private Gson gson;

    public DiskUtils(SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    public <T> T loadFromDisk(String lookupKey, Class<T> type) {
        String json = preferences.getString(lookupKey , "");
        // A missing key comes back as the empty default, so nothing stored loads as null.
        if (json.equals("")) {
            return null;
        }

        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            Logger.wtf(e, "loadFromDisk: this could not happen!");
            // Unparsable JSON is removed, so later loads return null at once instead of failing
            // again.
            clearDisk(lookupKey);
        }

        return null;
    }

    public void saveToDisk(String lookupKey, Object object){
        String json = gson.toJson(object);
        // apply() writes to storage in the background, while the in-memory preferences hold the
        // new value at once.
        preferences.edit().putString(lookupKey, json).apply();
    }

    public void clearDisk(String lookupKey){
        preferences.edit().remove(lookupKey).apply();
    }
}
