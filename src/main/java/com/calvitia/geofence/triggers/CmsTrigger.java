package com.calvitia.geofence.triggers;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of a trigger as the CMS sends it inside alerts and campaigns; GeofenceTrigger turns
 * it into the engine's criteria.
 */
public class CmsTrigger {

    @Expose
    public String _id;

    @Expose
    public LocationCriteria location;

    public static class LocationCriteria {

        @Expose
        public String activationZone;

        @Expose
        public String direction;

        @Expose
        public float activationDistance;

        @Expose
        public boolean autoDismissedPopup;

        @Expose
        public ActivationDelay activationDelay;

        /**
         * Starts empty, so a trigger whose JSON has no "entities" key still yields a list to
         * iterate.
         */
        @Expose
        public List<Entity> entities = new ArrayList<>();

        public static class ActivationDelay {

            @Expose
            public float amount;

            @Expose
            public boolean ignore;
        }

        public static class Entity {

            /**
             * Every id starts at -1, so an id the JSON leaves out reads as -1 rather than 0.
             */
            @Expose
            public int propertyId = -1;

            @Expose
            public int buildingId = -1;

            @Expose
            public int floorId = -1;

            @Expose
            public int entityId = -1;
        }
    }
}
