/*
 * Callback receiving the on-screen property and building id sets, a search id, a cache value and
 * the zoom level.
 */
package com.calvitia.map.models.interfaces;

import java.util.HashSet;

public interface OnScreenPropertiesAndBuildingsListener {
    void onScreenPropertiesAndBuildingUpdate(HashSet<Integer> onScreenPropertyIds, HashSet<Integer> onScreenBuildingIds, int curRadialSearchId, int availableCache, float zoomLevel);
}
