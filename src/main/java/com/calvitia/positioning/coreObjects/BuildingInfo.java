/*
 * Presents one building's details by merging native building data with CMS content from the
 * MetadataRepository. Construction starts the property load and keeps its future. The first CMS
 * read passes that future to the repository and caches the entity it gets back. Text is chosen by
 * device language with English as fallback, image ids become URLs by prefixing the repository's
 * image base URL, and floor data is rebuilt from the native floor map on each call.
 */
package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppBuildingInfo;
import com.calvitia.corepositioning.cppObjects.swig.CppFloorInfo;
import com.calvitia.corepositioning.cppObjects.swig.FloorInfoMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.IMercator;
import com.calvitia.corepositioning.cppObjects.swig.PositioningMode;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

@SuppressWarnings("SpellCheckingInspection")
public class BuildingInfo {
    private static final String english = "en";
    /**
     * Device language is captured once at construction, so a later locale change doesn't affect
     * this object.
     */
    private final String language = Locale.getDefault().getLanguage();
    private final CppBuildingInfo cppBuildingInfo;
    private final MetadataRepository repo;
    /**
     * Cached CMS entity. It stays null until a lookup returns one, so a null result is fetched
     * again on the next access.
     */
    private Cms.Entity cmsBuildingInfo;
    private CompletableFuture<Void> loadToken;

    public BuildingInfo(MetadataRepository  repo , CppBuildingInfo cppBuildingInfo) {
        this.cppBuildingInfo = cppBuildingInfo;
        this.repo = repo;
        load();
    }

    private void load(){
        loadToken = repo.loadProperty(cppBuildingInfo.getPropertyId());
    }

    /**
     * Tries the CMS long name in the device language, then in English, skipping null or empty
     * values, and finally falls back to the native name. For example, with language "fr" and only
     * an "en" entry, the English name is returned.
     */
    public String getLongName() {

        var buildingInfo = getEntity();
        if(buildingInfo != null){
            var name = buildingInfo.longName.get(language);
            if(name != null && !name.isEmpty()){
                return name;
            }

            name = buildingInfo.longName.get(english);
            if(name != null && !name.isEmpty()){
                return name;
            }

        }



        return cppBuildingInfo.getName();

    }

    /**
     * Lazy, cached accessor for the CMS entity, used by most getters; the repository call receives
     * the property load future.
     */
    private Cms.Entity getEntity(){
        if(cmsBuildingInfo == null) {
            cmsBuildingInfo = repo.getBuildingInfo(cppBuildingInfo.getPropertyId(), cppBuildingInfo.getBuildingId(),loadToken);
        }
        return cmsBuildingInfo;
    }

    /**
     * Same order as the long name: device language, then English, then the native name.
     */
    public String getShortName() {
        var buildingInfo = getEntity();
        if(buildingInfo != null){
            var name = buildingInfo.shortName.get(language);
            if(name != null && !name.isEmpty()){
                return name;
            }

            name = buildingInfo.shortName.get(english);
            if(name != null && !name.isEmpty()){
                return name;
            }

        }


        return cppBuildingInfo.getName();



    }

    /**
     * Builds opening hours from the CMS periods, keeping only periods that have both an open and a
     * close. Returns null when the entity, its openingHours or its periods are missing, and an
     * empty list when no period is complete.
     */
    public List<Hours> getHoursList() {

        if(cmsBuildingInfo == null) {
            cmsBuildingInfo = repo.getBuildingInfo(getPropertyId(), getBuildingId(),loadToken);
        }

        if(cmsBuildingInfo != null){
            var hours = cmsBuildingInfo.openingHours;
            if(hours == null){
                return null;
            }

            var openingHours = hours.periods;
            if(openingHours == null){
                return null;
            }
            var hoursList = new ArrayList<Hours>();
            for (var hour: openingHours) {
                var openHourDay = hour.open;
                var closeHourDay = hour.close;
                if(openHourDay != null && closeHourDay != null){
                    Hours hoursObj = new Hours(openHourDay, closeHourDay);
                    hoursList.add(hoursObj);
                }
            }
            return hoursList;
        }

        return null;

    }

    @Deprecated
    public String getImageId() {
        var buildingInfo = getEntity();
        if(buildingInfo != null){
            if(buildingInfo.iconImage.containsKey(language)){
                return buildingInfo.iconImage.get(language);
            }else{
                return buildingInfo.iconImage.get(english);
            }
        }

        return null;
    }

