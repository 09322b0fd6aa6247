package com.calvitia.geofence.triggers;

import com.calvitia.corepositioning.cppObjects.swig.CppPropertyLocationCriteria;
import com.calvitia.corepositioning.cppObjects.swig.CppILocationCriteria;

/**
 * Fires when the user enters or leaves a property; wraps the engine's CppPropertyLocationCriteria.
 */
public class PropertyLocationCriteria implements ILocationCriteria {

    public final CppPropertyLocationCriteria cppPropertyLocationCriteria;

    public PropertyLocationCriteria(CppPropertyLocationCriteria cppPropertyLocationCriteria) {
        this.cppPropertyLocationCriteria = cppPropertyLocationCriteria;
    }

    @Override
    public CppILocationCriteria cppLocationCriteria() {
        return cppPropertyLocationCriteria;
    }

    public static class Builder {

        private final CppPropertyLocationCriteria.Builder cppBuilder;

        /**
         * The property id is fixed here; direction and delay can be set afterwards on the same
         * builder.
         */
        public Builder(int propertyId) {
            this.cppBuilder = new CppPropertyLocationCriteria.Builder(propertyId);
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

        public PropertyLocationCriteria build() {
            return new PropertyLocationCriteria(cppBuilder.build());
        }
    }
}
