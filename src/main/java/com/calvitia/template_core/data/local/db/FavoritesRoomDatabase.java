package com.calvitia.template_core.data.local.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.calvitia.template_core.data.local.db.dao.FavoritesDao;

/**
 * Version 4 with destructive fallback: a version change without a migration clears favorites. The
 * converter lets String[] fields be stored as JSON text.
 */
@Database(entities = {com.calvitia.template_core.data.local.db.entities.Favorites.class}, version = 4, exportSchema = false)
@TypeConverters({EntityNameKeysListConverter.class})
public abstract class FavoritesRoomDatabase extends RoomDatabase {

    public abstract FavoritesDao getFavoritesDao();

    // Shared by all callers and built once from the application context.
    private static volatile FavoritesRoomDatabase INSTANCE;

    // Returns the lazily created singleton database.
    public static FavoritesRoomDatabase getDatabase(final Context context) {

        // Create the instance only if none exists yet.
        if (INSTANCE == null) {

            // Lock on the class while building the instance.
            synchronized (FavoritesRoomDatabase.class) {

                // Initialize instance.
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            FavoritesRoomDatabase.class,
                            "favorites_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }

        // Return RoomDatabase instance.
        return INSTANCE;
    }
}
