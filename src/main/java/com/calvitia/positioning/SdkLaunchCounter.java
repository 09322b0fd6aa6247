/*
 * Persists a launch count in private SharedPreferences, keyed by the library version name so each
 * version counts separately. One lazily created instance is shared.
 */
package com.calvitia.positioning;

import android.content.Context;
import android.content.SharedPreferences;

public class SdkLaunchCounter {

    private static SdkLaunchCounter instance;
    private final SharedPreferences preferences;

    private SdkLaunchCounter(Context context) {
        preferences = context.getSharedPreferences(
            "sdk_launch_counter",
            Context.MODE_PRIVATE
        );
    }

    public static synchronized SdkLaunchCounter getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding a shorter-lived context.
            instance = new SdkLaunchCounter(context.getApplicationContext());
        }
        return instance;
    }

    public int incrementAndGet() {
        // A missing key reads as 1, so the first call stores and returns 2.
        int count = preferences.getInt(LibraryInfo.VERSION_NAME, 1);
        count++;

        preferences.edit()
            .putInt(LibraryInfo.VERSION_NAME, count)
            .apply();

        return count;
    }

    public int getCount() {
        return preferences.getInt(LibraryInfo.VERSION_NAME, 1);
    }
}
