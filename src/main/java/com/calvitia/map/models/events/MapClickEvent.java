/*
 * Holds one user click on the map: its click type, its Mercator zone location, an optional entity
 * that was hit, and free-form string metadata. Instances come only from the nested Builder, which
 * creates the event at once and changes it in place through its setters. Because build returns
 * that same object, a setter called after build still changes the returned event. Equality looks
 * at the type, the entity ids and the location coordinates, and ignores the metadata.
 */
package com.calvitia.map.models.events;

import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.positioning.coreObjects.Entity;

import java.util.HashMap;

/**
 * Object that contains the map/buildings clicked data by user.
 */
public class MapClickEvent {
    /**
     * Set once in the constructor; it is the only field the builder cannot replace afterwards.
     */
    private final IMercatorZone clickLocation;
    private ClickType clickType;
    /**
     * Null means no entity was hit; equals treats two null entities as matching.
     */
    private Entity clickEntity = null;
    /**
     * Starts as an empty map. setCustomMetaData swaps in the caller's map reference, and the
     * getter returns the live map, so callers share and can change it.
     */
    private HashMap<String, String> customMetaData = new HashMap<>();

    public ClickType getClickType() {
        return clickType;
    }

    public IMercatorZone getClickLocation() {
        return clickLocation;
    }

    public Entity getClickEntity() {
        return clickEntity;
    }

    public HashMap<String, String> getCustomMetaData() {
        return customMetaData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MapClickEvent)) {
            return false;
        }

        MapClickEvent event = (MapClickEvent)o;
        if (clickType != event.clickType) {
            return false;
        }

        // Events differ when only one side has an entity.
        if (clickEntity == null && event.clickEntity != null) {
            return false;
        }
        if (clickEntity != null && event.clickEntity == null) {
            return false;
        }
        if (clickEntity != null) {
            // Entities are matched field by field on property, building, floor and entity id, not
            // by Entity.equals.
            if (clickEntity.getPropertyId() != event.clickEntity.getPropertyId()
                    || clickEntity.getBuildingId() != event.clickEntity.getBuildingId()
                    || clickEntity.getFloorId() != event.clickEntity.getFloorId()
                    || clickEntity.getEntityId() != event.clickEntity.getEntityId()) {
                return false;
            }
        }

        // Locations must match on all three ids and on exact x and y; customMetaData takes no part
        // in equality.
        return this.clickLocation.getPropertyId() == event.clickLocation.getPropertyId()
                && this.clickLocation.getBuildingId() == event.clickLocation.getBuildingId()
                && this.clickLocation.getFloorId() == event.clickLocation.getFloorId()
                && this.clickLocation.getX() == event.clickLocation.getX()
                && this.clickLocation.getY() == event.clickLocation.getY();
    }

    @Override
    public String toString() {
        // clickType may be null because the builder accepts any value, so it is printed as "null"
        // instead of calling name().
        return "MapClickEvent{" +
                "clickType=" + (clickType != null ? clickType.name() : "null") +
                ", clickLocation=" + clickLocation +
                ", clickEntity=" + clickEntity +
                ", customMetaData=" + customMetaData +
                '}';
    }

    private MapClickEvent(ClickType clickType, IMercatorZone clickLocation) {
        this.clickType = clickType;
        this.clickLocation = clickLocation;
    }

    /**
     * Builder class to add various data to the {@link MapClickEvent} object.
     */
    public static class Builder {
        private final MapClickEvent event;

        public Builder(ClickType clickType, IMercatorZone clickLocation) {
            event = new MapClickEvent(clickType, clickLocation);
        }

        public Builder setClickEntity(Entity clickedEntity) {
            event.clickEntity = clickedEntity;
            return this;
        }

        public Builder setCustomMetaData(HashMap<String, String> customMetaData) {
            event.customMetaData = customMetaData;
            return this;
        }

        /**
         * Replaces whatever click type the builder was created with.
         */
        public Builder setClickTypeAsDeselection() {
            event.clickType = ClickType.CLICK_TYPE_DESELECT;
            return this;
        }

        /**
         * Returns the single instance the builder holds, so repeated build calls return the same
         * object.
         */
        public MapClickEvent build(){
            return event;
        }
    }
}
