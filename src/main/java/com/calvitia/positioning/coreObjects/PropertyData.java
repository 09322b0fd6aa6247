/*
 * Wraps a native property record and exposes it through Java wrapper objects, pairing native
 * geometry and lookups with a metadata repository. The constructor starts loading the property and
 * its buildings through the repository and keeps the returned future, which every search-entity
 * query hands back to the repository. Collection getters walk a native iterator and build a fresh
 * HashMap of new wrappers on each call, with every wrapper sharing the same repository. Point
 * tests, building-id lookups and the boundary pass straight through to the native object.
 */
package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppEntity;
import com.calvitia.corepositioning.cppObjects.swig.CppMapPoint;
import com.calvitia.corepositioning.cppObjects.swig.CppMapPolygon;
import com.calvitia.corepositioning.cppObjects.swig.CppMapPolyline;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyData;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyInfo;
import com.calvitia.corepositioning.cppObjects.swig.EntityMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorPolygon;
import com.calvitia.corepositioning.cppObjects.swig.IntHashSet;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.PointMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.PolygonMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.PolylineMapIterator;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class PropertyData {
    private final CppPropertyData cppPropertyData;
    private final MetadataRepository repo;
    /**
     * Future of the metadata load started in the constructor; later repository lookups for this
     * property receive this same load.
     */
    private final CompletableFuture<Void> token;
    private final static String english = "en";
    private String language = Locale.getDefault().getLanguage();
    private PropertyInfo propertyInfo;

    public PropertyData(MetadataRepository repo, CppPropertyData cppPropertyData) {
        this.cppPropertyData = cppPropertyData;
        this.repo = repo;
        token = repo.loadPropertyAndItsBuildings(cppPropertyData.getPropertyId());
    }

    public PropertySearchEntities getPropertySearchEntities() {
        final Map<String, SearchEntity> searchEntitiesMap =
                repo.getSearchEntitiesMap(cppPropertyData.getPropertyId(), token);
        return new PropertySearchEntities(searchEntitiesMap, cppPropertyData.getPropertyId());
    }

    public SearchEntity getSearchEntityByNameKey(String nameKey) {
        return repo.fetchSearchEntity(nameKey, cppPropertyData.getPropertyId(), token);
    }

    public PropertyInfo getPropertyInfo() {
        // Built lazily once; if the native side has no info the field stays null, so the native
        // lookup is repeated on the next call.
        if (propertyInfo == null) {
            final CppPropertyInfo cppInfo = cppPropertyData.getPropertyInfo();
            propertyInfo = cppInfo != null ? new PropertyInfo(repo, cppInfo) : null;
        }
        return propertyInfo;
    }

    /**
     * Collects the building ids of every zone of the named search entity. Zones with id 0 or below
     * are skipped, repeated ids collapse in the set, and an unknown name yields an empty set
     * rather than null.
     */
    public IntHashSet getBuildingsByEntityNameKey(String nameKey) {
        final IntHashSet result = new IntHashSet();
        final SearchEntity searchEntity = getSearchEntityByNameKey(nameKey);
        if (searchEntity != null) {
            for (final EntityZone zone : searchEntity.getEntityZones()) {
                if (zone.getBuildingId() > 0) {
                    result.insert(zone.getBuildingId());
                }
            }
        }
        return result;
    }

    public Entity getEntity(int entityId) {
        final CppEntity cppEntity = cppPropertyData.getEntity(entityId);
        // Each call wraps the native entity in a new Entity, or returns null when the native side
        // finds none; getEntityByBuildingId follows the same rule.
        return cppEntity != null ? new Entity(repo, cppEntity) : null;
    }

    public Entity getEntityByBuildingId(int buildingId) {
        CppEntity cppEntity = cppPropertyData.getEntityByBuilding(buildingId);
        return cppEntity != null ? new Entity(repo, cppEntity) : null;
    }

    public boolean isPointInsideGrid(Mercator point) {
        return cppPropertyData.isPointInsideGrid(point);
    }

    public IntHashSet getLocalBuildingIds(Mercator point) {
        return cppPropertyData.getLocalBuildingIds(point);
    }

    public Map<Integer, Entity> getPropertyEntities() {
        final Map<Integer, Entity> buildings = new HashMap<>();
        final EntityMapIterator it =
                cppPropertyData.getPropertyEntities().getEntityMap().getIterator();
        // The native iterator is advanced with next() before getValue() reads the current element,
        // so each value is read only after an advance.
        while (it.hasNext()) {
            it.next();
            final CppEntity cppEntity = it.getValue();
            final Entity entity = new Entity(repo, cppEntity);
            // Keyed by the wrapper's entity id; if two native entries report the same id, the
            // later one replaces the earlier.
            buildings.put(entity.getEntityId(), entity);
        }
        return buildings;
    }

    public Map<Integer, MapPolygon> getPropertyPolygons() {
        final Map<Integer, MapPolygon> polygons = new HashMap<>();
        final PolygonMapIterator it =
                cppPropertyData.getPropertyPolygons().getPolygonMap().getIterator();
        while (it.hasNext()) {
            it.next();
            final CppMapPolygon cppMapPolygon = it.getValue();
            final MapPolygon polygon = new MapPolygon(repo, cppMapPolygon);
            // Keyed by the native polygon id, unlike the entity map; the polyline and point loops
            // below follow the same pattern.
            polygons.put(cppMapPolygon.getPolygonId(), polygon);
        }
        return polygons;
    }

    public Map<Integer, MapPolyline> getPropertyPolylines() {
        final Map<Integer, MapPolyline> polylines = new HashMap<>();
        final PolylineMapIterator it =
                cppPropertyData.getPropertyPolylines().getPolylineMap().getIterator();
        while (it.hasNext()) {
            it.next();
            final CppMapPolyline cppMapPolyline = it.getValue();
            final MapPolyline polyline = new MapPolyline(repo, cppMapPolyline);
            polylines.put(cppMapPolyline.getPolylineId(), polyline);
        }
        return polylines;
    }

    public Map<Integer, MapPoint> getPropertyPoints() {
        final Map<Integer, MapPoint> points = new HashMap<>();
        final PointMapIterator it =
                cppPropertyData.getPropertyPoints().getPointMap().getIterator();
        while (it.hasNext()) {
            it.next();
            final CppMapPoint cppMapPoint = it.getValue();
            final MapPoint point = new MapPoint(repo, cppMapPoint);
            points.put(cppMapPoint.getPointId(), point);
        }
        return points;
    }

    public IMercatorPolygon getPropertyBoundary() {
        // The boundary is taken from the native polygon collection, not from the entity or point
        // data.
        return cppPropertyData.getPropertyPolygons().getPropertyBoundary();
    }

    public boolean isPointInsideProperty(Mercator point) {
        return cppPropertyData.isPointInsideProperty(point);
    }
}
