package com.calvitia.template_core.ui.insidehome.buildingList;

import androidx.annotation.NonNull;

/**
 * One building of a property in the building lists, with whether the user saved it as a favourite;
 * lists sort by building name.
 */
public class BuildingListItem implements Comparable<BuildingListItem> {
    private final int propertyId;
    private final int buildingId;
    private final String iconUrl;
    private final String buildingName;
    /**
     * This is the only mutable field. The adapter sets it when the heart is tapped, so a rebound
     * row keeps the user's choice.
     */
    private boolean favorite;

    public BuildingListItem(int propertyId, int buildingId, String iconUrl, String buildingName, boolean favorite) {
        this.propertyId = propertyId;
        this.buildingId = buildingId;
        this.iconUrl = iconUrl;
        this.buildingName = buildingName;
        this.favorite = favorite;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public int compareTo(@NonNull BuildingListItem other) {
        // String.valueOf turns a null name into the text "null", so an unnamed building sorts as
        // that word and never throws. Case is ignored, so "atrium" comes before "Bistro".
        return String.valueOf(buildingName).compareToIgnoreCase(String.valueOf(other.buildingName));
    }
}
