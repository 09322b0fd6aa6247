/*
 * Wraps a native geofence trigger object and builds it from a CMS trigger record. The from method
 * takes the record's id and location block, and decodeLocationCriteria picks a decoder by
 * activation zone. Each decoder reads its ids from the entity list and returns a native-backed
 * criteria or null, and a null criteria leaves the trigger without one rather than failing. Reads
 * go straight to the native object, and getLocationCriteria rewraps its criteria by runtime type
 * on each call. Instances come only from Builder, since the constructor is private.
 */
package com.calvitia.geofence.triggers;

import com.calvitia.corepositioning.cppObjects.swig.CppBuildingLocationCriteria;
import com.calvitia.corepositioning.cppObjects.swig.CppFloorLocationCriteria;
import com.calvitia.corepositioning.cppObjects.swig.CppGeofenceTrigger;
import com.calvitia.corepositioning.cppObjects.swig.CppILocationCriteria;
import com.calvitia.corepositioning.cppObjects.swig.CppPoiVicinityLocationCriteria;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyLocationCriteria;
import com.calvitia.positioning.coreObjects.EntityZone;

public class GeofenceTrigger {

    /**
     * The only state; every getter delegates to it.
     */
    public final CppGeofenceTrigger cppGeofenceTrigger;

    private static BuildingLocationCriteria decodeBuilding(CmsTrigger.LocationCriteria locationCriteria) {

        // -1 stands for no building. Only the first entity is read, so with entities listing
        // buildings 7 and 9 the criteria covers building 7, and an empty list yields null.
        int buildingId = -1;
        if (!locationCriteria.entities.isEmpty()) {
            buildingId = locationCriteria.entities.get(0).buildingId;
        }

        if (buildingId < 0) {
            return null;
        }

        // Direction is parsed the same way in all four decoders. The delay is set only when the
        // record carries one, passing its amount and ignore flag through.
        ILocationCriteria.LocationTriggerDirection triggerDirection = GeofenceTriggerEnumConversions.parseLocationTriggerDirection(locationCriteria.direction);
        BuildingLocationCriteria.Builder builder = new BuildingLocationCriteria.Builder(buildingId);
        builder.setTriggerDirection(triggerDirection);
        CmsTrigger.LocationCriteria.ActivationDelay triggerDelay = locationCriteria.activationDelay;
        if (triggerDelay != null) {
            builder.setTriggerDelay(triggerDelay.amount, triggerDelay.ignore);
        }
        return builder.build();
    }

    private static FloorLocationCriteria decodeFloor(CmsTrigger.LocationCriteria locationCriteria) {

        // Same rule as the building decoder but on floorId: a floor id of 0 passes the check, and
        // only negative ids are rejected.
        int floorId = -1;
        if (!locationCriteria.entities.isEmpty()) {
            floorId = locationCriteria.entities.get(0).floorId;
        }

        if (floorId < 0) {
            return null;
        }

        ILocationCriteria.LocationTriggerDirection triggerDirection = GeofenceTriggerEnumConversions.parseLocationTriggerDirection(locationCriteria.direction);
        FloorLocationCriteria.Builder builder = new FloorLocationCriteria.Builder(floorId);
        builder.setTriggerDirection(triggerDirection);
        CmsTrigger.LocationCriteria.ActivationDelay triggerDelay = locationCriteria.activationDelay;
        if (triggerDelay != null) {
            builder.setTriggerDelay(triggerDelay.amount, triggerDelay.ignore);
        }
        return builder.build();
    }

    private static ILocationCriteria decodeLocationCriteria(CmsTrigger.LocationCriteria locationCriteria) {

        if (locationCriteria == null) {
            return null;
        }
        // The activation zone value chooses the decoder; a type outside the four handled cases
        // falls to default and gives no criteria.
        ILocationCriteria.LocationCriteriaType locationCriteriaType = GeofenceTriggerEnumConversions.parseLocationCriteriaType(locationCriteria.activationZone);
        switch (locationCriteriaType) {
            case POI_VICINITY:
                return decodePoiVicinity(locationCriteria);
            case PROPERTY:
                return decodeProperty(locationCriteria);
            case BUILDING:
                return decodeBuilding(locationCriteria);
            case FLOOR:
                return decodeFloor(locationCriteria);
            default:
                return null;
        }
    }

