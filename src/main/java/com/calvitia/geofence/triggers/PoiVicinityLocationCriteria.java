package com.calvitia.geofence.triggers;

import com.calvitia.corepositioning.cppObjects.swig.CppILocationCriteria;
import com.calvitia.corepositioning.cppObjects.swig.CppPoiVicinityLocationCriteria;
import com.calvitia.positioning.coreObjects.EntityZone;

/**
 * Fires when the user comes within the activation distance of one of the entity zones (or leaves
 * it); wraps the engine's CppPoiVicinityLocationCriteria.
 */
public class PoiVicinityLocationCriteria implements ILocationCriteria {

    public final CppPoiVicinityLocationCriteria cppPoiVicinityLocationCriteria;

    public PoiVicinityLocationCriteria(CppPoiVicinityLocationCriteria cppPoiVicinityLocationCriteria) {
        this.cppPoiVicinityLocationCriteria = cppPoiVicinityLocationCriteria;
    }

    @Override
    public CppILocationCriteria cppLocationCriteria() {
        return cppPoiVicinityLocationCriteria;
    }

    public static class Builder {

        /**
         * Unlike the floor and property builders, no id is needed up front; zones are added one at
         * a time.
         */
        private final CppPoiVicinityLocationCriteria.Builder cppBuilder = new CppPoiVicinityLocationCriteria.Builder();

        public Builder setTriggerDirection(LocationTriggerDirection triggerDirection) {
            cppBuilder.setTriggerDirection(triggerDirection.cppDirection);
            return this;
        }

        /**
         * The threshold goes to the engine unchanged; no range check happens here.
         */
        public Builder setActivationDistanceTh(float activationDistanceTh) {
            cppBuilder.setActivationDistanceTh(activationDistanceTh);
            return this;
        }

        public Builder setTriggerDelay(float amount, boolean ignore) {
            cppBuilder.setTriggerDelay(amount, ignore);
            return this;
        }

        /**
         * Each call hands over one zone's engine object; duplicates are not checked here.
         */
        public Builder addEntityZone(EntityZone entityZone) {
            cppBuilder.addEntityZone(entityZone.cppEntityZone);
            return this;
        }

        /**
         * Wraps whatever the engine builder returns.
         */
        public PoiVicinityLocationCriteria build() {
            return new PoiVicinityLocationCriteria(cppBuilder.build());
        }
    }
}
