package com.calvitia.template_core.data.local.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.calvitia.template_core.data.local.db.dao.DisclaimerDao;
import com.calvitia.template_core.data.local.db.entities.DisclaimerResponse;

/**
 * Raising the version without a migration wipes the table, because the builder falls back to
 * destructive migration. exportSchema=false writes no schema file.
 */
@Database(entities = {DisclaimerResponse.class}, version = 2, exportSchema = false)
public abstract class DisclaimerRoomDatabase extends RoomDatabase {

    public abstract DisclaimerDao disclaimerDao();

    // Shared by all callers. It is built from the application context, so no activity is retained.
    private static volatile DisclaimerRoomDatabase INSTANCE;

    // Returns the lazily created singleton database.
    public static DisclaimerRoomDatabase getDatabase(final Context context) {

        // Create the instance only if none exists yet.
        if (INSTANCE == null) {

            // Lock on the class while building the instance.
            synchronized (DisclaimerRoomDatabase.class) {

                // Initialize instance.
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            DisclaimerRoomDatabase.class,
                            "disclaimer_database")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }

        // Return RoomDatabase instance.
        return INSTANCE;
    }
}
