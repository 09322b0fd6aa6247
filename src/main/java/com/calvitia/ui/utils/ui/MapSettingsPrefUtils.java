/*
 * Reads and writes one boolean tag-display setting in a named private preferences file and
 * forwards changes to that key to a single listener. Any in-process write to that key, including
 * saveTagDisplaySetting, triggers the preference listener, which reads the new value and calls
 * onTagDisplayPrefChanged.
 */
package com.calvitia.ui.utils.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvitia.ui.R;

public class MapSettingsPrefUtils {
    private SharedPreferences sharedPreferences;
    private MapSettingsChangeListener changeListener;
    public static final String TAG_DISPLAY_PREF_KEY = "tag_display_pref";

    /**
     * Kept in a field because SharedPreferences holds registered listeners only weakly; a lambda
     * with no other reference could be garbage-collected and stop receiving changes.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefChangeListener =
            (sharedPreferences, key) -> {
                // Changes to other keys, or changes with no listener set, are ignored; a missing
                // value reads as false.
                if (changeListener != null) {
                    if (TAG_DISPLAY_PREF_KEY.equals(key)) {
                        boolean isEnabled = sharedPreferences.getBoolean(TAG_DISPLAY_PREF_KEY, false);
                        changeListener.onTagDisplayPrefChanged(isEnabled);
                    }
                }
            };

    public MapSettingsPrefUtils(Context context, MapSettingsChangeListener changeListener) {
        sharedPreferences = context.getSharedPreferences(context.getString(R.string.map_setting_preferences), Context.MODE_PRIVATE);
        this.changeListener = changeListener;

        if (sharedPreferences != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(prefChangeListener);
        }
    }

    public void saveTagDisplaySetting(boolean shouldDisplay) {
        sharedPreferences.edit().putBoolean(TAG_DISPLAY_PREF_KEY, shouldDisplay).apply();
    }

    public boolean getTagDisplaySetting() {
        return sharedPreferences.getBoolean(TAG_DISPLAY_PREF_KEY, false);
    }

    public interface MapSettingsChangeListener {
        void onTagDisplayPrefChanged(boolean shouldDisplay);
    }
}
