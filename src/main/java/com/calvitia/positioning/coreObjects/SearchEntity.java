/*
 * Builds and holds a searchable map entity: localized name, category, subcategory tags, keywords,
 * image ids and the set of entity zones it occupies. The CMS factory reads each localized map with
 * the device language and falls back to English. The copy factory shares the zone set and levels
 * but gives the copy its own tag sets. getLocations resolves every zone through the property
 * manager and blocks until all lookups finish. getUniqueSearchEntityClone narrows a copy to one
 * zone, and getZoneLabels gives one floor label per zone, resolved against property info.
 */
package com.calvitia.positioning.coreObjects;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZoneVector;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class SearchEntity implements ISearchable, Comparable<SearchEntity> {

  /**
   * The ids stay at -1 until a factory sets them.
   */
  @Expose private int propertyId = -1;
  @Expose private int buildingId = -1;
  @Expose private int floorId = -1;
  /**
   * Each zone contributes one location in getLocations and one label in getZoneLabels.
   */
  @Expose private Set<EntityZone> entityZones = new HashSet<>();
  @Expose private String logoImageUid = "";
  @Expose private String name = "";
  @Expose private String nameKey = "";
  @Expose private String categoryName = "";
  @Expose private Set<String> categoryTags = new HashSet<>();
  @Expose private String categoryUid = "";
  @Expose private Set<String> categoryTagUIDs = new HashSet<>();
  @Expose private String categoryImageUid = "";
  @Expose private Common.MapDataType mapDataType;
  @Expose private String matchWord = "";
  @Expose private String imageBaseUrl;
  @Expose private List<Cms.Level> levels;
  @Expose private String csvKeywords = "";

  public SearchEntity() {
    // intentionally left blank
  }

  /**
   * Shallow copy: entityZones and levels are the same objects as in the source, while both tag
   * sets are new sets with null removed, so editing the copy's tags leaves the source unchanged.
   */
  public static SearchEntity from(SearchEntity searchEntity) {
    SearchEntity copy = new SearchEntity();
    copy.propertyId = searchEntity.propertyId;
    copy.buildingId = searchEntity.buildingId;
    copy.floorId = searchEntity.floorId;
    // This set is shared with the source, which is why getUniqueSearchEntityClone replaces it
    // right after copying.
    copy.entityZones = searchEntity.entityZones;
    copy.logoImageUid = searchEntity.logoImageUid;
    copy.name = searchEntity.name;
    copy.nameKey = searchEntity.nameKey;
    copy.categoryName = searchEntity.categoryName;
    copy.categoryTags = new HashSet<>(searchEntity.categoryTags);
    copy.categoryTags.remove(null); //clear null entries
    copy.categoryUid = searchEntity.categoryUid;
    copy.categoryTagUIDs = new HashSet<>(searchEntity.categoryTagUIDs);
    copy.categoryTagUIDs.remove(null); //clear null entries
    copy.categoryImageUid = searchEntity.categoryImageUid;
    copy.matchWord = searchEntity.matchWord;
    copy.imageBaseUrl = searchEntity.imageBaseUrl;
    copy.levels = searchEntity.levels;
    copy.csvKeywords = searchEntity.csvKeywords;
    copy.mapDataType = searchEntity.mapDataType;
    return copy;
  }

  public static SearchEntity from(String nameKey, Common.MapDataType mapDataType, Cms.Entity entity, String imageBaseUrl) {
    // The language code of the default locale, for example "fr", is tried first in every localized
    // map below, with "en" as the fallback.
    String currentLocale = Locale.getDefault().getLanguage();

    SearchEntity entitySearch = new SearchEntity();
    entitySearch.mapDataType = mapDataType;
    entitySearch.imageBaseUrl = imageBaseUrl;
    entitySearch.nameKey = nameKey;
    entitySearch.propertyId = entity.propertyId;
    entitySearch.buildingId = entity.buildingId;
    entitySearch.floorId = entity.floorId;

    // Entity
    entitySearch.entityZones.add(new EntityZone(entity));
    // When neither the device language nor "en" has an icon, logoImageUid becomes null, and
    // getIconUrl then returns "" because TextUtils.isEmpty treats null as empty.
    entitySearch.logoImageUid = (entity.iconImage.get(currentLocale) != null) ? entity.iconImage.get(currentLocale) : entity.iconImage.get("en");
    entitySearch.name = (entity.longName.get(currentLocale) != null) ? entity.longName.get(currentLocale) : entity.longName.get("en");
    // Category
    entitySearch.categoryName = (entity.category.name.get(currentLocale) != null) ? entity.category.name.get(currentLocale) : entity.category.name.get("en");
    entitySearch.categoryUid = entity.category.categoryId;
    entitySearch.levels = entity.levels;
    // Subcategory Tag names

    entitySearch.categoryTags = entity.subCategories.stream()
            .map(catTag -> (catTag.name.get(currentLocale) != null) ? catTag.name.get(currentLocale) : catTag.name.get("en"))
            .filter(Objects::nonNull).collect(Collectors.toSet());

    // Tag names and tag UIDs are collected into separate sets with nulls dropped, so their sizes
    // need not match and no pairing between them is kept.
    entitySearch.categoryTagUIDs = entity.subCategories.stream().map(catTag -> catTag.categoryId)
            .filter(Objects::nonNull).collect(Collectors.toSet());

    entitySearch.categoryImageUid = entity.category.iconImage;

    // Misc
    entitySearch.matchWord = "";

    // Keywords fall back to English, but the short name is read only in the device language. With
    // keywords "food,drinks" and short name "Cafe", the result is "food,drinks,Cafe". When both
    // are missing, the result is "".
    String keywords = entity.keywords.get(currentLocale);
    if(keywords==null) {
      keywords = entity.keywords.get("en");
    }
    String shortName = entity.shortName.get(currentLocale);
    if(shortName!=null) {
      if(keywords==null) {
        keywords = shortName;
      } else {
        keywords = keywords + "," + shortName;
      }
    }

    entitySearch.csvKeywords = (keywords != null) ? keywords : "";

    return entitySearch;
  }

  /**
   * The name is chosen from the model entity's name, then its English name, then its type label,
   * and any non-empty result is lowercased before toTitleCase. Category fields, nameKey and
   * keywords keep their empty defaults, and one zone is added.
   */
  public static SearchEntity from(Entity modelEntity) {
     SearchEntity searchEntity = new SearchEntity();

    String entityName;
    if (!TextUtils.isEmpty(modelEntity.getName())) {
      entityName = modelEntity.getName();
    } else {
      entityName = modelEntity.getNameEnglish();
    }
    if (TextUtils.isEmpty(entityName)) {
      entityName = modelEntity.getEntityTypeLabel();
    }
    if (!TextUtils.isEmpty(entityName)) {
      entityName = StringsHelper.toTitleCase(entityName.toLowerCase());
    }
    searchEntity.setName(entityName);

    searchEntity.propertyId = modelEntity.getPropertyId();
    searchEntity.buildingId = modelEntity.getBuildingId();
    searchEntity.floorId = modelEntity.getFloorId();
    searchEntity.entityZones.add(new EntityZone(modelEntity));

    return searchEntity;
  }

  @Override
  public int getPropertyId() {
    return propertyId;
  }

  @Override
  public int getBuildingId() {
    return buildingId;
  }

  @Override
  public int getFloorId() {
    return floorId;
  }

  @Override
  public String getIconUrl() {
    // Returns "" when there is no logo id; otherwise the image base URL and the id are joined
    // directly.
    return (TextUtils.isEmpty(logoImageUid)) ? "" : imageBaseUrl + logoImageUid;
  }

  public String getNameKey() {
    return nameKey;
  }

  @Override
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  @Override
  public Set<String> getCategoryTags() {
    return categoryTags;
  }

  public void setCategoryTags(Set<String> categoryTags) {
    this.categoryTags = categoryTags;
  }

  @Override
  public String getCategoryUid() {
    return categoryUid;
  }

  public void setCategoryUid(String categoryUid) {
    this.categoryUid = categoryUid;
  }

  @Override
  public Set<String> getCategoryTagUIDs() {
    return categoryTagUIDs;
  }

  @Override
  public String getAggregateKeywords() {
    return csvKeywords;
  }

  @Override
  public void getLocations(CoreApi coreApi, Consumer<List<MercatorZone>> callback) {
    // One future is made per zone and completed by the getEntity callback with the entity's
    // location, or with null when no entity is returned. join then blocks the calling thread until
    // every callback has fired. Null locations are dropped, and an empty zone set gives an empty
    // list at once.
    List<CompletableFuture<MercatorZone>> futures = new ArrayList<>();
    for (EntityZone zone : entityZones) {
      CompletableFuture<MercatorZone> future = new CompletableFuture<>();
      coreApi.propertyManager().getEntity(zone, entity -> {
        if (entity != null) {
          future.complete(entity.getLocation());
        } else {
          future.complete(null);
        }
      });
      futures.add(future);
    }
    CompletableFuture<?>[] locations = futures.toArray(new CompletableFuture<?>[entityZones.size()]);
    CompletableFuture.allOf(locations).join();
    List<MercatorZone> mercatorZones = futures.stream().map(CompletableFuture::join).filter(Objects::nonNull).collect(Collectors.toList());
    callback.accept(mercatorZones);
  }

  @Override
  @Deprecated
  public MercatorZoneVector getLocations() {
    // Reads each zone's own location synchronously and skips nulls, with no property-manager
    // lookup.
    MercatorZoneVector mercatorZones = new MercatorZoneVector();
    for (EntityZone zone : entityZones) {
      MercatorZone mercatorZone = zone.getLocation();
      if(mercatorZone!=null) mercatorZones.add(mercatorZone);
    }
    return mercatorZones;
  }

  public void setCategoryTagUIDs(Set<String> categoryTagUids) {
    this.categoryTagUIDs = categoryTagUids;
  }

  public String getCategoryImageUrl() {
    // The base URL and category image id are joined with no empty check, unlike getIconUrl.
    return imageBaseUrl + categoryImageUid;
  }

  public String getCategoryImageUid() {
    return categoryImageUid;
  }

  public void setCategoryImageUid(String categoryImageUid) {
    this.categoryImageUid = categoryImageUid;
  }

  @Override
  public String getMatchWord() {
    return matchWord;
  }

  @Override
  public void setMatchWord(String matchWord) {
    this.matchWord = matchWord;
  }

  @Override
  public Set<EntityZone> getEntityZones() {
    return entityZones;
  }


  /**
   * Returns null if the zone does not match on property, building and entity id. Otherwise it
   * returns a copy holding only the given zone; the copy gets its own zone set, which leaves this
   * object untouched.
   */
  public SearchEntity getUniqueSearchEntityClone(EntityZone entityZoneArg) {
    // The clone holds entityZoneArg itself, not the matching member found by this loop, so its
    // floor and any field not compared here come from the argument.
    boolean found = false;
    for (EntityZone entityZone : entityZones) {
      if (entityZone.getPropertyId() == entityZoneArg.getPropertyId() &&
          entityZone.getBuildingId() == entityZoneArg.getBuildingId() &&
          entityZone.getEntityId() == entityZoneArg.getEntityId()) {
        found = true;
        break;
      }
    }
    if (!found) {
      return null;
    }
    SearchEntity searchEntity = SearchEntity.from(this);
    searchEntity.entityZones = new HashSet<>();
    searchEntity.entityZones.add(entityZoneArg);
    return searchEntity;
  }

  @Override
  public int compareTo(SearchEntity o) {
    // Sorts by nameKey, ignoring case. Entities built from a model entity keep an empty nameKey,
    // so they sort before the others.
    return this.nameKey.compareToIgnoreCase(o.nameKey);
  }

  public List<ZoneLabel> getZoneLabels(PropertyInfo propertyInfo) {
    // One FloorLabel per zone, in the set's iteration order; the floor names are looked up later,
    // when a label is asked for them.
    List<ZoneLabel> labels = new ArrayList<>();
    for (EntityZone zone : entityZones) {
      labels.add(new FloorLabel(this, zone, propertyInfo));
    }
    return labels;
  }

  public void setMapDataType(Common.MapDataType mapDataType) {
    this.mapDataType = mapDataType;
  }

  public Common.MapDataType getMapDataType() {
    return mapDataType;
  }

  /**
   * Resolves floor names on every call from the property info, keyed by the zone's building and
   * floor ids.
   */
  static class FloorLabel implements ZoneLabel {

    private final EntityZone entityZone;
    private final SearchEntity searchEntity;
    private final PropertyInfo propertyInfo;

    public FloorLabel(SearchEntity entity, EntityZone zone, PropertyInfo property) {
      entityZone = zone;
      searchEntity = entity;
      propertyInfo = property;
    }

    @Override
    public int getPropertyId() {
      return entityZone.getPropertyId();
    }

    @Override
    public int getBuildingId() {
      return entityZone.getBuildingId();
    }

    @Override
    public int getFloorId() {
      return entityZone.getFloorId();
    }

    @Override
    public String getLongName() {
      // A floor id of -1, or a building not found in the property info, gives null.
      int floorId = entityZone.getFloorId();
      if (floorId != -1) {
        BuildingInfo building = propertyInfo.getBuildingInfos().get(entityZone.getBuildingId());
        if (building != null) {
          FloorInfo floor = building.getFloorInfo(floorId);
          return floor.getLongName();
        }
      }
      return null;
    }

    @Override
    public String getShortName() {
      // Uses the same lookup as getLongName but returns the floor's short name.
      int floorId = entityZone.getFloorId();
      if (floorId != -1) {
        BuildingInfo building = propertyInfo.getBuildingInfos().get(entityZone.getBuildingId());
        if (building != null) {
          FloorInfo floor = building.getFloorInfo(floorId);
          return floor.getShortName();
        }
      }
      return null;
    }
  }
}
