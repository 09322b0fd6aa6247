/*
 * Serves property, building, category, search-entity and destination-instruction metadata through
 * a lookup in three levels: an in-memory MetadataCache, then MetadataSQLiteHelper rows that are
 * not over 24 hours old and whose sync id matches the latest known one, then MetadataRemoteApi
 * calls whose results are written back to both stores. Public load methods start a fetch on a
 * lazily created thread pool and return a future. The getters take that future, wait on it with
 * join, and then read the memory cache, falling back to the database for property responses. A
 * single-thread scheduler started in the constructor polls the server sync id of each property in
 * the cache's latest-sync map. When an id changes, it reloads that property, its buildings and
 * root categories from the server, then calls the registered listeners. Properties the server
 * returned no data for are kept in a badlist, and most getters return null or empty for them.
 */
package com.calvitia.positioning.core.network.property_metadata.datasource;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.SearchEntity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/***********************************************************************************************************************
 *
 * MetadataRepository
 *
 ***********************************************************************************************************************
 *
 * Class to fetch metadata for properties. Metadata is served from the memory cache, the local database or the server,
 * and sync ids are checked periodically so that outdated property data is reloaded and listeners are informed.
 *
 **********************************************************************************************************************/
public class MetadataRepository {
    /**
     * Used as a fixed delay, so the 60 seconds run from the end of one updateSync pass to the
     * start of the next; a slow pass pushes later passes back instead of overlapping them.
     */
    private static final long SYNC_ID_REFRESH_INTERVAL_IN_SEC = 60;

    /**
     * 24 * 60 = 1440 minutes, the age beyond which isExpired treats a stored row as stale.
     */
    private static final long CACHE_AGE_IN_MINUTES = 24 * 60;

    /**
     * Receives the future of a destination-instructions fetch as soon as the fetch is started, not
     * when it completes; the future can complete with null.
     */
    public interface DestinationInstructionsListener {
        void instructionsFetched(CompletableFuture<Cms.DestinationInstructionsResponse> future);
    }

    /**
     * Called by updateSync on the scheduler thread after a property whose sync id changed has been
     * reloaded.
     */
    public interface Listener {
        void onPropertyDataUpdated(int propertyId);
    }

    /**
     * In-memory layer checked before the database; it also holds the latest sync id per property
     * that updateSync, isSyncExpired and getSyncId compare against.
     */
    private final MetadataCache cache = new MetadataCache();
    private final AssetManager assetManager;

    /**
     * Shared SQLite store for categories, property, building and instruction responses, obtained
     * through its getInstance.
     */
    private final MetadataSQLiteHelper dbHelper;
    private final String licenceId;
    private final MetadataRemoteApi remoteApi;
    private final String deviceId;

    /**
     * A HashSet, so adding the same listener twice registers it once, and listeners are called in
     * no fixed order.
     */
    private final Set<Listener> listeners = new HashSet<>();
    private ScheduledExecutorService mScheduledExecutorService;

    /**
     * Property ids for which the server returned no property response; nothing in this class
     * removes ids, so once listed a property stays blocked for the life of this instance.
     */
    private Set<Integer> badlistPropertyIds = new HashSet<>();

    /**
     * Created lazily by getExecutorService and created again there after onDestroy has shut it
     * down.
     */
    private ExecutorService mExecutorService;

    /**
     * The context is checked before any use. The sync poll is scheduled as the last step, after
     * every field is assigned, with no initial delay, so its first run may begin before the
     * constructor returns.
     */
    public MetadataRepository(Context applicationContext, String deviceId, String licenceId) {
        Logger.disableVerboseLogFromThisClass(getClass().getName());
        if (applicationContext == null) {
            throw new RuntimeException("context was null. Cannot start metadata repository without an application context");
        }

        assetManager = applicationContext.getAssets();
        dbHelper = MetadataSQLiteHelper.getInstance(applicationContext);
        // Directory under the app cache directory handed to MetadataRemoteApi for its HTTP
        // response cache.
        File cacheDir = new File(applicationContext.getCacheDir(), "HttpResponseCache");
        this.deviceId = deviceId;
        this.licenceId = licenceId;
        remoteApi = new MetadataRemoteApi(cacheDir, deviceId, licenceId);
        getScheduledExecutorService().scheduleWithFixedDelay(this::updateSync, 0, SYNC_ID_REFRESH_INTERVAL_IN_SEC, TimeUnit.SECONDS);
    }

