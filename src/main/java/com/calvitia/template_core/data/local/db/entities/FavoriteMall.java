/*
 * Immutable pair of a property id and a favorite flag, both fixed in the constructor and only read
 * afterwards.
 */
package com.calvitia.template_core.data.local.db.entities;

public class FavoriteMall {

    private int propertyId;
    private boolean favorite;

    public FavoriteMall(int propertyId, boolean favorite) {
        this.propertyId = propertyId;
        this.favorite = favorite;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public boolean isFavorite() {
        return favorite;
    }

}
