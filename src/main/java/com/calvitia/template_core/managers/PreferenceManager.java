/*
 * Process-wide singleton that reads and writes login data in SharedPreferences. The Facebook
 * token, Google token and Calvitia id each live in their own preference file named by a string
 * resource, and that same string is the key inside the file. The user profile is stored as Gson
 * JSON under a fixed key in a separate file. Every accessor reopens its file and overwrites
 * mSharedPreferences first. Writers use apply, so a change is visible in memory at once and
 * reaches disk asynchronously.
 */
package com.calvitia.template_core.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.profile.UserProfile;

import java.util.Objects;

/**
 * All sharedpreferences handled.
 *
 */

public class PreferenceManager {

    /**
     * Reassigned by every method before use; no method relies on a value left by another.
     */
    private SharedPreferences mSharedPreferences;
    private final Context context;

    private static PreferenceManager mPreferenceManager;

    private final String MALL_MAPP_PREFERENCES = "MallmAppPreferences";
    private final String USER_PROFILE = "UserProfile";

    private PreferenceManager(Context context) {
        // Holding only the application context means the singleton never keeps a caller's
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * The first call creates the instance, and later calls ignore their context and return the
     * same object; synchronized makes sure only one instance is created when threads race.
     */
    public static synchronized PreferenceManager getInstance(Context context) {
        if (mPreferenceManager == null) {
            mPreferenceManager = new PreferenceManager(context.getApplicationContext());
        }
        return mPreferenceManager;
    }

    public void addFacebookTokenId(String tokenId) {
        // The file name and the key are the same facebook_token_id string.
        mSharedPreferences = Objects.requireNonNull(context).getSharedPreferences(context.getString(R.string.facebook_token_id), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(context.getString(R.string.facebook_token_id), tokenId);
        editor.apply();
    }

    public void addGoogleTokenId(String tokenId) {
        mSharedPreferences = Objects.requireNonNull(context).getSharedPreferences(context.getString(R.string.google_token_id), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(context.getString(R.string.google_token_id), tokenId);
        editor.apply();
    }

    @SuppressLint("ApplySharedPref")
    public void addCalvitiaIdPostLogin(final String calvitiaId) {
        mSharedPreferences = Objects.requireNonNull(context).getSharedPreferences(context.getString(R.string.calvitia_id), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // A null id removes the key, so getCalvitiaId then returns null.
        if (calvitiaId == null) {
            editor.remove(context.getString(R.string.calvitia_id));
        } else {
            editor.putString(context.getString(R.string.calvitia_id), calvitiaId);
        }
        editor.apply();
    }

    @Nullable
    public String getFacebookTokenId() {
        mSharedPreferences = Objects.requireNonNull(context).getSharedPreferences(context.getString(R.string.facebook_token_id), Context.MODE_PRIVATE);
        // Returns null when no token has been stored.
        return mSharedPreferences.getString(context.getString(R.string.facebook_token_id), null);
    }

    @Nullable
    public String getGoogleTokenId() {
        mSharedPreferences = Objects.requireNonNull(context).getSharedPreferences(context.getString(R.string.google_token_id), Context.MODE_PRIVATE);
        return mSharedPreferences.getString(context.getString(R.string.google_token_id), null);
    }

    @Nullable
    public String getCalvitiaId() {
        mSharedPreferences = Objects.requireNonNull(context).getSharedPreferences(context.getString(R.string.calvitia_id), Context.MODE_PRIVATE);
        return mSharedPreferences.getString(context.getString(R.string.calvitia_id), null);
    }

    @Nullable
    public UserProfile getUserProfile() {
        mSharedPreferences = Objects.requireNonNull(context).getSharedPreferences(MALL_MAPP_PREFERENCES, Context.MODE_PRIVATE);
        // The profile shares the MallmAppPreferences file, unlike the ids, which each have their
        // own file.
        String profile = mSharedPreferences.getString(USER_PROFILE, null);

        // A missing key yields null rather than an empty profile.
        if (profile == null) {
            return null;
        }

        Gson gson = new Gson();
        // Stored text that is not valid JSON for UserProfile makes fromJson throw a
        // JsonSyntaxException, which reaches the caller.
        return gson.fromJson(profile, UserProfile.class);
    }

    @SuppressLint("ApplySharedPref")
    public void storeUserProfile(final UserProfile userProfile) {
        mSharedPreferences = Objects.requireNonNull(context).getSharedPreferences(MALL_MAPP_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        // Null removes the key, so getUserProfile then returns null; logout clears the profile
        // this way.
        if (userProfile == null) {
            editor.remove(USER_PROFILE);
        } else {
            Gson gson = new Gson();
            String profile = gson.toJson(userProfile);
            editor.putString(USER_PROFILE, profile);
        }
        editor.apply();
    }
}
