package com.calvitia.template_core.data.local.db.entities;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One favourite of the user: a property (propertyId set) or a store (entityNameId set).
 */
@Entity(tableName = "favorites")
public class Favorites {

    /**
     * An id of 0 means the row is not saved yet. The insert turns 0 into NULL, so the table picks
     * the id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @Nullable
    private final Integer propertyId;

    @Nullable
    private final String entityNameId;

    /**
     * Exactly one argument is meant to be non-null. The DAO sorts rows by which column is set, so
     * a row with both would count as a mall and as a store.
     */
    public Favorites(@Nullable Integer propertyId, @Nullable String entityNameId) {
        this.propertyId = propertyId;
        this.entityNameId = entityNameId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Nullable
    public Integer getPropertyId() {
        return propertyId;
    }

    @Nullable
    public String getEntityNameId() {
        return entityNameId;
    }
}
