/*
 * Wraps native property info and enriches it with CMS metadata fetched through a repository,
 * choosing localized text by the default locale's language with English as fallback. Construction
 * records the language and starts the property load, and that load's future is passed into every
 * repository lookup. Most CMS getters fetch the entity once and cache it in a field, while the
 * description, phone and website getters query the repository on each call instead. Geometry,
 * building info and ids come straight from the native object, and building info is rewrapped into
 * a new map on each call.
 */
package com.calvitia.positioning.coreObjects;

import com.google.common.base.Strings;
import com.calvitia.corepositioning.cppObjects.swig.BuildingInfoMap;
import com.calvitia.corepositioning.cppObjects.swig.BuildingInfoMapIterator;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingInfo;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyInfo;
import com.calvitia.corepositioning.cppObjects.swig.IMercator;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.positioning.MathCalc;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;
import com.calvitia.positioning.core.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class PropertyInfo {

    private final static String english = "en";
    private final CppPropertyInfo cppPropertyInfo;
    private String language = "";
    private CompletableFuture<Void> token;
    /**
     * Cached CMS entity; a getter stores a result only when the field is still null, so a null
     * reply is fetched again by the next getter.
     */
    private Cms.Entity cmsPropertyInfo;
    private final MetadataRepository repo;

    /**
     * Built on first use by getCountryShortName and then reused.
     */
    private Map<String, String> countryMap;
    private Cms.TimeZone cmsTimeZone;

    public PropertyInfo(MetadataRepository repo, CppPropertyInfo cppPropertyInfo) {
        this.cppPropertyInfo = cppPropertyInfo;
        this.repo = repo;
        load();
    }

    private void load() {
        // The language is captured once here, so later changes to the default locale do not affect
        // this instance.
        language = Locale.getDefault().getLanguage();
        token = repo.loadProperty(cppPropertyInfo.getPropertyId());
    }

    public String getLongName() {
        if (cmsPropertyInfo == null) {
            cmsPropertyInfo = repo.getPropertyInfo(cppPropertyInfo.getPropertyId(), token);
        }
        if (cmsPropertyInfo != null) {
            // Fallback order is the entry for the captured language, then the English entry, then
            // the native name; getShortName repeats this with shortName.
            final String localeName = cmsPropertyInfo.longName.get(language);
            if (localeName != null) {
                return localeName;
            }
            final String defaultName = cmsPropertyInfo.longName.get(english);
            if (defaultName != null) {
                return defaultName;
            }
        }
        return cppPropertyInfo.getName();
    }

    public String getShortName() {
        if (cmsPropertyInfo == null) {
            cmsPropertyInfo = repo.getPropertyInfo(cppPropertyInfo.getPropertyId(), token);
        }
        if (cmsPropertyInfo != null) {
            final String localeName = cmsPropertyInfo.shortName.get(language);
            if (localeName != null) {
                return localeName;
            }
            final String defaultName = cmsPropertyInfo.shortName.get(english);
            if (defaultName != null) {
                return defaultName;
            }
        }
        return cppPropertyInfo.getName();
    }

    public BuildingInfoMap getBuildingInfoMap() {
        return cppPropertyInfo.getBuildingInfoMap();
    }

    public Map<Integer, BuildingInfo> getBuildingInfos() {
        final Map<Integer, BuildingInfo> buildings = new HashMap<>();
        final BuildingInfoMapIterator it = cppPropertyInfo.getBuildingInfoMap().getIterator();
        while (it.hasNext()) {
            it.next();
            final CppBuildingInfo cppBuildingInfo = it.getValue();
            final BuildingInfo buildingInfo = new BuildingInfo(repo, cppBuildingInfo);
            buildings.put(cppBuildingInfo.getBuildingId(), buildingInfo);
        }
        return buildings;
    }

    public Optional<BuildingInfo> getBuildingInfoOptional(final int buildingId) {
        // Builds the whole map of new wrappers just to look up one id; returns an empty Optional
        // when the id is absent.
        return Optional.ofNullable(getBuildingInfos().get(buildingId));
    }

    public IMercator getCentroid() {
        return cppPropertyInfo.getCentroid();
    }

    public int  getRadius() {
        try {
            // The cast applies to the distance before halving, so the division is integer: a
            // corner-to-corner distance of 301.7 gives 301, then 150. Any exception is logged and
            // 0 is returned.
            return (int) MathCalc.distance(getSouthWestMostPoint(), getNorthEastMostPoint()) / 2;
        } catch (Exception e) {
            Logger.wtf(e, "getRadius: ");
            return 0;
        }
    }

    public int getPropertyId() {
        return cppPropertyInfo.getPropertyId();
    }

    //from CMS
    public String getDescription(){
        String descriptionLocale = null;
        final Cms.Entity cmsPropertyInfo = repo.getPropertyInfo(getPropertyId(), token);
        if (cmsPropertyInfo != null) {
            // A language key counts even if its value is null; English is read only when the key
            // is absent. getWebsite uses the same rule.
            if (cmsPropertyInfo.description.containsKey(language))
                descriptionLocale = cmsPropertyInfo.description.get(language);
            else
                descriptionLocale = cmsPropertyInfo.description.get(english);
        }
        return descriptionLocale;
    }

    public Mercator getSouthWestMostPoint() {
        return cppPropertyInfo.getSouthWestMostPoint();
    }

    public Mercator getNorthEastMostPoint() {
        return cppPropertyInfo.getNorthEastMostPoint();
    }

    public int getDefaultBuildingId() {
        // Returns -1 when there is no native object, otherwise the native default building id.
        return cppPropertyInfo != null ? cppPropertyInfo.getDefaultBuildingId() : -1;
    }
    //from cms.iconImage - for locale icon
    public String getLogoImageUrl() {
        if (cmsPropertyInfo == null) {
            cmsPropertyInfo = repo.getPropertyInfo(cppPropertyInfo.getPropertyId(), token);
        }
        String logoUrl = null;

        // The base URL is fetched before the CMS check and prefixed to each relative image path.
        final String baseUrl = repo.getImageBaseUrl(cppPropertyInfo.getPropertyId(), token);

        if (cmsPropertyInfo != null) {
            final String iconUrl = cmsPropertyInfo.iconImage.get(language);
            if (iconUrl != null) {
                logoUrl = baseUrl + iconUrl;
            }
            // English is tried only when the captured language is not already English and no
            // localized icon was found; with neither, null is returned.
            if(!language.equals(english) && logoUrl == null){
                final String defaultIconUrl = cmsPropertyInfo.iconImage.get(english);
                if (defaultIconUrl != null) {
                    logoUrl = baseUrl + defaultIconUrl;
                }
            }
        }

        return logoUrl;
    }
    //from cms.coverImages -  for locale screen image
    public List<String> getCoverImagesUrl() {
        if (cmsPropertyInfo == null) {
            cmsPropertyInfo = repo.getPropertyInfo(cppPropertyInfo.getPropertyId(), token);
        }
        final String baseUrl = repo.getImageBaseUrl(cppPropertyInfo.getPropertyId(), token);
        // Always returns a list, empty when nothing applies; English paths are used only when the
        // localized list is absent, not when it is present but empty.
        List<String> imageList = new ArrayList<>();
        List<String> defaultList;

        if (cmsPropertyInfo != null && cmsPropertyInfo.coverImages != null) {
            List<String> imagePathList = cmsPropertyInfo.coverImages.get(language);
            if (imagePathList != null) {
                imageList = imagePathList.stream()
                        .map(imagePath -> baseUrl + imagePath)
                        .collect(Collectors.toList());
            } else {
                if (!english.equals(language)) {
                    defaultList = cmsPropertyInfo.coverImages.get(english);
                    if (defaultList != null) {
                        imageList = defaultList.stream()
                                .map(imagePath -> baseUrl + imagePath)
                                .collect(Collectors.toList());
                    }
                }
            }
        }

        return imageList;
    }
    //get business hours from CMS
    public List<Hours> getHoursList() {
        if (cmsPropertyInfo == null) {
            cmsPropertyInfo = repo.getPropertyInfo(cppPropertyInfo.getPropertyId(), token);
        }

        // Returns null when CMS info, its opening hours or its periods are missing; otherwise a
        // list, possibly empty, that skips periods lacking an open or a close time.
        List<Hours> hoursList = null;
        if (cmsPropertyInfo != null) {
            final Cms.OpeningHours cmsOpeningHours = cmsPropertyInfo.openingHours;
            if (cmsOpeningHours == null)
                return null;
            final List<Cms.OpeningPeriod> openingPeriods = cmsOpeningHours.periods;
            if (openingPeriods == null)
                return null;
            hoursList = new ArrayList<>();
            for (final Cms.OpeningPeriod oPeriods : openingPeriods) {
                final Cms.OpeningPeriod.TimeDay open = oPeriods.open;
                final Cms.OpeningPeriod.TimeDay close = oPeriods.close;
                if (open != null && close != null) {
                    final Hours hours = new Hours(open, close);
                    hoursList.add(hours);
                }
            }
        }

        return hoursList;
    }

    public String getCityName() {
        if (cmsPropertyInfo == null) {
            cmsPropertyInfo = repo.getPropertyInfo(cppPropertyInfo.getPropertyId(), token);
        }
        if (cmsPropertyInfo != null) {
            // An empty string is returned only when CMS info is unavailable; otherwise whatever
            // city the address components hold.
            return cmsPropertyInfo.addressComponents.city;
        } else {
            return "";
        }
    }

    public String getCountryShortName() {
        final String countryName = getCountryLongName();
        if (!Strings.isNullOrEmpty(countryName)) {
            if (countryMap == null) {
                countryMap = createCountryMap();
            }
            // Lookup is by display name, so the CMS country string must exactly match a name
            // produced by createCountryMap, otherwise null is returned.
            return countryMap.get(countryName);
        } else {
            return null;
        }
    }

    private Map<String, String> createCountryMap() {
        // Maps each ISO country's display name in the default locale to its two-letter code, so a
        // country shown as France maps to FR; codes sharing a display name keep the last one put.
        final String[] countryCodesApi21Older = Locale.getISOCountries();
        final Map<String, String> result = new HashMap<>();
        for (String countryCode : countryCodesApi21Older) {
            final Locale locale = new Locale("", countryCode);
            result.put(locale.getDisplayCountry(), countryCode);
        }
        return result;
    }

    public String getCountryLongName() {
        if (cmsPropertyInfo == null) {
            cmsPropertyInfo = repo.getPropertyInfo(cppPropertyInfo.getPropertyId(), token);
        }
        if (cmsPropertyInfo != null) {
            return cmsPropertyInfo.addressComponents.country;
        } else {
            return "";
        }
    }

    public TimeZone getTimezone() {
        if (cmsTimeZone == null) {
            cmsTimeZone = repo.getPropertyTimezone(cppPropertyInfo.getPropertyId(), token);
        }
        if (cmsTimeZone != null) {
            // The CMS offset is in minutes and is converted to milliseconds, e.g. 120 gives
            // 7,200,000, the raw-offset unit TimeZone.getAvailableIDs takes; the first matching id
            // is used.
            final long hours = TimeUnit.MINUTES.toMillis(cmsTimeZone.offset);
            final String[] availableIDs = TimeZone.getAvailableIDs((int) hours);

            return TimeZone.getTimeZone(availableIDs[0]);
        } else {
            // Without CMS timezone data the JVM default zone is returned.
            return TimeZone.getDefault();
        }
    }

    public String getPhoneNumber() {
        String phoneNumber = null;
        final Cms.Entity CMSEntity = repo.getPropertyInfo(getPropertyId(), token);
        if (CMSEntity != null) {
            phoneNumber = CMSEntity.phoneNumber;
        }
        return phoneNumber;
    }

    public String getWebsite() {
        String websiteLocale = null;
        final Cms.Entity cmsPropertyInfo = repo.getPropertyInfo(getPropertyId(), token);
        if (cmsPropertyInfo != null) {
            if (cmsPropertyInfo.website.containsKey(language))
                websiteLocale = cmsPropertyInfo.website.get(language);
            else
                websiteLocale = cmsPropertyInfo.website.get(english);
        }
        return websiteLocale;
    }

    public String getEmail() {
        return null;
    }

    public float getMapToRealScaleFactor() {
        return cppPropertyInfo.getMapToReal();
    }


}
