/*
 * Holds an entity name-id with a favorite flag and a numeric id that is assigned separately.
 */
package com.calvitia.template_core.data.local.db.entities;

public class FavoriteStore {

    private String entityNameId;
    private boolean favorite;
    /**
     * Not set by the constructor, so it stays 0 until setId is called.
     */
    private int id;

    public FavoriteStore(String entityNameId, boolean favorite) {
        // A null name-id throws a RuntimeException, so getEntityNameId never returns null.
        if(entityNameId == null) {
            throw new RuntimeException("entityNameId cannot be null");
        }
        this.entityNameId = entityNameId;
        this.favorite = favorite;
    }

    public String getEntityNameId() {
        return entityNameId;
    }

    public int getId() {
        return id;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setId(int id) {
        this.id = id;
    }
}
