/*
 * Loads overlay items for a property, optionally narrowed to a building and floor, cache first.
 * Each request runs on a lazily created cached thread pool. There, fetchAndNotify reads the SQLite
 * cache; on an empty result it fetches from the remote API, writes the JSON into the cache and
 * reads the cache again. Results reach the callback as MapOverlayItem objects on a pool thread, or
 * at once on the caller's thread when the feature is off. onDestroy shuts the pool down, and a
 * later load creates a new one.
 */
package com.calvitia.map.map_overlay.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calvitia.map.map_overlay.MapOverlayItem;
import com.calvitia.map.map_overlay.MapOverlayItems;
import com.calvitia.map.views.MapParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class MapOverlayRepository {

    /**
     * This flag is always true, so only the MapParams switch can turn loading off.
     */
    private final boolean enabled = true;
    private final MapOverlayRemoteApi remoteApi;
    private final MapOverlayDbHelper dbHelper;
    /**
     * Created on the first load, and created again by any load after onDestroy.
     */
    private ExecutorService executor;

    public MapOverlayRepository(Context context) {
        this.remoteApi = new MapOverlayRemoteApi(context);
        this.dbHelper = new MapOverlayDbHelper(context.getApplicationContext());
    }

    public void onDestroy() {
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow drops queued fetches and interrupts running ones, so their callbacks may
            // never be called.
            executor.shutdownNow();
        }
        executor = null;
    }

    public void getFloorMapOverlays(int propertyId, int buildingId, int floorId, MapOverlayRepositoryCallback callback) {
        loadMapOverlays(propertyId, buildingId, floorId, callback);
    }

    /**
     * scan for all map overlay items for property with id=`propertyId`
     */
    public void getPropertyMapOverlays(int propertyId, MapOverlayRepositoryCallback callback) {
        // Building and floor of -1 make the cache key (propertyId, -1, -1), and the URL carries
        // only the property parameter.
        loadMapOverlays(propertyId, -1, -1, callback);
    }


    /**
     * scan for map overlay items whose tooltip contains=`searchText`(case in-sensitive match)  for property with id=`propertyId`
     */
    public void getPropertyMapOverlays(String searchText, int propertyId, MapOverlayRepositoryCallback callback) {
        // Filtering runs on the pool thread after the whole property list has loaded, before the
        // caller's callback sees it.
        loadMapOverlays(propertyId, -1, -1, list -> filterAndNotify(searchText, callback, list));
    }

    private static void filterAndNotify(String searchText, MapOverlayRepositoryCallback callback, List<MapOverlayItem> list) {
        // Nulls and empty tooltips are removed first, so matchesTooltip never gets a null item or
        // tooltip.
        List<MapOverlayItem> filteredList = list.stream()
                .filter(mapOverlayItem -> Objects.nonNull(mapOverlayItem))
                .filter(MapOverlayRepository::hasTooltip)
                .filter(mapOverlayItem -> matchesTooltip(searchText, mapOverlayItem))
                .collect(Collectors.toList());

        callback.accept(filteredList);
    }

    private static boolean hasTooltip(MapOverlayItem mapOverlayItem) {
        return !TextUtils.isEmpty(mapOverlayItem.getTooltip());
    }

    private static boolean matchesTooltip(String searchText, MapOverlayItem mapOverlayItem) {
        String tooltip = mapOverlayItem.getTooltip();
        // Matching ignores case and works both ways. Search "lobby" matches tooltip "Main Lobby",
        // and search "main lobby area" matches it too. An empty search text matches every item
        // that has a tooltip.
        return tooltip.toLowerCase().contains(searchText.toLowerCase()) || searchText.toLowerCase().contains(tooltip.toLowerCase());
    }

    private void loadMapOverlays(int propertyId, int buildingId, int floorId, MapOverlayRepositoryCallback callback) {
        // When the feature is off, the callback runs synchronously on the calling thread with an
        // empty list; the enabled path instead calls back from a pool thread.
        if (!enabled || !MapParams.enableMapOverlayFeature.get()) {
            callback.accept(new ArrayList<>());
            return;
        }

        if (executor == null || executor.isShutdown()) {
            executor = Executors.newCachedThreadPool();
        }
        executor.execute(() -> fetchAndNotify(propertyId, buildingId, floorId, callback));
    }

    private void fetchAndNotify(int propertyId, int buildingId, int floorId, MapOverlayRepositoryCallback callback) {
        List<MapOverlayResponseItem> items = dbHelper.queryMapOverlays(propertyId, buildingId, floorId);

        // An empty list covers both a missing row and a cached empty array. A location whose
        // stored list is empty is therefore fetched remotely on every load.
        if (items.size() == 0) {
            try {
                List<MapOverlayResponseItem> remoteItems =
                        remoteApi.getMapOverlays(propertyId, buildingId, floorId);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("PROPERTY_ID", propertyId);
                values.put("BUILDING_ID", buildingId);
                values.put("FLOOR_ID", floorId);
                values.put("MAP_OVERLAY_ITEMS_JSON", new Gson().toJson(remoteItems));
                values.put("LAST_UPDATED_SEC", System.currentTimeMillis() / 1000);
                // replace inserts or overwrites the row with the same id triple, which is the
                // primary key. An empty remote result is still stored, as "[]".
                db.replace("MapOverlays", null, values);
            } catch (Exception ex) {
                // on failure fall back to whatever the cache holds
            }
            // Reading again returns what was just stored, or still an empty list if the fetch or
            // the write threw.
            items = dbHelper.queryMapOverlays(propertyId, buildingId, floorId);
        }
        // Each response item is converted by MapOverlayItems.from. The callback runs on the pool
        // thread, so receivers that touch views must switch threads themselves.
        callback.accept(
                items.stream()
                        .map(MapOverlayItems::from).collect(Collectors.toList())
        );
    }


    /**
     * Named alias for a Consumer of the item list, so callers and filterAndNotify can pass
     * lambdas.
     */
    public interface MapOverlayRepositoryCallback extends Consumer<List<MapOverlayItem>> {
    }
}
