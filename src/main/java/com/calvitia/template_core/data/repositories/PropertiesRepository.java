package com.calvitia.template_core.data.repositories;

import com.calvitia.corepositioning.cppObjects.swig.IMercator;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.MathCalc;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.template_core.data.models.property.PropertyListItem;
import com.calvitia.ui.MapUiApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Builds the property list shown to the user. It keeps the last result loaded by
 * loadPropertiesList and offers static helpers that filter and sort lists of PropertyListItem.
 */
public class PropertiesRepository {

    /**
     * Cut-off for the distance filter, compared against item distances, which getUserDistanceKm
     * gives in kilometres.
     */
    private final int MAX_PROPERTY_DISTANCE = 1000;

    private MapApi mapApi;
    private CoreApi coreApi;

    private PropertiesListItemsResult propertiesListItemsResult;
    /**
     * maxRadius and userInputRadius both start as the largest distance in the list, so the initial
     * search radius covers every listed property.
     */
    public static class PropertiesListItemsResult{
        public List<PropertyListItem> propertyListItems = new ArrayList<>();
        public int maxRadius;
        public final int userInputRadius;

        public PropertiesListItemsResult(List<PropertyListItem> propertyListItems, int maxRadius, int userInputRadius) {
            this.propertyListItems = propertyListItems;
            this.maxRadius = maxRadius;
            this.userInputRadius = userInputRadius;
        }
    }

    /**
     * Property List Repo Constructor
     * @param mapUiApi mapUiInstance
     */
    public PropertiesRepository(MapUiApi mapUiApi){
        mapApi = mapUiApi.getMapApi();
        coreApi = mapApi.getCoreApi();
    }

    /**
     * Builds a fresh stream each call, because a stream can be consumed only once and
     * fetchPropertiesList may need a second pass.
     */
    private Stream<PropertyListItem> createAllPropertyListItemStream(){
        return coreApi.propertyManager().getAll().stream()
        .map(pi -> {
            var status = coreApi.propertyManager().getDownloadStatus(pi.getPropertyId());
            return new PropertyListItem(pi, getUserDistanceKm(pi), status);
        });
    }

    /**
     * fetches properties from positioning data source, map each property object gps centroid to distance. if distance conditions are met then the property is included else it's removed
     */
    private PropertiesListItemsResult fetchPropertiesList(String userLocationCountryCode, boolean enableFilterByCountryAndDistance){
        Logger.d("fetchPropertiesList: countryCode=%s, enableFilter=%s,  ", userLocationCountryCode, enableFilterByCountryAndDistance);
        var propertiesStream = createAllPropertyListItemStream();

        // When the filter is on, a property is kept if it is in the user's country. Otherwise it
        // is kept if it lies within MAX_PROPERTY_DISTANCE. If neither the country nor the distance
        // is known, it is kept anyway.
        List<PropertyListItem> filteredPropertiesList = (enableFilterByCountryAndDistance ? propertiesStream.filter(pli -> {
            try {
                if (isSameCountry(userLocationCountryCode, pli)) { // same country
                    return true;
                }
                // Not same country
                else {
                    try {
                        return isWithinMaxDistance(pli); // check for distance condition, if true include the property otherwise exclude.
                    } catch (UnknownUserDistanceException unknownUserDistanceException) {
                        return false;
                    }
                }
            } catch (UnknownUserCountryException unknownUserCountryException) { // we don't know user's country
                try {
                    return isWithinMaxDistance(pli); // so just check for distance condition, if true include the property otherwise exclude.
                } catch (UnknownUserDistanceException unknownUserDistanceException) { // we don't know user's distance
                    return true; // so include the property anyways since we don't know user's country or distance
                }
            }
        })
        : propertiesStream).collect(Collectors.toList());

        // An empty result is never returned. When the filter drops everything, the unfiltered list
        // is used instead.
        if(filteredPropertiesList.isEmpty()){
            Logger.w("fetchPropertiesList: showing all properties because there was 0 eligible property to show.");
            filteredPropertiesList = createAllPropertyListItemStream().collect(Collectors.toList());
        }

        // Starts from 0, so an empty list gives a radius of 0. For distances 3, 12 and 7,
        // maxRadius is 12.
        var maxRadius = filteredPropertiesList.stream()
                .filter(Objects::nonNull)
                .map(PropertyListItem::getDistance).reduce(0, (first, second) -> Math.max(first, second));

        return new PropertiesListItemsResult(filteredPropertiesList, maxRadius, maxRadius);
    }

