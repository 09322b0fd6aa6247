/*
 * Wraps a native entity record (CppEntity) and joins it with content metadata read through a
 * MetadataRepository. The constructor starts a load for the entity's property or building and
 * keeps the returned future, which later repository reads receive. The content record is fetched
 * on first need and cached, with an empty instance used when none is found. Text, styles and
 * images are chosen by device language with English as the fallback, while ids, geometry and
 * styling labels come straight from the native entity. Equality and hashing use only the property,
 * building, floor and entity ids.
 */
package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.CppEntity;
import com.calvitia.corepositioning.cppObjects.swig.CppMapPoint;
import com.calvitia.corepositioning.cppObjects.swig.CppMapPolygon;
import com.calvitia.corepositioning.cppObjects.swig.CppMapPolyline;
import com.calvitia.corepositioning.cppObjects.swig.IEntityTypePair;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

public class Entity {
    /**
     * Language key used as the fallback in every per-language map lookup.
     */
    private static final String english = "en";

    private final CppEntity cppEntity;
    private final MetadataRepository repo;
    /**
     * Filled by getEntity on first use and null until then, so getCmsEntity and getUiIconImageUrl,
     * which read the field directly, see nothing before another accessor has triggered the lookup.
     */
    private Cms.Entity cmsEntity;
    /**
     * Future from the load started in the constructor; stays null when the map data type is
     * neither PROPERTY nor BUILDING, and is passed as-is to every repository read.
     */
    private CompletableFuture<Void> token;

    /**
     * The load starts during construction, so the repository must be ready to use before any
     * Entity is created.
     */
    public Entity(final MetadataRepository repo, final CppEntity cppEntity) {
        this.cppEntity = cppEntity;
        this.repo = repo;

        this.load();
    }

    /**
     * Chooses the load by map data type: a property loads by property id, and a building by
     * property and building id; any other type starts nothing.
     */
    private void load() {
        if (this.cppEntity.getMapDataType() == Common.MapDataType.PROPERTY) {
            this.token = this.repo.loadProperty(this.cppEntity.getPropertyId());
        } else if (this.cppEntity.getMapDataType() == Common.MapDataType.BUILDING) {
            this.token = this.repo.loadBuilding(this.cppEntity.getPropertyId(), this.cppEntity.getBuildingId());
        }
    }

    /**
     * Reads only the English long name and returns "" when it is absent; unlike getName, there is
     * no device-language step.
     */
    public String getNameEnglish() {
        final String name = getEntity().longName.get(english);
        return name != null ? name : "";
    }

    /**
     * Gives the same value as getLongName: the long name in the device language, else in English.
     */
    public String getName() {
        return findValueForDefaultOrEnglishLanguage(getEntity().longName);
    }

    /**
     * Short name first, then long name, English only; an empty English short name also falls
     * through to the long name.
     */
    public String getMapNameEnglish() {
        Cms.Entity entity = getEntity();
        String englishStr = entity.shortName.get(english);
        if (englishStr == null || englishStr.isEmpty()) {
            englishStr = entity.longName.get(english);
        }
        return englishStr != null ? englishStr : "";
    }

    /**
     * Same order as getMapNameEnglish, but each step tries the device language and then English;
     * for example, shortName {} and longName {"en":"Lobby"} yield "Lobby".
     */
    public String getMapName() {
        Cms.Entity entity = getEntity();
        String str = findValueForDefaultOrEnglishLanguage(entity.shortName);
        if (str.isEmpty()) {
            str = findValueForDefaultOrEnglishLanguage(entity.longName);
        }
        return str;
    }

    public String getLongName() {
        return findValueForDefaultOrEnglishLanguage(getEntity().longName);
    }

    public String getShortName() {
        return findValueForDefaultOrEnglishLanguage(getEntity().shortName);
    }

    public String getKeywords() {
        return findValueForDefaultOrEnglishLanguage(getEntity().keywords);
    }

    /**
     * The device-language entry is used unless it is null or empty, then English; the result is
     * never null, so callers can test isEmpty. For example, {"fr":"", "en":"Gate"} on a French
     * device returns "Gate".
     */
    public static String findValueForDefaultOrEnglishLanguage(final Map<String, String> map) {
        String str = map.get(Locale.getDefault().getLanguage());
        if (str == null || str.isEmpty()) {
            str = map.get(english);
        }
        return str != null ? str : "";
    }

