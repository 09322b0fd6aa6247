/*
 * Stand-in for the native engine libCalvitiaCpp: the value classes (Mercator, Zone, MercatorZone,
 * Position, LatLng, scan records, ByteArray, Colour, entity zones, waypoints, geofence triggers)
 * and the containers. Constructors store their arguments under the names their getters read;
 * default and copy constructors, vectors, maps and sets are built the same way for every class.
 */
package com.calvitia.engine;

import java.util.Collection;
import java.util.Map;

final class Values {

    private Values() {
    }

    static void register() {
        EngineDispatcher.on("new_Mercator__SWIG_2", a -> mercator("Mercator", (Double) a[0], (Double) a[1], 0));
        EngineDispatcher.on("new_Mercator__SWIG_3", a -> mercator("Mercator", (Double) a[0], (Double) a[1], (Double) a[2]));
        EngineDispatcher.on("new_Zone__SWIG_2", a -> zone(new Rec("Zone"), (Integer) a[0], (Integer) a[1], (Integer) a[2]));
        EngineDispatcher.on("new_MercatorZone__SWIG_2", a -> zone(mercator("MercatorZone", (Double) a[3], (Double) a[4], 0),
                (Integer) a[0], (Integer) a[1], (Integer) a[2]));
        EngineDispatcher.on("new_MercatorZone__SWIG_3", a -> zone(mercator("MercatorZone", (Double) a[3], (Double) a[4], (Double) a[5]),
                (Integer) a[0], (Integer) a[1], (Integer) a[2]));
        EngineDispatcher.on("new_MercatorZone__SWIG_4", a -> zone(point("MercatorZone", (Rec) a[3]), (Integer) a[0], (Integer) a[1], (Integer) a[2]));
        EngineDispatcher.on("MercatorZone_Builder_setMercator", a -> {
            Rec builder = (Rec) a[0];
            Rec point = (Rec) a[1];
            builder.put("X", point.number("X"));
            builder.put("Y", point.number("Y"));
            builder.put("Z", point.number("Z"));
            return builder;
        });
        EngineDispatcher.on("MercatorZone_Builder_setZone", a -> zoneOf((Rec) a[0], (Rec) a[1]));
        EngineDispatcher.on("new_Position__SWIG_3", a -> position(zone(mercator("Position", (Double) a[3], (Double) a[4], (Double) a[5]),
                (Integer) a[0], (Integer) a[1], (Integer) a[2]), (Float) a[6], (Double) a[7]));
        EngineDispatcher.on("new_LatLng__SWIG_1", a -> new Rec("LatLng").with("Latitude", a[0]).with("Longitude", a[1]));
        EngineDispatcher.on("new_WifiData__SWIG_7", a -> radio("WifiData", a).with("Frequency", a[5]).with("CenterFreq0", a[6])
                .with("CenterFreq1", a[7]).with("ChannelWidth", a[8]));
        EngineDispatcher.on("new_BleData__SWIG_1", a -> radio("BleData", a).with("ProximityUUID", a[3]).with("Major", a[4]).with("Minor", a[5]));
        EngineDispatcher.on("new_ByteArray__SWIG_2", a -> bytes((byte[]) a[0]));
        EngineDispatcher.on("ByteArray_getCharArray", a -> {
            Containers.Vector chars = new Containers.Vector();
            for (byte b : (byte[]) ((Rec) a[0]).get("bytes")) {
                chars.add((char) b);
            }
            return chars;
        });
        EngineDispatcher.on("new_Colour__SWIG_1", a -> new Rec("Colour").with("r", a[0]).with("g", a[1]).with("b", a[2]).with("a", a[3]));
        EngineDispatcher.on("new_Colour__SWIG_2", a -> ((Rec) a[0]).copy("Colour").with("a", (short) Math.round((Float) a[1] * 255)));
        EngineDispatcher.on("new_CppEntityZone__SWIG_2", a -> zone(new Rec("CppEntityZone"), (Integer) a[0], (Integer) a[1], (Integer) a[2])
                .with("EntityId", a[3]).with("NearbyLandmarkEntityIds", new Containers.Vector()));
        EngineDispatcher.on("new_CppEntityZone__SWIG_3", a -> entityZone((Rec) a[0]));
        EngineDispatcher.on("new_CppGeofenceTrigger_Builder", a -> new Rec("CppGeofenceTrigger_Builder").with("PropertyId", a[0]).with("GeofenceId", a[1]));
        for (String criteria : new String[] {"Property", "Building", "Floor"}) {
            String type = "Cpp" + criteria + "LocationCriteria";
            EngineDispatcher.on("new_" + type + "_Builder", a -> new Rec(type + "_Builder").with("Id", a[0]));
        }
        EngineDispatcher.on("new_CppPoiVicinityLocationCriteria_Builder", a -> new Rec("CppPoiVicinityLocationCriteria_Builder")
                .with("EntityZones", new Containers.Vector()));
        EngineDispatcher.on("CppPoiVicinityLocationCriteria_Builder_addEntityZone", a -> {
            ((Containers.Vector) ((Rec) a[0]).get("EntityZones")).add(a[1]);
            return a[0];
        });
        for (String list : new String[] {"CampaignId", "Category", "PropertyId", "Waypoint"}) {
            EngineDispatcher.on("AnalyticsBundleContent_add" + list, a -> {
                Rec content = (Rec) a[0];
                ((Containers.Vector) content.computeIfAbsent(list + "s", key -> new Containers.Vector())).add(a[1]);
                return null;
            });
        }
    }