    /**
     *
     * @param query search term
     * @param sourcePropertyListItems property list
     * @return filtered list
     */
    public static List<PropertyListItem> filterByQuery(String query, List<PropertyListItem> sourcePropertyListItems) {
        ArrayList<PropertyListItem> filteredList = new ArrayList<>();
        ArrayList<PropertyListItem> remainder = new ArrayList<>();

        // Names starting with the query come first, sorted nearest first. Names containing the
        // query elsewhere are appended in source order. An empty query keeps every item in the
        // first group.
        for (var item : sourcePropertyListItems) {
            if (item.getPropertyInfo().getLongName().toLowerCase().startsWith(query.toLowerCase()) || query.equals("")) {
                filteredList.add(item);
            } else {
                remainder.add(item);
            }
        }

        internalSort(SortType.NEAREST, filteredList);

        for (var item : remainder) {
            if (item.getPropertyInfo().getLongName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(item);
            }
        }

        return filteredList;
    }

    /**
     * properties must match the search query and the radii, else they will be sent to remainder
     */
    public static List<PropertyListItem> filterPropertiesByQueryAndRadius(String query, int radius, List<PropertyListItem> sourcePropertyListItems) {
        ArrayList<PropertyListItem> filteredList = new ArrayList<>();
        ArrayList<PropertyListItem> remainder = new ArrayList<>();

        // An item goes in the first group only if its name starts with the query and its distance
        // is strictly below radius. Any other item can still be appended later if its name
        // contains the query.
        for (var item : sourcePropertyListItems) {
            // search term is non empty
            if(!query.trim().equals("") && !query.trim().isEmpty()){
                // search term doesn't match the item's name OR user distance is greater than the user set search radius. send to remainder for now
                if(!(item.getPropertyInfo().getLongName().toLowerCase().startsWith(query.toLowerCase()) && item.getDistance() < radius)){
                    remainder.add(item);
                }
                // search term matches the item's name AND user distance is within user set search radius. Include item in the filtered list
                else{
                    filteredList.add(item);
                }
            }
            // search term is empty
            else{
                filteredList.add(item);
            }
        }

        internalSort(SortType.NEAREST, filteredList);

        // go over remainder, if anything contains the query term, put it at the end of the list
        for (var item : remainder) {
            if (item.getPropertyInfo().getLongName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(item);
            }
        }

        return filteredList;
    }


    /**
     * find a Property by it's ID
     * @param propertyId unique id associated with the property
     * @param propertyListItems search pool
     * @return reference to a property from a list of properties, or null if none matches
     */
    public static PropertyListItem findById(int propertyId, List<PropertyListItem> propertyListItems){
        // Returns the first match; later items with the same id are ignored.
        for(PropertyListItem pli : propertyListItems){
            if(pli.getPropertyInfo().getPropertyId() == propertyId){
                return pli;
            }
        }

        return null;
    }

    // keep only the properties whose id is in the given list
    public static List<PropertyListItem> getPropertyListFilteredByPropertyIds(List<Integer> propertyIds, List<PropertyListItem> propertyListItems){
        List<PropertyListItem> filteredList = new ArrayList<>();
        for(var item : propertyListItems){
            if(propertyIds.contains(item.getPropertyInfo().getPropertyId())){
                filteredList.add(item);
            }
        }
        // sort nearest first by default
        internalSort(SortType.NEAREST, filteredList);

        return filteredList;
    }

    // filter based on radius
    public static List<PropertyListItem> getPropertyListFilteredByRadius(int radius, List<PropertyListItem> propertyListItems){
        List<PropertyListItem> filteredList = new ArrayList<>();
        for(var item : propertyListItems){
            // The distance is truncated to int before the comparison. The bound is inclusive: a
            // distance of 5 passes when radius is 5.
            if(item.getDistance() <= radius){
                filteredList.add(item);
            }
        }
        // sort nearest first by default
        internalSort(SortType.NEAREST, filteredList);
        return filteredList;
    }

    /**
     * We may not know the user's distance to a property
     */
    private static class UnknownUserDistanceException extends Exception{
        public UnknownUserDistanceException(String message) {
            super(message);
        }
    }

    /**
     * Returns 0 when location is not initialised, when the centroid is missing, or when no
     * distance can be computed. isWithinMaxDistance treats 0 as unknown.
     */
    private double getUserDistanceKm(PropertyInfo propertyInfo){
        double userDistanceFromPropertyKm = 0;
        if(coreApi.locationManager().hasInit()){ // distance from property will be found only if the user has a location
            IMercator centroid = propertyInfo != null ? propertyInfo.getCentroid() : null;
            if(centroid != null){
                Double distanceMeters = MathCalc.distanceToCurrentUserPosition(centroid, coreApi);
                if(distanceMeters != null){
                    userDistanceFromPropertyKm = distanceMeters / 1000.0;
                }
            }
            // Rounds up to whole kilometres, so 0.2 km becomes 1. Only an exact 0 stays 0.
            userDistanceFromPropertyKm = Math.ceil(userDistanceFromPropertyKm);
        }
        else{
            Logger.w("getUserDistance: isCurrentUserPositionExist was false");
        }

        Logger.d("getUserDistance: propertyInfo=%s, userDistanceFromPropertyKm =%s ", propertyInfo, userDistanceFromPropertyKm);
        return userDistanceFromPropertyKm;
    }

