/*
 * Groups search-result entities by their English long name into Poi objects, each holding that
 * name and the entities that share it. The two static createPoiList overloads do the grouping, one
 * reading from a SearchResult and one from a Set, and keep groups in first-seen order. getZones
 * then turns a Poi's entities into zones, keeping one zone per property, building and floor.
 */
package com.calvitia.ui.search;

import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;
import com.calvitia.positioning.coreObjects.EntityZone;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class Poi {
    public static String imageBaseUrl = "https://files.example/api/v1/storage?key=PUBLIC_ICONS_READ_KEY&id=";
    public String entityNameId;
    public List<Cms.Entity> entities = new ArrayList<>();

    /**
     * Stores the given list itself, replacing the field's default empty list; a null list makes
     * getZones throw when it streams.
     */
    public Poi(String entityNameId, List<Cms.Entity> entities) {
        this.entityNameId = entityNameId;
        this.entities = entities;
    }

    public List<EntityZone> getZones() {
        // Deduplication relies on the equals and hashCode overrides in createZone, so entities on
        // floors 1, 1 and 2 of one building give two zones, each the first one seen.
        LinkedHashSet<EntityZone> endRailsZones = entities.stream()
                .map(this::createZone)
                .collect(LinkedHashSet<EntityZone>::new, LinkedHashSet::add, LinkedHashSet::addAll);
        return new ArrayList<>(endRailsZones);
    }

    private EntityZone createZone(Cms.Entity entity) {
        // Equality and hash ignore entityId: two zones match whenever property, building and floor
        // ids all match.
        return new EntityZone(entity.propertyId, entity.buildingId, entity.floorId, entity.entityId) {
            @Override
            public final boolean equals(Object obj) {
                if (!(obj instanceof EntityZone)) {
                    return false;
                }
                if (this == obj) {
                    return true;
                }
                EntityZone that = (EntityZone) obj;
                return getPropertyId() == that.getPropertyId() && getBuildingId() == that.getBuildingId() && getFloorId() == that.getFloorId();
            }

            @Override
            public final int hashCode() {
                return Objects.hash(getPropertyId(), getBuildingId(), getFloorId());
            }
        };
    }

    /**
     * method for handling incoming search response and forming search list based on provided SearchResult
     */
    public static List<Poi> createPoiList(MetadataRepository.SearchResult searchResult) {
        var resultMap = new LinkedHashMap<String, List<Cms.Entity>>();
        for (Cms.Entity entity : searchResult.entities) {
            // Entities with the same English long name land in the same group, in the order they
            // arrive.
            var key = entity.longName.get("en");
            var list = resultMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(entity);
            resultMap.put(key, list);
        }
        List<Poi> poiList = new ArrayList<>();
        for (var item : resultMap.entrySet()) {
            // Each group holds at least one entity, so get(0) always exists, and its name equals
            // the group key.
            var longName = item.getValue().get(0).longName.get("en");
            poiList.add(new Poi(longName, item.getValue()));
        }
        return poiList;
    }

    /**
     * method for handling incoming search response and forming search list based on provided Set of entities
     */
    public static List<Poi> createPoiList(Set<Cms.Entity> entities) {
        var resultMap = new LinkedHashMap<String, List<Cms.Entity>>();
        // Same grouping as the overload above; group order follows the Set's iteration order.
        for (Cms.Entity entity : entities) {
            var key = entity.longName.get("en");
            var list = resultMap.get(key);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(entity);
            resultMap.put(key, list);
        }
        List<Poi> poiList = new ArrayList<>();
        for (var item : resultMap.entrySet()) {
            var longName = item.getValue().get(0).longName.get("en");
            poiList.add(new Poi(longName, item.getValue()));
        }
        return poiList;
    }
}
