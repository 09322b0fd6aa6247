/*
 * Stand-in for the native engine libCalvitiaCpp: geofence, alert and marketing triggers. Each
 * trigger watches one location criterion - the user is in a property, a building or on a floor,
 * or within a distance of an entity - and fires when the user comes into it (or leaves it, for
 * exit triggers), judged on each new position. Geofences come as CppGeofenceTrigger objects,
 * alerts as the alert JSON the app adds, marketing campaigns as the JSON the app sends back to
 * onMarketingContentRequest; alerts and campaigns carry CMS triggers:
 *   {"_id", "location": {"activationZone": "PROPERTY"|"BUILDING"|"FLOOR"|"POI_VICINITY",
 *    "direction": "ON_ENTER"|"ON_EXIT", "activationDistance", "entities": [{"propertyId",
 *    "buildingId", "floorId", "entityId"}]}}
 */
package com.calvitia.engine;

import com.calvitia.corepositioning.cppObjects.swig.CalvitiaCpp_WrapperJNI;
import com.calvitia.corepositioning.cppObjects.swig.CppILocationCriteria;
import com.calvitia.corepositioning.cppObjects.swig.NativeAlertEventCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativeGeofenceCallback;
import com.calvitia.corepositioning.cppObjects.swig.NativeMarketingEventCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Triggers {

    static final double DEFAULT_VICINITY = 10.0;

    /** One location criterion and what fires when it is met. */
    static final class Trigger {
        final String kind;
        final int id;
        final List<Rec> zones;
        final double distance;
        final boolean onExit;
        final String source;
        final int propertyId;
        final String triggerId;
        final String ownerId;
        boolean inside;

        Trigger(String kind, int id, List<Rec> zones, double distance, boolean onExit, String source, int propertyId,
                String triggerId, String ownerId) {
            this.kind = kind;
            this.id = id;
            this.zones = zones;
            this.distance = distance;
            this.onExit = onExit;
            this.source = source;
            this.propertyId = propertyId;
            this.triggerId = triggerId;
            this.ownerId = ownerId;
        }

        boolean covers(Rec position) {
            switch (kind) {
                case "PROPERTY":
                    return position.integer("PropertyId") == id;
                case "BUILDING":
                    return position.integer("BuildingId") == id;
                case "FLOOR":
                    return position.integer("FloorId") == id;
                case "POI_VICINITY":
                    for (Rec zone : zones) {
                        Rec entity = MapData.entityOf(zone);
                        Rec location = entity == null ? (Rec) zone.get("Location") : (Rec) entity.get("Location");
                        if (location != null && location.integer("FloorId") == position.integer("FloorId")
                                && Geometry.distance(location, position) <= distance) {
                            return true;
                        }
                    }
                    return false;
                default:
                    return false;
            }
        }
    }

    private final Engine engine;
    private final List<Trigger> triggers = new CopyOnWriteArrayList<>();
    private final Map<Integer, Boolean> contentLoaded = new ConcurrentHashMap<>();

    Triggers(Engine engine) {
        this.engine = engine;
    }

    static void register() {
        for (String criteria : new String[] {"Property", "Building", "Floor", "PoiVicinity"}) {
            EngineDispatcher.on("Cpp" + criteria + "LocationCriteria_Builder_setTriggerDelay", a ->
                    ((Rec) a[0]).with("TriggerDelay", a[1]).with("IgnoreDelay", a[2]));
        }
        EngineDispatcher.on("CalvitiaPositioningCpp_addGeofence", a -> ((Engine) a[0]).triggers.addGeofence((Integer) a[1], (Rec) a[2]));
        EngineDispatcher.on("CalvitiaPositioningCpp_addGeofences", a -> {
            boolean added = true;
            for (Object trigger : (List<?>) a[2]) {
                added &= ((Engine) a[0]).triggers.addGeofence((Integer) a[1], (Rec) trigger);
            }
            return added;
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_removeGeofence", a -> ((Engine) a[0]).triggers.triggers.removeIf(t ->
                t.source.equals("geofence:" + a[1]) && t.triggerId.equals(a[2])));
        EngineDispatcher.on("CalvitiaPositioningCpp_removeAllGeofences", a -> ((Engine) a[0]).triggers.triggers.removeIf(t ->
                t.source.equals("geofence:" + a[1])));
        EngineDispatcher.on("CalvitiaPositioningCpp_addAlert", a -> {
            ((Engine) a[0]).triggers.addAlert((String) a[1]);
            return null;
        });
        EngineDispatcher.on("CalvitiaPositioningCpp_deleteAlert", a -> ((Engine) a[0]).triggers.triggers.removeIf(t ->
                t.source.equals("alert") && t.propertyId == (Integer) a[1] && t.ownerId.equals(a[2])));
        EngineDispatcher.on("CalvitiaPositioningCpp_deleteAlerts", a -> ((Engine) a[0]).triggers.triggers.removeIf(t ->
                t.source.equals("alert") && t.propertyId == (Integer) a[1]));
        EngineDispatcher.on("MarketingDataCallback_onMarketingDataReady", a -> {
            Engine engine = (Engine) ((Rec) a[0]).get("Engine");
            if (engine != null && (Boolean) a[2]) {
                engine.triggers.addCampaigns((Integer) a[1], (String) a[3]);
            }
            return null;
        });
    }

    private boolean addGeofence(int apiId, Rec geofence) {
        Object criteria = geofence.get("LocationCriteria");
        if (!(criteria instanceof Rec)) {
            return false;
        }
        Rec rec = (Rec) criteria;
        String kind;
        switch (rec.type) {
            case "CppPropertyLocationCriteria":
                kind = "PROPERTY";
                break;
            case "CppBuildingLocationCriteria":
                kind = "BUILDING";
                break;
            case "CppFloorLocationCriteria":
                kind = "FLOOR";
                break;
            case "CppPoiVicinityLocationCriteria":
                kind = "POI_VICINITY";
                break;
            default:
                return false;
        }
        List<Rec> zones = new ArrayList<>();
        if (rec.get("EntityZones") instanceof List) {
            for (Object zone : (List<?>) rec.get("EntityZones")) {
                zones.add((Rec) zone);
            }
        }
        boolean onExit = rec.get("TriggerDirection") != null
                && rec.integer("TriggerDirection") == CppILocationCriteria.LocationTriggerDirection.kOnExit.swigValue();
        double distance = rec.get("ActivationDistanceTh") != null ? rec.number("ActivationDistanceTh") : DEFAULT_VICINITY;
        triggers.add(new Trigger(kind, rec.integer("Id"), zones, distance, onExit, "geofence:" + apiId,
                geofence.integer("PropertyId"), geofence.text("GeofenceId"), geofence.text("GeofenceId")));
        return true;
    }

    private void addAlert(String json) {
        try {
            JSONObject alert = new JSONObject(json);
            JSONObject communication = alert.optJSONObject("communication");
            addCms(communication == null ? null : communication.optJSONArray("triggers"), "alert", alert.optInt("propertyId", -1),
                    alert.optString("_id"));
        } catch (JSONException e) {
            System.err.println("engine stand-in: unreadable alert: " + e.getMessage());
        }
    }

    private void addCampaigns(int propertyId, String json) {
        try {
            JSONArray campaigns = new JSONArray(json);
            triggers.removeIf(t -> t.source.equals("campaign") && t.propertyId == propertyId);
            contentLoaded.put(propertyId, true);
            for (int i = 0; i < campaigns.length(); i++) {
                JSONObject campaign = campaigns.getJSONObject(i);
                addCms(campaign.optJSONArray("triggers"), "campaign", propertyId, campaign.optString("_id"));
            }
        } catch (JSONException e) {
            System.err.println("engine stand-in: unreadable campaigns: " + e.getMessage());
        }
    }

    private void addCms(JSONArray list, String source, int propertyId, String ownerId) throws JSONException {
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject trigger = list.getJSONObject(i);
            JSONObject location = trigger.optJSONObject("location");
            if (location == null) {
                continue;
            }
            String zone = location.optString("activationZone").toUpperCase();
            String kind = zone.contains("POI") || zone.contains("VICINITY") ? "POI_VICINITY"
                    : zone.contains("FLOOR") ? "FLOOR" : zone.contains("BUILDING") ? "BUILDING" : zone.contains("PROPERTY") ? "PROPERTY" : "";
            List<Rec> zones = new ArrayList<>();
            JSONArray entities = location.optJSONArray("entities");
            for (int j = 0; entities != null && j < entities.length(); j++) {
                JSONObject e = entities.getJSONObject(j);
                zones.add(Values.zone(new Rec("CppEntityZone"), e.optInt("propertyId"), e.optInt("buildingId"), e.optInt("floorId"))
                        .with("EntityId", e.optInt("entityId")));
            }
            Rec first = zones.isEmpty() ? null : zones.get(0);
            int id = first == null ? -1 : kind.equals("PROPERTY") ? first.integer("PropertyId")
                    : kind.equals("BUILDING") ? first.integer("BuildingId") : first.integer("FloorId");
            int owner = propertyId > 0 || first == null ? propertyId : first.integer("PropertyId");
            triggers.add(new Trigger(kind, id, zones, location.optDouble("activationDistance", DEFAULT_VICINITY),
                    location.optString("direction").toUpperCase().contains("EXIT"), source, owner, trigger.optString("_id"), ownerId));
        }
    }

    /**
     * Asks the app for a property's marketing campaigns until it has handed them over (it may not
     * have loaded them yet, or may register its callback after the user came to the property).
     */
    void requestMarketing(int propertyId) {
        Object callback = engine.director("MarketingEvent");
        if (callback == null || contentLoaded.containsKey(propertyId)) {
            return;
        }
        Rec sender = new Rec("MarketingDataCallback").with("PropertyId", propertyId).with("Engine", engine);
        Engine.upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeMarketingEventCallback_onMarketingContentRequest(
                (NativeMarketingEventCallback) callback, propertyId, Handles.add(sender)));
    }

    void onPosition(Rec position) {
        for (Trigger trigger : triggers) {
            boolean inside = trigger.covers(position);
            boolean changed = inside != trigger.inside;
            trigger.inside = inside;
            if (changed && inside != trigger.onExit) {
                fire(trigger);
            }
        }
    }

    private void fire(Trigger trigger) {
        int direction = (trigger.onExit ? CppILocationCriteria.LocationTriggerDirection.kOnExit
                : CppILocationCriteria.LocationTriggerDirection.kOnEnter).swigValue();
        if (trigger.source.equals("alert")) {
            Object callback = engine.director("AlertEvent");
            if (callback != null) {
                Engine.upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeAlertEventCallback_onAlertEvent(
                        (NativeAlertEventCallback) callback, direction, trigger.triggerId, trigger.ownerId));
            }
        } else if (trigger.source.equals("campaign")) {
            Object callback = engine.director("MarketingEvent");
            if (callback != null) {
                Engine.upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeMarketingEventCallback_onMarketingEvent(
                        (NativeMarketingEventCallback) callback, trigger.propertyId, trigger.triggerId, trigger.ownerId));
            }
        } else {
            Object callback = engine.director("Geofence");
            if (callback != null) {
                Engine.upcall(() -> CalvitiaCpp_WrapperJNI.SwigDirector_NativeGeofenceCallback_onGeofenceTriggered(
                        (NativeGeofenceCallback) callback, trigger.propertyId, trigger.triggerId));
            }
        }
    }
}
