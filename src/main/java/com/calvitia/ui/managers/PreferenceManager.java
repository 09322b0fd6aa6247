/*
 * Persists itinerary stops, route options, map display settings and distance and time format
 * choices in four named SharedPreferences files, so they survive app restarts. Itinerary lists and
 * route options go in as Gson JSON strings, and the other settings as plain ints, booleans and
 * strings under literal keys. One process-wide instance, created lazily by getInstance, keeps the
 * application context. Each method first reopens its own file and stores it in the shared
 * preferences field, then reads or writes. Itineraries read back are linked to stored search
 * entities by stop name, but only once the map API reports that setup is done.
 */
package com.calvitia.ui.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvitia.map.MapApi;
import com.calvitia.map.views.MapParams;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.search.SearchRepository;
import com.calvitia.ui.models.beans.map.ItineraryStop;
import com.calvitia.ui.models.beans.map.RouteOptions;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

/**
 * PreferenceManager.java uses shared preferences
 * for saving Itinerary, Route options, Map and Distance/Time format
 * related stuff locally on mobile device.
 */
public class PreferenceManager {

    /**
     * Lazily created singleton, guarded by the synchronized getInstance.
     */
    private static PreferenceManager instance;
    private final Gson gson;
    /**
     * Shared by every method and overwritten at the start of each call with whichever file that
     * call uses, so its value only matters within the current call.
     */
    private SharedPreferences preferences;

    private Context context;

    private PreferenceManager(Context context) {
        this.context = context;
        gson = new Gson();
    }

    /**
     * Stores the application context rather than the caller's context, so the singleton does not
     * hold an Activity; the context passed on later calls is ignored.
     */
    public static synchronized PreferenceManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context.getApplicationContext());
        }
        return instance;
    }


    /**
     * Replaces the whole stored list with its JSON form. apply() updates the in-memory preferences
     * at once and writes to disk in the background.
     */
    final void saveItineraries(List<ItineraryStop> itineraryList) {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.itinerary_preferences), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        Type type = new TypeToken<List<ItineraryStop>>(){}.getType();
        String json = gson.toJson(itineraryList, type);
        editor.putString(context.getString(R.string.itineraries), json);
        editor.apply();
    }

    /**
     * Returns null when nothing is stored (Gson yields null for null input), when the map API is
     * not yet set up, or when parsing throws, so callers must handle null.
     */
    final List<ItineraryStop> getItineraries(@NonNull MapApi mapApi, @NonNull SearchRepository searchRepository) {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.itinerary_preferences), Context.MODE_PRIVATE);
        String json = preferences.getString(context.getString(R.string.itineraries), null);
        try {
            Type type = new TypeToken<List<ItineraryStop>>(){}.getType();
            final List<ItineraryStop> itineraryStopList = gson.fromJson(json, type);
            if (itineraryStopList != null && mapApi.hasSetup()) {
                for (ItineraryStop stop : itineraryStopList) {
                    if (stop != null && !TextUtils.isEmpty(stop.getName())) {

                        // Stops whose name has no matching entity keep whatever search entity came
                        // out of the JSON.
                        final SearchEntity entity = searchRepository.getSearchEntityByNameKey(stop.getName());
                        if (entity != null) {
                            stop.setSearchEntity(entity);
                        }
                    }
                }
                return itineraryStopList;
            }
        } catch (Exception ex) {
            Logger.wtf(ex, "getItineraryList: ");
        }
        return null;
    }

    /**
     * Falls back to a fresh default RouteOptions when nothing is stored; unlike getItineraries,
     * malformed JSON here is not caught and propagates.
     */
    public RouteOptions getRouteOptions() {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.route_options_preferences), Context.MODE_PRIVATE);
        String json = preferences.getString(context.getString(R.string.route_options), null);

        Type type = new TypeToken<RouteOptions>(){}.getType();
        RouteOptions options = gson.fromJson(json, type);
        if (options != null) {
            return options;
        } else {
            options = new RouteOptions();
        }
        return options;
    }

    public void addRouteOptions(RouteOptions routeOptions) {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.route_options_preferences), Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        Type type = new TypeToken<RouteOptions>(){}.getType();
        String json = gson.toJson(routeOptions, type);
        editor.putString(context.getString(R.string.route_options), json);
        editor.apply();
    }

    /**
     * Clears every key in the itinerary file, not just the itinerary list.
     */
    public void clearItineraryPreferences() {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.itinerary_preferences), Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
    }

    public void setSpeechVoice(boolean isFemale) {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.routing_preferences), Context.MODE_PRIVATE);

        preferences.edit()
                .putBoolean("SPEECH_VOICE", isFemale)
                .apply();

    }

    public void setMapTypeOption(final int mapStyle) {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.routing_preferences), Context.MODE_PRIVATE);

        preferences.edit()
                .putInt("BASE_MAP_STYLE", mapStyle)
                .apply();
    }

    public int getMapTypeOption() {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.routing_preferences), Context.MODE_PRIVATE);

        // Uses the map default style from MapParams until the user picks one.
        int mapStyle = preferences.getInt("BASE_MAP_STYLE", MapParams.baseMapStyle);
        return mapStyle;
    }

    public void setMapPerspective(final int mapPerspective) {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.routing_preferences), Context.MODE_PRIVATE);

        preferences.edit()
                .putInt("MAP_PERSPECTIVE", mapPerspective)
                .apply();
    }

    public int getMapPerspective() {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.routing_preferences), Context.MODE_PRIVATE);

        int mapPerspective = preferences.getInt("MAP_PERSPECTIVE", MapParams.mapPerspective);
        return mapPerspective;
    }

    public void setDistancePreferences(int unit) {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.distance_and_time_format), Context.MODE_PRIVATE);

        preferences.edit()
                .putInt("DISTANCE_UNIT", unit)
                .apply();

    }

    public void setTimePatternPreferences(String timePattern) {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.distance_and_time_format), Context.MODE_PRIVATE);

        preferences.edit()
                .putString("DATE_TIME_PATTERN", timePattern)
                .apply();

    }

    public int getDistancePreference() {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.distance_and_time_format), Context.MODE_PRIVATE);

        // Returns 1 as the unit when none has been stored.
        return preferences.getInt("DISTANCE_UNIT", 1);

    }

    public String getTimeFormatPreference() {
        preferences = Objects.requireNonNull(context).getSharedPreferences
                (context.getString(R.string.distance_and_time_format), Context.MODE_PRIVATE);

        // Default 12-hour pattern, which formats a time as, for example, "3:05 PM".
        final String defaultFormat = "h:mm a";
        return preferences.getString("DATE_TIME_PATTERN", defaultFormat);

    }
}
