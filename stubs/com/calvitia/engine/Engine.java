/*
 * Stand-in for the native engine libCalvitiaCpp: CalvitiaPositioningCpp, the engine object. It
 * keeps the callbacks the app registers (each a SWIG director; calls back through the
 * CalvitiaCpp_WrapperJNI.SwigDirector_* methods, as the engine's own threads would), checks the
 * licence on initialize (see EngineLicence), then downloads the property list and loads the venue
 * data through the network and database callbacks (see MapData).
 *
 * A position is the weighted mean of the known beacons heard in a Wi-Fi or BLE scan (weight
 * 10^((rss + 100) / 20), on the floor that weighs most); a GPS fix places the user in or out of
 * the properties, and where no beacon of a venue is heard it gives the position; the magnetometer
 * gives the bearing. Each position goes to the positioning callback, drives the nearby-property,
 * geofence, alert and marketing triggers (see Triggers) and the navigation progress (see Routing).
 * A scan that leaves a change of floor in doubt is put to the user through the zone-change
 * confirmation callback; the answer places the user. Each event the app reports to the
 * MobileAnalyticsManager goes on to the mobile analytics callback as a package.
 */
package com.calvitia.engine;

import com.calvitia.corepositioning.cppObjects.swig.CalvitiaCpp_WrapperJNI;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.LicenceStatus;
import com.calvitia.corepositioning.cppObjects.swig.NativeBearingCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativeCalvitiaInitializationCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativeInertialSensorCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativeLicenceRetrievalCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativeLicenceStatusCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativeMobileAnalyticsCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativeNearbyLocationChangeCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativeNetworkCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativePositioningCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativeWirelessCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativeZoneChangeConfirmationCallback;
import com.calvitia.corepositioning.cppObjects.swig.SdkMode;
import com.calvitia.corepositioning.cppObjects.swig.ValidBlueDotErrorType;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Engine {

    private static volatile Engine current;
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "CalvitiaEngine");
        thread.setDaemon(true);
        return thread;
    });

    private final Map<String, Rec> directors = new ConcurrentHashMap<>();
    final Rec settings = new Rec("Settings");
    final Triggers triggers = new Triggers(this);
    private final Set<Integer> nearbyProperties = ConcurrentHashMap.newKeySet();
    private volatile boolean initialized;
    private volatile Rec lastPosition;
    private volatile boolean positionShown;
    private volatile Rec doubtedPosition;
    /** Whether the last scan heard a beacon of a venue; while none is heard, a GPS fix places the user. */
    private volatile boolean beaconHeard;

    static Engine current() {
        return current;
    }

    /** Work of the engine's own thread, in order. */
    static void background(Runnable task) {
        worker.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                System.err.println("engine stand-in: " + e);
                e.printStackTrace();
            }
        });
    }

    /** A call into the app; what the app throws stays there, as it would in a native thread. */
    static void upcall(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            System.err.println("engine stand-in: callback failed: " + e);
        }
    }

    static boolean ask(BooleanSupplier call) {
        try {
            return call.getAsBoolean();
        } catch (RuntimeException e) {
            System.err.println("engine stand-in: callback failed: " + e);
            return false;
        }
    }

    /** The Java object of a registered callback ("Positioning", "Database", ...), or null. */
    Object director(String name) {
        Rec director = directors.get(name);
        return director == null ? null : director.get("self");
    }

    Rec lastPosition() {
        return lastPosition;
    }

    static void register() {
        EngineDispatcher.on("new_CalvitiaPositioningCpp", a -> {
            MapData.clear();
            return current = new Engine();
        });
        Pattern setter = Pattern.compile("CalvitiaPositioningCpp_set(\\w+)Callback");
        for (Method method : CalvitiaCpp_WrapperJNI.class.getDeclaredMethods()) {
            Matcher matcher = setter.matcher(method.getName());
            if (matcher.matches()) {
                String name = matcher.group(1);
                EngineDispatcher.on(method.getName(), a -> {
                    Engine engine = (Engine) a[0];
                    if (a[1] == null) {
                        engine.directors.remove(name);
                    } else {
                        engine.directors.put(name, (Rec) a[1]);
                        if (name.equals("MarketingEvent")) {
                            background(() -> engine.nearbyProperties.forEach(engine.triggers::requestMarketing));
                        }
                    }
                    return null;
                });
            }
        }
        for (String setting : new String[] {"DeviceType", "HardwareInfo", "LoginEmail", "MobileAppVersion", "ScreenResolution",
                "ServiceProviders", "PrivateFileDirectory", "SensorAvailability"}) {
            EngineDispatcher.on("CalvitiaPositioningCpp_set" + setting, a -> {
                Engine engine = (Engine) a[0];
                Object[] values = new Object[a.length - 1];
                System.arraycopy(a, 1, values, 0, values.length);
                engine.settings.put(setting + (setting.equals("SensorAvailability") ? a[1] : ""), values);
                return null;
            });
        }
        EngineDispatcher.on("CalvitiaPositioningCpp_initialize", a -> {
            ((Engine) a[0]).start(null, 1f);
            return null;
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_initializeSimulator__SWIG_0", a -> {
            ((Engine) a[0]).start(new ArrayList<>((List<?>) a[1]), (Float) a[2]);
            return null;
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_initializeSimulator__SWIG_1", a -> {
            ((Engine) a[0]).start(new ArrayList<>((List<?>) a[1]), 1f);
            return null;
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_getSdkMode", a -> SdkMode.SDK_NAVIGATION.swigValue());
        EngineDispatcher.on("CalvitiaPositioningCpp_getValidBlueDotErrorType", a -> ValidBlueDotErrorType.kNoError.swigValue());
        EngineDispatcher.on("CalvitiaPositioningCpp_getTimestampMs", a -> (double) System.currentTimeMillis());
        EngineDispatcher.on("CalvitiaPositioningCpp_onForeground", a -> ((Engine) a[0]).settings.put("Foreground", true));
        EngineDispatcher.on("CalvitiaPositioningCpp_onBackground", a -> ((Engine) a[0]).settings.put("Foreground", false));
        EngineDispatcher.on("CalvitiaPositioningCpp_updateThrottleStatus", a -> ((Engine) a[0]).settings.put("ThrottleMode", a[1]));
        EngineDispatcher.on("CalvitiaPositioningCpp_onWifiConnectivityUpdate", a -> ((Engine) a[0]).settings.put("WifiConnectivity", a[1]));
        EngineDispatcher.on("CalvitiaPositioningCpp_onBleAdHocDataReady", a -> ((Engine) a[0]).settings.put("BleAdHoc", a[1]));
        EngineDispatcher.on("CalvitiaPositioningCpp_addWifiData", a -> ((Engine) a[0]).scan(a[1]));
        EngineDispatcher.on("CalvitiaPositioningCpp_addBleData", a -> ((Engine) a[0]).scan(a[1]));
        EngineDispatcher.on("CalvitiaPositioningCpp_addGpsCellularData__SWIG_0", a -> ((Engine) a[0]).gps((Rec) a[1], (Float) a[2]));
        EngineDispatcher.on("CalvitiaPositioningCpp_addSensorData", a -> ((Engine) a[0]).sensor((Integer) a[1], (List<?>) a[3]));
        EngineDispatcher.on("CalvitiaPositioningCpp_setAssistPosSelectedCurrentLocation", a -> {
            Rec location = (Rec) a[2];
            ((Engine) a[0]).assisted(Values.position(Values.mercatorZone(location).copy("Position"), 3f, System.currentTimeMillis()));
            return null;
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_setAssistPosSelectedFloorEvent", a -> {
            Engine engine = (Engine) a[0];
            Rec last = engine.lastPosition;
            Rec floor = MapData.floors.get((Integer) a[1]);
            if (last != null && floor != null) {
                engine.assisted(Values.zoneOf(last.copy("Position"), floor).with("Z", MapData.z((Integer) a[1]))
                        .with("Timestamp", (double) System.currentTimeMillis()));
            }
            return null;
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_setAssistPosSelectedNearbyEntity", a -> {
            Rec entity = MapData.entityOf((Rec) a[1]);
            if (entity != null) {
                ((Engine) a[0]).assisted(Values.position(Values.mercatorZone((Rec) entity.get("Location")).copy("Position"), 3f,
                        System.currentTimeMillis()));
            }
            return null;
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_setAssistPosZoneChangeConfirmation", a -> {
            Engine engine = (Engine) a[0];
            Object zone = ((Rec) a[1]).get("confirmedZone");
            if (!(zone instanceof Rec)) {
                zone = ((Rec) a[1]).get("timerElapsedZone");
            }
            Rec last = engine.lastPosition;
            Rec doubted = engine.doubtedPosition;
            engine.doubtedPosition = null;
            if (zone instanceof Rec && doubted != null && doubted.integer("FloorId") == ((Rec) zone).integer("FloorId")) {
                engine.assisted(doubted.copy("Position").with("Timestamp", (double) System.currentTimeMillis()));
            } else if (zone instanceof Rec && last != null) {
                engine.assisted(Values.zoneOf(last.copy("Position"), (Rec) zone).with("Timestamp", (double) System.currentTimeMillis()));
            }
            return null;
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_getSelectNearbyEntityList", a -> ((Engine) a[0]).nearbyEntities((Integer) a[1]));
        EngineDispatcher.on("CalvitiaPositioningCpp_getMobileAnalyticsManager", a -> new Rec("MobileAnalyticsManager").with("Engine", a[0]));
        for (String event : new String[] {"addMapAnalyticsEvent", "addMarketingAnalyticsEvent", "addSearchEvent__SWIG_0",
                "updateCurrentScreen__SWIG_0", "updateCurrentScreen__SWIG_1"}) {
            EngineDispatcher.on("MobileAnalyticsManager_" + event, a -> {
                Rec record = new Rec("MobileAnalyticsEvent").with("event", event.replaceFirst("__SWIG_\\d+$", ""))
                        .with("timestamp", System.currentTimeMillis());
                for (int i = 1; i < a.length; i++) {
                    record.put("arg" + i, a[i]);
                }
                ((Engine) ((Rec) a[0]).get("Engine")).sendMobileAnalytics(record);
                return null;
            });
        }
        EngineDispatcher.on("MapPackageManager_getPackageStatus", a -> packages((Rec) a[0]).getOrDefault(a[1], 0));
        EngineDispatcher.on("MapPackageManager_updatePackageStatus", a -> packages((Rec) a[0]).put(a[1], a[2]));
        EngineDispatcher.on("MapPackageManager_mergePackage", a -> ((Rec) a[0]).put("MergedPackage", a[1]));
        EngineDispatcher.on("MapPackageManager_setBaseMapLayer", a -> ((Rec) a[0]).put("BaseMapLayer", a[1]));
        Triggers.register();
    }

    private static Map<Object, Object> packages(Rec manager) {
        @SuppressWarnings("unchecked")
        Map<Object, Object> statuses = (Map<Object, Object>) manager.computeIfAbsent("Statuses", key -> new Containers.OrderedMap());
        return statuses;
    }

    // ---- initialisation and the licence ----

    private void start(List<Object> simulatorPath, float speed) {
        background(() -> {
            Object status = director("LicenceStatus");
            Object init = director("Initialization");
            if (!EngineLicence.isVerified()) {
                refuseLicence(status, init);
                return;
            }
            report(status, LicenceStatus.VERIFIED);
            Object network = director("Network");
            if (network != null) {
                ask(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeNetworkCallback_downloadPropertyList((NativeNetworkCallback) network));
            }
            MapData.loadPropertyInfos(this);
            initialized = true;
            if (init != null) {
                upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeCalvitiaInitializationCallback_onSuccess(
                        (NativeCalvitiaInitializationCallback) init));
            }
            startListening();
            if (simulatorPath != null) {
                walk(simulatorPath, speed);
            }
        });
    }

    /**
     * Asks for the key as the engine does, then refuses it: the stand-in can verify no key, and
     * the licence server it may reach refuses too.
     */
    private void refuseLicence(Object status, Object init) {
        report(status, LicenceStatus.AWAITING_VERIFICATION);
        initFailure(init, Common.SDKErrorType.LICENCE_NOT_YET_VERIFIED, "Verifying the licence");
        Object retrieval = director("LicenceRetrieval");
        String key = "";
        if (retrieval != null) {
            try {
                String fromFile = CalvitiaCpp_WrapperJNI.SwigDirector_NativeLicenceRetrievalCallback_getLicenceFromFile(
                        (NativeLicenceRetrievalCallback) retrieval);
                key = fromFile == null ? "" : fromFile;
            } catch (RuntimeException e) {
                System.err.println("engine stand-in: callback failed: " + e);
            }
            String reason = key.isEmpty() ? "No licence key was found" : "The licence key could not be verified";
            ask(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeLicenceRetrievalCallback_getLicenceFromServer(
                    (NativeLicenceRetrievalCallback) retrieval, reason));
        }
        LicenceStatus refusal = key.isEmpty() ? LicenceStatus.ERR_INCORRECT_LICENCE_FILE : LicenceStatus.ERR_INVALID;
        report(status, refusal);
        initFailure(init, Common.SDKErrorType.INSUFFICIENT_PERMISSIONS, "The licence was refused (" + refusal + ")");
    }

    private static void report(Object status, LicenceStatus licenceStatus) {
        if (status != null) {
            upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeLicenceStatusCallback_onLicenceStatusChanged(
                    (NativeLicenceStatusCallback) status, licenceStatus.swigValue()));
        }
    }

    private static void initFailure(Object init, Common.SDKErrorType error, String message) {
        if (init != null) {
            upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeCalvitiaInitializationCallback_onFailure(
                    (NativeCalvitiaInitializationCallback) init, error.swigValue(), message));
        }
    }

    /** Asks the app to deliver scans and sensor data, as the engine does once it runs. */
    private void startListening() {
        Object wireless = director("Wireless");
        if (wireless != null) {
            NativeWirelessCallback callback = (NativeWirelessCallback) wireless;
            upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeWirelessCallback_startListeningWifi(callback));
            upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeWirelessCallback_startListeningBle__SWIG_0(callback));
            upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeWirelessCallback_startListeningGpsCellular(callback));
        }
        Object sensors = director("InertialSensor");
        if (sensors != null) {
            upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeInertialSensorCallback_startListening((NativeInertialSensorCallback) sensors));
        }
    }

    private void walk(List<Object> path, float speed) {
        long step = (long) (1000 / Math.max(0.1f, speed));
        Thread walker = new Thread(() -> {
            for (Object point : path) {
                Rec position = Values.position(Values.mercatorZone((Rec) point).copy("Position"), 2f, System.currentTimeMillis());
                background(() -> emit(position));
                try {
                    Thread.sleep(step);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "CalvitiaEngineSimulator");
        walker.setDaemon(true);
        walker.start();
    }

    // ---- positions ----

    private Object scan(Object records) {
        List<Object> heard = new ArrayList<>((List<?>) records);
        background(() -> {
            Rec position = locate(heard);
            if (position != null) {
                emit(position);
            }
        });
        return null;
    }

    /** Loads the venue data the beacons are in (each property and building once). */
    private void loadVenue() {
        for (Rec property : MapData.properties.values()) {
            if (MapData.loadProperty(property.integer("PropertyId")) != null) {
                for (Object building : ((Map<?, ?>) property.get("BuildingInfoMap")).values()) {
                    MapData.loadBuilding(((Rec) building).integer("BuildingId"));
                }
            }
        }
    }

    /** The weighted mean of the known beacons heard, on the floor whose beacons weigh most. */
    Rec locate(List<Object> heard) {
        if (!initialized) {
            return null;
        }
        loadVenue();
        Map<Integer, List<double[]>> byFloor = new HashMap<>();
        Map<Integer, Rec> floorBeacon = new HashMap<>();
        for (Object record : heard) {
            Rec scan = (Rec) record;
            Rec beacon = MapData.beacons.get(scan.text("Id").toLowerCase());
            if (beacon == null && !scan.text("ProximityUUID").isEmpty()) {
                beacon = MapData.beacons.get((scan.text("ProximityUUID") + ":" + scan.integer("Major") + ":" + scan.integer("Minor")).toLowerCase());
            }
            if (beacon == null) {
                continue;
            }
            double weight = Math.pow(10, (scan.number("Rss") + 100) / 20);
            byFloor.computeIfAbsent(beacon.integer("FloorId"), key -> new ArrayList<>())
                    .add(new double[] {beacon.number("X"), beacon.number("Y"), weight});
            floorBeacon.put(beacon.integer("FloorId"), beacon);
        }
        beaconHeard = !byFloor.isEmpty();
        if (byFloor.isEmpty()) {
            return null;
        }
        int floorId = byFloor.entrySet().stream()
                .max(Comparator.comparingDouble(entry -> entry.getValue().stream().mapToDouble(b -> b[2]).sum())).get().getKey();
        double total = 0, x = 0, y = 0;
        for (double[] b : byFloor.get(floorId)) {
            total += b[2];
            x += b[0] * b[2];
            y += b[1] * b[2];
        }
        x /= total;
        y /= total;
        double spread = 0;
        for (double[] b : byFloor.get(floorId)) {
            spread += b[2] * ((b[0] - x) * (b[0] - x) + (b[1] - y) * (b[1] - y));
        }
        float accuracy = (float) Math.max(1.0, Math.sqrt(spread / total));
        Rec beacon = floorBeacon.get(floorId);
        Rec position = Values.position(Values.zoneOf(Values.mercator("Position", x, y, MapData.z(floorId)), beacon), accuracy,
                System.currentTimeMillis());
        return floorInDoubt(position, byFloor) ? null : position;
    }

    /**
     * Whether the scan moves the user to another floor of the building while the beacons of the
     * floor the user was on still weigh at least half as much: such a position is held and the
     * user is asked (once until the answer, or until a scan settles the floor) to confirm the
     * change, with the previous and the new zone.
     */
    private boolean floorInDoubt(Rec position, Map<Integer, List<double[]>> byFloor) {
        Rec last = lastPosition;
        Object callback = director("ZoneChangeConfirmation");
        List<double[]> before = last == null ? null : byFloor.get(last.integer("FloorId"));
        if (callback == null || before == null || last.integer("BuildingId") != position.integer("BuildingId")
                || last.integer("FloorId") == position.integer("FloorId")
                || 2 * before.stream().mapToDouble(b -> b[2]).sum()
                        < byFloor.get(position.integer("FloorId")).stream().mapToDouble(b -> b[2]).sum()) {
            doubtedPosition = null;
            return false;
        }
        boolean asked = doubtedPosition != null;
        doubtedPosition = position;
        if (!asked) {
            Rec request = new Rec("ZoneChangeConfirmationRequest").with("prevZone", Values.zoneOf(new Rec("Zone"), last))
                    .with("newZone", Values.zoneOf(new Rec("Zone"), position));
            upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeZoneChangeConfirmationCallback_onZoneChangeConfirmationRequest(
                    (NativeZoneChangeConfirmationCallback) callback, Handles.add(request)));
        }
        return true;
    }

    private void assisted(Rec position) {
        if (initialized) {
            background(() -> emit(position));
        }
    }

    /** A new position: to the app, then to the triggers and the navigation. */
    void emit(Rec position) {
        lastPosition = position;
        Object positioning = director("Positioning");
        if (positioning != null) {
            NativePositioningCallback callback = (NativePositioningCallback) positioning;
            upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativePositioningCallback_onPositionChange(callback,
                    Handles.add(position.copy("Position"))));
            upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativePositioningCallback_onPositionAnimationEvent(callback,
                    Handles.add(position.copy("Position")), false));
            if (!positionShown) {
                positionShown = true;
                upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativePositioningCallback_setPositionVisibility(callback, true));
            }
        }
        nearby(position.integer("PropertyId") > 0 ? Set.of(position.integer("PropertyId")) : Set.of());
        triggers.onPosition(position);
        Routing.onPosition(this, position);
    }

    /** Tells the app which properties the user has come to and left. */
    private void nearby(Set<Integer> now) {
        Containers.HashSet added = new Containers.HashSet();
        Containers.HashSet removed = new Containers.HashSet();
        for (Integer id : now) {
            if (nearbyProperties.add(id)) {
                added.add(id);
            }
        }
        for (Integer id : new ArrayList<>(nearbyProperties)) {
            if (!now.contains(id)) {
                nearbyProperties.remove(id);
                removed.add(id);
            }
        }
        Object callback = director("NearbyLocationChange");
        if (callback != null && !added.isEmpty()) {
            upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeNearbyLocationChangeCallback_addNearbyProperties(
                    (NativeNearbyLocationChangeCallback) callback, Handles.add(added)));
        }
        if (callback != null && !removed.isEmpty()) {
            upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeNearbyLocationChangeCallback_removeNearbyProperties(
                    (NativeNearbyLocationChangeCallback) callback, Handles.add(removed)));
        }
        for (Object id : added) {
            triggers.requestMarketing((Integer) id);
        }
    }

    /**
     * A GPS fix: the properties it lies in (or within its accuracy of) are the nearby ones; while no
     * beacon of a venue is heard it is also the user's position, outdoors (building and floor 0) in
     * the property it lies in, or in none (-1).
     */
    private Object gps(Rec latLng, float accuracy) {
        double[] point = Geometry.toMercator(latLng.number("Latitude"), latLng.number("Longitude"));
        background(() -> {
            if (!initialized) {
                return;
            }
            Set<Integer> inside = new java.util.HashSet<>();
            for (Rec property : MapData.properties.values()) {
                Rec southWest = (Rec) property.get("SouthWestMostPoint");
                Rec northEast = (Rec) property.get("NorthEastMostPoint");
                if (southWest != null && northEast != null
                        && point[0] >= southWest.number("X") - accuracy && point[0] <= northEast.number("X") + accuracy
                        && point[1] >= southWest.number("Y") - accuracy && point[1] <= northEast.number("Y") + accuracy) {
                    inside.add(property.integer("PropertyId"));
                }
            }
            if (beaconHeard) {
                nearby(inside);
            } else {
                int propertyId = inside.isEmpty() ? -1 : inside.iterator().next();
                emit(Values.position(Values.zone(Values.mercator("Position", point[0], point[1], 0), propertyId, 0, 0),
                        accuracy, System.currentTimeMillis()));
            }
        });
        return null;
    }

    /**
     * Hands a reported event on to the mobile analytics callback as a package: an ObjectDataMap
     * from the id of the property the user was last placed in (0 for none) to the event as JSON.
     */
    private void sendMobileAnalytics(Rec event) {
        Object callback = director("MobileAnalytics");
        if (callback == null) {
            return;
        }
        Rec position = lastPosition;
        int propertyId = position == null ? 0 : Math.max(0, position.integer("PropertyId"));
        Containers.OrderedMap packages = new Containers.OrderedMap();
        packages.put(propertyId, new Rec("ByteArray").with("bytes", new JSONObject(event).toString().getBytes(StandardCharsets.UTF_8)));
        background(() -> upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeMobileAnalyticsCallback_sendMobileAnalyticsPackage(
                (NativeMobileAnalyticsCallback) callback, propertyId, Handles.add(packages))));
    }

    /** Magnetometer readings give the bearing (degrees clockwise from north, device held flat). */
    private Object sensor(int type, List<?> values) {
        if (type != Common.SensorType.kMagnetometer.swigValue() || values == null || values.size() < 2) {
            return null;
        }
        float bearing = (float) ((Math.toDegrees(Math.atan2(((Number) values.get(0)).doubleValue(),
                ((Number) values.get(1)).doubleValue())) + 360) % 360);
        Object callback = director("Bearing");
        if (initialized && callback != null) {
            background(() -> upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeBearingCallback_onUserBearingChange(
                    (NativeBearingCallback) callback, bearing)));
        }
        return null;
    }

    /** The entities nearest to the last position on its floor, nearest first; no list (null) while no position is known. */
    private Rec nearbyEntities(int maximum) {
        Containers.Vector list = new Containers.Vector();
        Rec position = lastPosition;
        if (position != null) {
            List<Rec> candidates = new ArrayList<>();
            for (Rec data : MapData.buildingData.values()) {
                for (Object entity : ((Map<?, ?>) data.get("EntityById")).values()) {
                    Rec location = (Rec) ((Rec) entity).get("Location");
                    if (location.integer("FloorId") == position.integer("FloorId")) {
                        candidates.add((Rec) entity);
                    }
                }
            }
            candidates.sort(Comparator.comparingDouble(entity -> Geometry.distance((Rec) entity.get("Location"), position)));
            for (Rec entity : candidates.subList(0, Math.min(maximum, candidates.size()))) {
                list.add(new Rec("CppEntityZoneDistance").with("entityZone", Values.entityZone(entity))
                        .with("distance", (float) Geometry.distance((Rec) entity.get("Location"), position)));
            }
        }
        return position == null ? null : new Rec("SelectNearbyEntityList").with("EntityZoneDistances", list);
    }
}