    /**
     * Unlike the string lookup, only a missing entry falls through to English, and the result is
     * null when neither language is present.
     */
    private Cms.TextStyle findTextStyleWithLanguage(final Map<String, Cms.TextStyle> map) {
        final Cms.TextStyle textStyle = map.get(Locale.getDefault().getLanguage());
        return textStyle != null ? textStyle : map.get(english);
    }

    private Cms.MapIconStyle findIconStyleWithLanguage(final Map<String, Cms.MapIconStyle> map) {
        final Cms.MapIconStyle iconStyle = map.get(Locale.getDefault().getLanguage());
        return iconStyle != null ? iconStyle : map.get(english);
    }

    /**
     * The first call passes the ids and the load future to the repository; a null result is
     * replaced by an empty instance, so the field is set after one call and later calls never
     * repeat the lookup.
     */
    private Cms.Entity getEntity() {
        if (this.cmsEntity == null) {
            Cms.Entity entity = repo.getEntity(this.cppEntity.getMapDataType(), this.cppEntity.getPropertyId(),
                    this.cppEntity.getBuildingId(), this.cppEntity.getEntityId(), this.token);
            this.cmsEntity = entity != null ? entity : Cms.Entity.createEmptyInstance();
        }
        return this.cmsEntity;
    }

    /**
     * Searchable when there is a localized name, or when the entity is PROPERTY-typed with a
     * positive building id even without a name.
     */
    public boolean isSearchable() {
        return !getName().isEmpty() || (getMapDataType() == Common.MapDataType.PROPERTY && getBuildingId() > 0);
    }

    public boolean isRoutable() {
        return this.cppEntity.isRoutable();
    }

    public boolean isTransition() {
        return this.cppEntity.isTransition();
    }

    /**
     * True when a long name exists in any language, not only the current one.
     */
    public boolean hasText() {
        return !getEntity().longName.isEmpty();
    }

    public boolean hasTextStyle() {
        return findTextStyleWithLanguage(getEntity().textStyle) != null;
    }

    /**
     * No text style for the current language or English means no rotation.
     */
    public boolean hasTextRotation() {
        final Cms.Style style = this.getTextStyle();
        return style != null && style.hasRotation();
    }

    public Cms.TextStyle getTextStyle() {
        return findTextStyleWithLanguage(getEntity().textStyle);
    }

    public MercatorZone getLocation() {
        return this.cppEntity.getLocation();
    }

    /**
     * Uses the text style's own position, placed in this entity's property, building and floor,
     * when the style has one; otherwise falls back to the native location.
     */
    public IMercatorZone getTextLocation() {
        final Cms.Style style = this.getTextStyle();
        Mercator mercator = style != null ? style.getLocation() : null;
        final IMercatorZone zone = mercator != null ?
                new MercatorZone(getPropertyId(),
                        getBuildingId(),
                        getFloorId(),
                        mercator.getX(),
                        mercator.getY(),
                        mercator.getZ()) : null;
        return zone != null ? zone : this.cppEntity.getLocation();
    }

    public Cms.MapIconStyle getDefaultMapIconStyle() {
        return findIconStyleWithLanguage(getEntity().iconStyle);
    }

    public Cms.MapIconStyle getLightMapIconStyle() {
        return findIconStyleWithLanguage(getEntity().lightIconStyle);
    }

    public Cms.MapIconStyle getDarkMapIconStyle() {
        return findIconStyleWithLanguage(getEntity().darkIconStyle);
    }

    /**
     * Picks cover image names by device language, else English (only a missing list falls through,
     * not an empty one), then prefixes each non-null name with the property's image base URL; the
     * result is never null.
     */
    public List<String> getCoverImageUrls() {
        final Cms.Entity entity = getEntity();
        List<String> coverImageList = entity.coverImages.get(Locale.getDefault().getLanguage());
        if (coverImageList == null) {
            coverImageList = entity.coverImages.get(english);
        }
        final String coverImagePath = this.repo.getImageBaseUrl(getPropertyId(), this.token);
        final List<String> urls = coverImageList != null ?
                coverImageList.stream()
                        .filter(Objects::nonNull)
                        .map(coverImage -> coverImagePath + coverImage)
                        .collect(Collectors.toList()) : new ArrayList<>();
        return urls != null ? urls : new ArrayList<>();
    }

