/*
 * Keeps property metadata in memory: up to 10 per-property caches in an LRU, plus a map of the
 * sync id last recorded for each property, a global root-category list and a category map. Writers
 * store property responses through put or putAll, which also record the response's sync id, and
 * later attach building responses and root categories to an existing property entry. Property,
 * building and root-category readers compare the cached sync ids against syncMap and return null
 * or an empty list when they differ, so a newer id recorded with putSyncId hides older data until
 * it is replaced. Entity and search maps are returned without that check.
 */
package com.calvitia.positioning.core.network.property_metadata.datasource;

import android.util.LruCache;

import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.SearchEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MetadataCache {

    /**
     * Keyed by property id; android.util.LruCache with the default sizeOf counts entries, so it
     * holds at most 10 properties, and each get marks an entry as recently used, so the least
     * recently read property is the one evicted.
     */
    private final LruCache<Integer, PropertyCache> propertyCaches;
    /**
     * Categories shared across properties, used when a caller passes a property id of zero or
     * less.
     */
    private List<Category> rootCategories;
    private Map<String, Cms.Category> categoryMap;
    /**
     * Property id to the latest known sync id. It is separate from the LRU, so eviction or remove
     * leaves these entries in place.
     */
    private Map<Integer, String> syncMap;

    MetadataCache() {
        Logger.disableVerboseLogFromThisClass(this.getClass().getName());
        propertyCaches = new LruCache<Integer, PropertyCache>(10);
        rootCategories = new ArrayList<Category>();
        categoryMap = new HashMap<>();
        syncMap = new HashMap<>();
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller affect later validity
     * checks.
     */
    Map<Integer, String> getLatestSyncMap() {
        return syncMap;
    }

    void putSyncId(int propertyId, String syncId) {
        syncMap.put(propertyId, syncId);
    }

    /**
     * Null entries and entries whose info.propertyId is -1 are skipped; every other response is
     * keyed by its own info.propertyId.
     */
    void putAll(List<Cms.PropertyResponse> properties) {
        for (Cms.PropertyResponse property : properties) {
            if(property != null && property.info.propertyId != -1) {
                put(property.info.propertyId, property);
            }
        }
    }

    /**
     * Reuses an existing entry so that building responses and root categories already attached to
     * it survive when only the property response is replaced. The sync id is always overwritten
     * with the new response's, which keeps the freshly stored data valid.
     */
    void put(int propId, Cms.PropertyResponse property) {
        PropertyCache propertyCache = propertyCaches.get(propId);
        if (propertyCache == null) {
            propertyCache = new PropertyCache();
        }
        propertyCache.setPropertyResponse(property);
        propertyCaches.put(propId, propertyCache);
        putSyncId(propId, property.syncId);
    }

    /**
     * Only the cached data is dropped; the sync id stays in syncMap.
     */
    void remove(int propId) {
        propertyCaches.remove(propId);
    }

    /**
     * Buildings are attached only to a property already in the cache; for an unknown or evicted id
     * the list is discarded.
     */
    void saveBuildingResponses(int propId, List<Cms.BuildingResponse> buildings) {
        PropertyCache propertyCache = propertyCaches.get(propId);
        if (propertyCache != null) {
            propertyCache.setBuildingResponses(buildings);
        }
    }

    /**
     * Returns the cached map itself when the property is present, otherwise a new empty map that
     * is not stored anywhere.
     */
    Map<Integer, Cms.Entity> getPropertyEntitiesMap(int propId) {
        PropertyCache propertyCache = propertyCaches.get(propId);
        if (propertyCache != null) {
            return propertyCache.propertyEntitiesMap;
        }
        return new HashMap<>();
    }

    /**
     * Looks up the per-building map inside the property entry. When either the property or the
     * building is missing, a fresh empty map is returned, so callers never receive null.
     */
    Map<Integer, Cms.Entity> getAllBuildingsEntitiesMap(int propId, int buildingId) {
        PropertyCache propertyCache = propertyCaches.get(propId);
        Map<Integer, Cms.Entity> buildingMap = new HashMap<Integer, Cms.Entity>();
        if (propertyCache != null) {
            Map<Integer, Cms.Entity> tmpBuildingMap = propertyCache.allBuildingsEntitiesMap.get(buildingId);
            if (tmpBuildingMap != null) {
                buildingMap = tmpBuildingMap;
            }
        }
        return buildingMap;
    }

    Map<String, SearchEntity> getSearchEntitiesMap(int propId) {
        PropertyCache propertyCache = propertyCaches.get(propId);
        if (propertyCache != null) {
            return propertyCache.searchEntitiesMap;
        }
        return new HashMap<>();
    }

    /**
     * Filters the property's search entities down to one building and rekeys them by entity name.
     * If two entities in that building share a name, the one iterated later replaces the earlier.
     */
    Map<String, SearchEntity> getSearchEntitiesMap(int propId, int buildingId) {
        Map<String, SearchEntity> searchEntitiesMap = new HashMap<>();
        Map<String, SearchEntity> searchMap = getSearchEntitiesMap(propId);
        for (Map.Entry<String, SearchEntity> entry : searchMap.entrySet()) {
            SearchEntity searchEntity = entry.getValue();
            if (searchEntity.getBuildingId() == buildingId) {
                searchEntitiesMap.put(searchEntity.getName(), searchEntity);
            }
        }
        return searchEntitiesMap;
    }

    /**
     * Returns null both when the property is not cached and when its stored sync id no longer
     * matches syncMap, so callers treat either case as a miss.
     */
    Cms.PropertyResponse getPropertyResponse(int propId) {
        PropertyCache propertyCache = propertyCaches.get(propId);
        if (propertyCache == null) {
            return null;
        }
        if (!validatePropertyCache(propertyCache)) {
            return null;
        }

        return propertyCache.getPropertyResponse();
    }

    /**
     * Needs a cached property response as well as building responses; see validateBuildingsCache
     * for how the building sync ids are compared.
     */
    List<Cms.BuildingResponse> getBuildingResponses(int propId) {
        PropertyCache propertyCache = propertyCaches.get(propId);
        if (propertyCache == null) {
            return null;
        }
        if (!validateBuildingsCache(propertyCache)) {
            return null;
        }
        return propertyCache.getBuildingResponses();
    }

    /**
     * Reads the id from the stored response, not from the cache key. Example: the response was
     * stored with sync id "a", then putSyncId(7, "b") is called; syncMap now holds "b" for
     * property 7, the ids differ, and the cache is reported invalid. With no entry in syncMap the
     * cache is accepted.
     */
    private boolean validatePropertyCache(PropertyCache propertyCache) {
        if (propertyCache.getPropertyResponse() != null) {
            int propId = propertyCache.getPropertyResponse().info.propertyId;
            String syncId = propertyCache.getPropertyResponse().syncId;
            String cachedSyncId = syncMap.get(propId);
            if (cachedSyncId == null) {
                return true;
            } else if (syncId.equals(cachedSyncId)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    // The result is decided by the last building in the list; an empty list is invalid.
    private boolean validateBuildingsCache(PropertyCache propertyCache) {
        boolean isCachedValid = false;
        if (propertyCache.getPropertyResponse() != null) {
            int propId = propertyCache.getPropertyResponse().info.propertyId;
            String cachedSyncId = syncMap.get(propId);
            List<Cms.BuildingResponse> buildings = propertyCache.getBuildingResponses();
            if (buildings == null) {
                return false;
            }
            for (Cms.BuildingResponse building : buildings) {
                // A null building is compared as an empty sync id.
                String buildSyncId = "";
                if (building != null) {
                    buildSyncId = building.syncId;
                }
                if (cachedSyncId != null) {
                    isCachedValid = buildSyncId.equals(cachedSyncId);
                } else {
                    isCachedValid = true;
                }
            }
        } else {
            isCachedValid = false;
        }
        return isCachedValid;
    }

    /**
     * Linear scan over the property's entities, returning the first one whose buildingId matches.
     * It works even when the cached data is stale, because no sync id check is made.
     */
    public Cms.Entity getBuilding(int propId, int buildingId) {
        PropertyCache propertyCache = propertyCaches.get(propId);
        if (propertyCache == null) {
            return null;
        }
        Collection<Cms.Entity> propertyEntities = propertyCache.propertyEntitiesMap.values();
        for (Cms.Entity entity : propertyEntities) {
            if (entity != null && entity.buildingId == buildingId) {
                return entity;
            }
        }
        return null;
    }

    /**
     * The global list is cleared and refilled in place, so a list reference handed out earlier by
     * getRootCategories sees the new contents. For a positive id that is not cached, the
     * categories are dropped.
     */
    void setRootCategories(List<Category> categories, int propId) {
        if (propId <= 0) {
            this.rootCategories.clear();
            this.rootCategories.addAll(categories);
        } else {
            PropertyCache propertyCache = propertyCaches.get(propId);
            if (propertyCache != null) {
                propertyCache.setRootCategories(categories);
            }
        }
    }

    /**
     * For a positive id, an empty list is returned when the property is not cached or when its
     * response's sync id differs from the one recorded in syncMap.
     */
    List<Category> getRootCategories(int propId) {
        if (propId <= 0) {
            return rootCategories;
        }
        PropertyCache propertyCache = propertyCaches.get(propId);
        if (propertyCache == null) {
            return new ArrayList<Category>();
        }

        String cachedSyncId = syncMap.get(propId);
        String syncId = propertyCache.getPropertyResponse().syncId;
        if (cachedSyncId != null && !cachedSyncId.equals(syncId)) {
            return new ArrayList<Category>();
        }
        return propertyCache.rootCategories;
    }

    /**
     * Stores the caller's map by reference.
     */
    void setCategoryMap(Map<String, Cms.Category> categoryMap) {
        this.categoryMap = categoryMap;
    }

    Map<String, Cms.Category> getCategoryMap() {
        return categoryMap;
    }
}