    /**
     * Fetches the base URL before checking the entity, then appends the icon id; returns null when
     * there is no CMS entity.
     */
    public String getIconUrl(){
        var buildingInfo = getEntity();
        var baseUrl = repo.getImageBaseUrl(cppBuildingInfo.getPropertyId(),loadToken);
        if(buildingInfo != null){
            // Uses containsKey rather than a non-empty check, so a language key with an empty
            // value is used as is, and English is taken only when the key is absent.
            if(buildingInfo.iconImage.containsKey(language)){
                return baseUrl + (buildingInfo.iconImage.get(language));
            }else{
                return baseUrl + buildingInfo.iconImage.get(english);
            }
        }
        return null;
    }

    /**
     * Prefixes each cover image id with the base URL, so base "B" and ids ["1","2"] give
     * ["B1","B2"]. An absent list gives an empty list, and a missing entity gives null.
     */
    public List<String> getCoverImagesUrls(){
        var buildingInfo = getEntity();

        if(buildingInfo != null){
            var baseUrl = repo.getImageBaseUrl(cppBuildingInfo.getPropertyId(),loadToken);

            List<String> images = null;
            if(buildingInfo.coverImages.containsKey(language)){
                images = buildingInfo.coverImages.get(language);
            }else{
                images = buildingInfo.coverImages.get(english);
            }
            if(images == null){
                return new ArrayList<>();
            }
            return images.stream().map(i-> baseUrl + i).collect(Collectors.toList());
        }

        return null;
    }

    public int getPropertyId() {
        return cppBuildingInfo.getPropertyId();
    }

    public int getBuildingId() {
        return cppBuildingInfo.getBuildingId();
    }

    public String getDescription() {
        var buildingInfo = getEntity();
        if(buildingInfo != null){
            // Device language is used whenever its key exists; otherwise the English entry, which
            // may be null.
            if(buildingInfo.description.containsKey(language)){
                return buildingInfo.description.get(language);
            }else{
                return buildingInfo.description.get(english);
            }
        }
        return null;
    }

    public String getPhoneNumber() {
        var buildingInfo = getEntity();
        if(buildingInfo != null){
            return buildingInfo.phoneNumber;
        }
        return null;
    }

    public String getWebsite() {
        var buildingInfo = getEntity();
        if(buildingInfo != null){
            if(buildingInfo.website.containsKey(language)){
                return buildingInfo.website.get(language);
            }else{
                return buildingInfo.website.get(english);
            }
        }
        return null;
    }

    @Deprecated
    public char[] getFullAddress() {
        return new char[0];
    }

    public IMercator getCentroid() {
        return cppBuildingInfo.getCentroid();
    }

    public PositioningMode getPositioningMode() {
        return cppBuildingInfo.getPositioningMode();
    }

    /**
     * Resolves the native default floor id through getFloorInfos, so the result is null when that
     * id is not among the floors.
     */
    public FloorInfo getDefaultFloor() {
        return getFloorInfo(cppBuildingInfo.getDefaultFloorId());
    }

    public FloorInfo getFloorInfo(int floorId) {
        var floors = getFloorInfos();
        return floors.get(floorId);
    }

    /**
     * Builds a fresh map keyed by floor id on every call, with a new FloorInfo for each native
     * floor.
     */
    public Map<Integer,FloorInfo> getFloorInfos() {
        Map<Integer, FloorInfo> res = new HashMap<>();
        FloorInfoMapIterator iter = cppBuildingInfo.getFloorInfoMap().getIterator();
        while(iter.hasNext()){
            iter.next();
            CppFloorInfo cppFloor = iter.getValue();
            res.put(cppFloor.getFloorId(), new FloorInfo(cppFloor, repo));
        }
        return res;
    }


    /**
     * Sorts by floor number in ascending order, not by floor id.
     */
    public List<FloorInfo> getOrderedFloorInfos() {
        Comparator<FloorInfo> comparator = Comparator.comparingInt(FloorInfo::getFloorNumber);
        var floors = getFloorInfos();
        return floors.values().stream().sorted(comparator).collect(Collectors.toList());
    }
    /**
     * Unlike the name getters, falls back to English only when the device-language entry is null,
     * so an empty string is returned as is.
     */
    public String getKeywords() {
        var buildingInfo = getEntity();
        if(buildingInfo != null){
            String kws = buildingInfo.keywords.get(language);
            if(kws == null){
                kws = buildingInfo.keywords.get(english);
            }
            return kws;
        }
        return null;

    }


    public int getBuildingDataMaxVersion() {
        return cppBuildingInfo.getBuildingDataMaxVersion();
    }
}
