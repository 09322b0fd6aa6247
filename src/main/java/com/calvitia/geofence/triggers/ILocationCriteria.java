package com.calvitia.geofence.triggers;

import com.calvitia.corepositioning.cppObjects.swig.CppILocationCriteria;

/**
 * Location criteria of a geofence trigger, backed by the engine's criteria object.
 */
public interface ILocationCriteria {

    enum LocationTriggerDirection {
        UNKNOWN(CppILocationCriteria.LocationTriggerDirection.kUnknownTriggerDirection),
        ON_ENTER(CppILocationCriteria.LocationTriggerDirection.kOnEnter),
        ON_EXIT(CppILocationCriteria.LocationTriggerDirection.kOnExit);

        /**
         * The value the builders pass to the engine's setTriggerDirection.
         */
        final CppILocationCriteria.LocationTriggerDirection cppDirection;

        LocationTriggerDirection(CppILocationCriteria.LocationTriggerDirection cppDirection) {
            this.cppDirection = cppDirection;
        }
    }

    /**
     * Has no engine counterpart, unlike LocationTriggerDirection.
     */
    enum LocationCriteriaType {
        UNKNOWN,
        PROPERTY,
        BUILDING,
        FLOOR,
        POI_VICINITY
    }

    /**
     * The engine object behind this criteria.
     */
    CppILocationCriteria cppLocationCriteria();
}
