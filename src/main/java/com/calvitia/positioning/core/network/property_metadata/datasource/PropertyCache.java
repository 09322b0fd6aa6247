/*
 * Keeps an in-memory index of the latest property response and building responses for lookup and
 * search. Entities are stored by id: property entities in one map, and building entities in one
 * map per building id. The search map is keyed by English long name, and each entity with the same
 * name adds an extra EntityZone to the first SearchEntity for that name. Both setters rebuild the
 * search map from the property response first and then from the buildings, so property entities
 * become the base entries for shared names. A call that arrives while a rebuild of the same kind
 * is flagged as running is logged and dropped.
 */
package com.calvitia.positioning.core.network.property_metadata.datasource;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.SearchEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

class PropertyCache {
    private Cms.PropertyResponse propertyResponse = null;
    private List<Cms.BuildingResponse> buildingResponses = null;

    Map<String, SearchEntity> searchEntitiesMap = new ConcurrentHashMap<>(); /* <name, SearchEntity> */
    Map<Integer, Cms.Entity> propertyEntitiesMap = new ConcurrentHashMap<>(); /* <EntityId, Entity> */
    Map<Integer, Map<Integer, Cms.Entity>> allBuildingsEntitiesMap = new ConcurrentHashMap<>(); /* <buildingId, Map<EntityId, Entity>> */
    List<Category> rootCategories = new ArrayList<>();
    /**
     * These flags are true while a rebuild runs. They only guard against repeated calls of the
     * same setter, not against a property rebuild overlapping a building rebuild.
     */
    private AtomicBoolean processingPropertyResponse = new AtomicBoolean(false);
    private AtomicBoolean processingBuildingResponse = new AtomicBoolean(false);

    /**
     * propertyEntitiesMap is never cleared, so entities from an earlier response stay in it unless
     * a new entity with the same id replaces them.
     */
    void setPropertyResponse(Cms.PropertyResponse propertyResponse) {
        if (processingPropertyResponse.get()) {
            Logger.vv("setPropertyResponse: already initializing.. ");
            return;
        }
        processingPropertyResponse = new AtomicBoolean(true);
        this.propertyResponse = propertyResponse;
        // If buildings are already held, the list rebuild clears everything and indexes the
        // property and then each building. Otherwise only the property is indexed, into a cleared
        // search map.
        if (buildingResponses != null) {
            initCaches(buildingResponses);
        } else {
            searchEntitiesMap.clear();
            initCaches(propertyResponse);
        }
        processingPropertyResponse.set(false);
    }

    /**
     * Property entities only reach the search map if setPropertyResponse has already been called;
     * otherwise the property step sees null and is skipped.
     */
    void setBuildingResponses(List<Cms.BuildingResponse> buildingResponses) {
        if (processingBuildingResponse.get()) {
            Logger.vv("setBuildingResponses: already initializing.. ");
            return;
        }
        processingBuildingResponse = new AtomicBoolean(true);
        this.buildingResponses = buildingResponses;
        initCaches(buildingResponses);
        processingBuildingResponse.set(false);
    }

    Cms.PropertyResponse getPropertyResponse() {
        return propertyResponse;
    }

    List<Cms.BuildingResponse> getBuildingResponses() {
        return buildingResponses;
    }

    private void initCaches(Cms.PropertyResponse propertyResponse) {
        if (propertyResponse == null) {
            return;
        }
        for (Cms.Entity entity : propertyResponse.entities) {
            propertyEntitiesMap.put(entity.entityId, entity);
            // Entities without an English long name are still indexed by id but cannot be found by
            // name. For example, two property entities both named "Cafe" become one SearchEntity
            // built from the first, plus a second EntityZone for the other.
            String name = entity.longName.get("en");
            if (name != null && !name.isEmpty()) {
                SearchEntity searchEntity = searchEntitiesMap.get(name);
                if (searchEntity == null) {
                    searchEntity = SearchEntity.from(name, Common.MapDataType.PROPERTY, entity, propertyResponse.imageBaseUrl);
                    searchEntitiesMap.put(name, searchEntity);
                } else {
                    searchEntity.getEntityZones().add(new EntityZone(entity.propertyId, entity.buildingId, entity.floorId, entity.entityId));
                }
            }
        }
    }

    private void initCaches(List<Cms.BuildingResponse> buildingResponses) {
        // The per-building entity maps and searchEntitiesMap are reset; the search map is rebuilt
        // from the current property response and then the buildings.
        allBuildingsEntitiesMap.clear();
        searchEntitiesMap.clear();
        initCaches(propertyResponse);

        // Null building responses are skipped. Each remaining building then merges into the search
        // map and gets its own entity map.
        buildingResponses.stream().filter(Objects::nonNull).forEach(this::initCaches);

    }

    private void initCaches(Cms.BuildingResponse buildingResponse) {
        if (buildingResponse == null) {
            return;
        }
        int buildingId = buildingResponse.info.buildingId;

        // A fresh map is built for each building and stored under its building id at the end,
        // replacing that building's previous map.
        Map<Integer, Cms.Entity> entityMap = new HashMap<>();

        for (Cms.Entity entity : buildingResponse.entities) {
            entityMap.put(entity.entityId, entity);
            String name = entity.longName.get("en");
            if (name != null && !name.isEmpty()) {
                SearchEntity searchEntity = searchEntitiesMap.get(name);
                if (searchEntity == null) {
                    searchEntity = SearchEntity.from(name, Common.MapDataType.BUILDING, entity, buildingResponse.imageBaseUrl);
                    searchEntitiesMap.put(name, searchEntity);
                } else {
                    // name already known: merge this entity's categories and zone into the existing search entity
                    searchEntity.getCategoryTagUIDs().add(entity.category.categoryId);
                    searchEntity.getCategoryTagUIDs().addAll(entity.subCategories.stream().map(category -> category.categoryId).collect(Collectors.toList()));

                    searchEntity.getCategoryTags().add(entity.category.name.get("en"));
                    searchEntity.getCategoryTags().addAll(entity.subCategories.stream().map(category -> category.name.get("en")).collect(Collectors.toList()));

                    searchEntity.getEntityZones().add(new EntityZone(entity.propertyId, entity.buildingId, entity.floorId, entity.entityId));
                }
            }
        }
        allBuildingsEntitiesMap.put(buildingId, entityMap);
        Logger.vStacktrace("initCaches: Stack trace");
    }

    /**
     * A null argument keeps the current list. Otherwise the contents are copied into the same list
     * object, so code that holds a reference to rootCategories sees the new values.
     */
    public void setRootCategories(List<Category> rootCategories) {
        if (rootCategories != null) {
            this.rootCategories.clear();
            this.rootCategories.addAll(rootCategories);
        }
    }
}
