/*
 * Builds the navigation requests that leave the search screen, for the AndroidX Navigation
 * component. Static factory methods either return the graph-wide actions from
 * NavigationGraphDirections unchanged or construct one of four nested NavDirections types for
 * actions local to this screen. Each nested type keeps its arguments in a private map, filled by
 * its constructor and by chainable setters. The navigation code later reads getActionId and
 * getArguments to perform the move. Arguments that were never set get fixed defaults only when the
 * Bundle is built, so the map records which values the caller supplied explicitly.
 */
package com.calvitia.template_core.ui.global_search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;

import java.util.HashMap;

public class SearchFragmentDirections {
  private SearchFragmentDirections() {
  }

  /**
   * The global factories below just forward to NavigationGraphDirections, so their argument checks
   * and defaults are defined there; this class only re-exposes them among the search screen's
   * directions.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment(
      ) {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  /**
   * Passes categoryJson and propertyId through unchanged; any null check on categoryJson happens
   * in NavigationGraphDirections, not here.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      @NonNull String categoryJson, int propertyId) {
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(categoryJson, propertyId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment(
      ) {
    return NavigationGraphDirections.actionGlobalExploreFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
    return NavigationGraphDirections.actionGlobalFeedFragment();
  }

  /**
   * Some global factories return plain NavDirections rather than a named subtype, so callers get
   * no typed setters or getters for those actions.
   */
  @NonNull
  public static NavDirections actionGlobalInsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalInsideHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavigationGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment() {
    return NavigationGraphDirections.actionGlobalMapFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment(
      ) {
    return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return NavigationGraphDirections.actionGlobalProfileFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment(
      ) {
    return NavigationGraphDirections.actionGlobalPropertyListFragment();
  }

  /**
   * Search can reach itself through the global action, carrying the propertyId given here.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(
      int propertyId) {
    return NavigationGraphDirections.actionGlobalSearchFragment(propertyId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      @NonNull String poiJson) {
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(poiJson);
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }

  /**
   * The four local factories below each construct a new object, so setters called on one result
   * never affect another. Required arguments are taken here and optional ones through setters.
   */
  @NonNull
  public static ActionSearchFragmentToExploreFragment actionSearchFragmentToExploreFragment() {
    return new ActionSearchFragmentToExploreFragment();
  }

  /**
   * Map takes no required arguments, and every value has a default in getArguments, so an
   * unconfigured instance still yields a complete Bundle.
   */
  @NonNull
  public static ActionSearchFragmentToMapFragment actionSearchFragmentToMapFragment() {
    return new ActionSearchFragmentToMapFragment();
  }

  /**
   * poiJson is required; passing null fails at construction with IllegalArgumentException rather
   * than later when navigating.
   */
  @NonNull
  public static ActionSearchFragmentToStorePropertyListFragment actionSearchFragmentToStorePropertyListFragment(
      @NonNull String poiJson) {
    return new ActionSearchFragmentToStorePropertyListFragment(poiJson);
  }

  @NonNull
  public static ActionSearchFragmentToCategoryStoreListFragment actionSearchFragmentToCategoryStoreListFragment(
      @NonNull String categoryJson, int propertyId) {
    return new ActionSearchFragmentToCategoryStoreListFragment(categoryJson, propertyId);
  }

  /**
   * Explore action with two optional arguments: categoryJson falls back to null and propertyId to
   * -1.
   */
  public static class ActionSearchFragmentToExploreFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. A key is present only once a setter or
     * constructor stored it, and equals relies on this to tell an explicit value from a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToExploreFragment() {
    }

    /**
     * Storing null still adds the key, so an explicit null counts as set for equals, even though
     * the Bundle ends up the same as when unset.
     */
    @NonNull
    public ActionSearchFragmentToExploreFragment setCategoryJson(@Nullable String categoryJson) {
      this.arguments.put("categoryJson", categoryJson);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToExploreFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so changing the directions afterwards doesn't alter a
      // Bundle already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("categoryJson")) {
        String categoryJson = (String) arguments.get("categoryJson");
        __result.putString("categoryJson", categoryJson);
      } else {
        // Unset keys are still written, so the destination always finds both keys; for example, a
        // fresh instance yields categoryJson=null and propertyId=-1.
        __result.putString("categoryJson", null);
      }
      if (arguments.containsKey("propertyId")) {
        // The cast unboxes the Integer that the setter autoboxed; the map is raw, so only this
        // class's own setters guarantee the stored type.
        int propertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      } else {
        __result.putInt("propertyId", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this action in the navigation graph, from which the navigation controller
      // resolves the target destination; equals and hashCode include it too.
      return R.id.action_search_fragment_to_explore_fragment;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getCategoryJson() {
      // Reads the map, not the defaults, so it returns null both when the value was never set and
      // when it was set to null.
      return (String) arguments.get("categoryJson");
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      // Needs setPropertyId to have been called first: with no key the map returns null, and the
      // int unboxing throws NullPointerException, whereas getArguments substitutes -1.
      return (int) arguments.get("propertyId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToExploreFragment that = (ActionSearchFragmentToExploreFragment) object;
      // Presence of each key is compared before its value. An instance given setCategoryJson(null)
      // and one never given a category differ here, though both Bundles hold categoryJson=null.
      if (arguments.containsKey("categoryJson") != that.arguments.containsKey("categoryJson")) {
        return false;
      }
      // Null-safe string comparison: the values match when both are null or both hold equal text.
      if (getCategoryJson() != null ? !getCategoryJson().equals(that.getCategoryJson()) : that.getCategoryJson() != null) {
        return false;
      }
      // A key held on only one side returns false here, before the getter below is reached; for
      // example, setPropertyId(-1) versus never set are unequal despite identical Bundles.
      if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
        return false;
      }
      if (getPropertyId() != that.getPropertyId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each field into the result with the usual 31 multiplier, in field order. For
      // example, categoryJson with hash h, propertyId 5 and action id a give ((31 + h) * 31 + 5) *
      // 31 + a, with int overflow wrapping silently.
      result = 31 * result + (getCategoryJson() != null ? getCategoryJson().hashCode() : 0);
      result = 31 * result + getPropertyId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reports values through the getters, so it shows what was set, not the Bundle defaults.
      return "ActionSearchFragmentToExploreFragment(actionId=" + getActionId() + "){"
          + "categoryJson=" + getCategoryJson()
          + ", propertyId=" + getPropertyId()
          + "}";
    }
  }

  /**
   * Map action whose ten arguments are all optional: booleans default to false, ints to -1 and
   * arbitraryLocationJson to null.
   */
  public static class ActionSearchFragmentToMapFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToMapFragment() {
    }

    /**
     * Like every setter here, calling it again replaces the stored value, and it returns this for
     * chaining, as in setIsTag(true).setTagId(4).
     */
    @NonNull
    public ActionSearchFragmentToMapFragment setIsTag(boolean isTag) {
      this.arguments.put("isTag", isTag);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToMapFragment setTagId(int tagId) {
      this.arguments.put("tagId", tagId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToMapFragment setIsAddItinerary(boolean isAddItinerary) {
      this.arguments.put("isAddItinerary", isAddItinerary);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToMapFragment setIsEmergency(boolean isEmergency) {
      this.arguments.put("isEmergency", isEmergency);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToMapFragment setMapDataTypeInt(int mapDataTypeInt) {
      this.arguments.put("mapDataTypeInt", mapDataTypeInt);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToMapFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToMapFragment setBuildingId(int buildingId) {
      this.arguments.put("buildingId", buildingId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToMapFragment setFloorId(int floorId) {
      this.arguments.put("floorId", floorId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToMapFragment setEntityId(int entityId) {
      this.arguments.put("entityId", entityId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToMapFragment setArbitraryLocationJson(
        @Nullable String arbitraryLocationJson) {
      this.arguments.put("arbitraryLocationJson", arbitraryLocationJson);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each key is written whether set or not. For example, an instance with only setFloorId(2)
      // yields floorId=2, every other int -1, the booleans false and arbitraryLocationJson null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isTag")) {
        // Unboxes the Boolean autoboxed by setIsTag.
        boolean isTag = (boolean) arguments.get("isTag");
        __result.putBoolean("isTag", isTag);
      } else {
        __result.putBoolean("isTag", false);
      }
      if (arguments.containsKey("tagId")) {
        int tagId = (int) arguments.get("tagId");
        __result.putInt("tagId", tagId);
      } else {
        __result.putInt("tagId", -1);
      }
      if (arguments.containsKey("isAddItinerary")) {
        boolean isAddItinerary = (boolean) arguments.get("isAddItinerary");
        __result.putBoolean("isAddItinerary", isAddItinerary);
      } else {
        __result.putBoolean("isAddItinerary", false);
      }
      if (arguments.containsKey("isEmergency")) {
        boolean isEmergency = (boolean) arguments.get("isEmergency");
        __result.putBoolean("isEmergency", isEmergency);
      } else {
        __result.putBoolean("isEmergency", false);
      }
      if (arguments.containsKey("mapDataTypeInt")) {
        int mapDataTypeInt = (int) arguments.get("mapDataTypeInt");
        __result.putInt("mapDataTypeInt", mapDataTypeInt);
      } else {
        __result.putInt("mapDataTypeInt", -1);
      }
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      } else {
        __result.putInt("propertyId", -1);
      }
      if (arguments.containsKey("buildingId")) {
        int buildingId = (int) arguments.get("buildingId");
        __result.putInt("buildingId", buildingId);
      } else {
        __result.putInt("buildingId", -1);
      }
      if (arguments.containsKey("floorId")) {
        int floorId = (int) arguments.get("floorId");
        __result.putInt("floorId", floorId);
      } else {
        __result.putInt("floorId", -1);
      }
      if (arguments.containsKey("entityId")) {
        int entityId = (int) arguments.get("entityId");
        __result.putInt("entityId", entityId);
      } else {
        __result.putInt("entityId", -1);
      }
      if (arguments.containsKey("arbitraryLocationJson")) {
        String arbitraryLocationJson = (String) arguments.get("arbitraryLocationJson");
        __result.putString("arbitraryLocationJson", arbitraryLocationJson);
      } else {
        __result.putString("arbitraryLocationJson", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies this action in the navigation graph and takes part in equality and hashing.
      return R.id.action_search_fragment_to_map_fragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsTag() {
      // Requires setIsTag first, because a missing key returns null, which cannot unbox to
      // boolean; the other primitive getters below share this rule.
      return (boolean) arguments.get("isTag");
    }

    @SuppressWarnings("unchecked")
    public int getTagId() {
      return (int) arguments.get("tagId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAddItinerary() {
      return (boolean) arguments.get("isAddItinerary");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEmergency() {
      return (boolean) arguments.get("isEmergency");
    }

    @SuppressWarnings("unchecked")
    public int getMapDataTypeInt() {
      return (int) arguments.get("mapDataTypeInt");
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    @SuppressWarnings("unchecked")
    public int getBuildingId() {
      return (int) arguments.get("buildingId");
    }

    @SuppressWarnings("unchecked")
    public int getFloorId() {
      return (int) arguments.get("floorId");
    }

    @SuppressWarnings("unchecked")
    public int getEntityId() {
      return (int) arguments.get("entityId");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getArbitraryLocationJson() {
      // Returns null both when unset and when explicitly set to null.
      return (String) arguments.get("arbitraryLocationJson");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToMapFragment that = (ActionSearchFragmentToMapFragment) object;
      // Each argument is compared as presence, then value, in declaration order, and the first
      // difference returns false.
      if (arguments.containsKey("isTag") != that.arguments.containsKey("isTag")) {
        return false;
      }
      if (getIsTag() != that.getIsTag()) {
        return false;
      }
      if (arguments.containsKey("tagId") != that.arguments.containsKey("tagId")) {
        return false;
      }
      if (getTagId() != that.getTagId()) {
        return false;
      }
      if (arguments.containsKey("isAddItinerary") != that.arguments.containsKey("isAddItinerary")) {
        return false;
      }
      if (getIsAddItinerary() != that.getIsAddItinerary()) {
        return false;
      }
      if (arguments.containsKey("isEmergency") != that.arguments.containsKey("isEmergency")) {
        return false;
      }
      if (getIsEmergency() != that.getIsEmergency()) {
        return false;
      }
      if (arguments.containsKey("mapDataTypeInt") != that.arguments.containsKey("mapDataTypeInt")) {
        return false;
      }
      if (getMapDataTypeInt() != that.getMapDataTypeInt()) {
        return false;
      }
      if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
        return false;
      }
      if (getPropertyId() != that.getPropertyId()) {
        return false;
      }
      if (arguments.containsKey("buildingId") != that.arguments.containsKey("buildingId")) {
        return false;
      }
      if (getBuildingId() != that.getBuildingId()) {
        return false;
      }
      if (arguments.containsKey("floorId") != that.arguments.containsKey("floorId")) {
        return false;
      }
      if (getFloorId() != that.getFloorId()) {
        return false;
      }
      if (arguments.containsKey("entityId") != that.arguments.containsKey("entityId")) {
        return false;
      }
      if (getEntityId() != that.getEntityId()) {
        return false;
      }
      if (arguments.containsKey("arbitraryLocationJson") != that.arguments.containsKey("arbitraryLocationJson")) {
        return false;
      }
      // Null-safe comparison of the optional location string.
      if (getArbitraryLocationJson() != null ? !getArbitraryLocationJson().equals(that.getArbitraryLocationJson()) : that.getArbitraryLocationJson() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Booleans fold in as 1 or 0. Each step multiplies the running result by 31 and adds the
      // next field; for example, isTag true then tagId 3 gives (31 + 1) * 31 + 3 = 995 so far.
      result = 31 * result + (getIsTag() ? 1 : 0);
      result = 31 * result + getTagId();
      result = 31 * result + (getIsAddItinerary() ? 1 : 0);
      result = 31 * result + (getIsEmergency() ? 1 : 0);
      result = 31 * result + getMapDataTypeInt();
      result = 31 * result + getPropertyId();
      result = 31 * result + getBuildingId();
      result = 31 * result + getFloorId();
      result = 31 * result + getEntityId();
      result = 31 * result + (getArbitraryLocationJson() != null ? getArbitraryLocationJson().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists every argument through the getters, in declaration order, after the action id.
      return "ActionSearchFragmentToMapFragment(actionId=" + getActionId() + "){"
          + "isTag=" + getIsTag()
          + ", tagId=" + getTagId()
          + ", isAddItinerary=" + getIsAddItinerary()
          + ", isEmergency=" + getIsEmergency()
          + ", mapDataTypeInt=" + getMapDataTypeInt()
          + ", propertyId=" + getPropertyId()
          + ", buildingId=" + getBuildingId()
          + ", floorId=" + getFloorId()
          + ", entityId=" + getEntityId()
          + ", arbitraryLocationJson=" + getArbitraryLocationJson()
          + "}";
    }
  }

  /**
   * Store-property-list action: poiJson is required, while propertyId and searchDataJson are
   * optional.
   */
  public static class ActionSearchFragmentToStorePropertyListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToStorePropertyListFragment(@NonNull String poiJson) {
      if (poiJson == null) {
        throw new IllegalArgumentException("Argument \"poiJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiJson", poiJson);
    }

    @NonNull
    public ActionSearchFragmentToStorePropertyListFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToStorePropertyListFragment setPoiJson(@NonNull String poiJson) {
      // Same check as the constructor, which keeps poiJson non-null for the life of the object.
      if (poiJson == null) {
        throw new IllegalArgumentException("Argument \"poiJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiJson", poiJson);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToStorePropertyListFragment setSearchDataJson(
        @Nullable String searchDataJson) {
      this.arguments.put("searchDataJson", searchDataJson);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // propertyId falls back to -1 when it was never set.
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      } else {
        __result.putInt("propertyId", -1);
      }
      // No else branch is needed: the constructor always stores poiJson, so the key is always
      // present here.
      if (arguments.containsKey("poiJson")) {
        String poiJson = (String) arguments.get("poiJson");
        __result.putString("poiJson", poiJson);
      }
      // An unset searchDataJson is written as an empty string, unlike the null default used for
      // the optional strings in the other actions.
      if (arguments.containsKey("searchDataJson")) {
        String searchDataJson = (String) arguments.get("searchDataJson");
        __result.putString("searchDataJson", searchDataJson);
      } else {
        __result.putString("searchDataJson", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_search_fragment_to_store_property_list_fragment;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPoiJson() {
      // Non-null because of the constructor and setter checks.
      return (String) arguments.get("poiJson");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getSearchDataJson() {
      // Reads the map, so it returns null when the value was never set, even though getArguments
      // would supply a default.
      return (String) arguments.get("searchDataJson");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToStorePropertyListFragment that = (ActionSearchFragmentToStorePropertyListFragment) object;
      // Presence and value are compared for each argument in turn, then the action id.
      if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
        return false;
      }
      if (getPropertyId() != that.getPropertyId()) {
        return false;
      }
      if (arguments.containsKey("poiJson") != that.arguments.containsKey("poiJson")) {
        return false;
      }
      if (getPoiJson() != null ? !getPoiJson().equals(that.getPoiJson()) : that.getPoiJson() != null) {
        return false;
      }
      if (arguments.containsKey("searchDataJson") != that.arguments.containsKey("searchDataJson")) {
        return false;
      }
      if (getSearchDataJson() != null ? !getSearchDataJson().equals(that.getSearchDataJson()) : that.getSearchDataJson() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-based fold as the other actions: propertyId, then the poiJson hash, then the
      // searchDataJson hash (0 when null), then the action id.
      result = 31 * result + getPropertyId();
      result = 31 * result + (getPoiJson() != null ? getPoiJson().hashCode() : 0);
      result = 31 * result + (getSearchDataJson() != null ? getSearchDataJson().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToStorePropertyListFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + ", poiJson=" + getPoiJson()
          + ", searchDataJson=" + getSearchDataJson()
          + "}";
    }
  }

  /**
   * Category-store-list action: both arguments are required at construction, so no default applies
   * to either.
   */
  public static class ActionSearchFragmentToCategoryStoreListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToCategoryStoreListFragment(@NonNull String categoryJson,
        int propertyId) {
      if (categoryJson == null) {
        throw new IllegalArgumentException("Argument \"categoryJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryJson", categoryJson);
      // propertyId is autoboxed into the map. Both keys are stored here and never removed, so
      // getPropertyId never meets a missing key.
      this.arguments.put("propertyId", propertyId);
    }

    @NonNull
    public ActionSearchFragmentToCategoryStoreListFragment setCategoryJson(
        @NonNull String categoryJson) {
      // Rejects null like the constructor does, so categoryJson stays non-null.
      if (categoryJson == null) {
        throw new IllegalArgumentException("Argument \"categoryJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryJson", categoryJson);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToCategoryStoreListFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are always present, so these checks always pass and the Bundle carries exactly
      // the two supplied values; for example, creating with a category string and 12 yields that
      // string and propertyId=12.
      if (arguments.containsKey("categoryJson")) {
        String categoryJson = (String) arguments.get("categoryJson");
        __result.putString("categoryJson", categoryJson);
      }
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id that the navigation controller resolves to the target destination; equals also
      // compares it.
      return R.id.action_search_fragment_to_category_store_list_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryJson() {
      return (String) arguments.get("categoryJson");
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToCategoryStoreListFragment that = (ActionSearchFragmentToCategoryStoreListFragment) object;
      // The presence checks always match for this type, since both keys are set in the
      // constructor; the value comparisons decide the result.
      if (arguments.containsKey("categoryJson") != that.arguments.containsKey("categoryJson")) {
        return false;
      }
      if (getCategoryJson() != null ? !getCategoryJson().equals(that.getCategoryJson()) : that.getCategoryJson() != null) {
        return false;
      }
      if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
        return false;
      }
      if (getPropertyId() != that.getPropertyId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, category hash h and propertyId 12 with action id a give ((31 + h) * 31 + 12)
      // * 31 + a, wrapping on int overflow.
      result = 31 * result + (getCategoryJson() != null ? getCategoryJson().hashCode() : 0);
      result = 31 * result + getPropertyId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows both required arguments along with the action id.
      return "ActionSearchFragmentToCategoryStoreListFragment(actionId=" + getActionId() + "){"
          + "categoryJson=" + getCategoryJson()
          + ", propertyId=" + getPropertyId()
          + "}";
    }
  }
}
