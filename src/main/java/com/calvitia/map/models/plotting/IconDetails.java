package com.calvitia.map.models.plotting;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;

/**
 * Immutable description of one icon to plot. It can only be created through Builder, so every
 * field is fixed once built.
 */
public class IconDetails {
    private final Common.MapDataType mapDataType;
    private final int entityId;
    private final IMercatorZone location;
    private final float size;
    /**
     * rotation and mapStyle stay null when the builder setters were never called.
     */
    private final Float rotation;
    private final Integer mapStyle;

    private IconDetails(Common.MapDataType mapDataType, int entityId, IMercatorZone location, float size, Float rotation,
                        Integer mapStyle) {
        this.mapDataType = mapDataType;
        this.entityId = entityId;
        this.location = location;
        this.size = size;
        this.rotation = rotation;
        this.mapStyle = mapStyle;
    }

    public Common.MapDataType getMapDataType() {
        return mapDataType;
    }

    public int getEntityId() {
        return entityId;
    }

    public IMercatorZone getLocation() {
        return location;
    }

    public float getSize() {
        return size;
    }

    public Float getRotation() {
        return rotation;
    }

    public Integer getMapStyle() {
        return mapStyle;
    }

    /**
     * Maps the logical size to a pixel width clamped to 70..300. Sizes at or below 5 give 70, and
     * sizes at or above 50 give 300.
     */
    public int getNumPixelsWidth() {
        float size = this.size;
        if (size <= 5f) {
            return 70;
        }
        if (size >= 50f) {
            return 300;
        }
        // blend between the minimum and maximum pixel widths
        float ratio = size / 50f;
        return Math.round(300f * ratio + (1f - ratio) * 70f);
    }

    public static class Builder {
        private final Common.MapDataType mapDataType;
        private final IMercatorZone location;
        /**
         * These defaults are used by build() when a setter is skipped. entityId is -1 and size is
         * 0, which yields a 70 px width. Rotation and style are null.
         */
        private int entityId = -1;
        private float size = 0f;
        private Float rotation = null;
        private Integer mapStyle = null;

        private Builder(Common.MapDataType mapDataType, IMercatorZone location) {
            this.mapDataType = mapDataType;
            this.location = location;
        }

        /**
         * Craft a Builder to facilitate building IconDetails.
         *
         * @param mapDataType type of Entity that is associated with this IconDetails
         * @param location    position to display the icon
         * @return newly initialized Builder
         */
        public static Builder newInstance(Common.MapDataType mapDataType, IMercatorZone location) {
            return new Builder(mapDataType, location);
        }

        /**
         * Set the entity id for the Icon
         *
         * @param entityId id of entity object in which to associate this annotation with
         * @return Builder
         */
        public Builder setEntityId(int entityId) {
            this.entityId = entityId;
            return this;
        }

        /**
         * Set the size the icon should be rendered at.
         *
         * @param size how large the icon should be rendered
         * @return Builder
         */
        public Builder setSize(float size) {
            this.size = size;
            return this;
        }

        /**
         * How much the icon should be rotated.
         *
         * @param rotation rotation of the icon
         * @return Builder
         */
        public Builder setRotation(Float rotation) {
            this.rotation = rotation;
            return this;
        }

        /**
         * The base map style of the map.
         *
         * @param baseMapStyle base map style
         * @return Builder
         */
        public Builder setBaseMapStyle(int baseMapStyle) {
            // The int is boxed on storage, so once this is called getMapStyle is non-null.
            this.mapStyle = baseMapStyle;
            return this;
        }

        /**
         * Build the IconDetails
         *
         * @return newly initialized IconDetails object
         */
        public IconDetails build() {
            return new IconDetails(
                    this.mapDataType,
                    this.entityId,
                    this.location,
                    this.size,
                    this.rotation,
                    this.mapStyle);
        }
    }
}