    private static PoiVicinityLocationCriteria decodePoiVicinity(CmsTrigger.LocationCriteria locationCriteria) {

        // Requires at least one entity, but every entry may still be filtered out below, in which
        // case the criteria is built with no zones.
        if (locationCriteria.entities.isEmpty()) {
            return null;
        }

        ILocationCriteria.LocationTriggerDirection triggerDirection = GeofenceTriggerEnumConversions.parseLocationTriggerDirection(locationCriteria.direction);
        PoiVicinityLocationCriteria.Builder builder = new PoiVicinityLocationCriteria.Builder();
        builder.setTriggerDirection(triggerDirection);
        // Only this criteria type carries a distance threshold, taken from activationDistance as
        // is.
        builder.setActivationDistanceTh(locationCriteria.activationDistance);
        CmsTrigger.LocationCriteria.ActivationDelay triggerDelay = locationCriteria.activationDelay;
        if (triggerDelay != null) {
            builder.setTriggerDelay(triggerDelay.amount, triggerDelay.ignore);
        }
        locationCriteria.entities.forEach(e -> {
            // Unlike the other decoders, this one needs ids strictly above zero: an entity with
            // propertyId 3 and entityId 0 is skipped, as is one with propertyId 0.
            if (e.propertyId > 0 && e.entityId > 0) {
                EntityZone entityZone = new EntityZone(e.propertyId, e.buildingId, e.floorId, e.entityId);
                builder.addEntityZone(entityZone);
            }
        });
        return builder.build();
    }

    private static PropertyLocationCriteria decodeProperty(CmsTrigger.LocationCriteria locationCriteria) {

        // Uses the first entity's propertyId, not the propertyId argument of from; an empty list
        // or a negative id yields null.
        int propertyId = -1;
        if (!locationCriteria.entities.isEmpty()) {
            propertyId = locationCriteria.entities.get(0).propertyId;
        }

        if (propertyId < 0) {
            return null;
        }

        ILocationCriteria.LocationTriggerDirection triggerDirection = GeofenceTriggerEnumConversions.parseLocationTriggerDirection(locationCriteria.direction);
        PropertyLocationCriteria.Builder builder = new PropertyLocationCriteria.Builder(propertyId);
        builder.setTriggerDirection(triggerDirection);
        CmsTrigger.LocationCriteria.ActivationDelay triggerDelay = locationCriteria.activationDelay;
        if (triggerDelay != null) {
            builder.setTriggerDelay(triggerDelay.amount, triggerDelay.ignore);
        }
        return builder.build();
    }

    /**
     * The propertyId argument sets the trigger's property, while the criteria decoders take theirs
     * from the record's entities, so the two may differ.
     */
    static GeofenceTrigger from(int propertyId, CmsTrigger cmsTrigger) {
        String geofenceId = cmsTrigger._id;
        GeofenceTrigger.Builder builder = new GeofenceTrigger.Builder(propertyId, geofenceId);
        ILocationCriteria locationCriteria = decodeLocationCriteria(cmsTrigger.location);
        if (locationCriteria != null) {
            builder.setLocationCriteria(locationCriteria);
        }
        return builder.build();
    }

    public String getGeofenceId() {
        return cppGeofenceTrigger.getGeofenceId();
    }

    public ILocationCriteria getLocationCriteria() {

        // Each call builds a new Java wrapper around the native criteria; an absent criteria or an
        // unknown native subtype returns null.
        CppILocationCriteria cppLocationCriteria = cppGeofenceTrigger.getLocationCriteria();
        if (cppLocationCriteria == null) {
            return null;
        }

        ILocationCriteria locationCriteria;
        if (cppLocationCriteria instanceof CppPoiVicinityLocationCriteria) {
            locationCriteria = new PoiVicinityLocationCriteria((CppPoiVicinityLocationCriteria) cppLocationCriteria);
        } else if (cppLocationCriteria instanceof CppPropertyLocationCriteria) {
            locationCriteria = new PropertyLocationCriteria((CppPropertyLocationCriteria)cppLocationCriteria);
        } else if (cppLocationCriteria instanceof CppBuildingLocationCriteria) {
            locationCriteria = new BuildingLocationCriteria((CppBuildingLocationCriteria)cppLocationCriteria);
        } else if (cppLocationCriteria instanceof CppFloorLocationCriteria) {
            locationCriteria = new FloorLocationCriteria((CppFloorLocationCriteria)cppLocationCriteria);
        } else {
            locationCriteria = null;
        }
        return locationCriteria;
    }

    public int getPropertyId() {
        return cppGeofenceTrigger.getPropertyId();
    }

    private GeofenceTrigger(CppGeofenceTrigger cppGeofenceTrigger) {
        this.cppGeofenceTrigger = cppGeofenceTrigger;
    }

    public static class Builder {

        private final CppGeofenceTrigger.Builder cppBuilder;

        /**
         * propertyId and geofenceId go straight into the native builder; from builds triggers with
         * or without location criteria.
         */
        public Builder(int propertyId, String geofenceId) {
            this.cppBuilder = new CppGeofenceTrigger.Builder(propertyId, geofenceId);
        }

        public GeofenceTrigger build() {
            // Each build wraps the native result in a new GeofenceTrigger.
            CppGeofenceTrigger trigger = cppBuilder.build();
            return new GeofenceTrigger(trigger);
        }

        public Builder setLocationCriteria(ILocationCriteria locationCriteria) {
            // Unwraps to the native criteria, so a null argument throws NullPointerException here;
            // from calls this only after a null check.
            cppBuilder.setLocationCriteria(locationCriteria.cppLocationCriteria());
            return this;
        }
    }
}
