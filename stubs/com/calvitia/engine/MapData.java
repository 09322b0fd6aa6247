/*
 * Stand-in for the native engine libCalvitiaCpp: MapDataManager and the property and building
 * data it serves (CppPropertyInfo, CppBuildingInfo, CppFloorInfo, CppPropertyData,
 * CppBuildingData, CppEntity, CppMapPoint / CppMapPolygon / CppMapPolyline and their maps), plus
 * the engine's geometry queries. Data is read, as the engine does, through the Java callbacks:
 * NetworkCallback downloads it, DatabaseCallback hands back the property info JSON and the stored
 * data items (ObjectDataMap: data type -> ByteArray).
 *
 * The data items are the stand-in's own plain format, UTF-8 JSON; the sample venue is in
 * stubs/venue/engine. Coordinates are Mercator metres (EPSG:3857) as [x, y].
 *
 *   Property info (the property list, PropertyList.PropertyInfoResponse as the app stores it):
 *     {"propertyId", "name", "centroid": {"x","y"}, "northEastMostPoint", "southWestMostPoint",
 *      "positioningMode": a PositioningMode name, "maxRootVersions": {name: version} (the highest
 *      is the data version; none means no data), "buildingInfoMap": {id: {"buildingId", "name",
 *      "defaultFloorId", "centroid", "positioningMode", "maxRootVersions",
 *      "floorInfoMap": {id: {"floorId", "floorNumber", "floorNameShort"}}}}}
 *   Property data item (data type 200 of the property):
 *     {"propertyId", "boundary": [[x,y]...], "buildings": [{"buildingId", "boundary"}],
 *      "entities": [entity...], "paths": paths}
 *   Building data item (data type 200 of the building):
 *     {"buildingId", "propertyId", "floors": [{"floorId", "boundary"}], "entities": [entity...],
 *      "paths": paths, "beacons": [{"kind": "wifi"|"ble", "id": BSSID / BLE address or
 *      uuid:major:minor, "floorId", "x", "y"}]}
 *   entity: {"id", "floorId" (0 outdoors), "type": category number, "typeLabel": category name,
 *            "subType", "geometry": "point"|"polygon"|"polyline", "coordinates": [[x,y]...],
 *            "routable" (default true), "transition": a TransitionType name, "parent": entity id}
 *   paths: {"nodes": [{"id", "buildingId" (0 outdoors), "floorId", "x", "y", "entityId"}],
 *           "edges": [[node id, node id]...]} - walkable links; ids are unique in the venue and
 *           edges may join nodes of other items (an outdoor path to a building entrance).
 * Floor heights: z = 5 m per floor number. Entity and node ids are unique within a property.
 */
package com.calvitia.engine;

import com.calvitia.corepositioning.cppObjects.swig.BuildingDataType;
import com.calvitia.corepositioning.cppObjects.swig.CalvitiaCpp_WrapperJNI;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.EntranceExitType;
import com.calvitia.corepositioning.cppObjects.swig.PositioningMode;
import com.calvitia.corepositioning.cppObjects.swig.TransitionType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

final class MapData {

    static final int DATA_TYPE = 200;
    static final double FLOOR_HEIGHT = 5.0;

    static final Rec manager = new Rec("MapDataManager");
    static final Map<Integer, Rec> properties = new ConcurrentHashMap<>();
    static final Map<Integer, Rec> buildings = new ConcurrentHashMap<>();
    static final Map<Integer, Rec> floors = new ConcurrentHashMap<>();
    static final Map<Integer, Rec> propertyData = new ConcurrentHashMap<>();
    static final Map<Integer, Rec> buildingData = new ConcurrentHashMap<>();
    /** Walkable graph: node id -> node, node id -> neighbour ids. */
    static final Map<Integer, Rec> nodes = new ConcurrentHashMap<>();
    static final Map<Integer, List<Integer>> links = new ConcurrentHashMap<>();
    /** Radio beacons by id (lower case). */
    static final Map<String, Rec> beacons = new ConcurrentHashMap<>();
    /** Outline of each floor, and of each building (key: building id). */
    static final Map<Integer, List<Object>> floorOutlines = new ConcurrentHashMap<>();
    static final Map<Integer, List<Object>> buildingOutlines = new ConcurrentHashMap<>();

    private MapData() {
    }

    /** A new engine holds no venue data: it reads the property list and the data items from the app's store again. */
    static void clear() {
        for (Map<?, ?> map : List.of(properties, buildings, floors, propertyData, buildingData, nodes, links, beacons,
                floorOutlines, buildingOutlines)) {
            map.clear();
        }
    }