    /**
     * Presence is judged by the default icon style only; the light and dark styles are not
     * consulted.
     */
    public boolean hasMapIcon() {
        return getDefaultMapIconStyle() != null;
    }

    public String getDefaultMapIconImageUrl() {
        return getMapIconImageUrl(getDefaultMapIconStyle());
    }

    public String getLightMapIconImageUrl() {
        return getMapIconImageUrl(getLightMapIconStyle());
    }

    public String getDarkMapIconImageUrl() {
        return getMapIconImageUrl(getDarkMapIconStyle());
    }

    /**
     * Returns "" when there is no style or the repository gives an empty base URL; otherwise
     * returns the base followed by the style's icon id.
     */
    private String getMapIconImageUrl(final Cms.MapIconStyle iconStyle) {
        String url = "";
        if (iconStyle != null) {
            final String urlBase = this.repo.getImageBaseUrl(getPropertyId(), this.token);
            if (!urlBase.isEmpty()) {
                url = urlBase + iconStyle.iconId;
            }
        }
        return url;
    }

    public IMercatorZone getDefaultMapIconLocation() {
        return getMapIconLocation(getDefaultMapIconStyle());
    }

    public IMercatorZone getLightMapIconLocation() {
        return getMapIconLocation(getLightMapIconStyle());
    }

    public IMercatorZone getDarkMapIconLocation() {
        return getMapIconLocation(getDarkMapIconStyle());
    }

    /**
     * Same fallback as getTextLocation: the icon's own position within this entity's property,
     * building and floor, else the native location.
     */
    private IMercatorZone getMapIconLocation(final Cms.MapIconStyle iconStyle) {
        final Mercator mercator = iconStyle != null ? iconStyle.getLocation() : null;
        final IMercatorZone zone = (mercator != null) ?
                new MercatorZone(
                        getPropertyId(),
                        getBuildingId(),
                        getFloorId(),
                        mercator) : null;
        return zone != null ? zone : this.cppEntity.getLocation();
    }

    public float getDefaultMapIconSize() {
        return getMapIconSize(getDefaultMapIconStyle());
    }

    public float getLightMapIconSize() {
        return getMapIconSize(getLightMapIconStyle());
    }

    public float getDarkMapIconSize() {
        return getMapIconSize(getDarkMapIconStyle());
    }

    /**
     * A missing style yields size 0 here, while getMapIconRotation yields null for the same case.
     */
    private float getMapIconSize(final Cms.MapIconStyle iconStyle) {
        return iconStyle != null ? iconStyle.getSize() : 0;
    }

    public Float getDefaultMapIconRotation() {
        return getMapIconRotation(getDefaultMapIconStyle());
    }

    public Float getLightMapIconRotation() {
        return getMapIconRotation(getLightMapIconStyle());
    }

    public Float getDarkMapIconRotation() {
        return getMapIconRotation(getDarkMapIconStyle());
    }

    private Float getMapIconRotation(final Cms.MapIconStyle iconStyle) {
        return iconStyle != null ? iconStyle.getRotation() : null;
    }

    public Cms.AppStyle getDefaultIconStyles() {
        return this.repo.getDefaultMapIconAppStyle(getPropertyId(), this.token);
    }

    /**
     * Property entities read settings by property and entity id, and buildings by property and
     * building id; any other type returns null.
     */
    public Cms.MobileSettings getMobileSettings() {
        Cms.MobileSettings result = null;
        final Common.MapDataType mapDataType = getMapDataType();
        if (mapDataType == Common.MapDataType.PROPERTY) {
            result = this.repo.getPropertyMobileSettings(getPropertyId(), getEntityId(), this.token);
        } else if (mapDataType == Common.MapDataType.BUILDING) {
            result = this.repo.getBuildingMobileSettings(getPropertyId(), getBuildingId(), this.token);
        }
        return result;
    }

    /**
     * Only a missing entry falls back to English, so the result can be null.
     */
    public Cms.StyleOptions getMapPlotStyleOptions() {
        final Cms.Entity entity = getEntity();
        Cms.StyleOptions styleOptions = entity.style.get(Locale.getDefault().getLanguage());
        return (styleOptions != null) ? styleOptions : entity.style.get(english);
    }

