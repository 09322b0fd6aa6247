package com.calvitia.geofence.triggers;

import com.calvitia.corepositioning.cppObjects.swig.CppBuildingLocationCriteria;
import com.calvitia.corepositioning.cppObjects.swig.CppILocationCriteria;

/**
 * Fires when the user enters or leaves a building; wraps the engine's CppBuildingLocationCriteria.
 */
public class BuildingLocationCriteria implements ILocationCriteria {

    public final CppBuildingLocationCriteria cppBuildingLocationCriteria;

    public BuildingLocationCriteria(CppBuildingLocationCriteria cppBuildingLocationCriteria) {
        this.cppBuildingLocationCriteria = cppBuildingLocationCriteria;
    }

    /**
     * Exposes the wrapped engine criteria to code that works with CppILocationCriteria.
     */
    @Override
    public CppILocationCriteria cppLocationCriteria() {
        return cppBuildingLocationCriteria;
    }

    /**
     * Passes each setting straight to the engine builder. This class keeps no state of its own.
     */
    public static class Builder {

        private final CppBuildingLocationCriteria.Builder cppBuilder;

        public Builder(int buildingId) {
            this.cppBuilder = new CppBuildingLocationCriteria.Builder(buildingId);
        }

        /**
         * A null triggerDirection throws here, at triggerDirection.cppDirection.
         */
        public Builder setTriggerDirection(LocationTriggerDirection triggerDirection) {
            cppBuilder.setTriggerDirection(triggerDirection.cppDirection);
            return this;
        }

        public Builder setTriggerDelay(float amount, boolean ignore) {
            cppBuilder.setTriggerDelay(amount, ignore);
            return this;
        }

        /**
         * Wraps whatever the engine builder produces. Calling build more than once reuses the same
         * engine builder.
         */
        public BuildingLocationCriteria build() {
            return new BuildingLocationCriteria(cppBuilder.build());
        }
    }
}
