/*
 * Holds one stop of an itinerary: a display name plus the source it came from, which is a
 * SearchEntity, a Tag, the user's own location flag, or nothing for an empty stop. Stops are built
 * only through the static factories, which copy the name from the source; the setters replace the
 * source and the name together. Property and building ids and the ISearchable for the stop are
 * read from the search entity first and from the tag second. The @Expose fields are the ones Gson
 * includes when it is set to exclude unexposed fields.
 */
package com.calvitia.ui.models.beans.map;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.calvitia.map.map_overlay.MapOverlayItem;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;

import java.util.Objects;

/**
 * Contains a single stop within an itinerary.
 */
public class ItineraryStop {

    @Expose
    private String name;

    @Expose
    private boolean isMyLocation;

    @Expose
    private SearchEntity mSearchEntity = null;

    @Expose
    private Tag mTag = null;

    /**
     * Private so that every stop comes from a factory; a bare instance would have a null name and
     * would count as empty.
     */
    private ItineraryStop() {
    }

    public static ItineraryStop createFromSearchEntity(SearchEntity searchEntity) {
        ItineraryStop itineraryStop = new ItineraryStop();
        itineraryStop.mSearchEntity = searchEntity;
        itineraryStop.name = searchEntity.getName();
        return itineraryStop;
    }

    public static ItineraryStop createFromTag(Tag tag) {
        ItineraryStop itineraryStop = new ItineraryStop();
        itineraryStop.mTag = tag;
        itineraryStop.name = tag.getName();
        return itineraryStop;
    }

    /**
     * Builds a new Tag of type "type1" from the overlay item's tooltip, its property, building and
     * floor ids, and its x, y and z position, so the stop then behaves like one created from a
     * tag.
     */
    public static ItineraryStop createFromMapOverlayItem(MapOverlayItem mapOverlayItem) {
        ItineraryStop itineraryStop = new ItineraryStop();
        Tag tag = new Tag("type1",
                mapOverlayItem.getTooltip(),
                mapOverlayItem.getPropertyId(),
                mapOverlayItem.getBuildingId(),
                mapOverlayItem.getFloorId(),
                mapOverlayItem.getPosition().getX(),
                mapOverlayItem.getPosition().getY(),
                mapOverlayItem.getPosition().getZ());
        itineraryStop.mTag = tag;
        itineraryStop.name = mapOverlayItem.getTooltip();
        return itineraryStop;
    }

    /**
     * No search entity or tag is set, so getSearchable returns null and the id getters return -1;
     * only the localized name and the flag identify this stop.
     */
    public static ItineraryStop createFromMyLocation(Resources resources) {
        ItineraryStop itineraryStop = new ItineraryStop();
        itineraryStop.isMyLocation = true;
        itineraryStop.name = resources.getString(R.string.plan_my_route_my_location);
        return itineraryStop;
    }

    public boolean isMyLocation() {
        return isMyLocation;
    }

    public static ItineraryStop createEmptyStop() {
        ItineraryStop itineraryStop = new ItineraryStop();
        itineraryStop.name = "";
        return itineraryStop;
    }

    /**
     * True for the "" name that createEmptyStop sets, and also for a null name.
     */
    public boolean isEmptyStop() {
        return TextUtils.isEmpty(name);
    }

    public SearchEntity getSearchEntity() {
        return mSearchEntity;
    }

    /**
     * A null argument is ignored, and the old entity and name stay. A tag set earlier is kept, but
     * the search entity takes precedence in the getters below.
     */
    public void setSearchEntity(SearchEntity mSearchEntity) {
        if (mSearchEntity != null) {
            this.mSearchEntity = mSearchEntity;
            this.name = mSearchEntity.getName();
        }
    }

    public Tag getTag() {
        return mTag;
    }

    public void setTag(Tag mTag) {
        if (mTag != null) {
            this.mTag = mTag;
            this.name = mTag.getName();
        }

    }

    public String getName() {
        return name;
    }

    /**
     * Returns -1 when neither source is set, as for a my-location stop or an empty stop.
     */
    public int getPropertyId() {
        if (mSearchEntity != null) {
            return mSearchEntity.getPropertyId();
        } else if (mTag != null) {
            return mTag.getPropertyId();
        }
        return -1;
    }

    public int getBuildingId() {
        if (mSearchEntity != null) {
            return mSearchEntity.getBuildingId();
        } else if (mTag != null) {
            return mTag.getBuildingId();
        }
        return -1;
    }

    public ISearchable getSearchable() {
        if (mSearchEntity == null && mTag == null) {
            return null;
        }
        return mSearchEntity != null ? mSearchEntity : mTag;
    }

    @Override
    public String toString() {
        return "ItineraryStop{" +
                "name='" + name + '\'' +
                ", isMyLocation=" + isMyLocation +
                ", mSearchEntity=" + mSearchEntity +
                ", mTag=" + mTag +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItineraryStop)) return false;
        ItineraryStop that = (ItineraryStop) o;
        // Search entities are compared by name key, with a missing entity counted as "". So two
        // stops built from different entity objects that share the same name and name key are
        // equal.
        String nameKey = this.mSearchEntity != null ?  this.mSearchEntity.getNameKey() : "";
        String nameKeyCompare = that.mSearchEntity != null ? that.mSearchEntity.getNameKey() : "" ;
        return isMyLocation == that.isMyLocation && Objects.equals(name, that.name) && nameKey.equals(nameKeyCompare) && Objects.equals(mTag, that.mTag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, mSearchEntity, mTag, isMyLocation);
    }
}
