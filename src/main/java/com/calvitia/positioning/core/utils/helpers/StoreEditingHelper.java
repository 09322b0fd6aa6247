/*
 * Keeps per-building logs of entity name edits in memory, mirrors them into SharedPreferences, and
 * posts user map reports to the server. Storage has two levels: a JSON list of building ids under
 * one key, and one JSON log per building under a key made from a prefix and the id. The
 * constructor reads the id list first and then each listed building's log; a missing or unreadable
 * log drops that id from the list. storeNameChange updates memory first and then writes the
 * changed data back. sendReport is static and shares no state with the rest.
 */
package com.calvitia.positioning.core.utils.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.calvitia.positioning.core.models.userMapReporting.BuildingStoreEditingLog;
import com.calvitia.positioning.core.models.userMapReporting.StoreEditingLog;
import com.calvitia.positioning.core.models.userMapReporting.UserMapReportEvent;
import com.calvitia.positioning.core.network.WebApiClient;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.common.Params;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class StoreEditingHelper
{
    public interface ResultCallback
    {
        void onSuccess();
        void onFail(String errorMessage);
    }

    /**
     * Points at the CALVITIA_PREFERENCES file; every load, save and remove in this class uses it.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Building ids whose logs are stored. It is kept in step with the keys of buildingLogs and
     * saved as the top-level JSON list.
     */
    private List<Integer> buildingTable = new ArrayList<>();
    private SparseArray<BuildingStoreEditingLog> buildingLogs = new SparseArray<>();


    /**
     * Loading runs before the constructor returns, so no read or edit sees an empty table and no
     * logs in place of the stored ones.
     */
    private StoreEditingHelper(Context context)
    {
        //try to load stored building table
        //if everything goes perfect load each of the buildingLog

        SharedPreferences mainPreferences;
        mainPreferences = context.getSharedPreferences(
                Params.Keys.CALVITIA_PREFERENCES, Context.MODE_PRIVATE);
        mSharedPreferences = mainPreferences;

        // run() is called directly on the Runnable, so loading happens on the calling thread.
        new Runnable()
        {
            @Override
            public void run()
            {
                loadBuildingTableFromDisk();
                // Iterates over a copy because loadBuildingLogFromDisk can call clearBuildingLog,
                // which removes the id from buildingTable. Removing from the list being iterated
                // would throw ConcurrentModificationException.
                for (Integer id : new ArrayList<>(buildingTable)) {
                    loadBuildingLogFromDisk(id);
                }
            }
        }.run();
    }

    private void loadBuildingTableFromDisk()
    {
        String json = mSharedPreferences.getString(Params.Keys.STORE_EDITING_BUILDING_TABLE, null);

        //this is a top level structure
        //if this does not exists, it mean there is nothing stored yet
        if (json == null)
        {
            return;
        }

        Gson gson = new Gson();
        List<Integer> buildingTable = gson.fromJson(json, new TypeToken<List<Integer>>(){}.getType());

        // Gson yields null when the stored JSON is a null value. The key is then removed so the
        // next load treats it as nothing stored, and the table stays empty.
        if (buildingTable == null) {
            final String errorMessage = "loadBuildingTableFromDisk: Cannot deserialize building table from disk json";
            Logger.wtf(errorMessage);
            mSharedPreferences.edit().remove(Params.Keys.STORE_EDITING_BUILDING_TABLE).apply();
            return;
        }

        this.buildingTable = buildingTable;
    }

    private void saveBuildingTableToDisk()
    {
        Gson gson = new Gson();
        String json = gson.toJson(buildingTable);

        mSharedPreferences.edit().putString(Params.Keys.STORE_EDITING_BUILDING_TABLE, json).apply();
    }


    /**
     * Builds the per-building key, e.g. id 42 gives STORE_EDITING_FOR_BUILDING_ID_42.
     */
    private String getBuildingLogKeyForSharedPreference(Integer buildingId)
    {
        return Params.Keys.STORE_EDITING_PREFIX + Integer.toString(buildingId);
    }


    private void loadBuildingLogFromDisk(Integer buildingId)
    {
        String prefKey = getBuildingLogKeyForSharedPreference(buildingId);
        String json = mSharedPreferences.getString(prefKey, null);

        // A listed id with no stored log means the table and logs disagree. clearBuildingLog
        // removes the id and rewrites the table, so the next load starts consistent.
        if (json == null) {
            final String errorMessage = ("loadBuildingLogFromDisk: Cannot get buildingLog from disk for buildingId: " + buildingId + ". This is not possible, because buildingId should exists inside building table");
            Logger.wtf(errorMessage);
            clearBuildingLog(buildingId);
            return;
        }

        Gson gson = new Gson();
        BuildingStoreEditingLog buildingLog = gson.fromJson(json, new TypeToken<BuildingStoreEditingLog>(){}.getType());

        if (buildingLog == null) {
            final String errorMessage = "loadBuildingLogFromDisk: Cannot deserialize buildingStoreEditingLog from disk json";
            Logger.wtf(errorMessage);
            clearBuildingLog(buildingId);
            return;
        }

        buildingLogs.put(buildingId, buildingLog);
    }

    private void saveBuildingLogToDisk(Integer buildingId)
    {
        BuildingStoreEditingLog log = buildingLogs.get(buildingId);

        //this should not happen
        if (log == null) {
            // With no in-memory log there is nothing to write, so the id is cleared from the table
            // and from disk rather than left listed without a log.
            final String errorMessage = "saveBuildingLogToDisk: Saving building log, but no building log in buildingLogs (memory)";
            Logger.wtf(errorMessage);
            clearBuildingLog(buildingId);
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(log);

        String prefKey = getBuildingLogKeyForSharedPreference(buildingId);
        mSharedPreferences.edit().putString(prefKey, json).apply();
    }


    private void removeBuildingLogFromDisk(Integer buildingId)
    {
        String prefKey = getBuildingLogKeyForSharedPreference(buildingId);
        mSharedPreferences.edit().remove(prefKey).apply();
    }

    public void storeNameChange(Integer buildingId, Integer entityId, String newName)
    {
        // A building seen for the first time is added to the table and given an empty log. The
        // table is saved before the log, so the stored table already lists the id when its log is
        // written.
        if (buildingLogs.indexOfKey(buildingId) < 0) {
            //need to create new log & insert into table
            buildingTable.add(buildingId);

            BuildingStoreEditingLog buildingLog = new BuildingStoreEditingLog(buildingId);
            buildingLogs.put(buildingId, buildingLog);

            saveBuildingTableToDisk();
        }
        BuildingStoreEditingLog buildingLog = buildingLogs.get(buildingId);

        StoreEditingLog log = new StoreEditingLog(entityId, newName);
        // After each edit, the whole building log is serialized again and overwrites the stored
        // one.
        buildingLog.insert(log);

        saveBuildingLogToDisk(buildingId);
    }

    /**
     * Returns the building's map of edits, or null when that building has no log, so callers must
     * check for null.
     */
    public HashMap<Integer, StoreEditingLog> getStoreEditingLogs(int buildingId)
    {
        if (buildingLogs.get(buildingId) != null)
        {
            return (buildingLogs.get(buildingId).getStoreEditingLog());
        }
        return null;
    }

    public StoreEditingLog getNameOrNull(Integer buildingId, Integer entityId)
    {
        if (buildingLogs.indexOfKey(buildingId) >= 0) {
            return buildingLogs.get(buildingId).getNameOrNull(entityId);
        }
        return null;
    }

    /**
     * buildingTable.remove receives an Integer, so List.remove(Object) runs: it removes the first
     * entry equal to the id, not the entry at that index. For example, with table [7, 42],
     * clearing 42 leaves [7].
     */
    public void clearBuildingLog(Integer buildingId)
    {
        removeBuildingLogFromDisk(buildingId);
        buildingTable.remove(buildingId);
        buildingLogs.remove(buildingId);

        saveBuildingTableToDisk();
    }


    /**
     * Serializes the report with Gson and POSTs it as JSON to calibrationUrl plus the report path,
     * so Params.initialize must already have set that URL. The call is enqueued, so this method
     * returns at once and the callback runs later on an OkHttp thread.
     */
    public static void sendReport(UserMapReportEvent report, ResultCallback callback)
    {
        String reportJson = new Gson().toJson(report);

        Request.Builder builder = new Request.Builder();
        builder.url(Params.calibrationUrl + "UserMapReport/PostUserMapReportEvent");
        Request request = builder
            .post(RequestBody.create(reportJson, WebApiClient.MediaTypes.JSON))
            .build();

        OkHttpClient client = WebApiClient.getInstance().getOkHttpClient();
        client.newCall(request).enqueue(new Callback()
        {
            @Override
            public void onFailure(final Call call, final IOException e)
            {
                callback.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response)
            {
                // Any 2xx status counts as success, and the response body is not read in that
                // case.
                if (response.isSuccessful()) {
                    callback.onSuccess();
                    return;
                }

                try {
                    if (response.body() == null) {
                        callback.onFail("Error code: " + response.code());
                    } else {
                        String errorJson = response.body().string();
                        // On a non-2xx status, the body is expected to be a JSON object with a
                        // "message" string. If it is not, the status code is reported instead.
                        String errorMessage = (new JsonParser())
                            .parse(errorJson).getAsJsonObject().get("message").getAsString();

                        callback.onFail(errorMessage);
                    }
                }
                catch (IOException e) {
                    callback.onFail(e.getMessage());
                }
                catch (RuntimeException e) {
                    callback.onFail("Error code: " + response.code());
                }
            }
        });
    }
}
