/*
 * Builds navigation directions, each pairing an action id with a Bundle of arguments, for leaving
 * the category store list screen. Most static factories forward to NavigationGraphDirections for
 * global actions, and two return the local action classes defined here. Each local action records
 * only the arguments set on it in a private HashMap, and getArguments() turns that map into a
 * Bundle, writing a default for every unset key. The getters, hashCode and toString read the same
 * map, so an unset primitive looks like one set to its default, while equals also compares whether
 * each key was set.
 */
package com.calvitia.template_core.ui.category;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;

import java.util.HashMap;

public class CategoryStoreListFragmentDirections {
  /**
   * The private constructor keeps this class from being instantiated, so callers only use its
   * static methods.
   */
  private CategoryStoreListFragmentDirections() {
  }

  /**
   * This factory and the others through actionGlobalInsideHomeFragment forward unchanged to
   * NavigationGraphDirections, so their action ids and argument handling are defined there.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment(
      ) {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
    return NavigationGraphDirections.actionGlobalFeedFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment(
      ) {
    return NavigationGraphDirections.actionGlobalExploreFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment() {
    return NavigationGraphDirections.actionGlobalMapFragment();
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return NavigationGraphDirections.actionGlobalProfileFragment();
  }

  /**
   * searchType is passed through as is, with no range check here.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(
      int searchType) {
    return NavigationGraphDirections.actionGlobalSearchFragment(searchType);
  }

  /**
   * This method adds no null check of its own and forwards title and searchType unchanged.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      @NonNull String title, int searchType) {
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(title, searchType);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment(
      ) {
    return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment(
      ) {
    return NavigationGraphDirections.actionGlobalPropertyListFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      @NonNull String poiJson) {
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(poiJson);
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavigationGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavDirections actionGlobalInsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalInsideHomeFragment();
  }

  /**
   * The returned action has no arguments set, so getArguments() fills every one with its default
   * until setters are called.
   */
  @NonNull
  public static ActionCategorySearchEntityListFragmentToMapFragment actionCategorySearchEntityListFragmentToMapFragment(
      ) {
    return new ActionCategorySearchEntityListFragmentToMapFragment();
  }

  /**
   * A null poiJson throws IllegalArgumentException from the constructor of the returned class.
   */
  @NonNull
  public static ActionCategorySearchEntityListFragmentToStorePropertyListFragment actionCategorySearchEntityListFragmentToStorePropertyListFragment(
      @NonNull String poiJson) {
    return new ActionCategorySearchEntityListFragmentToStorePropertyListFragment(poiJson);
  }

  /**
   * Carries the optional map-screen arguments, set through chained setters that each return this;
   * calling a setter twice keeps only the last value because the map key is replaced.
   */
  public static class ActionCategorySearchEntityListFragmentToMapFragment implements NavDirections {
    /**
     * The raw map is keyed by argument name and holds boxed Boolean, Integer or String values;
     * whether a key is present, not its value, records that an argument was set, and equals relies
     * on that.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Instances come only from the static factory
     * actionCategorySearchEntityListFragmentToMapFragment.
     */
    private ActionCategorySearchEntityListFragmentToMapFragment() {
    }

    @NonNull
    public ActionCategorySearchEntityListFragmentToMapFragment setIsTag(boolean isTag) {
      this.arguments.put("isTag", isTag);
      return this;
    }

    @NonNull
    public ActionCategorySearchEntityListFragmentToMapFragment setTagId(int tagId) {
      this.arguments.put("tagId", tagId);
      return this;
    }

    @NonNull
    public ActionCategorySearchEntityListFragmentToMapFragment setIsAddItinerary(
        boolean isAddItinerary) {
      this.arguments.put("isAddItinerary", isAddItinerary);
      return this;
    }

    @NonNull
    public ActionCategorySearchEntityListFragmentToMapFragment setIsEmergency(boolean isEmergency) {
      this.arguments.put("isEmergency", isEmergency);
      return this;
    }