    /**
     * Modifies the list that's already given to the method
     */
    private static void internalSort(int sortType, List<PropertyListItem> listToBeSorted){
        // Sorts the given list in place. Any type not listed, including NONE and NEAREST, sorts
        // nearest first.
        switch (sortType){
            case SortType.FARTHEST:
                Collections.sort(listToBeSorted, (pli1,pli2)-> pli2.getDistance() - pli1.getDistance());
                break;
            case SortType.ALPHABET_ASC:
                Collections.sort(listToBeSorted, (pli1,pli2)-> pli2.getPropertyInfo().getLongName().compareTo(pli1.getPropertyInfo().getLongName()));
                break;
            case SortType.ALPHABET_DESC:
                Collections.sort(listToBeSorted, (pli1,pli2)-> pli1.getPropertyInfo().getLongName().compareTo(pli2.getPropertyInfo().getLongName()));
                break;
            default:            // nearest first
                Collections.sort(listToBeSorted, (pli1,pli2)-> (pli1.getDistance() - pli2.getDistance()));
                break;
        }
    }
    /**
     * We may not know what's the user country when this method is invoked
     */
    private static class UnknownUserCountryException extends Exception{
        public UnknownUserCountryException(String message) {
            super(message);
        }
    }

    /**
     * compares user's country with the country of the property
     * @param userCountryCode user's country code
     */
    private boolean isSameCountry(String userCountryCode, PropertyListItem item) throws UnknownUserCountryException{
        // A missing user code, property info or property country code all throw, so the caller
        // falls back to the distance check.
        if(userCountryCode == null){
            Logger.e("isSameCountry: user country was null");
            throw new UnknownUserCountryException("userCountryCode was null");
        }

        var propertyInfo = item.getPropertyInfo();

        if(propertyInfo == null){
            Logger.e("isSameCountry: PropertyListItem.propertyinfo was null");
            throw new UnknownUserCountryException("user countryCode null");
        }

        var propertyCountryCode = propertyInfo.getCountryShortName();
        if(propertyCountryCode == null){
            Logger.e("isSameCountry: propertyInfo countryShortName was null");
            throw new UnknownUserCountryException("user countryCode null");
        }

        return propertyCountryCode.equalsIgnoreCase(userCountryCode);
    }

    private boolean isWithinMaxDistance(PropertyListItem pli) throws UnknownUserDistanceException{
        final var distance = pli.getDistance();

        // A distance of 0 or less means the distance could not be found, not that the user is at
        // the property.
        if(distance <= 0){
            Logger.w("isWithinMaxDistance: propertyListItem.getDistance() was 0");
            throw new UnknownUserDistanceException("propertyListItem.getDistance() was 0 or less");
        }

        return (distance <= MAX_PROPERTY_DISTANCE);
    }
    
    /**
     * updates the value of distance for each property on a background thread.
     */
    public static void updateDistance(CoreApi coreApi, List<PropertyListItem> propertiesList){
        if(propertiesList == null){
            return;
        }
        // Does nothing for an empty list or when location is not initialised. The items are
        // changed on a new single-thread executor after this method returns.
        if(propertiesList.size() > 0 && coreApi.locationManager().hasInit()){
            Runnable runnable = ()->{
                for(var pli : propertiesList){
                    double userDistanceKm = 0;
                    // Checked again inside the task because location state can change before the
                    // task runs.
                    if(coreApi.locationManager().hasInit()){
                        PropertyInfo propertyInfo = pli.getPropertyInfo();
                        IMercator centroid = propertyInfo != null ? propertyInfo.getCentroid() : null;
                        if(centroid != null){
                            Double distanceMeters = MathCalc.distanceToCurrentUserPosition(centroid, coreApi);
                            if(distanceMeters != null){
                                userDistanceKm = distanceMeters / 1000.0;
                            }
                        }
                    }
                    // Unlike getUserDistanceKm, this value is not rounded up. It is reset to 0
                    // when no distance is available.
                    pli.setDistance(userDistanceKm);
                }
            };

            Executors.newSingleThreadExecutor().execute(runnable);
        }
    }

    /**
     * after the properties list is ready to be shown to the user for the first time, this method will sort the list. This is so the list will be sorted nearest first by default
     */
    public PropertiesListItemsResult loadPropertiesList(String userLocationCountryCode, boolean enableFilterByDistanceAndCountry){
        Logger.d("loadPropertiesList: userLocationCountryCode=%s, enableFilter=%s,  ", userLocationCountryCode, enableFilterByDistanceAndCountry);
        propertiesListItemsResult = fetchPropertiesList(userLocationCountryCode, enableFilterByDistanceAndCountry);
        // Sorted here as well, because the fallback path returns properties unsorted.
        internalSort(SortType.NEAREST, propertiesListItemsResult.propertyListItems);
        return propertiesListItemsResult;
    }
}
