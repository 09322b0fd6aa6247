/*
 * Wraps either a SearchEntity or a Tag behind the ISearchable interface and answers each query by
 * delegating to whichever one is set. When neither is set, getters return -1, an empty string or
 * an empty collection. Ids, names, categories, locations, zones and the icon consult the entity
 * first. Category UID, category tag UIDs and aggregate keywords consult the tag first. The
 * distance string is an observable data-binding property, while the match word is plain state set
 * by the caller.
 */
package com.calvitia.ui.models.beans.map;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.library.baseAdapters.BR;

import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZoneVector;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;

public class SearchResult extends BaseObservable implements ISearchable {

    /**
     * The entity and tag constructors each set only one of these two fields; the copy constructor
     * carries over both as they are.
     */
    private SearchEntity searchEntity = null;
    private Tag tag = null;

    /**
     * Views bound to this property are refreshed only when it is changed through setDistance,
     * which raises BR.distance.
     */
    @Bindable
    private String distance = "";

    private String matchWord = "";

    private final CoreApi coreApi;

    public SearchResult(CoreApi coreApi, SearchEntity searchEntity) {
        this.searchEntity = searchEntity;
        this.coreApi = coreApi;
    }

    public SearchResult(CoreApi coreApi, Tag tag) {
        this.tag = tag;
        this.coreApi = coreApi;
    }

    /**
     * The new object shares the same entity and tag references as item, and only coreApi comes
     * from the argument rather than from item.
     */
    public SearchResult(CoreApi coreApi, SearchResult item) {
        this.searchEntity = item.searchEntity;
        this.tag = item.tag;
        this.distance = item.distance;
        this.matchWord = item.matchWord;
        this.coreApi = coreApi;
    }

    public SearchEntity getSearchEntity() {
        return searchEntity;
    }

    public Tag getTag() {
        return tag;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
        // Without this notification, bound views keep showing the previous distance text.
        notifyPropertyChanged(BR.distance);
    }

    @Override
    public int getPropertyId() {
        // The value -1 marks a result that holds neither an entity nor a tag; the building and
        // floor getters use the same convention.
        if (searchEntity != null)
            return searchEntity.getPropertyId();
        else if (tag != null)
            return tag.getPropertyId();
        return -1;
    }

    @Override
    public int getBuildingId() {
        if (searchEntity != null)
            return searchEntity.getBuildingId();
        else if (tag != null)
            return tag.getBuildingId();
        return -1;
    }

    @Override
    public int getFloorId() {
        if (searchEntity != null)
            return searchEntity.getFloorId();
        else if (tag != null)
            return tag.getFloorId();
        return -1;
    }

    @Override
    public String getName() {
        if (searchEntity != null)
            return searchEntity.getName();
        else if (tag != null)
            return tag.getName();
        return "";
    }

    @Override
    public String getCategoryName() {
        if (searchEntity != null)
            return searchEntity.getCategoryName();
        else if (tag != null)
            return tag.getCategoryName();
        return "";
    }

    @Override
    public Set<String> getCategoryTags() {
        if (searchEntity != null)
            return searchEntity.getCategoryTags();
        else if (tag != null)
            return tag.getCategoryTags();
        return new HashSet<>();
    }

    @Override
    public String getCategoryUid() {
        // Unlike the id and name getters, this getter and the next two check the tag first, so if
        // both fields are set the tag's value is returned here.
        if (tag != null)
            return tag.getCategoryUid();
        else if (searchEntity != null)
            return searchEntity.getCategoryUid();

        return "";
    }

    @Override
    public Set<String> getCategoryTagUIDs() {
        if (tag != null)
            return tag.getCategoryTagUIDs();
        else if (searchEntity != null)
            return searchEntity.getCategoryTagUIDs();

        return new HashSet<>();
    }

    @Override
    public String getAggregateKeywords() {
        if (tag != null)
            return tag.getAggregateKeywords();
        else if (searchEntity != null)
            return searchEntity.getAggregateKeywords();

        return "";
    }

    @Override
    public void getLocations(CoreApi coreApi, Consumer<List<MercatorZone>> onSubscribed) {
        // The coreApi parameter, not the field, is passed on. An entity result hands the callback
        // to the entity, while tag and empty results call onSubscribed directly before returning.
        if (searchEntity != null) {
            searchEntity.getLocations(coreApi, onSubscribed);
        } else if (tag != null) {
            onSubscribed.accept(tag.getLocations());
        } else
            onSubscribed.accept(new ArrayList<>());
    }

    @Override
    public MercatorZoneVector getLocations() {
        if (searchEntity != null)
            return searchEntity.getLocations();
        else if (tag != null)
            return tag.getLocations();

        return new MercatorZoneVector();
    }

    @Override
    public Set<EntityZone> getEntityZones() {
        if (searchEntity != null)
            return searchEntity.getEntityZones();
        else if (tag != null)
            return tag.getEntityZones();
        return new HashSet<>();
    }

    @Override
    public void setMatchWord(String matchWord) {
        this.matchWord = matchWord;
    }

    @Override
    public String getMatchWord() {
        return this.matchWord;
    }

    @Override
    public String getIconUrl() {
        return getImageUri();
    }

    public String getImageUri() {
        // An entity result yields its icon URL, a tag result yields the tag's category UID, and an
        // empty result yields "".
        if (searchEntity == null && tag == null)
            return "";

        if (searchEntity != null)
            return searchEntity.getIconUrl();
        else
            return tag.getCategoryUid();
    }

    @Override
    public int hashCode() {
        // Only name, property id and building id feed the hash, so two entity results that differ
        // only in floor hash alike; tag-only results use the inherited hash.
        if (searchEntity == null)
            return super.hashCode();
        else
            return Objects.hash(searchEntity.getName(), searchEntity.getPropertyId(), searchEntity.getBuildingId());
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        SearchResult compareObj = (SearchResult) obj;

        // Tag-only results are equal only to themselves.
        if (compareObj.getSearchEntity() == null || searchEntity == null)
            return this == obj;

        // For example, two entity results both named "Gate A" in property 3, building 7 match even
        // if their floors differ. The other side's getPropertyId delegates to its entity, which is
        // non-null at this point.
        if (compareObj.getSearchEntity().getName().equals(searchEntity.getName())
                && compareObj.getPropertyId() == searchEntity.getPropertyId()
                && compareObj.getBuildingId() == searchEntity.getBuildingId())
            return true;
        else
            return super.equals(obj);

    }

}
