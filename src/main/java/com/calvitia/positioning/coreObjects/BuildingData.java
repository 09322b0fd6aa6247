/*
 * Wraps a native building record and hands out Java objects for its entities, polygons, polylines,
 * points and info, each built with the shared MetadataRepository. The constructor starts the
 * building load in the repository at once and keeps the returned future, which the search lookups
 * pass back to the repository. Geometry maps are rebuilt on every call by walking the native
 * per-floor iterators, while BuildingInfo is built once and cached.
 */
package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppBuildingData;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingInfo;
import com.calvitia.corepositioning.cppObjects.swig.CppEntity;
import com.calvitia.corepositioning.cppObjects.swig.CppMapPoint;
import com.calvitia.corepositioning.cppObjects.swig.CppMapPolygon;
import com.calvitia.corepositioning.cppObjects.swig.CppMapPolyline;
import com.calvitia.corepositioning.cppObjects.swig.EntityMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.FloorPoints;
import com.calvitia.corepositioning.cppObjects.swig.FloorPointsMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.FloorPolygons;
import com.calvitia.corepositioning.cppObjects.swig.FloorPolygonsMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.FloorPolylines;
import com.calvitia.corepositioning.cppObjects.swig.FloorPolylinesMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorPolygon;
import com.calvitia.corepositioning.cppObjects.swig.PointMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.PolygonMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.PolylineMapIterator;
import com.calvitia.positioning.BuildingSearchEntities;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class BuildingData {


    /**
     * Native source of ids and geometry; every getter reads through it.
     */
    private final CppBuildingData buildingData;
    private final MetadataRepository  repo;
    private BuildingInfo buildingInfo;
    /**
     * Future from the building load begun in the constructor; passed to each repository search
     * call.
     */
    private CompletableFuture<Void> loadToken;

    public BuildingData(MetadataRepository repo,
                        CppBuildingData cppBuildingData) {
        this.buildingData = cppBuildingData;
        this.repo = repo;
        load();
    }

    private void load(){
        // Called from the constructor, so each instance starts its load as soon as it is created.
        loadToken = repo.loadBuilding( buildingData.getPropertyId(), buildingData.getBuildingId());
    }

    /**
     * Asks the repository for this building's search entities, passing the load future, and wraps
     * them with the property and building ids.
     */
    public BuildingSearchEntities getBuildingSearchEntities() {
        var searchEntities = repo.fetchSearchEntities( buildingData.getPropertyId(), buildingData.getBuildingId(),loadToken);
        return new BuildingSearchEntities(buildingData.getPropertyId(), buildingData.getBuildingId(), searchEntities);
    }


    public SearchEntity getSearchEntityByNameKey(String nameKey) {
        return repo.fetchSearchEntity(nameKey, buildingData.getPropertyId(),loadToken);
    }

    /**
     * Each call makes a new Entity around the native one; returns null when the native lookup
     * finds nothing.
     */
    public Entity getEntity(int entityId) {
        CppEntity cppEntity = buildingData.getEntity(entityId);
        if(cppEntity != null) {
            return new Entity(repo, cppEntity);
        }

        return null;
    }

    public MapPolygon getPolygon(int i) {
        CppMapPolygon polygon = buildingData.getPolygon(i);
        if(polygon != null) {
            return new MapPolygon(repo,polygon);
        }
        return null;
    }

    /**
     * Builds an id-to-Entity map from the native entity map. Null native values are skipped, and
     * when two entities share an id the one visited later wins.
     */
    public Map<Integer, Entity> getBuildingEntities() {
        var entities = buildingData.getBuildingEntities();
        var entityIter = entities.getEntityMap().getIterator();
        Map<Integer, Entity> map = new HashMap<>();
        while(entityIter.hasNext()) {
            // The iterator is advanced before each getValue, so the value read is the one just
            // moved to.
            entityIter.next();
            var cppEntity = entityIter.getValue();
            if(cppEntity != null) {
                map.put(cppEntity.getEntityId(), new Entity(repo, cppEntity));
            }
        }
        return map;
    }

    /**
     * Creates BuildingInfo on the first call and caches it. If the native info is null, nothing is
     * cached and the next call tries again.
     */
    public BuildingInfo getBuildingInfo() {
        if(buildingInfo == null){
            CppBuildingInfo cppBuildingInfo = buildingData.getBuildingInfo();
            if(cppBuildingInfo != null){
                buildingInfo = new BuildingInfo(repo, cppBuildingInfo);
            }
        }

        return buildingInfo;
    }

    public IMercatorPolygon getBuildingBoundary() {
        return buildingData.getBuildingBoundary();
    }

    public int getPropertyId(){
        return buildingData.getPropertyId();
    }

    public MapPolygon getPolygon(int floorId, int polygonId){
        CppMapPolygon polygon = buildingData.getPolygon(floorId, polygonId);
        if(polygon != null) {
            return new MapPolygon(repo, polygon);
        }

        return null;
    }

    /**
     * Flattens polygons from every floor into one map keyed only by polygon id. If two floors
     * share a polygon id, only the one visited later remains.
     */
    public Map<Integer, MapPolygon> getBuildingPolygons() {
        Map<Integer, MapPolygon> map = new HashMap<>();

        FloorPolygonsMapIterator floorIter = buildingData.getBuildingPolygons().getFloorPolygonsMap().getIterator();
        while(floorIter.hasNext()) {
            floorIter.next();
            FloorPolygons floorPolygons = floorIter.getValue();
            if(floorPolygons != null){
                PolygonMapIterator polygonMapIterator =  floorPolygons.getPolygonMap().getIterator();
                while(polygonMapIterator.hasNext()){
                    polygonMapIterator.next();
                    CppMapPolygon cppMapPolygon = polygonMapIterator.getValue();
                    if(cppMapPolygon != null){
                       map.put(cppMapPolygon.getPolygonId(), new MapPolygon(repo, cppMapPolygon));
                    }
                }
            }
        }

        return map;


    }

    public Map<Integer, MapPolygon> getFloorPolygons(int floorId) {
        Map<Integer, MapPolygon> map = new HashMap<>();

       // Looks up only floorId in the native floor map; a missing floor gives an empty map, not
       // null.
       var floorPolygons = buildingData.getBuildingPolygons().getFloorPolygonsMap().get(floorId);
        if(floorPolygons == null){
            return map;
        }

            PolygonMapIterator polygonMapIterator =  floorPolygons.getPolygonMap().getIterator();
            while(polygonMapIterator.hasNext()){
                polygonMapIterator.next();
                CppMapPolygon cppMapPolygon = polygonMapIterator.getValue();
                if(cppMapPolygon != null){
                    map.put(cppMapPolygon.getPolygonId(), new MapPolygon(repo, cppMapPolygon));
                }
            }

        return map;
    }

    /**
     * Same flattening as the polygon map, here for polylines keyed by polyline id across all
     * floors.
     */
    public Map<Integer, MapPolyline> getBuildingPolylines(){
        Map<Integer, MapPolyline> map = new HashMap<>();
        FloorPolylinesMapIterator floorIter = buildingData.getBuildingPolylines().getFloorLines().getIterator();
        while(floorIter.hasNext()){
            floorIter.next();
            FloorPolylines floor = floorIter.getValue();
            if(floor != null){
                PolylineMapIterator polylineMapIterator = floor.getPolylines().getIterator();
                while(polylineMapIterator.hasNext()){
                    polylineMapIterator.next();
                    CppMapPolyline cppPolyline = polylineMapIterator.getValue();
                    if(cppPolyline != null){
                        map.put(cppPolyline.getPolylineId(), new MapPolyline(repo, cppPolyline));
                    }
                }
            }
        }

        return map;
    }

    /**
     * Same flattening for points keyed by point id; a point on a later floor replaces an earlier
     * one with the same id.
     */
    public Map<Integer, MapPoint> getBuildingPoints() {
        Map<Integer, MapPoint> map = new HashMap<>();
        FloorPointsMapIterator floorIter = buildingData.getBuildingPoints().getFloorPoints().getIterator();
        while(floorIter.hasNext()){
            floorIter.next();
            FloorPoints floor = floorIter.getValue();
            if(floor != null){
                PointMapIterator pointMapIterator = floor.getPoints().getIterator();
                while(pointMapIterator.hasNext()){
                    pointMapIterator.next();
                    CppMapPoint cppPoint = pointMapIterator.getValue();
                    if(cppPoint != null){
                        map.put(cppPoint.getPointId(), new MapPoint(repo, cppPoint));
                    }
                }
            }
        }

        return map;
    }
}
