/*
 * A mutable search result row. Type, text and property id are set by the constructor, which also
 * records the creation time; the remaining fields are set afterward through setters or direct
 * field access. Equality and hashing use only type and text, and the adapter's diff relies on them
 * for both identity and contents.
 */
package com.calvitia.ui.search;

import com.calvitia.map.map_overlay.MapOverlayItem;
import com.calvitia.positioning.coreObjects.SearchEntity;

import java.util.Objects;

public class SearchResultItem {
  public String id;
  public int type;
  public String text;
  String iconUrl;
  public int iconDrawableRes;
  public String subTitle1;
  public String subTitle2;
  Poi poi;
  MapOverlayItem mapOverlayItem;
  SearchEntity searchEntity;
  /**
   * Milliseconds at construction; it never changes afterward.
   */
  private final long timestamp;

  private int propertyId;

  public SearchResultItem(int type, String text, int propertyId) {
    this.timestamp = System.currentTimeMillis();
    this.type = type;
    this.text = text;
    this.propertyId = propertyId;
  }

  /**
   * Setting a URL resets the drawable to 0 and setIcon clears the URL, so these two setters leave
   * at most one icon source set.
   */
  public void setIconUrl(String iconUrl) {
    this.iconUrl = iconUrl;
    this.iconDrawableRes = 0;
  }

  public void setIcon(int iconDrawableRes) {
    this.iconDrawableRes = iconDrawableRes;
    this.iconUrl = null;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SearchResultItem that = (SearchResultItem) o;
    // Items with equal type and text are equal even when their id, property id or icons differ.
    return type == that.type && Objects.equals(text, that.text);
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, text);
  }

  public void setPoi(Poi poi) {
    this.poi = poi;
  }

  public void setMapOverlayItem(MapOverlayItem mapOverlayItem) {
    this.mapOverlayItem = mapOverlayItem;
  }

  public void setSearchEntity(SearchEntity searchEntity) {
    this.searchEntity = searchEntity;
  }

  public int getPropertyId() {
    return propertyId;
  }

  public long getTimestamp() {
    return timestamp;
  }

  @Override
  public String toString() {
    // The drawable resource, map overlay item and property id are not included in this text.
    return "SearchResultItem{" +
            "id='" + id + '\'' +
            ", type=" + type +
            ", text='" + text + '\'' +
            ", iconUrl='" + iconUrl + '\'' +
            ", subTitle1='" + subTitle1 + '\'' +
            ", subTitle2='" + subTitle2 + '\'' +
            ", poi=" + poi +
            ", searchEntity=" + searchEntity +
            ", timestamp=" + timestamp +
            '}';
  }
}
