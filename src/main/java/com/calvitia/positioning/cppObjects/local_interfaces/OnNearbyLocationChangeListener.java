package com.calvitia.positioning.cppObjects.local_interfaces;

import java.util.Set;

/**
 * Listener for properties coming into or going out of the nearby range (MapSelectionManager implements it).
 * Added by template, as MapSelectionManager blocked the main screen; the engine part may take it over.
 */
public interface OnNearbyLocationChangeListener {
    /**
     * The sets hold property ids, so a property appears at most once per call.
     */
    void onNearbyPropertiesAdded(Set<Integer> set);

    void onNearbyPropertiesRemoved(Set<Integer> set);
}
