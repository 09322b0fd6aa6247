package com.calvitia.geofence.triggers;

import com.calvitia.corepositioning.cppObjects.swig.CppFloorLocationCriteria;
import com.calvitia.corepositioning.cppObjects.swig.CppILocationCriteria;

/**
 * Fires when the user enters or leaves a floor; wraps the engine's CppFloorLocationCriteria.
 */
public class FloorLocationCriteria implements ILocationCriteria {

    public final CppFloorLocationCriteria cppFloorLocationCriteria;

    public FloorLocationCriteria(CppFloorLocationCriteria cppFloorLocationCriteria) {
        this.cppFloorLocationCriteria = cppFloorLocationCriteria;
    }

    @Override
    public CppILocationCriteria cppLocationCriteria() {
        return cppFloorLocationCriteria;
    }

    public static class Builder {

        private final CppFloorLocationCriteria.Builder cppBuilder;

        /**
         * The floor id is fixed here; direction and delay can be set afterwards on the same
         * builder.
         */
        public Builder(int floorId) {
            this.cppBuilder = new CppFloorLocationCriteria.Builder(floorId);
        }

        /**
         * Hands over the enum's engine value, so UNKNOWN reaches the engine as
         * kUnknownTriggerDirection.
         */
        public Builder setTriggerDirection(LocationTriggerDirection triggerDirection) {
            cppBuilder.setTriggerDirection(triggerDirection.cppDirection);
            return this;
        }

        /**
         * Both values go to the engine unchanged; no range check happens here.
         */
        public Builder setTriggerDelay(float amount, boolean ignore) {
            cppBuilder.setTriggerDelay(amount, ignore);
            return this;
        }

        public FloorLocationCriteria build() {
            return new FloorLocationCriteria(cppBuilder.build());
        }
    }
}
