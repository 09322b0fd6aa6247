/*
 * Integer codes for search result row kinds, used as RecyclerView view types and in the adapter's
 * click switch. The class also provides a name lookup and a set containing the clickable item
 * kinds.
 */
package com.calvitia.ui.search;

import java.util.HashSet;
import java.util.Set;

public class SearchResultItemType {
  public static final int TYPE_HEADER = 0;
  public static final int TYPE_SAMPLE_ITEM = 10;
  public static final int TYPE_ITEM_PROPERTY = 21;
  public static final int TYPE_ITEM_BUILDING = 31;
  public static final int TYPE_ITEM_CATEGORY = 41;
  public static final int TYPE_ITEM_STORE_POI = 50;
  public static final int TYPE_ITEM_STORE_IN_PROPERTY = 55;
  public static final int TYPE_ITEM_FEED = 60;
  public static final int TYPE_ITEM_TAG = 70;
  public static final int TYPE_ITEM_MAP_OVERLAY = 75;
  public static final int TYPE_ITEM_ALERT = 80;

  /**
   * Any code not listed returns "UNKNOWN"; note that the map overlay name is spelled without an
   * underscore between MAP and OVERLAY.
   */
  public static String asString(int type) {
    switch (type) {
      case TYPE_HEADER:
        return "TYPE_HEADER";

      case TYPE_SAMPLE_ITEM:
        return "TYPE_SAMPLE_ITEM";

      case TYPE_ITEM_PROPERTY:
        return "TYPE_ITEM_PROPERTY";

      case TYPE_ITEM_BUILDING:
        return "TYPE_ITEM_BUILDING";

      case TYPE_ITEM_CATEGORY:
        return "TYPE_ITEM_CATEGORY";

      case TYPE_ITEM_STORE_POI:
        return "TYPE_ITEM_STORE_POI";

      case TYPE_ITEM_STORE_IN_PROPERTY:
        return "TYPE_ITEM_STORE_IN_PROPERTY";

      case TYPE_ITEM_FEED:
        return "TYPE_ITEM_FEED";

      case TYPE_ITEM_TAG:
        return "TYPE_ITEM_TAG";

      case TYPE_ITEM_MAP_OVERLAY:
        return "TYPE_ITEM_MAPOVERLAY";

      case TYPE_ITEM_ALERT:
        return "TYPE_ITEM_ALERT";

      default:
        return "UNKNOWN";
    }
  }

  /**
   * Returns a new set on each call with the nine item kinds, leaving out the header and sample
   * header types.
   */
  public static Set<Integer> asSet() {
    Set<Integer> set = new HashSet<>();
    set.add(TYPE_ITEM_PROPERTY);
    set.add(TYPE_ITEM_BUILDING);
    set.add(TYPE_ITEM_CATEGORY);
    set.add(TYPE_ITEM_STORE_POI);
    set.add(TYPE_ITEM_STORE_IN_PROPERTY);
    set.add(TYPE_ITEM_FEED);
    set.add(TYPE_ITEM_TAG);
    set.add(TYPE_ITEM_MAP_OVERLAY);
    set.add((TYPE_ITEM_ALERT));
    return set;
  }
}