    /**
     * Reads the cached field instead of calling getEntity, so it returns "" until another accessor
     * has loaded the content record.
     */
    public String getUiIconImageUrl() {
        String url = "";
        if (this.cmsEntity != null && this.cmsEntity.iconImage != null) {
            String imageUrl = this.cmsEntity.iconImage.get(Locale.getDefault().getLanguage());
            // If no image is provided for the current locale, fall back to English
            if (imageUrl == null) {
                imageUrl = this.cmsEntity.iconImage.get(english);
            }
            if (imageUrl != null) {
                final String urlBase = this.repo.getImageBaseUrl(getPropertyId(), this.token);
                if (!urlBase.isEmpty()) {
                    url = urlBase + imageUrl;
                }
            }
        }
        return url;
    }

    /**
     * Get the full image path for the provided image path
     *
     * @param imagePath partial image path
     * @return full image path
     */
    public String getImageUrl(final String imagePath) {
        String url = "";
        final String urlBase = this.repo.getImageBaseUrl(getPropertyId(), this.token);
        if (!urlBase.isEmpty()) {
            url = urlBase + imagePath;
        }
        return url;
    }

    /**
     * Key based on the English name.
     */
    public String getEntityNameKey() {
        // Depends only on the English long name, so the key stays the same across device
        // languages; it is "" when there is no English name.
        return getNameEnglish();
    }

    public SearchEntity getSearchEntity() {
        // Searches by the localized name, so the result can depend on the device language.
        return this.repo.fetchSearchEntity(getName(), this.cppEntity.getPropertyId(), this.token);
    }

    public Common.MapDataType getMapDataType() {
        return this.cppEntity.getMapDataType();
    }

    public int getPropertyId() {
        return this.cppEntity.getPropertyId();
    }

    public int getBuildingId() {
        return this.cppEntity.getBuildingId();
    }

    public int getFloorId() {
        return this.cppEntity.getFloorId();
    }

    public int getEntityId() {
        return this.cppEntity.getEntityId();
    }

    public Common.GeometryType getGeometryType() {
        return this.cppEntity.getGeometryType();
    }

    /**
     * Each call builds a new wrapper around the native polygon, or returns null when the entity
     * has none.
     */
    public MapPolygon getPolygon() {
        MapPolygon result = null;
        CppMapPolygon cppPolygon = this.cppEntity.getPolygon();
        if (cppPolygon != null) {
            result = new MapPolygon(this.repo, cppPolygon);
        }
        return result;
    }

    /**
     * As with getPolygon, each call builds a new wrapper, or returns null when there is no native
     * polyline.
     */
    public MapPolyline getPolyline() {
        MapPolyline result = null;
        CppMapPolyline cppPolyline = this.cppEntity.getPolyline();
        if (cppPolyline != null) {
            result = new MapPolyline(this.repo, cppPolyline);
        }
        return result;
    }

    /**
     * As with getPolygon, each call builds a new wrapper, or returns null when there is no native
     * point.
     */
    public MapPoint getPoint() {
        MapPoint result = null;
        CppMapPoint cppPoint = this.cppEntity.getPoint();
        if (cppPoint != null) {
            result = new MapPoint(this.repo, cppPoint);
        }
        return result;
    }

    public int getPolygonId() {
        return this.cppEntity.getPolygonId();
    }

    public int getPolylineId() {
        return this.cppEntity.getPolylineId();
    }

    public int getPointId() {
        return this.cppEntity.getPointId();
    }

    public boolean isCartoCssFade() {
        return this.cppEntity.isCartoCssFade();
    }

    public String getCartoCssTextLayerName() {
        return this.cppEntity.getCartoCssTextLayerName();
    }

    public String getCartoCssTextClassName() {
        return this.cppEntity.getCartoCssTextClassName();
    }

    public String getCartoCssClassName() {
        return this.cppEntity.getCartoCssClassName();
    }

    public String getCartoCssLayerName() {
        return this.cppEntity.getCartoCssLayerName();
    }

    public double getCartoCssHeight() {
        return this.cppEntity.getCartoCssHeight();
    }

    public int getEntityType() {
        return this.cppEntity.getEntityType();
    }

    public int getSubEntityType() {
        return this.cppEntity.getSubEntityType();
    }