    /**
     * Interrupts running work in both pools. Later load calls get a fresh pool from
     * getExecutorService, but the periodic sync is scheduled only in the constructor, so it does
     * not resume.
     */
    public void onDestroy() {
        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            mExecutorService.shutdownNow();
        }
        mExecutorService = null;
        if (mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()) {
            mScheduledExecutorService.shutdownNow();
        }
        mScheduledExecutorService = null;
    }

    /**
     * Runs on the scheduler thread. Properties are checked one after another, and each changed
     * property is fully reloaded before the next is checked, so one slow server call delays the
     * rest of the pass.
     */
    private void updateSync() {
        Logger.vv("updateSync: ");
        Map<Integer, String> latestSyncMap = cache.getLatestSyncMap();
        // No property has a known sync id yet, so there is nothing to compare.
        if (latestSyncMap.isEmpty()) {
            return;
        }

        latestSyncMap.forEach((propertyId, syncId) -> {
            String latestSyncId = remoteApi.getLatestSyncIdFromServer(propertyId);
            // A null from the server leaves the stored id alone; return here ends only this lambda
            // call, so the loop moves on to the next property.
            if (latestSyncId == null) {
                return;
            }
            if (!syncId.equals(latestSyncId)) {
                Logger.vv("updateSync: property %s, syncId %s, latestSyncId %s",
                        propertyId, syncId, latestSyncId);
                // Stored before reloading because isSyncExpired and getSyncId read it: the
                // instructions fetch started by loadPropertyAndItsBuildings then sees the stored
                // instructions as outdated and saves new ones under this id.
                cache.putSyncId(propertyId, latestSyncId);

                // useCache false sends the property and building fetches straight to the server,
                // skipping memory and database copies that still carry the old sync id.
                CompletableFuture<Void> future = loadPropertyAndItsBuildings(propertyId, false);
                // Runs synchronously on this thread while the property reload proceeds on the
                // pool.
                fetchRootCategoriesFromServerAndSave(propertyId);

                try {
                    // Blocks until the reload has finished, so listeners are told only once new
                    // data is cached; if the reload failed or the wait was interrupted, listeners
                    // are not called for this property.
                    future.get();
                    informListeners(propertyId);
                } catch (ExecutionException | InterruptedException e) {
                    return;
                }
            }
        });
    }

    /**
     * Runs on the scheduler thread, calling each registered listener with the same id.
     */
    private void informListeners(int propertyId) {
        listeners.forEach(listener -> listener.onPropertyDataUpdated(propertyId));
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Wraps the id in a one-element list, so the single-property storage key is used.
     */
    public List<Category> getRootCategories(int propertyId) {
        List<Integer> propertyIds = new ArrayList<>();
        propertyIds.add(propertyId);
        return getRootCategories(propertyIds);
    }

    /**
     * Resolves root categories through memory, database and server in that order and must not run
     * on the main thread. A single id is the storage key; any other count uses -1, so [3] is keyed
     * 3 while [3, 8] is keyed -1.
     */
    public List<Category> getRootCategories(List<Integer> propertyIds) {
        verifyNotMainThread();
        Logger.vv("getRootCategories: propertyIds %s ", propertyIds != null ? Arrays.toString(propertyIds.toArray()) : " was null");
        int propertyId = -1;
        if (propertyIds.size() == 1) {
            propertyId = propertyIds.get(0);
        }

        // An empty cached list counts as a miss, so the database is consulted.
        if (cache.getRootCategories(propertyId).size() > 0) {
            Logger.vv("getRootCategories: returning cache value");
            return cache.getRootCategories(propertyId);
        }
        // The database lookup uses the same -1-or-single-id key as the cache.
        MetadataSQLiteHelper.Result<List<Category>> result = dbHelper.getRootCategories(licenceId, propertyId);


        if (result != null) {
            // A stored row is refetched when its sync id differs from the latest known one or it
            // is over 24 hours old.
            if (isSyncExpired(result.syncId, propertyId) || isExpired(result.createdMs)) {
                fetchRootCategoriesFromServerAndSave(propertyIds);
            } else {
                Logger.vv("getRootCategories: returning db value");
                cache.setRootCategories(result.value, propertyId);
                return result.value;
            }
        } else {
            fetchRootCategoriesFromServerAndSave(propertyIds);
        }

        // The database is read again after the server call, so a failed server call still returns
        // the previously stored list whatever its age, and an empty list comes back only when
        // nothing was ever stored.
        MetadataSQLiteHelper.Result<List<Category>> refreshedResult = dbHelper.getRootCategories(licenceId, propertyId);
        if (refreshedResult != null) {
            return refreshedResult.value;
        }
        return new ArrayList<>();
    }

    private void fetchRootCategoriesFromServerAndSave(int propertyId) {
        List<Integer> propertyIds = new ArrayList<>();
        propertyIds.add(propertyId);
        fetchRootCategoriesFromServerAndSave(propertyIds);
    }

    /**
     * Does nothing when the server returns null, leaving cache and database as they were. The full
     * category map is saved under an empty key whichever properties were asked for, while the root
     * list is stored under the single-id-or--1 key used by getRootCategories.
     */
    private void fetchRootCategoriesFromServerAndSave(List<Integer> propertyIds) {
        Cms.CategoriesResponse result = remoteApi.getCategoriesFromServer(propertyIds);
        if (result == null) {
            return;
        }

        // Keys each category by categoryId and stamps the response's imageBaseUrl on every one,
        // changing the response objects in place.
        Map<String, Cms.Category> categoryMap = result.categories.stream()
                .collect(Collectors.toMap(category -> category.categoryId, category -> {
                    category.imageBaseUrl = result.imageBaseUrl;
                    return category;
                }, (first, second) -> null));

        cache.setCategoryMap(categoryMap);

        dbHelper.saveCategoryMap(licenceId, "", categoryMap);

        // Roots also get the base URL before conversion, since they are converted from
        // result.roots and not from the map entries.
        for (Cms.Category c : result.roots) {
            c.imageBaseUrl = result.imageBaseUrl;
        }

        List<Category> categories = convertFromCmsToLocalFormat(result.roots, categoryMap);

        int propertyId = -1;
        if (propertyIds.size() == 1) {
            propertyId = propertyIds.get(0);
        }

        dbHelper.saveRootCategories(licenceId, "", categories, propertyId);
        cache.setRootCategories(categories, propertyId);
    }

    /**
     * Keeps the order of cmsCategories; each root gets a newly created HashSet, so nothing in that
     * set carries from one root's conversion to the next.
     */
    private static List<Category> convertFromCmsToLocalFormat(List<Cms.Category> cmsCategories, Map<String, Cms.Category> categoryMap) {
        List<Category> categories = new ArrayList<>();
        for (Cms.Category cms : cmsCategories) {
            categories.add(Category.from(cms, new HashSet<>(), categoryMap));
        }
        return categories;
    }

    /**
     * Builds a new Category from the stored CMS entry on each call; returns null for an unknown id
     * or when no category map is stored anywhere.
     */
    public Category getCategory(String categoryId) {
        Map<String, Cms.Category> categoryMap = getCategoryMap();
        Cms.Category cmsCategory = categoryMap.get(categoryId);
        if (cmsCategory != null) {
            return Category.from(cmsCategory, new HashSet<>(), categoryMap);
        }
        return null;
    }

    /**
     * Memory first, then the database row saved under the empty key, used whatever its age.
     * Failure or interruption gives an empty map that is not cached, so the next call tries the
     * database again.
     */
    private Map<String, Cms.Category> getCategoryMap() {
        if (cache.getCategoryMap().size() > 0) {
            return cache.getCategoryMap();
        }
        // The database read is submitted to the pool and the caller waits for it with get.
        Future<MetadataSQLiteHelper.Result<Map<String, Cms.Category>>> f = getExecutorService().submit(() -> dbHelper.getCategoryMap(licenceId, ""));
        try {
            MetadataSQLiteHelper.Result<Map<String, Cms.Category>> dbResult = f.get();
            if (dbResult != null) {
                cache.setCategoryMap(dbResult.value);
                return dbResult.value;
            }
        } catch (ExecutionException | InterruptedException ignored) {
        }

        return new HashMap<>();
    }

    /**
     * Returns at once; the fetch runs on the pool with cache use allowed, so any memory or
     * database copy that qualifies is used, and errors appear as an exceptional completion of the
     * future.
     */
    public CompletableFuture<Void> loadBuildings(int propertyId, List<Integer> buildingIds) {
        return CompletableFuture.runAsync(() -> fetchBuildings(propertyId, buildingIds,true), getExecutorService());
    }

    public CompletableFuture<Void> loadBuilding(int propertyId, int buildingId) {
        return CompletableFuture.runAsync(() -> {
            List<Integer> buildingIds = new ArrayList<>();
            buildingIds.add(buildingId);
            fetchBuildings(propertyId, buildingIds, true);
        }, getExecutorService());
    }

    /**
     * Completes with the property ids of the responses actually returned, which can be fewer than
     * requested when the server has no data for some ids.
     */
    public CompletableFuture<List<Integer>> loadProperties(List<Integer> propertyIds) {
        return CompletableFuture.supplyAsync(() -> {
            List<Integer> loadedIds = fetchProperties(propertyIds, true).stream()
                    .map(propertyResponse -> propertyResponse.info.propertyId)
                    .collect(Collectors.toList());

            return loadedIds;
        }, getExecutorService());
    }

    public CompletableFuture<Void> loadProperty(int propertyId) {
        return CompletableFuture.runAsync(() -> {
            List<Integer> propertyIds = new ArrayList<>();
            propertyIds.add(propertyId);
            fetchProperties(propertyIds, true);
        }, getExecutorService());
    }

    /**
     * The destination-instructions fetch is started separately and is not part of the returned
     * future, so its completion says nothing about instructions. Buildings are fetched only if a
     * property response came back, using every entity of the first response whose buildingId is
     * not -1.
     */
    private CompletableFuture<Void> loadPropertyAndItsBuildings(int propertyId, boolean useCache) {
        loadPropertyDestinationInstructions(propertyId, false, null);
        return CompletableFuture.runAsync(() -> {
            List<Integer> propertyIds = new ArrayList<>();
            propertyIds.add(propertyId);
            List<Cms.PropertyResponse> propertyResponses = fetchProperties(propertyIds, useCache);
            if (!propertyResponses.isEmpty()) {
                fetchBuildings(propertyId,
                        propertyResponses.get(0).entities.stream()
                                .filter(entity -> entity.buildingId != -1)
                                .map(entity -> entity.buildingId)
                                .collect(Collectors.toList()),
                        useCache);
            }
        }, getExecutorService());
    }

    /**
     * Public form that allows memory and database copies to be used.
     */
    public CompletableFuture<Void> loadPropertyAndItsBuildings(int propertyId) {
        return loadPropertyAndItsBuildings(propertyId, true);
    }

    /**
     * Returns null at once for a badlisted property. Otherwise it blocks the caller until
     * loadDataFuture completes, then reads the property from memory or the database on the common
     * fork-join pool; join rethrows a failed load as a CompletionException.
     */
    public Cms.Entity getPropertyInfo(int propertyId, CompletableFuture<Void> loadDataFuture) {
        if (isInBadlist(propertyId))
            return null;
        return loadDataFuture.thenApplyAsync(v -> {
            Cms.PropertyResponse propertyResponse = getCachedPropertyResponse(propertyId);
            if (propertyResponse != null) {
                return propertyResponse.info;
            } else {
                return null;
            }
        }).join();
    }


    /**
     * Scans the cached property entities for one whose buildingId matches; if several match, the
     * one returned depends on the map's iteration order.
     */
    public Cms.Entity getBuildingInfo(int propertyId, int buildingId, CompletableFuture<Void> loadDataFuture) {
        Logger.vv("getBuildingInfo: propertyId=%s, buildingId=%s, token=%s,  ", propertyId, buildingId, loadDataFuture);

        if (isInBadlist(propertyId))
            return null;

        return loadDataFuture.thenApplyAsync(v -> {
            Map<Integer, Cms.Entity> map = cache.getPropertyEntitiesMap(propertyId);
            return map.values().stream().filter(e -> e.buildingId == buildingId).findFirst().orElse(null);
        }).join();
    }

    /**
     * Dispatches on the map type; any type other than PROPERTY or BUILDING yields null, and
     * buildingId is ignored for PROPERTY.
     */
    public Cms.Entity getEntity(Common.MapDataType mapDataType, int propertyId, int buildingId, int entityId, CompletableFuture<Void> loadDataFuture) {
        Logger.vv("getEntity: mapDataType=%s, propertyId=%s, buildingId=%s, entityId=%s, token=%s,  ", mapDataType, propertyId, buildingId, entityId, loadDataFuture);
        if (isInBadlist(propertyId))
            return null;
        if (mapDataType == Common.MapDataType.PROPERTY) {
            return getPropertyEntity(propertyId, entityId, loadDataFuture);
        } else if (mapDataType == Common.MapDataType.BUILDING) {
            return getBuildingEntity(propertyId, buildingId, entityId, loadDataFuture);
        }
        return null;
    }

    private boolean isInBadlist(int propertyId) {
        return badlistPropertyIds.contains(propertyId);
    }

    /**
     * Looks the entity up by id in the memory cache only, on this class's pool; nothing is loaded
     * when the cache lacks it.
     */
    public Cms.Entity getPropertyEntity(int propertyId, int entityId, CompletableFuture<Void> loadDataFuture) {
        if (isInBadlist(propertyId))
            return null;
        return loadDataFuture.thenApplyAsync(v -> {
            Map<Integer, Cms.Entity> entityMap = cache.getPropertyEntitiesMap(propertyId);
            return entityMap.get(entityId);
        }, getExecutorService()).join();
    }

    /**
     * Reads the cache's entity map for this one building of the property, after the load
     * completes.
     */
    public Cms.Entity getBuildingEntity(int propertyId, int buildingId, int entityId, CompletableFuture<Void> loadDataFuture) {
        if (isInBadlist(propertyId))
            return null;
        return loadDataFuture.thenApplyAsync(v -> {
            Map<Integer, Cms.Entity> buildingEntities = cache.getAllBuildingsEntitiesMap(propertyId, buildingId);
            Logger.vv("getBuildingEntity: buildingEntities size %s ", buildingEntities.size());
            return buildingEntities.get(entityId);
        }, getExecutorService()).join();
    }

    /**
     * The cheap badlist and empty-list exits come before the main-thread check. After that comes
     * either a forced server fetch or the memory list, then the database rows, and finally the
     * server. The chosen list is passed to cache.saveBuildingResponses for the property before
     * being returned.
     */
    private List<Cms.BuildingResponse> fetchBuildings(int propertyId, List<Integer> buildingIds, boolean useCache) {
        if (isInBadlist(propertyId))
            return new ArrayList<>();

        if (buildingIds.size() == 0) {
            return new ArrayList<>();
        }
        Logger.vv("fetchBuildings: buildingIds= %s", Arrays.toString(buildingIds.toArray()));

        verifyNotMainThread();

        if (!useCache) {
            List<Cms.BuildingResponse> buildingResponses = fetchBuildingsFromServerAndSave(propertyId, buildingIds);
            cache.saveBuildingResponses(propertyId, buildingResponses);
            return buildingResponses;
        }

        // The memory list for the whole property is consulted first; null means nothing is cached
        // for it.
        List<Cms.BuildingResponse> cachedResponses = cache.getBuildingResponses(propertyId);
        // The whole cached list for the property is returned once every requested building is in
        // it. Requested buildings not cached yet are fetched from the server and added to the list.
        if (cachedResponses != null) {
            // With buildings 1 and 2 cached and a request for [2, 3, 3], missingIds is [3]: 2 is
            // already present and distinct drops the repeated 3. Null entries in the cached list
            // are skipped.
            List<Integer> missingIds = buildingIds.stream()
                    .filter(id -> cachedResponses.stream().noneMatch(r -> r != null && r.info.buildingId == id))
                    .distinct()
                    .collect(Collectors.toList());
            if (missingIds.isEmpty()) {
                Logger.vv("fetchBuildings: returning cache");
                return cachedResponses;
            }
            List<Cms.BuildingResponse> merged = new ArrayList<>(cachedResponses);
            merged.addAll(fetchBuildingsFromServerAndSave(propertyId, missingIds));
            cache.saveBuildingResponses(propertyId, merged);
            return merged;
        }

        List<Cms.BuildingResponse> responses = new ArrayList<>();
        // The database is read for the whole property, not only the requested ids.
        List<MetadataSQLiteHelper.Result<Cms.BuildingResponse>> buildingResults = dbHelper.getBuildingsResponses(propertyId);

        if (buildingResults.isEmpty()) {
            Logger.vv("fetchBuildings: returning from server");
            responses = fetchBuildingsFromServerAndSave(propertyId, buildingIds);
        } else {
            // One expired row is enough to refetch every requested building from the server.
            boolean cacheInvalid = buildingResults.stream().anyMatch(result -> isExpired(result.createdMs));

            if (cacheInvalid) {
                Logger.vv("fetchBuildings: db cache invalid. returning from server");
                responses = fetchBuildingsFromServerAndSave(propertyId, buildingIds);
            } else {
                Logger.vv("fetchBuildings: returning from db");
                // Returns every stored building row of the property, which may include buildings
                // that were not requested.
                responses = buildingResults.stream()
                        .map(result -> result.value).collect(Collectors.toList());
            }
        }


        cache.saveBuildingResponses(propertyId, responses);
        return responses;
    }

    /**
     * Calls the server once per building in list order; a null response stays in the list so
     * positions still line up with buildingIds when both are handed to dbHelper.save.
     */
    private List<Cms.BuildingResponse> fetchBuildingsFromServerAndSave(int propertyId, List<Integer> buildingIds) {
        if (isInBadlist(propertyId))
            return new ArrayList<>();

        List<Cms.BuildingResponse> buildingResponses = new ArrayList<>();

        for (Number buildingId : buildingIds) {
            Cms.BuildingResponse response = remoteApi.getBuildingFromServer(propertyId, buildingId.intValue());
            buildingResponses.add(response);
        }
        dbHelper.save(propertyId, buildingIds, buildingResponses);
        return buildingResponses;
    }

    /**
     * Memory is used only when every id is cached, and one miss sends the whole request to the
     * database. The database result is used only if every row returned is current by sync id and
     * age, and one outdated row sends all ids to the server.
     */
    private List<Cms.PropertyResponse> fetchProperties(List<Integer> propertyIds, boolean useCache) {
        Logger.vv("fetchProperties: %s, useCache %s", Arrays.toString(propertyIds.toArray()), useCache);
        verifyNotMainThread();

        if (!useCache) {
            return fetchPropertiesFromServerAndSave(propertyIds);
        }

        List<Cms.PropertyResponse> responses = new ArrayList<>();
        for (Number propertyId : propertyIds) {
            Cms.PropertyResponse response = cache.getPropertyResponse(propertyId.intValue());
            if (response == null) {
                // null marks the all-or-nothing miss checked below.
                responses = null;
                break;
            }
            responses.add(response);
        }
        if (responses != null) {
            Logger.vv("fetchProperties: returning cache properties of size %s", responses != null ? responses.size() : "null");
            return responses;
        }

        List<Cms.PropertyResponse> dbResponses = new ArrayList<>();
        List<MetadataSQLiteHelper.Result<Cms.PropertyResponse>> results = dbHelper.getPropertiesResponses(propertyIds);
        // An empty database result goes to the server.
        boolean haveAllResponsesFromDb = !results.isEmpty();
        if (results.isEmpty()) {
            Arrays.toString(propertyIds.toArray());
        } else {
            for (MetadataSQLiteHelper.Result<Cms.PropertyResponse> result : results) {
                Cms.PropertyResponse response = result.value;
                int propertyId = response.info.propertyId;
                boolean isSyncOutdated = isSyncExpired(response.syncId, propertyId);
                boolean isCacheExpired = isExpired(result.createdMs);
                if (isSyncOutdated || isCacheExpired) {
                    haveAllResponsesFromDb = false;
                    break;
                } else {
                    Logger.vv("fetchProperties: found db result for %s", result.value.info.propertyId);
                    // Rows checked before an outdated one are still copied into memory, even
                    // though the request then goes to the server.
                    cache.put(result.value.info.propertyId, result.value);
                    dbResponses.add(result.value);
                }
            }
        }

        if (haveAllResponsesFromDb) {
            return dbResponses;
        } else {
            return fetchPropertiesFromServerAndSave(propertyIds);
        }
    }

    /**
     * Asks the server for each id one at a time and drops null responses. Ids that were not
     * already badlisted and got no response are added to the badlist. For [5, 7] with only 5
     * answered, 7 is badlisted, and later lookups for it return early.
     */
    private List<Cms.PropertyResponse> fetchPropertiesFromServerAndSave(List<Integer> propertyIds) {
        List<Integer> idsToFetch = new ArrayList<>(propertyIds);

        idsToFetch.removeAll(badlistPropertyIds);

        List<Cms.PropertyResponse> result = new ArrayList<>();
        propertyIds.forEach(propertyId -> {
            Cms.PropertyResponse propertyResponse = remoteApi.getPropertyFromServer(propertyId);
            if (propertyResponse != null) {
                result.add(propertyResponse);
            }
        });

        List<Integer> missingIds = findMissingIds(result, idsToFetch);
        badlistPropertyIds.addAll(missingIds);

        // Only successful responses are written to the database and memory.
        dbHelper.save(result);
        cache.putAll(result);
        return result;
    }

    /**
     * With a listener, the caller receives the future straight away. Without one, the fetch still
     * runs on the pool, but its result is discarded.
     */
    public void loadPropertyDestinationInstructions(int propertyId, boolean useDb, DestinationInstructionsListener listener) {
        Logger.vv(" PropertyInstructions loadPropertyDestinationInstructions: %s, useDb %s", propertyId, useDb);
        if (listener != null) {
            CompletableFuture<Cms.DestinationInstructionsResponse> future = CompletableFuture.supplyAsync(() -> fetchPropertyDestinationInstructions(propertyId, useDb), getExecutorService());
            listener.instructionsFetched(future);
        } else {
            CompletableFuture.supplyAsync(() -> fetchPropertyDestinationInstructions(propertyId, useDb), getExecutorService());
        }
    }

    /**
     * useDb true returns a stored record without any sync check. With no stored record, or one
     * whose sync id differs from the latest known, the instructions are fetched from the server
     * and saved with the current sync id.
     */
    private Cms.DestinationInstructionsResponse fetchPropertyDestinationInstructions(Integer propertyId, boolean useDb) {
        Logger.vv(" PropertyInstructions fetchPropertyDestinationInstructions: %s, useCache %s", propertyId, useDb);
        verifyNotMainThread();
        MetadataSQLiteHelper.Result<Cms.DestinationInstructionsResponse> dbResponse = dbHelper.getPropertyInstructionsResponse(propertyId);
        if (dbResponse != null) {
            if (useDb) {
                return dbResponse.value;
            } else {
                boolean isSyncExpired = isSyncExpired(dbResponse.syncId, propertyId);

                if (isSyncExpired) {
                    String syncId = getSyncId(propertyId);
                    return fetchPropertyDestinationInstructionsAndSave(propertyId, syncId);
                }
            }
        } else {
            String syncId = getSyncId(propertyId);
            return fetchPropertyDestinationInstructionsAndSave(propertyId, syncId);
        }
        return null;
    }

    /**
     * Latest known sync id for the property, or an empty string when none is known yet.
     */
    private String getSyncId(int propertyId) {
        String syncId = cache.getLatestSyncMap().get(propertyId);
        if (syncId != null)
            return syncId;
        return "";
    }

    /**
     * Saves only a non-null response; a null is returned to the caller unchanged.
     */
    private Cms.DestinationInstructionsResponse fetchPropertyDestinationInstructionsAndSave(Integer propertyId, String syncId) {
        Cms.DestinationInstructionsResponse response = remoteApi.getPropertyDestinationInstructions(propertyId);
        if (response != null) {
            dbHelper.savePropertyInstructionsData(response, syncId);
        }
        return response;
    }


    private Cms.PropertyResponse readDummyResponse(String fileName) {
        InputStream is = null;
        try {
            is = assetManager.open(fileName);
        } catch (IOException e) {
        }

        BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

        String data = br.lines().collect(Collectors.joining("\n"));

        // Only fields annotated with @Expose are read from the JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.fromJson(data, Cms.PropertyResponse.class);
    }


    /**
     * Age is truncated to whole minutes and must exceed 1440: a row 1440 minutes 59 seconds old is
     * still fresh, one 1441 minutes old is expired. A createdMs in the future gives a negative age
     * and counts as fresh.
     */
    private boolean isExpired(long createdMs) {
        long timeDiffMs = System.currentTimeMillis() - createdMs;
        return TimeUnit.MILLISECONDS.toMinutes(timeDiffMs) > CACHE_AGE_IN_MINUTES;
    }

    /**
     * A mismatch is reported only when a latest sync id is known; with none known, any stored id,
     * null included, counts as current.
     */
    private boolean isSyncExpired(String syncId, int propertyId) {
        String latestSyncId = cache.getLatestSyncMap().get(propertyId);
        boolean result = latestSyncId != null && !latestSyncId.equals(syncId);
        Logger.vv("isSyncExpired:propertyId %s, storedSyncId %s, latestSyncId %s", propertyId, syncId, latestSyncId);
        return result;
    }

    /**
     * Keeps requested ids with no fetched response; removeAll drops every occurrence of a fetched
     * id, so repeated ids are treated alike.
     */
    private List<Integer> findMissingIds(List<Cms.PropertyResponse> fetchedProperties, List<Integer> propertyIds) {
        List<Integer> fetchedIds = fetchedProperties.stream().map(p -> p.info.propertyId).collect(Collectors.toList());
        List<Integer> missingIds = new ArrayList<>(propertyIds);
        missingIds.removeAll(fetchedIds);
        return new ArrayList<>(missingIds);
    }

    /**
     * Called at the start of the blocking fetch paths so they throw a RuntimeException at once
     * when run on the UI thread.
     */
    public static void verifyNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new RuntimeException("Execution on Main thread not allowed");
        }
    }

    /**
     * Waits for loadDataFuture, then returns the property's cached search-entity map, computed on
     * the common pool.
     */
    public Map<String, SearchEntity> getSearchEntitiesMap(int propertyId, CompletableFuture<Void> loadDataFuture) {
        return loadDataFuture.thenApplyAsync(v -> {
            return cache.getSearchEntitiesMap(propertyId);
        }).join();
    }

    /**
     * Looks the id up in the property's cached search-entity map once the load completes; null for
     * an unknown id or a badlisted property.
     */
    public SearchEntity fetchSearchEntity(String searchEntityId, int propertyId, CompletableFuture<Void> loadDataFuture) {
        if (isInBadlist(propertyId))
            return null;
        return loadDataFuture.thenApplyAsync(v -> {
            Map<String, SearchEntity> searchEntityMap = cache.getSearchEntitiesMap(propertyId);
            return searchEntityMap.get(searchEntityId);
        }).join();
    }

    /**
     * A badlisted property gives an empty map, not null.
     */
    public Map<String, SearchEntity> fetchSearchEntities(int propertyId, int buildingId, CompletableFuture<Void> loadDataFuture) {
        if (isInBadlist(propertyId))
            return new HashMap<>();

        return loadDataFuture.thenApplyAsync(v -> {
            return cache.getSearchEntitiesMap(propertyId, buildingId);
        }).join();
    }

    /**
     * Returns the sync id carried by the property response in memory or in a database row under 24
     * hours old, or null when neither exists.
     */
    public String getSyncId(int propertyId, CompletableFuture<Void> loadDataFuture) {
        Logger.vv("getSyncId: propertyId = %s", propertyId);
        return loadDataFuture.thenApplyAsync(v -> {
            Cms.PropertyResponse propertyResponse = getCachedPropertyResponse(propertyId);

            if (propertyResponse != null) {
                return propertyResponse.syncId;
            } else {
                return null;
            }
        }, getExecutorService()).join();
    }

    /**
     * A badlisted property gives an empty string, while a property with no cached response gives
     * null.
     */
    public String getImageBaseUrl(int propertyId, CompletableFuture<Void> loadDataFuture) {
        Logger.vv("getImageBaseUrl: propertyId = %s", propertyId);
        if (isInBadlist(propertyId))
            return "";

        return loadDataFuture.thenApplyAsync(v -> {
            Cms.PropertyResponse propertyResponse = getCachedPropertyResponse(propertyId);

            if (propertyResponse != null) {
                return propertyResponse.imageBaseUrl;
            } else {
                return null;
            }
        }, getExecutorService()).join();
    }

    /**
     * Returns the appStyle of the cached property response, or null when the property is badlisted
     * or not cached.
     */
    public Cms.AppStyle getDefaultMapIconAppStyle(int propertyId, CompletableFuture<Void> loadDataFuture) {
        Logger.vv("getDefaultMapIconAppStyle: propertyId = %s", propertyId);
        if (isInBadlist(propertyId))
            return null;

        return loadDataFuture.thenApplyAsync(v -> {
            Cms.PropertyResponse propertyResponse = getCachedPropertyResponse(propertyId);
            if (propertyResponse != null) {
                return propertyResponse.appStyle;
            } else {
                return null;
            }
        }, getExecutorService()).join();
    }

    /**
     * Finds the first non-null entity in the property response whose entityId matches, then picks
     * its settings by device language with English as fallback. With default locale fr_CA, "fr" is
     * tried first, then "en". Null if the entity, its settings or both keys are missing.
     */
    public Cms.MobileSettings getPropertyMobileSettings(int propertyId, int entityId, CompletableFuture<Void> loadDataFuture) {
        Logger.vv("getPropertyMobileSettings: propertyId = %s", propertyId);
        if (isInBadlist(propertyId))
            return null;

        return loadDataFuture.thenApplyAsync(v -> {
            Cms.PropertyResponse propertyResponse = getCachedPropertyResponse(propertyId);
            if (propertyResponse != null) {

                Cms.Entity e = null;
                for (Cms.Entity entity : propertyResponse.entities) {
                    if (entity != null && entity.entityId == entityId) {
                        e = entity;
                        break;
                    }
                }

                Map<String, Cms.MobileSettings> mobileSettings = e != null ? e.mobileSettings : null;
                if (mobileSettings == null) {
                    return null;
                }

                Cms.MobileSettings settings = mobileSettings.get(Locale.getDefault().getLanguage());

                if (settings != null) {
                    return settings;
                }
                return mobileSettings.get(
                        new Locale("en").getLanguage());

            } else {
                return null;
            }
        }, getExecutorService()).join();
    }

    /**
     * Uses the same language lookup as getPropertyMobileSettings, applied to the building entity
     * the cache returns for this property and building.
     */
    public Cms.MobileSettings getBuildingMobileSettings(int propertyId, int buildingId, CompletableFuture<Void> loadDataFuture) {
        Logger.vv("getBuildingMobileSettings: buildingId = %s", buildingId);
        if (isInBadlist(propertyId))
            return null;

        return loadDataFuture.thenApplyAsync(v -> {
            Cms.Entity building = cache.getBuilding(propertyId, buildingId);
            if (building == null) {
                return null;
            }

            Map<String, Cms.MobileSettings> mobileSettings = building.mobileSettings;
            if (mobileSettings == null) {
                return null;
            }

            Cms.MobileSettings settings = mobileSettings.get(Locale.getDefault().getLanguage());
            if (settings != null) {
                return settings;
            }
            return mobileSettings.get(
                    new Locale("en").getLanguage());

        }, getExecutorService()).join();
    }

    /**
     * Returns the timezone of the cached property response, or null when the property is badlisted
     * or not cached.
     */
    public Cms.TimeZone getPropertyTimezone(int propertyId, CompletableFuture<Void> loadDataFuture) {
        Logger.vv("getPropertyTimezone: propertyId = %s", propertyId);
        if (isInBadlist(propertyId))
            return null;

        return loadDataFuture.thenApplyAsync(v -> {
            Cms.PropertyResponse propertyResponse = getCachedPropertyResponse(propertyId);
            if (propertyResponse != null) {
                return propertyResponse.timezone;
            } else {
                return null;
            }
        }, getExecutorService()).join();
    }

    /**
     * Memory first, then a database row under 24 hours old, which is copied into memory. The sync
     * id is not compared here, and an expired row gives null without contacting the server.
     */
    private Cms.PropertyResponse getCachedPropertyResponse(int propertyId) {
        Cms.PropertyResponse response = cache.getPropertyResponse(propertyId);
        if (response != null) {
            return response;
        }
        MetadataSQLiteHelper.Result<Cms.PropertyResponse> result = dbHelper.getPropertyResponse(propertyId);
        if (result != null) {
            if (!isExpired(result.createdMs)) {
                cache.put(propertyId, result.value);
                return result.value;
            }
        }
        return null;
    }

    /**
     * Searches with empty keywords, filtering by this category's name and the radius; an
     * IOException from the remote call reaches the caller.
     */
    public SearchResult searchInCategory(Category category, int radiusInMeters, List<Integer> propertyIds) throws IOException {
        List<String> categories = new ArrayList<>();
        categories.add(category.name);

        SearchParams searchParams = new SearchParams.Builder("", propertyIds)
                .setRadius(radiusInMeters)
                .setCategories(categories)
                .build();
        List<Cms.Entity> entityList = remoteApi.search(searchParams);
        return createSearchResults(entityList);
    }

    /**
     * Keyword search with neither radius nor categories set on the builder.
     */
    public SearchResult search(String keywords, List<Integer> propertyIds) throws IOException {
        SearchParams searchParams = new SearchParams.Builder(keywords, propertyIds).build();
        List<Cms.Entity> entityList = remoteApi.search(searchParams);
        return createSearchResults(entityList);
    }

    /**
     * Each set keeps server order and collapses repeats by equals and hashCode. An entity's own
     * category is added only when its converted name is non-empty, while every subcategory is
     * added without that check.
     */
    private static SearchResult createSearchResults( List<Cms.Entity> entityList) {
        SearchResult result = new SearchResult();

        for (Cms.Entity e : entityList) {
            result.addEntity(e);
            result.addPropertyId(e.propertyId);

            if (e.category != null)  {
                Category category = Category.subCategoryFrom(e.category);

                if (category.name.length() > 0) {
                    result.addCategory(category);
                }
            }
            for (Cms.Category category:e.subCategories) {
                result.addCategory(Category.subCategoryFrom(category));
            }
        }
        return result;
    }

    /**
     * Search outcome held in public sets that keep insertion order and drop duplicates.
     */
    public static class SearchResult {
        public LinkedHashSet<Cms.Entity> entities = new LinkedHashSet<>();
        public LinkedHashSet<Category> categories = new LinkedHashSet<>();
        public LinkedHashSet<Integer> properties = new LinkedHashSet<>();

        void addCategory(Category category) {
            categories.add(category);
        }

        void addEntity(Cms.Entity entity) {
            entities.add(entity);
        }

        /**
         * Ids of zero or below are ignored.
         */
        public void addPropertyId(int propertyId) {
            if (propertyId > 0) {
                properties.add(propertyId);
            }
        }
    }

    /**
     * Lazily creates an unbounded cached thread pool and creates a new one once the old one is
     * shut down.
     */
    private ExecutorService getExecutorService() {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    /**
     * Called only from the constructor to get the thread that runs the periodic sync.
     */
    private ScheduledExecutorService getScheduledExecutorService() {
        if (mScheduledExecutorService == null || mScheduledExecutorService.isShutdown()) {
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        return mScheduledExecutorService;
    }

}
