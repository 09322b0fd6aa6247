package com.calvitia.geofence.triggers;

import java.util.Locale;

/**
 * Reads the CMS strings of a trigger ("ON_ENTER", "poiVicinity", "floor", ...) into the criteria
 * enums. Case, underscores and dashes are ignored; null or an unknown value gives UNKNOWN, never
 * null.
 */
class GeofenceTriggerEnumConversions {

    private GeofenceTriggerEnumConversions() {
    }

    static ILocationCriteria.LocationTriggerDirection parseLocationTriggerDirection(String direction) {
        return parse(ILocationCriteria.LocationTriggerDirection.class, direction, ILocationCriteria.LocationTriggerDirection.UNKNOWN);
    }

    static ILocationCriteria.LocationCriteriaType parseLocationCriteriaType(String activationZone) {
        return parse(ILocationCriteria.LocationCriteriaType.class, activationZone, ILocationCriteria.LocationCriteriaType.UNKNOWN);
    }

    private static <E extends Enum<E>> E parse(Class<E> enumClass, String value, E unknown) {
        // Checked first because normalize would throw on null.
        if (value == null) {
            return unknown;
        }
        String key = normalize(value);
        // Both sides are normalized, so the first constant whose normalized name equals the key
        // wins.
        for (E constant : enumClass.getEnumConstants()) {
            if (normalize(constant.name()).equals(key)) {
                return constant;
            }
        }
        return unknown;
    }

    private static String normalize(String value) {
        // Underscores and dashes go before trimming and upper-casing, so "poiVicinity" and
        // "POI_VICINITY" both become "POIVICINITY". Inner spaces are kept and prevent a match.
        return value.replace("_", "").replace("-", "").trim().toUpperCase(Locale.ROOT);
    }
}