    public String getGeometryTypeLabel() {
        return this.cppEntity.getGeometryTypeLabel();
    }

    public String getEntityTypeLabel() {
        return this.cppEntity.getEntityTypeLabel();
    }

    /**
     * True only when both the type and the sub-type match exactly.
     */
    public boolean checkEntityType(int major, int minor) {
        return this.cppEntity.getEntityType() == major && this.cppEntity.getSubEntityType() == minor;
    }

    public boolean hasParent() {
        return this.cppEntity.hasParent();
    }

    /**
     * Returns "" when the entity has no category; otherwise the category name in the device
     * language, then English.
     */
    public String getCategoryName() {
        Cms.Category category = getEntity().category;
        return (category == null) ? "" : findValueForDefaultOrEnglishLanguage(category.name);
    }

    /**
     * Returns null, not an empty list, when the opening hours or their periods are missing.
     * Periods without an open or close time are skipped, so three periods with one missing close
     * time yield two Hours.
     */
    public List<Hours> getHoursList() {
        Cms.OpeningHours hours = getEntity().openingHours;
        if (hours == null) {
            return null;
        }
        List<Cms.OpeningPeriod> periods = hours.periods;
        if (periods == null) {
            return null;
        }

        List<Hours> list = new ArrayList<>();
        for (Cms.OpeningPeriod period : periods) {
            Cms.OpeningPeriod.TimeDay openTimeDay = period.open;
            Cms.OpeningPeriod.TimeDay closeTimeDay = period.close;
            if (openTimeDay == null || closeTimeDay == null) {
                continue;
            }

            Hours hour = new Hours(openTimeDay, closeTimeDay);
            list.add(hour);
        }
        return list;
    }

    public String getPhone() {
        // Not localized: the stored value is returned as is.
        return getEntity().phoneNumber;
    }

    public String getDescription() {
        return findValueForDefaultOrEnglishLanguage(getEntity().description);
    }

    public String getWebsite() {
        return findValueForDefaultOrEnglishLanguage(getEntity().website);
    }

    public Map<String, String> getSocialMedia() {
        return getEntity().socialMedia;
    }

    /**
     * Converts each raw subcategory and returns the results sorted by Category's natural ordering.
     */
    public List<Category> getSubCategories() {
        return getEntity().subCategories.stream()
                .map(Category::subCategoryFrom)
                .sorted()
                .collect(Collectors.toList());
    }

    /**
     * Returns the cached field without loading it, so it is null until some accessor has called
     * getEntity.
     */
    public Cms.Entity getCmsEntity() {
        return cmsEntity;
    }

    CppEntity getCppEntity() {
        return cppEntity;
    }

    /**
     * The native entity itself serves as the type pair.
     */
    public IEntityTypePair getEntityTypePair() {
        return this.cppEntity;
    }

    @Override
    public String toString() {
        return asString();
    }

    /**
     * Calls getName, which triggers the content lookup, so printing an entity may read from the
     * repository.
     */
    public String asString() {
        return "Entity [entityId:" + cppEntity.getEntityId() +
                ",propertyId:" + cppEntity.getPropertyId() +
                ",buildingId:" + cppEntity.getBuildingId() +
                ",floorId:" + cppEntity.getFloorId() +
                ",name:" + getName() +
                ",mapDataType:" + getMapDataType() +
                ",location:" + getLocation() +
                ",entityType:" + getEntityType() +
                ".. " + hashCode() +
                "]";
    }

    /**
     * Equal when the property, building, floor and entity ids match; map data type and content are
     * not compared. The exact-class check means a subclass instance never equals an Entity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null || obj.getClass() != this.getClass()) {
            return false;
        } else {
            Entity e = (Entity) obj;
            return (this.getPropertyId() == e.getPropertyId() &&
                    this.getBuildingId() == e.getBuildingId() &&
                    this.getFloorId() == e.getFloorId() &&
                    this.getEntityId() == e.getEntityId());
        }
    }

    /**
     * Combines the same four ids as equals, using the usual multiplier of 31, so equal entities
     * hash alike. For example, ids 1,0,0,0 give 32, then 992, 30752 and finally 953312.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + this.getPropertyId();
        result = 31 * result + this.getBuildingId();
        result = 31 * result + this.getFloorId();
        result = 31 * result + this.getEntityId();
        return result;
    }

}