    @NonNull
    public ActionCategorySearchEntityListFragmentToMapFragment setMapDataTypeInt(int mapDataTypeInt) {
      this.arguments.put("mapDataTypeInt", mapDataTypeInt);
      return this;
    }

    @NonNull
    public ActionCategorySearchEntityListFragmentToMapFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @NonNull
    public ActionCategorySearchEntityListFragmentToMapFragment setBuildingId(int buildingId) {
      this.arguments.put("buildingId", buildingId);
      return this;
    }

    @NonNull
    public ActionCategorySearchEntityListFragmentToMapFragment setFloorId(int floorId) {
      this.arguments.put("floorId", floorId);
      return this;
    }

    @NonNull
    public ActionCategorySearchEntityListFragmentToMapFragment setEntityId(int entityId) {
      this.arguments.put("entityId", entityId);
      return this;
    }

    /**
     * A null value is still stored under the key, so the key counts as present in equals, while
     * getArguments() puts null just as it does for an unset key.
     */
    @NonNull
    public ActionCategorySearchEntityListFragmentToMapFragment setArbitraryLocationJson(
        @Nullable String arbitraryLocationJson) {
      this.arguments.put("arbitraryLocationJson", arbitraryLocationJson);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each argument is written whether set or not: unset booleans become false, unset ints -1
      // and the unset string null. For example, after only setTagId(7) the bundle holds
      // isTag=false, tagId=7, the other six ints -1 and arbitraryLocationJson null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isTag")) {
        // The cast unboxes the Boolean that setIsTag stored under this key.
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
        // putString with null keeps the key in the bundle with a null value, so the receiver sees
        // it as present.
        __result.putString("arbitraryLocationJson", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id is a resource id that must match an action in the navigation graph; equals,
      // hashCode and toString all include it.
      return R.id.action_categorySearchEntityListFragment_to_map_fragment;
    }

    /**
     * The getters read the map and, for an unset primitive, fall back to the same defaults as
     * getArguments(). For example, getTagId() on a fresh instance returns -1.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsTag() {
      return arguments.containsKey("isTag") ? (boolean) arguments.get("isTag") : false;
    }

    @SuppressWarnings("unchecked")
    public int getTagId() {
      return arguments.containsKey("tagId") ? (int) arguments.get("tagId") : -1;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAddItinerary() {
      return arguments.containsKey("isAddItinerary") ? (boolean) arguments.get("isAddItinerary") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEmergency() {
      return arguments.containsKey("isEmergency") ? (boolean) arguments.get("isEmergency") : false;
    }

    @SuppressWarnings("unchecked")
    public int getMapDataTypeInt() {
      return arguments.containsKey("mapDataTypeInt") ? (int) arguments.get("mapDataTypeInt") : -1;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return arguments.containsKey("propertyId") ? (int) arguments.get("propertyId") : -1;
    }

    @SuppressWarnings("unchecked")
    public int getBuildingId() {
      return arguments.containsKey("buildingId") ? (int) arguments.get("buildingId") : -1;
    }

    @SuppressWarnings("unchecked")
    public int getFloorId() {
      return arguments.containsKey("floorId") ? (int) arguments.get("floorId") : -1;
    }

    @SuppressWarnings("unchecked")
    public int getEntityId() {
      return arguments.containsKey("entityId") ? (int) arguments.get("entityId") : -1;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getArbitraryLocationJson() {
      // No default applies here, so this returns null both when the argument was never set and
      // when it was set to null.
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
      ActionCategorySearchEntityListFragmentToMapFragment that = (ActionCategorySearchEntityListFragmentToMapFragment) object;
      if (arguments.containsKey("isTag") != that.arguments.containsKey("isTag")) {
        return false;
      }
      // The getter falls back to the default when both sides lack the key. The containsKey
      // check above only ensures both sides agree on presence.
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
      // Compares the strings by content and treats two nulls as equal.
      if (getArbitraryLocationJson() != null ? !getArbitraryLocationJson().equals(that.getArbitraryLocationJson()) : that.getArbitraryLocationJson() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * This uses the same 31-multiplier scheme as String.hashCode. The primitive getters return
     * their defaults if their key was never set.
     */
    @Override
    public int hashCode() {
      // Starts at 1 and folds each value in turn; for a fresh instance the first steps give 31
      // (isTag false) and then 31 * 31 - 1 = 960 (tagId -1). Int overflow wraps silently, which a
      // hash code allows.
      int result = 1;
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

    /**
     * Like hashCode, this calls every getter, so unset primitive arguments show their defaults.
     */
    @Override
    public String toString() {
      return "ActionCategorySearchEntityListFragmentToMapFragment(actionId=" + getActionId() + "){"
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
   * Carries the store-property-list arguments: poiJson is required when the action is built, while
   * propertyId and searchDataJson are optional.
   */
  public static class ActionCategorySearchEntityListFragmentToStorePropertyListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejecting null here means the map holds a non-null poiJson from construction on, and
     * setPoiJson keeps that with the same check.
     */
    private ActionCategorySearchEntityListFragmentToStorePropertyListFragment(@NonNull String poiJson) {
      if (poiJson == null) {
        throw new IllegalArgumentException("Argument \"poiJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiJson", poiJson);
    }

    @NonNull
    public ActionCategorySearchEntityListFragmentToStorePropertyListFragment setPropertyId(
        int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @NonNull
    public ActionCategorySearchEntityListFragmentToStorePropertyListFragment setPoiJson(
        @NonNull String poiJson) {
      if (poiJson == null) {
        throw new IllegalArgumentException("Argument \"poiJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiJson", poiJson);
      return this;
    }

    @NonNull
    public ActionCategorySearchEntityListFragmentToStorePropertyListFragment setSearchDataJson(
        @Nullable String searchDataJson) {
      // A null value is stored as a present key, so getArguments() then puts null rather than the
      // empty-string default.
      this.arguments.put("searchDataJson", searchDataJson);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Unset propertyId becomes -1 and unset searchDataJson an empty string. For example, an
      // action built with "{}" alone yields propertyId=-1, poiJson="{}" and searchDataJson="".
      Bundle __result = new Bundle();
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      } else {
        __result.putInt("propertyId", -1);
      }
      // There is no else branch because the constructor always puts poiJson into the map.
      if (arguments.containsKey("poiJson")) {
        String poiJson = (String) arguments.get("poiJson");
        __result.putString("poiJson", poiJson);
      }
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
      return R.id.action_categorySearchEntityListFragment_to_storePropertyListFragment;
    }

    /**
     * This returns -1 if setPropertyId was never called, as getArguments() does.
     */
    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return arguments.containsKey("propertyId") ? (int) arguments.get("propertyId") : -1;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPoiJson() {
      return (String) arguments.get("poiJson");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSearchDataJson() {
      // When searchDataJson was never set this returns null, while getArguments() sends an empty
      // string for the same case.
      return (String) arguments.get("searchDataJson");
    }

    /**
     * Uses the same scheme as the map action: key presence and value must both match for each
     * argument.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCategorySearchEntityListFragmentToStorePropertyListFragment that = (ActionCategorySearchEntityListFragmentToStorePropertyListFragment) object;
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

    /**
     * getPropertyId() gives -1 here unless propertyId was set explicitly.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getPropertyId();
      result = 31 * result + (getPoiJson() != null ? getPoiJson().hashCode() : 0);
      result = 31 * result + (getSearchDataJson() != null ? getSearchDataJson().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // An unset searchDataJson prints as null here, not as the empty string the bundle would
      // carry.
      return "ActionCategorySearchEntityListFragmentToStorePropertyListFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + ", poiJson=" + getPoiJson()
          + ", searchDataJson=" + getSearchDataJson()
          + "}";
    }
  }
}
