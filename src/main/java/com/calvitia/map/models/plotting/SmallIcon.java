/*
 * Describes a small icon tied to an entity: an image URL, a drawable resource used as fallback, an
 * optional placement relative to the entity and a preferred size. Instances come only from the
 * from factory, which sets the URL, fallback and entity. Placement stays null and size stays 0
 * until their setters run.
 */
package com.calvitia.map.models.plotting;

import com.calvitia.positioning.coreObjects.Entity;

import java.util.Objects;

public class SmallIcon {

    private String smallIconUrl;
    private int fallbackDrawableRes;
    private RelativeLocation relativeLocation;
    private int preferredSize;
    private Entity entity;

    private SmallIcon() {

    }

    public static SmallIcon from(String smallIconUrl, int fallbackDrawableRes, Entity entity) {
        SmallIcon smallIcon = new SmallIcon();
        smallIcon.entity = entity;
        smallIcon.smallIconUrl = smallIconUrl;
        smallIcon.fallbackDrawableRes = fallbackDrawableRes;
        return smallIcon;
    }

    public void setPreferredSize(int preferredSize) {
        this.preferredSize = preferredSize;
    }

    public void setRelativeLocation(RelativeLocation relativeLocation) {
        this.relativeLocation = relativeLocation;
    }

    public Entity getEntity() {
        return entity;
    }

    public String getSmallIconUrl() {
        return smallIconUrl;
    }

    public int getFallbackDrawableRes() {
        return fallbackDrawableRes;
    }

    public RelativeLocation getRelativeLocation() {
        return relativeLocation;
    }

    public int getPreferredSize() {
        return preferredSize;
    }

    /**
     * Equality and hash code use only the URL, fallback resource and entity. Two icons that differ
     * only in placement or preferred size therefore compare equal and share a hash key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmallIcon smallIcon = (SmallIcon) o;
        return fallbackDrawableRes == smallIcon.fallbackDrawableRes && Objects.equals(smallIconUrl, smallIcon.smallIconUrl) && Objects.equals(entity, smallIcon.entity);
    }

    @Override
    public int hashCode() {
        return Objects.hash(smallIconUrl, fallbackDrawableRes, entity);
    }

    /**
     * Joins the entity's property, building, floor and entity ids with underscores, for example
     * 1_2_3_45. It requires a non-null entity.
     */
    public String getId() {
        return String.format("%s_%s_%s_%s", entity.getPropertyId(), entity.getBuildingId(), entity.getFloorId(), entity.getEntityId());
    }

    public enum RelativeLocation {
        TOP,
        RIGHT,
        BOTTOM,
        LEFT
    }
}