    static void register() {
        EngineDispatcher.on("MapDataManager_getInstance", a -> manager);
        EngineDispatcher.on("CalvitiaPositioningCpp_getMapDataManager", a -> manager);
        EngineDispatcher.on("MapDataManager_getPropertyInfos", a -> {
            Containers.OrderedMap map = new Containers.OrderedMap();
            map.putAll(properties);
            return map;
        });
        EngineDispatcher.on("MapDataManager_getPropertyInfo", a -> properties.get((Integer) a[1]));
        EngineDispatcher.on("MapDataManager_getBuildingInfo", a -> buildings.get((Integer) a[1]));
        EngineDispatcher.on("MapDataManager_getPropertyIdByBuildingId", a -> {
            Rec building = buildings.get((Integer) a[1]);
            return building == null ? -1 : building.integer("PropertyId");
        });
        EngineDispatcher.on("MapDataManager_getCachedPropertyIds", a -> {
            Containers.HashSet ids = new Containers.HashSet();
            ids.addAll(propertyData.keySet());
            return ids;
        });
        EngineDispatcher.on("MapDataManager_getCachedPropertyData", a -> propertyData.get((Integer) a[1]));
        EngineDispatcher.on("MapDataManager_getOrDownloadPropertyData", a -> loadProperty((Integer) a[1]));
        EngineDispatcher.on("MapDataManager_getOrDownloadPropertyDataAsync", a -> {
            int propertyId = (Integer) a[1];
            Rec callback = (Rec) a[2];
            Engine.background(() -> {
                Rec data = loadProperty(propertyId);
                Object self = callback == null ? null : callback.get("self");
                if (self == null) {
                    return;
                }
                if (data != null) {
                    Engine.upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativePropertyDataCallback_onPropertyDataReady(
                            (com.calvitia.corepositioning.cppObjects.swig.NativePropertyDataCallback) self, Handles.add(data)));
                } else {
                    Engine.upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativePropertyDataCallback_onPropertyDataFailure(
                            (com.calvitia.corepositioning.cppObjects.swig.NativePropertyDataCallback) self,
                            Common.SDKErrorType.MAP_LOAD_ERROR.swigValue(), "No data for property " + propertyId));
                }
            });
            return null;
        });
        EngineDispatcher.on("MapDataManager_getCachedBuildingDataUi", a -> buildingData.get((Integer) a[1]));
        EngineDispatcher.on("MapDataManager_getOrDownloadBuildingDataUi", a -> loadBuilding((Integer) a[1]));
        EngineDispatcher.on("MapDataManager_unloadPropertyData", a -> {
            propertyData.remove((Integer) a[1]);
            buildings.values().stream().filter(b -> b.integer("PropertyId") == (Integer) a[1])
                    .forEach(b -> buildingData.remove(b.integer("BuildingId")));
            return null;
        });
        EngineDispatcher.on("MapDataManager_unloadBuildingData", a -> buildingData.remove((Integer) a[1]));

        EngineDispatcher.on("CalvitiaPositioningCpp_findPropertyAndBuilding", a -> findZone((Rec) a[1]));
        EngineDispatcher.on("CalvitiaPositioningCpp_isPointInPolygon", a -> {
            Rec point = (Rec) a[1];
            return Geometry.inside(point.number("X"), point.number("Y"), (List<?>) a[2]);
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_getDistFromPointToPolygon", a -> {
            Rec point = (Rec) a[1];
            return (float) Geometry.distanceToPolygon(point.number("X"), point.number("Y"), (List<?>) a[2]);
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_getDistance__SWIG_0", a -> (float) Geometry.distance((Rec) a[1], (Rec) a[2]));
        EngineDispatcher.on("CalvitiaPositioningCpp_getDistance__SWIG_1", a -> {
            Rec from = (Rec) a[1];
            Rec to = (Rec) a[2];
            return (float) Geometry.haversine(from.number("Latitude"), from.number("Longitude"),
                    to.number("Latitude"), to.number("Longitude"));
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_isPointWithinFloorBoundary", a -> {
            Rec point = (Rec) a[1];
            List<Object> outline = floorOutlines.get((Integer) a[2]);
            return outline != null && Geometry.inside(point.number("X"), point.number("Y"), outline);
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_deserializeBuildingData", a -> parsedBuildingData((Rec) a[1]));
        EngineDispatcher.on("CppPropertyData_isPointInsideProperty", a -> insideProperty((Rec) a[0], (Rec) a[1]));
        EngineDispatcher.on("CppPropertyData_isPointInsideGrid", a -> {
            Rec info = (Rec) ((Rec) a[0]).get("PropertyInfo");
            Rec point = (Rec) a[1];
            Rec southWest = (Rec) info.get("SouthWestMostPoint");
            Rec northEast = (Rec) info.get("NorthEastMostPoint");
            return point.number("X") >= southWest.number("X") && point.number("X") <= northEast.number("X")
                    && point.number("Y") >= southWest.number("Y") && point.number("Y") <= northEast.number("Y");
        });
        EngineDispatcher.on("CppPropertyData_getLocalBuildingIds__SWIG_1", a -> localBuildings((Rec) a[0], (Rec) a[1], 0));
        EngineDispatcher.on("CppPropertyData_getEntity", a -> {
            Rec data = (Rec) a[0];
            Object entity = ((Map<?, ?>) data.get("EntityById")).get(a[1]);
            for (Rec building : buildingData.values()) {
                if (entity == null && building.integer("PropertyId") == data.integer("PropertyId")) {
                    entity = ((Map<?, ?>) building.get("EntityById")).get(a[1]);
                }
            }
            return entity;
        });
        EngineDispatcher.on("CppEntityZone_getEntity", a -> entityOf((Rec) a[0]));
        EngineDispatcher.on("BuildingDataUtils_getEntityFromMercator", a -> {
            Rec point = (Rec) a[1];
            for (Object value : ((Map<?, ?>) ((Rec) a[0]).get("EntityById")).values()) {
                Rec entity = (Rec) value;
                Object polygon = entity.get("Polygon");
                if (polygon != null && entity.integer("FloorId") == point.integer("FloorId")
                        && Geometry.inside(point.number("X"), point.number("Y"), (List<?>) ((Rec) polygon).get("Boundary"))) {
                    return entity;
                }
            }
            return null;
        });
        EngineDispatcher.on("CppMapPolygon_isPointInPolygon", a -> {
            Rec point = (Rec) a[1];
            return Geometry.inside(point.number("X"), point.number("Y"), (List<?>) ((Rec) a[0]).get("Boundary"));
        });
        EngineDispatcher.on("Mercator_clone", a -> Values.point("Mercator", (Rec) a[0]));
        EngineDispatcher.on("CppEntityZone_getLocation", a -> {
            Rec entity = entityOf((Rec) a[0]);
            return entity == null ? ((Rec) a[0]).get("Location") : entity.get("Location");
        });
    }

    // ---- property list ----

    /** Asks the app for the stored property list and reads it; returns the number of properties. */
    static int loadPropertyInfos(Engine engine) {
        Object database = engine.director("Database");
        if (database == null) {
            return 0;
        }
        Containers.Vector jsons = new Containers.Vector();
        long handle = Handles.add(jsons);
        try {
            CalvitiaCpp_WrapperJNI.SwigDirector_NativeDatabaseCallback_populatePropertyInfoJsonList(
                    (com.calvitia.corepositioning.cppObjects.swig.NativeDatabaseCallback) database, handle);
        } finally {
            Handles.release(handle);
        }
        for (Object json : jsons) {
            try {
                readPropertyInfo(new JSONObject((String) json));
            } catch (JSONException e) {
                System.err.println("engine stand-in: unreadable property info: " + e.getMessage());
            }
        }
        return properties.size();
    }

    static Rec readPropertyInfo(JSONObject p) throws JSONException {
        int propertyId = p.getInt("propertyId");
        Containers.OrderedMap buildingMap = new Containers.OrderedMap();
        Rec info = new Rec("CppPropertyInfo").with("PropertyId", propertyId).with("Name", p.optString("name"))
                .with("Centroid", mercator(p.optJSONObject("centroid")))
                .with("NorthEastMostPoint", mercator(p.optJSONObject("northEastMostPoint")))
                .with("SouthWestMostPoint", mercator(p.optJSONObject("southWestMostPoint")))
                .with("MapToReal", 1f).with("PositioningMode", positioningMode(p.optString("positioningMode")))
                .with("PropertyDataMaxVersion", maxVersion(p.optJSONObject("maxRootVersions")))
                .with("BuildingInfoMap", buildingMap).with("DefaultBuildingId", -1);
        JSONObject buildingsJson = p.optJSONObject("buildingInfoMap");
        for (Iterator<String> keys = buildingsJson == null ? null : buildingsJson.keys(); keys != null && keys.hasNext(); ) {
            JSONObject b = buildingsJson.getJSONObject(keys.next());
            int buildingId = b.getInt("buildingId");
            Containers.OrderedMap floorMap = new Containers.OrderedMap();
            Containers.Vector floorIds = new Containers.Vector();
            Rec building = Values.zone(new Rec("CppBuildingInfo"), propertyId, buildingId, b.optInt("defaultFloorId", -1))
                    .with("Name", b.optString("name")).with("Centroid", mercator(b.optJSONObject("centroid")))
                    .with("DefaultFloorId", b.optInt("defaultFloorId", -1)).with("FloorIds", floorIds).with("FloorInfoMap", floorMap)
                    .with("BuildingDataMaxVersion", maxVersion(b.optJSONObject("maxRootVersions")))
                    .with("PositioningMode", positioningMode(b.optString("positioningMode")));
            JSONObject floorsJson = b.optJSONObject("floorInfoMap");
            for (Iterator<String> floorKeys = floorsJson == null ? null : floorsJson.keys(); floorKeys != null && floorKeys.hasNext(); ) {
                JSONObject f = floorsJson.getJSONObject(floorKeys.next());
                int floorId = f.getInt("floorId");
                Rec floor = Values.zone(new Rec("CppFloorInfo"), propertyId, buildingId, floorId)
                        .with("FloorNumber", f.optInt("floorNumber")).with("ShortName", f.optString("floorNameShort"))
                        .with("Z", (float) (f.optInt("floorNumber") * FLOOR_HEIGHT));
                floorMap.put(floorId, floor);
                floors.put(floorId, floor);
            }
            floorIds.addAll(floorMap.keySet());
            buildingMap.put(buildingId, building);
            buildings.put(buildingId, building);
        }
        if (!buildingMap.isEmpty()) {
            info.put("DefaultBuildingId", buildingMap.firstKey());
        }
        properties.put(propertyId, info);
        return info;
    }

    private static int maxVersion(JSONObject versions) {
        int max = -1;
        for (Iterator<String> keys = versions == null ? null : versions.keys(); keys != null && keys.hasNext(); ) {
            max = Math.max(max, versions.optInt(keys.next(), -1));
        }
        return max;
    }

    private static int positioningMode(String name) {
        for (PositioningMode mode : PositioningMode.values()) {
            if (mode.name().equals(name)) {
                return mode.swigValue();
            }
        }
        return PositioningMode.UNKNOWN_MODE.swigValue();
    }

    private static Rec mercator(JSONObject point) {
        return point == null ? null : Values.mercator("Mercator", point.optDouble("x"), point.optDouble("y"), 0);
    }

    // ---- loading data items ----

    static Rec loadProperty(int propertyId) {
        Rec loaded = propertyData.get(propertyId);
        if (loaded != null) {
            return loaded;
        }
        Rec info = properties.get(propertyId);
        Engine engine = Engine.current();
        if (info == null || engine == null) {
            return null;
        }
        byte[] item = dataItem(engine, propertyId, -1, info.integer("PropertyDataMaxVersion"));
        if (item == null) {
            return null;
        }
        try {
            Rec data = readProperty(info, new JSONObject(new String(item, StandardCharsets.UTF_8)));
            propertyData.put(propertyId, data);
            return data;
        } catch (JSONException e) {
            System.err.println("engine stand-in: unreadable data of property " + propertyId + ": " + e.getMessage());
            return null;
        }
    }

    static Rec loadBuilding(int buildingId) {
        Rec loaded = buildingData.get(buildingId);
        if (loaded != null) {
            return loaded;
        }
        Rec info = buildings.get(buildingId);
        Engine engine = Engine.current();
        if (info == null || engine == null || loadProperty(info.integer("PropertyId")) == null) {
            return null;
        }
        byte[] item = dataItem(engine, -1, buildingId, info.integer("BuildingDataMaxVersion"));
        if (item == null) {
            return null;
        }
        try {
            Rec data = readBuilding(info, new JSONObject(new String(item, StandardCharsets.UTF_8)));
            buildingData.put(buildingId, data);
            return data;
        } catch (JSONException e) {
            System.err.println("engine stand-in: unreadable data of building " + buildingId + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * The data item of a property (buildingId -1) or building: read from the app's store, and
     * downloaded first when the stored version is older than the latest one or missing.
     */
    private static byte[] dataItem(Engine engine, int propertyId, int buildingId, int latestVersion) {
        Object database = engine.director("Database");
        if (database == null || latestVersion < 0) {
            return null;
        }
        Containers.OrderedMap items = new Containers.OrderedMap();
        int version = readStore(database, propertyId, buildingId, items);
        if (version < latestVersion || !items.containsKey(DATA_TYPE)) {
            Object network = engine.director("Network");
            boolean downloaded = network != null && Engine.ask(() -> buildingId < 0
                    ? CalvitiaCpp_WrapperJNI.SwigDirector_NativeNetworkCallback_downloadPropertyData(
                            (com.calvitia.corepositioning.cppObjects.swig.NativeNetworkCallback) network, propertyId)
                    : CalvitiaCpp_WrapperJNI.SwigDirector_NativeNetworkCallback_downloadBuildingData(
                            (com.calvitia.corepositioning.cppObjects.swig.NativeNetworkCallback) network, buildingId));
            if (downloaded) {
                readStore(database, propertyId, buildingId, items);
            }
        }
        Object item = items.get(DATA_TYPE);
        return item instanceof Rec ? (byte[]) ((Rec) item).get("bytes") : null;
    }

    private static int readStore(Object database, int propertyId, int buildingId, Containers.OrderedMap items) {
        long handle = Handles.add(items);
        try {
            com.calvitia.corepositioning.cppObjects.swig.NativeDatabaseCallback db =
                    (com.calvitia.corepositioning.cppObjects.swig.NativeDatabaseCallback) database;
            return buildingId < 0
                    ? CalvitiaCpp_WrapperJNI.SwigDirector_NativeDatabaseCallback_getPropertyData(db, propertyId, handle)
                    : CalvitiaCpp_WrapperJNI.SwigDirector_NativeDatabaseCallback_getBuildingData(db, buildingId,
                            BuildingDataType.UI.swigValue(), handle);
        } catch (RuntimeException e) {
            System.err.println("engine stand-in: the database callback failed: " + e);
            return -1;
        } finally {
            Handles.release(handle);
        }
    }

    // ---- reading the plain format ----

    static Rec readProperty(Rec info, JSONObject json) throws JSONException {
        int propertyId = info.integer("PropertyId");
        int mapDataType = Common.MapDataType.PROPERTY.swigValue();
        Index index = new Index();
        Containers.Vector boundary = points(json.optJSONArray("boundary"), 0);
        Rec outline = polygon(propertyId, 0, 0, 0, boundary, mapDataType);
        JSONArray buildingsJson = json.optJSONArray("buildings");
        for (int i = 0; buildingsJson != null && i < buildingsJson.length(); i++) {
            JSONObject b = buildingsJson.getJSONObject(i);
            int buildingId = b.getInt("buildingId");
            Containers.Vector footprint = points(b.optJSONArray("boundary"), 0);
            buildingOutlines.put(buildingId, footprint);
            Rec building = buildings.get(buildingId);
            Rec entity = entity(propertyId, 0, 0, buildingId, "polygon", footprint, mapDataType)
                    .with("EntityTypeLabel", "Building").with("Routable", false)
                    .with("Name", building == null ? "" : building.text("Name"));
            index.add(entity);
            index.entityByBuilding.put(buildingId, entity);
        }
        readEntities(json.optJSONArray("entities"), propertyId, 0, mapDataType, index);
        readPaths(json.optJSONObject("paths"), propertyId);
        return new Rec("CppPropertyData").with("PropertyId", propertyId).with("Version", info.integer("PropertyDataMaxVersion"))
                .with("PropertyInfo", info)
                .with("PropertyEntities", new Rec("PropertyEntities").with("PropertyId", propertyId)
                        .with("EntityMap", index.entities).with("EntityById", index.entities))
                .with("PropertyPoints", new Rec("PropertyPoints").with("PropertyId", propertyId).with("PointMap", index.points))
                .with("PropertyPolygons", new Rec("PropertyPolygons").with("PropertyId", propertyId).with("PolygonMap", index.polygons)
                        .with("PropertyBoundary", outline))
                .with("PropertyPolylines", new Rec("PropertyPolylines").with("PropertyId", propertyId).with("PolylineMap", index.polylines))
                .with("Boundary", boundary)
                .with("EntityById", index.entities).with("PointById", index.points).with("PolygonById", index.polygons)
                .with("PolylineById", index.polylines).with("EntityByBuildingById", index.entityByBuilding)
                .with("NearbyLandmarkEntityIdsById", landmarks(index.entities));
    }

    static Rec readBuilding(Rec info, JSONObject json) throws JSONException {
        int propertyId = info.integer("PropertyId");
        int buildingId = info.integer("BuildingId");
        int mapDataType = Common.MapDataType.BUILDING.swigValue();
        Index index = new Index();
        Containers.OrderedMap floorPolygons = new Containers.OrderedMap();
        Containers.OrderedMap floorPoints = new Containers.OrderedMap();
        Containers.OrderedMap floorLines = new Containers.OrderedMap();
        for (Object floorId : (List<?>) info.get("FloorIds")) {
            floorPolygons.put(floorId, Values.zone(new Rec("FloorPolygons"), propertyId, buildingId, (Integer) floorId)
                    .with("PolygonMap", new Containers.OrderedMap()));
            floorPoints.put(floorId, Values.zone(new Rec("FloorPoints"), propertyId, buildingId, (Integer) floorId)
                    .with("Points", new Containers.OrderedMap()));
            floorLines.put(floorId, Values.zone(new Rec("FloorPolylines"), propertyId, buildingId, (Integer) floorId)
                    .with("Polylines", new Containers.OrderedMap()));
        }
        JSONArray floorsJson = json.optJSONArray("floors");
        for (int i = 0; floorsJson != null && i < floorsJson.length(); i++) {
            JSONObject f = floorsJson.getJSONObject(i);
            floorOutlines.put(f.getInt("floorId"), points(f.optJSONArray("boundary"), z(f.getInt("floorId"))));
        }
        readEntities(json.optJSONArray("entities"), propertyId, buildingId, mapDataType, index);
        for (Object value : index.entities.values()) {
            Rec entity = (Rec) value;
            Object floorId = entity.get("FloorId");
            if (entity.get("Polygon") != null && floorPolygons.containsKey(floorId)) {
                ((Map<Object, Object>) ((Rec) floorPolygons.get(floorId)).get("PolygonMap")).put(entity.get("EntityId"), entity.get("Polygon"));
            } else if (entity.get("Point") != null && floorPoints.containsKey(floorId)) {
                ((Map<Object, Object>) ((Rec) floorPoints.get(floorId)).get("Points")).put(entity.get("EntityId"), entity.get("Point"));
            } else if (entity.get("Polyline") != null && floorLines.containsKey(floorId)) {
                ((Map<Object, Object>) ((Rec) floorLines.get(floorId)).get("Polylines")).put(entity.get("EntityId"), entity.get("Polyline"));
            }
        }
        Containers.OrderedMap entrances = new Containers.OrderedMap();
        for (Object value : index.entities.values()) {
            Rec entity = (Rec) value;
            if (entity.integer("TransitionType") == TransitionType.ENTRANCE_EXIT_TYPE.swigValue()) {
                Rec location = (Rec) entity.get("Location");
                entrances.put(entity.get("EntityId"), Values.zoneOf(Values.point("BuildingEntrance", location), location)
                        .with("EntityId", entity.get("EntityId")).with("EntranceId", entity.get("EntityId"))
                        .with("PolygonId", entity.get("PolygonId")).with("Name", entity.text("EntityTypeLabel"))
                        .with("EntranceExitType", EntranceExitType.PRIMARY_ENTRANCE.swigValue()));
            }
        }
        Rec entrancesRec = Values.zone(new Rec("BuildingEntrances"), propertyId, buildingId, -1).with("EntranceMap", entrances)
                .with("BuildingEntranceById", entrances);
        Map<Integer, Rec> buildingNodes = readPaths(json.optJSONObject("paths"), propertyId);
        JSONArray beaconsJson = json.optJSONArray("beacons");
        for (int i = 0; beaconsJson != null && i < beaconsJson.length(); i++) {
            JSONObject b = beaconsJson.getJSONObject(i);
            int floorId = b.getInt("floorId");
            beacons.put(b.getString("id").toLowerCase(), Values.zone(Values.mercator("Beacon", b.getDouble("x"), b.getDouble("y"), z(floorId)),
                    propertyId, buildingId, floorId).with("Kind", b.optString("kind")));
        }
        List<Object> footprint = buildingOutlines.get(buildingId);
        Rec boundary = polygon(propertyId, buildingId, -1, 0, footprint == null ? new Containers.Vector() : footprint, mapDataType);
        Rec entitiesRec = Values.zone(new Rec("BuildingEntities"), propertyId, buildingId, -1)
                .with("EntityMap", index.entities).with("EntityById", index.entities);
        Rec polygonsRec = Values.zone(new Rec("BuildingPolygons"), propertyId, buildingId, -1).with("FloorPolygonsMap", floorPolygons)
                .with("BuildingBoundary", boundary).with("PolygonById", index.polygons);
        Rec pointsRec = Values.zone(new Rec("BuildingPoints"), propertyId, buildingId, -1).with("FloorPoints", floorPoints);
        Rec linesRec = Values.zone(new Rec("BuildingPolylines"), propertyId, buildingId, -1).with("FloorLines", floorLines);
        return Values.zone(new Rec("CppBuildingData"), propertyId, buildingId, -1).with("BuildingInfo", info)
                .with("BuildingEntities", entitiesRec).with("BuildingPolygons", polygonsRec).with("BuildingPoints", pointsRec)
                .with("BuildingPolylines", linesRec).with("BuildingEntrances", entrancesRec).with("BuildingBoundary", boundary)
                .with("FloorIds", new Containers.Vector((List<?>) info.get("FloorIds")))
                .with("EntityById", index.entities).with("PolygonById", index.polygons).with("PointById", index.points)
                .with("PolylineById", index.polylines).with("FloorPolygonsById", floorPolygons).with("BuildingEntranceById", entrances)
                .with("NodeById", new ConcurrentHashMap<>(buildingNodes)).with("NearbyLandmarkEntityIdsById", landmarks(index.entities));
    }

    private static final class Index {
        final Containers.OrderedMap entities = new Containers.OrderedMap();
        final Containers.OrderedMap points = new Containers.OrderedMap();
        final Containers.OrderedMap polygons = new Containers.OrderedMap();
        final Containers.OrderedMap polylines = new Containers.OrderedMap();
        final Containers.OrderedMap entityByBuilding = new Containers.OrderedMap();

        void add(Rec entity) {
            Object id = entity.get("EntityId");
            entities.put(id, entity);
            if (entity.get("Point") != null) {
                points.put(id, entity.get("Point"));
            }
            if (entity.get("Polygon") != null) {
                polygons.put(id, entity.get("Polygon"));
            }
            if (entity.get("Polyline") != null) {
                polylines.put(id, entity.get("Polyline"));
            }
        }
    }

    private static void readEntities(JSONArray list, int propertyId, int buildingId, int mapDataType, Index index) throws JSONException {
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject e = list.getJSONObject(i);
            int floorId = e.optInt("floorId");
            Rec entity = entity(propertyId, buildingId, floorId, e.getInt("id"), e.optString("geometry"),
                    points(e.optJSONArray("coordinates"), z(floorId)), mapDataType)
                    .with("EntityType", e.optInt("type")).with("EntityTypeLabel", e.optString("typeLabel"))
                    .with("SubEntityType", e.optInt("subType")).with("Routable", e.optBoolean("routable", true))
                    .with("Parent", e.optInt("parent") > 0).with("ParentId", e.optInt("parent"));
            String transition = e.optString("transition", "");
            entity.with("Transition", !transition.isEmpty()).with("TransitionType", transitionType(transition));
            String css = e.optString("typeLabel").toLowerCase().replace(' ', '_');
            entity.with("CartoCssLayerName", "entities").with("CartoCssClassName", css).with("CartoCssTextLayerName", "entity_labels")
                    .with("CartoCssTextClassName", css).with("CartoCssHeight", 0f).with("CartoCssFade", false);
            index.add(entity);
        }
    }

    private static int transitionType(String name) {
        for (TransitionType type : TransitionType.values()) {
            if (type.name().equals(name)) {
                return type.swigValue();
            }
        }
        return TransitionType.UNKNOWN_TRANSITION.swigValue();
    }

    /** A CppEntity with its geometry object (point, polygon or polyline). */
    private static Rec entity(int propertyId, int buildingId, int floorId, int id, String geometry, Containers.Vector shape, int mapDataType) {
        double[] centre = shape.isEmpty() ? new double[] {0, 0} : Geometry.centroid(shape);
        Rec entity = Values.zone(new Rec("CppEntity"), propertyId, buildingId, floorId).with("EntityId", id).with("MapDataType", mapDataType)
                .with("Location", Values.zone(Values.mercator("MercatorZone", centre[0], centre[1], z(floorId)), propertyId, buildingId, floorId))
                .with("PointId", -1).with("PolygonId", -1).with("PolylineId", -1).with("GeometryTypeLabel", geometry)
                .with("EntityType", 0).with("EntityTypeLabel", "").with("SubEntityType", 0).with("Routable", true).with("Transition", false)
                .with("TransitionType", TransitionType.UNKNOWN_TRANSITION.swigValue()).with("Parent", false);
        Rec shapeRec;
        switch (geometry) {
            case "point":
                shapeRec = Values.zone(Values.mercator("CppMapPoint", centre[0], centre[1], z(floorId)), propertyId, buildingId, floorId)
                        .with("PointId", id);
                entity.with("Point", shapeRec).with("PointId", id).with("GeometryType", Common.GeometryType.POINT.swigValue());
                break;
            case "polyline":
                shapeRec = Values.zone(new Rec("CppMapPolyline"), propertyId, buildingId, floorId).with("PolylineId", id).with("Points", shape);
                entity.with("Polyline", shapeRec).with("PolylineId", id).with("GeometryType", Common.GeometryType.POLYLINE.swigValue());
                break;
            case "polygon":
                shapeRec = polygon(propertyId, buildingId, floorId, id, shape, mapDataType);
                entity.with("Polygon", shapeRec).with("PolygonId", id).with("GeometryType", Common.GeometryType.POLYGON.swigValue());
                break;
            default:
                entity.with("GeometryType", Common.GeometryType.UNKNOWN_GEOMETRY_TYPE.swigValue());
                return entity;
        }
        shapeRec.with("EntityId", id).with("Entity", entity).with("MapDataType", mapDataType);
        return entity;
    }

    private static Rec polygon(int propertyId, int buildingId, int floorId, int id, List<Object> ring, int mapDataType) {
        double[] centre = ring.isEmpty() ? new double[] {0, 0} : Geometry.centroid(ring);
        return Values.zone(new Rec("CppMapPolygon"), propertyId, buildingId, floorId).with("PolygonId", id).with("EntityId", id)
                .with("MapDataType", mapDataType).with("Boundary", ring).with("Holes", new Containers.Vector())
                .with("Centroid", Values.mercator("Mercator", centre[0], centre[1], z(floorId)));
    }

    private static Containers.Vector points(JSONArray list, double z) throws JSONException {
        Containers.Vector points = new Containers.Vector();
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONArray xy = list.getJSONArray(i);
            points.add(Values.mercator("Mercator", xy.getDouble(0), xy.getDouble(1), z));
        }
        return points;
    }

    private static Map<Integer, Rec> readPaths(JSONObject paths, int propertyId) throws JSONException {
        Map<Integer, Rec> read = new ConcurrentHashMap<>();
        if (paths == null) {
            return read;
        }
        JSONArray list = paths.optJSONArray("nodes");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject n = list.getJSONObject(i);
            int floorId = n.optInt("floorId");
            int buildingId = n.optInt("buildingId");
            Rec node = Values.zone(Values.mercator("Node", n.getDouble("x"), n.getDouble("y"), z(floorId)), propertyId, buildingId, floorId)
                    .with("NodeId", n.getInt("id")).with("EntityId", n.optInt("entityId", -1))
                    .with("MapDataType", (buildingId > 0 ? Common.MapDataType.BUILDING : Common.MapDataType.PROPERTY).swigValue());
            nodes.put(n.getInt("id"), node);
            read.put(n.getInt("id"), node);
        }
        JSONArray edges = paths.optJSONArray("edges");
        for (int i = 0; edges != null && i < edges.length(); i++) {
            int a = edges.getJSONArray(i).getInt(0);
            int b = edges.getJSONArray(i).getInt(1);
            links.computeIfAbsent(a, key -> new ArrayList<>()).add(b);
            links.computeIfAbsent(b, key -> new ArrayList<>()).add(a);
        }
        return read;
    }

    /** Entities within 15 m on the same floor, by entity id. */
    private static Containers.OrderedMap landmarks(Map<Object, Object> entities) {
        Containers.OrderedMap nearby = new Containers.OrderedMap();
        for (Object a : entities.values()) {
            Containers.Vector ids = new Containers.Vector();
            Rec from = (Rec) ((Rec) a).get("Location");
            for (Object b : entities.values()) {
                Rec to = (Rec) ((Rec) b).get("Location");
                if (a != b && from.integer("FloorId") == to.integer("FloorId") && Geometry.distance(from, to) <= 15) {
                    ids.add(((Rec) b).get("EntityId"));
                }
            }
            nearby.put(((Rec) a).get("EntityId"), ids);
        }
        return nearby;
    }

    static double z(int floorId) {
        Rec floor = floors.get(floorId);
        return floor == null ? 0 : floor.integer("FloorNumber") * FLOOR_HEIGHT;
    }

    // ---- queries ----

    /** The property, building and floor at a point; the building's default floor inside a building. */
    static Rec findZone(Rec point) {
        double x = point.number("X"), y = point.number("Y");
        for (Rec data : propertyData.values()) {
            if (!Geometry.inside(x, y, (List<?>) data.get("Boundary"))) {
                continue;
            }
            int propertyId = data.integer("PropertyId");
            for (Map.Entry<Integer, List<Object>> outline : buildingOutlines.entrySet()) {
                Rec building = buildings.get(outline.getKey());
                if (building != null && building.integer("PropertyId") == propertyId && Geometry.inside(x, y, outline.getValue())) {
                    return Values.zone(new Rec("Zone"), propertyId, outline.getKey(), building.integer("DefaultFloorId"));
                }
            }
            return Values.zone(new Rec("Zone"), propertyId, 0, 0);
        }
        return null;
    }

    private static boolean insideProperty(Rec data, Rec point) {
        return Geometry.inside(point.number("X"), point.number("Y"), (List<?>) data.get("Boundary"));
    }

    private static Containers.HashSet localBuildings(Rec data, Rec point, float margin) {
        Containers.HashSet ids = new Containers.HashSet();
        for (Map.Entry<Integer, List<Object>> outline : buildingOutlines.entrySet()) {
            Rec building = buildings.get(outline.getKey());
            if (building != null && building.integer("PropertyId") == data.integer("PropertyId")
                    && Geometry.distanceToPolygon(point.number("X"), point.number("Y"), outline.getValue()) <= margin) {
                ids.add(outline.getKey());
            }
        }
        return ids;
    }

    /** The loaded entity an entity zone names. */
    static Rec entityOf(Rec zone) {
        Object entity = zone.get("Entity");
        if (entity instanceof Rec) {
            return (Rec) entity;
        }
        Rec data = zone.integer("BuildingId") > 0 ? buildingData.get(zone.integer("BuildingId")) : propertyData.get(zone.integer("PropertyId"));
        if (data == null && zone.integer("BuildingId") > 0) {
            data = loadBuilding(zone.integer("BuildingId"));
        }
        return data == null ? null : (Rec) ((Map<?, ?>) data.get("EntityById")).get(zone.get("EntityId"));
    }

    /** A stored building data item, split as the engine hands it back for storing. */
    private static Rec parsedBuildingData(Rec bytes) {
        byte[] data = (byte[]) bytes.get("bytes");
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            int buildingId = json.getInt("buildingId");
            Rec info = buildings.get(buildingId);
            int version = info == null ? 1 : Math.max(1, info.integer("BuildingDataMaxVersion"));
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(compressed)) {
                gzip.write(data);
            }
            Rec item = new Rec("ParsedBuildingDataItem").with("BuildingId", buildingId).with("DataType", DATA_TYPE)
                    .with("DataVersion", version).with("CompressedData", new Rec("ByteArray").with("bytes", compressed.toByteArray()));
            Containers.Vector items = new Containers.Vector();
            items.add(item);
            return new Rec("ParsedBuildingDataResponse").with("BuildingId", buildingId).with("Version", version).with("DataItems", items);
        } catch (JSONException | IOException e) {
            return new Rec("ParsedBuildingDataResponse").with("BuildingId", -1).with("Version", -1).with("DataItems", new Containers.Vector());
        }
    }
}
