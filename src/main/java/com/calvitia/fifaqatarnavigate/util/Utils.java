/*
 * Opens the app's encrypted shared preferences file, creating or reusing an AES-256-GCM master key
 * in the Android keystore, with keys encrypted by AES-256-SIV and values by AES-256-GCM.
 */
package com.calvitia.fifaqatarnavigate.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class Utils {

    public static final String EMPTY_STRING = "";
    public static final String SECRET_SHARED_PREFS_FILE = "secret_login_credentials_file";

    /**
     * Exceptions from either step are printed and not rethrown; if creating the preferences fails,
     * the method returns null, so callers must check the result.
     */
    public static SharedPreferences getEncryptedSharedPreferences(Context context) {
        SharedPreferences sharedPreferences = null;
        String masterKeyAlias = null;

        try {
            masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }

        try {
            sharedPreferences = EncryptedSharedPreferences.create(
                    SECRET_SHARED_PREFS_FILE,
                    masterKeyAlias,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            e.printStackTrace();
        }
        return sharedPreferences;
    }
}