    /**
     * Default constructors, copy constructors and containers of every class:
     * new_XVector / new_XMap / new_XHashSet make an empty (or copied) container,
     * new_X() an empty object, new_X(X other) a copy.
     */
    static Object construct(String name, Object[] args) {
        String type = name.substring("new_".length()).replaceFirst("__SWIG_\\d+$", "");
        if (type.endsWith("Vector") || type.endsWith("Triggers")) {
            Containers.Vector vector = new Containers.Vector();
            if (args.length == 1 && args[0] instanceof Collection) {
                vector.addAll((Collection<?>) args[0]);
            } else if (args.length == 2 && args[0] instanceof Integer) {
                for (int i = 0; i < (Integer) args[0]; i++) {
                    vector.add(args[1]);
                }
            }
            return vector;
        }
        if (type.endsWith("Map")) {
            Containers.OrderedMap map = new Containers.OrderedMap();
            if (args.length == 1 && args[0] instanceof Map) {
                map.putAll((Map<?, ?>) args[0]);
            }
            return map;
        }
        if (type.endsWith("HashSet")) {
            Containers.HashSet set = new Containers.HashSet();
            if (args.length == 1 && args[0] instanceof Collection) {
                set.addAll((Collection<?>) args[0]);
            }
            return set;
        }
        if (args.length == 0) {
            return new Rec(type);
        }
        if (args.length == 1 && args[0] instanceof Rec) {
            return ((Rec) args[0]).copy(type);
        }
        throw new UnsupportedOperationException("The engine stand-in does not implement " + name);
    }

    static Rec mercator(String type, double x, double y, double z) {
        return new Rec(type).with("X", x).with("Y", y).with("Z", z);
    }

    static Rec point(String type, Rec point) {
        return mercator(type, point.number("X"), point.number("Y"), point.number("Z"));
    }

    static Rec zone(Rec rec, int propertyId, int buildingId, int floorId) {
        return rec.with("PropertyId", propertyId).with("BuildingId", buildingId).with("FloorId", floorId);
    }

    static Rec zoneOf(Rec rec, Rec zone) {
        return zone(rec, zone.integer("PropertyId"), zone.integer("BuildingId"), zone.integer("FloorId"));
    }

    static Rec mercatorZone(Rec from) {
        return zoneOf(point("MercatorZone", from), from);
    }

    static Rec position(Rec rec, float accuracy, double timestamp) {
        float variance = accuracy * accuracy;
        return rec.with("Accuracy", accuracy).with("MercatorAccuracy", accuracy).with("VarX", variance).with("VarY", variance)
                .with("CovXY", 0f).with("Timestamp", timestamp);
    }

    static Rec distanceTime(float meters, double minutes) {
        return new Rec("DistanceTime").with("distanceMeters", meters).with("timeMinutes", minutes);
    }

    static Rec entityZone(Rec entity) {
        Rec zone = zoneOf(new Rec("CppEntityZone"), entity).with("EntityId", entity.integer("EntityId")).with("Entity", entity)
                .with("NearbyLandmarkEntityIds", new Containers.Vector());
        Object location = entity.get("Location");
        if (location != null) {
            zone.put("Location", location);
        }
        return zone;
    }

    private static Rec radio(String type, Object[] a) {
        return new Rec(type).with("Id", ((String) a[0]).toLowerCase()).with("Name", a[1]).with("Rss", a[2]);
    }

    private static Rec bytes(byte[] bytes) {
        return new Rec("ByteArray").with("bytes", bytes);
    }
}
