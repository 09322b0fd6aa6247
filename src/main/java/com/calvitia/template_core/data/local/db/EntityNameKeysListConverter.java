/*
 * Room type converter pair that stores a String array as JSON text in one column and reads it back
 * with Gson. A null value stays null in both directions, and {"a","b"} is stored as ["a","b"].
 */
package com.calvitia.template_core.data.local.db;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * DB Converter entity name keys to String and vice versa.
 */
public class EntityNameKeysListConverter {

    @TypeConverter
    public String fromEntityNameKeysList(String[] entityList) {
        if (entityList == null) {
            return (null);
        }
        // An empty array is stored as an empty string rather than as the JSON text [], and no Gson
        // work is done for it.
        if (entityList.length == 0) {
            return "";
        }
        Gson gson = new Gson();
        Type type = new TypeToken<String[]>() {}.getType();

        return gson.toJson(entityList, type);
    }

    @TypeConverter
    public String[] toEntityNameKeysList(String entityListString) {
        if (entityListString == null) {
            return (null);
        }

        Gson gson = new Gson();
        Type type = new TypeToken<String[]>() {}.getType();

        return gson.fromJson(entityListString, type);
    }
}
