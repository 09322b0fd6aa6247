package com.calvitia.map.models.selection;

import com.calvitia.corepositioning.cppObjects.swig.Zone;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.PropertyData;
import com.calvitia.positioning.coreObjects.PropertyInfo;

/** Stores selected property/building  ids and wrapper objects for building/property data. */
public class SelectedLocation {

    /**
     * Ids default to -1, meaning nothing selected; isPropertySelected treats any id of zero or
     * less the same way.
     */
    private final CoreApi coreApi;
    private int selectedPropertyId = -1;
    private int selectedBuildingId = -1;

    public SelectedLocation(CoreApi coreApi) {
        this.coreApi = coreApi;
    }

    /** Sets the selected propertyId. */
    public void setSelectedPropertyId(int propertyId) {
        selectedPropertyId = propertyId;
    }

    /** Sets the selected buildingId. */
    public void setSelectedBuildingId(int buildingId) {
        selectedBuildingId = buildingId;
    }

    /** Gets id of the selected building. */
    public int getBuildingId() {
        return selectedBuildingId;
    }

    /** Gets id of the selected property. */
    public int getPropertyId() {
        return selectedPropertyId;
    }

    /** Returns reference to the selected building data. */
    public BuildingData getBuildingData() {
        // Data is looked up on each call rather than stored, so it reflects the current cache and
        // may be null when nothing is selected or data was never loaded.
        return coreApi.buildingManager().getCachedBuildingData(selectedBuildingId);
    }

    /** Returns reference to the selected property data. */
    public PropertyData getPropertyData() {
        return coreApi.propertyManager().getCached(selectedPropertyId);
    }


    /** Returns reference to the selected property info. */
    public PropertyInfo getPropertyInfo() {
        return coreApi.propertyManager().getInfo(selectedPropertyId);
    }

    /** Returns a Zone which wraps selected propertyId/buildingId, level is set to
     * unspecified. To specify level use {@link #getSelectedZone(int)} passing 0-based level
     * number as a parameter.
     */
    public Zone getSelectedZone() {
        // A level of -1 marks the level as unspecified.
        return new Zone(selectedPropertyId, selectedBuildingId, -1);
    }

    /** Returns a Zone which wraps selected propertyId/buildingId/and the specified
     * 0-based level number.
     */
    public Zone getSelectedZone(int levelIndex) {
        return new Zone(selectedPropertyId, selectedBuildingId, levelIndex);
    }

    /** Checks if property is selected with valid positive id. */
    public boolean isPropertySelected() {
        return selectedPropertyId > 0;
    }

    /** Checks if building is selected with valid positive id. */
    public boolean isBuildingSelected() {
        // A building counts as selected only while its property is also selected, so a stale
        // building id with no property reads as unselected.
        return selectedPropertyId > 0 && selectedBuildingId > 0;
    }
}
