package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZoneVector;
import com.calvitia.positioning.CoreApi;

import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Something the user can search for and route to: an entity, a tag, a search result.
 */
public interface ISearchable {

    int getPropertyId();

    int getBuildingId();

    int getFloorId();

    String getIconUrl();

    String getName();

    String getCategoryName();

    Set<String> getCategoryTags();

    String getCategoryUid();

    Set<String> getCategoryTagUIDs();

    String getAggregateKeywords();

    /**
     * Delivers the location zones through the callback rather than returning them.
     */
    void getLocations(CoreApi coreApi, Consumer<List<MercatorZone>> callback);

    /**
     * Deprecated in favour of the callback form above, which takes the CoreApi.
     */
    @Deprecated
    MercatorZoneVector getLocations();

    String getMatchWord();

    void setMatchWord(String matchWord);

    Set<EntityZone> getEntityZones();
}
