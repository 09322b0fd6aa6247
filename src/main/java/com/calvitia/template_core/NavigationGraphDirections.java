/*
 * Supplies the graph's global navigation actions as NavDirections objects that can be handed to a
 * NavController. Actions without arguments come back as a bare ActionOnlyNavDirections holding
 * only the action id. Actions that take arguments come back as one of the nested classes, which
 * keeps its values in a private raw HashMap keyed by argument name. Required values are stored by
 * the private constructor, and optional ones by chainable setters that change the object and
 * return it. getArguments copies the map into a fresh Bundle and fills a fixed default for each
 * optional key that was never set, while the getters, equals, hashCode and toString read only what
 * the map holds.
 */
package com.calvitia.template_core;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds only static factories and nested direction types; the private constructor below keeps it
 * from being instantiated.
 */
public class NavigationGraphDirections {
  private NavigationGraphDirections() {
  }

  /**
   * Takes no arguments, so an ActionOnlyNavDirections carrying just the action id is enough and no
   * nested class is needed.
   */
  @NonNull
  public static NavDirections actionGlobalInsideHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_inside_home_fragment);
  }

  /**
   * Returns an object with an empty argument map; unless setPropertyIds is called, the receiver
   * gets an explicit null propertyIds entry from getArguments.
   */
  @NonNull
  public static ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment() {
    return new ActionGlobalOutsideHomeFragment();
  }

  /**
   * poiJson is the one value this action requires; a null here makes the private constructor throw
   * IllegalArgumentException before any object is returned.
   */
  @NonNull
  public static ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      @NonNull String poiJson) {
    return new ActionGlobalStorePropertyListFragment(poiJson);
  }

  /**
   * Both values are required and stored at once, so getCategoryJson and getPropertyId on the
   * result always find their keys.
   */
  @NonNull
  public static ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      @NonNull String categoryJson, int propertyId) {
    return new ActionGlobalCategoryStoreListFragment(categoryJson, propertyId);
  }

  /**
   * The result starts with no propertyId, so getArguments sends -1 for it until setPropertyId is
   * called.
   */
  @NonNull
  public static ActionGlobalPropertyListFragment actionGlobalPropertyListFragment() {
    return new ActionGlobalPropertyListFragment();
  }

  /**
   * The result starts empty, so getArguments sends showScreenTitle false and propertyId -1 until
   * the setters are used.
   */
  @NonNull
  public static ActionGlobalBuildingsFragment actionGlobalBuildingsFragment() {
    return new ActionGlobalBuildingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_login_fragment);
  }

  /**
   * Unlike the other actions that carry propertyId, this one requires it, which is why its
   * getArguments has no default branch for that key.
   */
  @NonNull
  public static ActionGlobalSearchFragment actionGlobalSearchFragment(int propertyId) {
    return new ActionGlobalSearchFragment(propertyId);
  }

  /**
   * The result starts empty; getArguments then sends a null categoryJson and propertyId -1.
   */
  @NonNull
  public static ActionGlobalExploreFragment actionGlobalExploreFragment() {
    return new ActionGlobalExploreFragment();
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_profile_fragment);
  }

  /**
   * Every one of the map action's ten arguments is optional, so the factory takes no parameters
   * and callers chain only the setters they need.
   */
  @NonNull
  public static ActionGlobalMapFragment actionGlobalMapFragment() {
    return new ActionGlobalMapFragment();
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return new ActionOnlyNavDirections(R.id.action_global_welcome_graph);
  }

  /**
   * All four feed arguments are optional, so the factory takes nothing and the defaults in
   * getArguments apply to whatever is left unset.
   */
  @NonNull
  public static ActionGlobalFeedFragment actionGlobalFeedFragment() {
    return new ActionGlobalFeedFragment();
  }

  /**
   * Carries one optional, nullable string argument.
   */
  public static class ActionGlobalOutsideHomeFragment implements NavDirections {
    /**
     * Maps argument name to boxed value; the raw type is why the getters need unchecked casts.
     * Whether a key is present records whether a setter ran, and equals compares that separately
     * from the value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so that instances come only from actionGlobalOutsideHomeFragment.
     */
    private ActionGlobalOutsideHomeFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalOutsideHomeFragment setPropertyIds(@Nullable String propertyIds) {
      this.arguments.put("propertyIds", propertyIds);
      return this;
    }

    /**
     * Fixed for the class; equals and hashCode still include it, although two instances of the
     * same class share it.
     */
    @Override
    public int getActionId() {
      return R.id.action_global_outside_home_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("propertyIds")) {
        String propertyIds = (String) arguments.get("propertyIds");
        __result.putString("propertyIds", propertyIds);
      } else {
        __result.putString("propertyIds", null);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalOutsideHomeFragment that = (ActionGlobalOutsideHomeFragment) object;
      if (arguments.containsKey("propertyIds") != that.arguments.containsKey("propertyIds")) {
        return false;
      }
      if (getPropertyIds() != null ? !getPropertyIds().equals(that.getPropertyIds()) : that.getPropertyIds() != null) {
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
      result = 31 * result + (getPropertyIds() != null ? getPropertyIds().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPropertyIds() {
      return (String) arguments.get("propertyIds");
    }

    @Override
    public String toString() {
      return "ActionGlobalOutsideHomeFragment(actionId=" + getActionId() + "){"
          + "propertyIds=" + getPropertyIds()
          + "}";
    }
  }

  /**
   * Carries one required string, poiJson, and two optional values, propertyId and searchDataJson.
   */
  public static class ActionGlobalStorePropertyListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Checks for null at run time because the NonNull annotation does not stop Java callers from
     * passing null; the exception is thrown before the map is touched.
     */
    private ActionGlobalStorePropertyListFragment(@NonNull String poiJson) {
      if (poiJson == null) {
        throw new IllegalArgumentException("Argument \"poiJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiJson", poiJson);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalStorePropertyListFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalStorePropertyListFragment setPoiJson(@NonNull String poiJson) {
      if (poiJson == null) {
        throw new IllegalArgumentException("Argument \"poiJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("poiJson", poiJson);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalStorePropertyListFragment setSearchDataJson(
        @Nullable String searchDataJson) {
      this.arguments.put("searchDataJson", searchDataJson);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_store_property_list_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("propertyId")) {
        // The cast unboxes the stored Integer; the value is never null here because setPropertyId
        // takes a primitive.
        int propertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      } else {
        __result.putInt("propertyId", -1);
      }
      if (arguments.containsKey("poiJson")) {
        String poiJson = (String) arguments.get("poiJson");
        __result.putString("poiJson", poiJson);
      }
      if (arguments.containsKey("searchDataJson")) {
        String searchDataJson = (String) arguments.get("searchDataJson");
        __result.putString("searchDataJson", searchDataJson);
      } else {
        // Unlike the other optional strings in this file, the default here is an empty string
        // rather than null.
        __result.putString("searchDataJson", "");
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalStorePropertyListFragment that = (ActionGlobalStorePropertyListFragment) object;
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
      result = 31 * result + getPropertyId();
      result = 31 * result + (getPoiJson() != null ? getPoiJson().hashCode() : 0);
      result = 31 * result + (getSearchDataJson() != null ? getSearchDataJson().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPoiJson() {
      return (String) arguments.get("poiJson");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSearchDataJson() {
      return (String) arguments.get("searchDataJson");
    }

    @Override
    public String toString() {
      return "ActionGlobalStorePropertyListFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + ", poiJson=" + getPoiJson()
          + ", searchDataJson=" + getSearchDataJson()
          + "}";
    }
  }

  /**
   * Carries two required arguments, both stored by the constructor, so every getter and equals,
   * hashCode and toString work on any instance.
   */
  public static class ActionGlobalCategoryStoreListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * A null categoryJson throws before either key is stored; propertyId is stored as a boxed
     * Integer.
     */
    private ActionGlobalCategoryStoreListFragment(@NonNull String categoryJson, int propertyId) {
      if (categoryJson == null) {
        throw new IllegalArgumentException("Argument \"categoryJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryJson", categoryJson);
      this.arguments.put("propertyId", propertyId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalCategoryStoreListFragment setCategoryJson(@NonNull String categoryJson) {
      if (categoryJson == null) {
        throw new IllegalArgumentException("Argument \"categoryJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryJson", categoryJson);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalCategoryStoreListFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_category_store_list_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalCategoryStoreListFragment that = (ActionGlobalCategoryStoreListFragment) object;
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
      result = 31 * result + (getCategoryJson() != null ? getCategoryJson().hashCode() : 0);
      result = 31 * result + getPropertyId();
      result = 31 * result + getActionId();
      return result;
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
    public String toString() {
      return "ActionGlobalCategoryStoreListFragment(actionId=" + getActionId() + "){"
          + "categoryJson=" + getCategoryJson()
          + ", propertyId=" + getPropertyId()
          + "}";
    }
  }

  /**
   * Carries a single optional int argument.
   */
  public static class ActionGlobalPropertyListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalPropertyListFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalPropertyListFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_property_list_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      } else {
        __result.putInt("propertyId", -1);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalPropertyListFragment that = (ActionGlobalPropertyListFragment) object;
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
      result = 31 * result + getPropertyId();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    @Override
    public String toString() {
      return "ActionGlobalPropertyListFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + "}";
    }
  }

  /**
   * Carries two optional values, a boolean and an int.
   */
  public static class ActionGlobalBuildingsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalBuildingsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalBuildingsFragment setShowScreenTitle(boolean showScreenTitle) {
      this.arguments.put("showScreenTitle", showScreenTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalBuildingsFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_buildings_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("showScreenTitle")) {
        // The cast unboxes a Boolean that setShowScreenTitle has stored, so it cannot be null
        // inside this branch.
        boolean showScreenTitle = (boolean) arguments.get("showScreenTitle");
        __result.putBoolean("showScreenTitle", showScreenTitle);
      } else {
        __result.putBoolean("showScreenTitle", false);
      }
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      } else {
        __result.putInt("propertyId", -1);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalBuildingsFragment that = (ActionGlobalBuildingsFragment) object;
      if (arguments.containsKey("showScreenTitle") != that.arguments.containsKey("showScreenTitle")) {
        return false;
      }
      if (getShowScreenTitle() != that.getShowScreenTitle()) {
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
      result = 31 * result + (getShowScreenTitle() ? 1 : 0);
      result = 31 * result + getPropertyId();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowScreenTitle() {
      return (boolean) arguments.get("showScreenTitle");
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    @Override
    public String toString() {
      return "ActionGlobalBuildingsFragment(actionId=" + getActionId() + "){"
          + "showScreenTitle=" + getShowScreenTitle()
          + ", propertyId=" + getPropertyId()
          + "}";
    }
  }

  /**
   * Requires propertyId and carries two optional flags whose Bundle defaults differ.
   */
  public static class ActionGlobalSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Needs no null check because the argument is a primitive int.
     */
    private ActionGlobalSearchFragment(int propertyId) {
      this.arguments.put("propertyId", propertyId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalSearchFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalSearchFragment setShowMyLocation(boolean showMyLocation) {
      this.arguments.put("showMyLocation", showMyLocation);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalSearchFragment setShowToolbar(boolean showToolbar) {
      this.arguments.put("showToolbar", showToolbar);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_search_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      }
      if (arguments.containsKey("showMyLocation")) {
        boolean showMyLocation = (boolean) arguments.get("showMyLocation");
        __result.putBoolean("showMyLocation", showMyLocation);
      } else {
        __result.putBoolean("showMyLocation", false);
      }
      if (arguments.containsKey("showToolbar")) {
        boolean showToolbar = (boolean) arguments.get("showToolbar");
        __result.putBoolean("showToolbar", showToolbar);
      } else {
        __result.putBoolean("showToolbar", true);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalSearchFragment that = (ActionGlobalSearchFragment) object;
      if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
        return false;
      }
      if (getPropertyId() != that.getPropertyId()) {
        return false;
      }
      if (arguments.containsKey("showMyLocation") != that.arguments.containsKey("showMyLocation")) {
        return false;
      }
      if (getShowMyLocation() != that.getShowMyLocation()) {
        return false;
      }
      if (arguments.containsKey("showToolbar") != that.arguments.containsKey("showToolbar")) {
        return false;
      }
      if (getShowToolbar() != that.getShowToolbar()) {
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
      result = 31 * result + getPropertyId();
      result = 31 * result + (getShowMyLocation() ? 1 : 0);
      result = 31 * result + (getShowToolbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowMyLocation() {
      return (boolean) arguments.get("showMyLocation");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowToolbar() {
      return (boolean) arguments.get("showToolbar");
    }

    @Override
    public String toString() {
      return "ActionGlobalSearchFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + ", showMyLocation=" + getShowMyLocation()
          + ", showToolbar=" + getShowToolbar()
          + "}";
    }
  }

  /**
   * Carries an optional nullable string and an optional int.
   */
  public static class ActionGlobalExploreFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalExploreFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalExploreFragment setCategoryJson(@Nullable String categoryJson) {
      this.arguments.put("categoryJson", categoryJson);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalExploreFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_explore_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("categoryJson")) {
        String categoryJson = (String) arguments.get("categoryJson");
        __result.putString("categoryJson", categoryJson);
      } else {
        __result.putString("categoryJson", null);
      }
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      } else {
        __result.putInt("propertyId", -1);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalExploreFragment that = (ActionGlobalExploreFragment) object;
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
      result = 31 * result + (getCategoryJson() != null ? getCategoryJson().hashCode() : 0);
      result = 31 * result + getPropertyId();
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCategoryJson() {
      return (String) arguments.get("categoryJson");
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    @Override
    public String toString() {
      return "ActionGlobalExploreFragment(actionId=" + getActionId() + "){"
          + "categoryJson=" + getCategoryJson()
          + ", propertyId=" + getPropertyId()
          + "}";
    }
  }

  /**
   * Carries three optional nullable strings and one optional boolean.
   */
  public static class ActionGlobalFeedFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalFeedFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalFeedFragment setFeedUid(@Nullable String feedUid) {
      this.arguments.put("feedUid", feedUid);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalFeedFragment setPropertyIdsListJson(@Nullable String propertyIdsListJson) {
      this.arguments.put("propertyIdsListJson", propertyIdsListJson);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalFeedFragment setShowScreenTitle(boolean showScreenTitle) {
      this.arguments.put("showScreenTitle", showScreenTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalFeedFragment setScreenTitle(@Nullable String screenTitle) {
      this.arguments.put("screenTitle", screenTitle);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_feed_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("feedUid")) {
        String feedUid = (String) arguments.get("feedUid");
        __result.putString("feedUid", feedUid);
      } else {
        __result.putString("feedUid", null);
      }
      if (arguments.containsKey("propertyIdsListJson")) {
        String propertyIdsListJson = (String) arguments.get("propertyIdsListJson");
        __result.putString("propertyIdsListJson", propertyIdsListJson);
      } else {
        __result.putString("propertyIdsListJson", null);
      }
      if (arguments.containsKey("showScreenTitle")) {
        boolean showScreenTitle = (boolean) arguments.get("showScreenTitle");
        __result.putBoolean("showScreenTitle", showScreenTitle);
      } else {
        __result.putBoolean("showScreenTitle", false);
      }
      if (arguments.containsKey("screenTitle")) {
        String screenTitle = (String) arguments.get("screenTitle");
        __result.putString("screenTitle", screenTitle);
      } else {
        __result.putString("screenTitle", null);
      }
      return __result;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalFeedFragment that = (ActionGlobalFeedFragment) object;
      if (arguments.containsKey("feedUid") != that.arguments.containsKey("feedUid")) {
        return false;
      }
      if (getFeedUid() != null ? !getFeedUid().equals(that.getFeedUid()) : that.getFeedUid() != null) {
        return false;
      }
      if (arguments.containsKey("propertyIdsListJson") != that.arguments.containsKey("propertyIdsListJson")) {
        return false;
      }
      if (getPropertyIdsListJson() != null ? !getPropertyIdsListJson().equals(that.getPropertyIdsListJson()) : that.getPropertyIdsListJson() != null) {
        return false;
      }
      if (arguments.containsKey("showScreenTitle") != that.arguments.containsKey("showScreenTitle")) {
        return false;
      }
      if (getShowScreenTitle() != that.getShowScreenTitle()) {
        return false;
      }
      if (arguments.containsKey("screenTitle") != that.arguments.containsKey("screenTitle")) {
        return false;
      }
      if (getScreenTitle() != null ? !getScreenTitle().equals(that.getScreenTitle()) : that.getScreenTitle() != null) {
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
      result = 31 * result + (getFeedUid() != null ? getFeedUid().hashCode() : 0);
      result = 31 * result + (getPropertyIdsListJson() != null ? getPropertyIdsListJson().hashCode() : 0);
      result = 31 * result + (getShowScreenTitle() ? 1 : 0);
      result = 31 * result + (getScreenTitle() != null ? getScreenTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFeedUid() {
      return (String) arguments.get("feedUid");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPropertyIdsListJson() {
      return (String) arguments.get("propertyIdsListJson");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowScreenTitle() {
      return (boolean) arguments.get("showScreenTitle");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getScreenTitle() {
      return (String) arguments.get("screenTitle");
    }

    @Override
    public String toString() {
      return "ActionGlobalFeedFragment(actionId=" + getActionId() + "){"
          + "feedUid=" + getFeedUid()
          + ", propertyIdsListJson=" + getPropertyIdsListJson()
          + ", showScreenTitle=" + getShowScreenTitle()
          + ", screenTitle=" + getScreenTitle()
          + "}";
    }
  }

  /**
   * Carries ten optional arguments and no required ones. getArguments fills every missing one,
   * while the nine primitive getters need their value to have been set.
   */
  public static class ActionGlobalMapFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalMapFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalMapFragment setIsTag(boolean isTag) {
      this.arguments.put("isTag", isTag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalMapFragment setTagId(int tagId) {
      this.arguments.put("tagId", tagId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalMapFragment setIsAddItinerary(boolean isAddItinerary) {
      this.arguments.put("isAddItinerary", isAddItinerary);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalMapFragment setIsEmergency(boolean isEmergency) {
      this.arguments.put("isEmergency", isEmergency);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalMapFragment setMapDataTypeInt(int mapDataTypeInt) {
      this.arguments.put("mapDataTypeInt", mapDataTypeInt);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalMapFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalMapFragment setBuildingId(int buildingId) {
      this.arguments.put("buildingId", buildingId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalMapFragment setFloorId(int floorId) {
      this.arguments.put("floorId", floorId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalMapFragment setEntityId(int entityId) {
      this.arguments.put("entityId", entityId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalMapFragment setArbitraryLocationJson(
        @Nullable String arbitraryLocationJson) {
      this.arguments.put("arbitraryLocationJson", arbitraryLocationJson);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_map_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isTag")) {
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalMapFragment that = (ActionGlobalMapFragment) object;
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

    @SuppressWarnings("unchecked")
    public boolean getIsTag() {
      // Like all nine primitive getters here, it unboxes the stored value without the default that
      // getArguments uses.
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

    @SuppressWarnings("unchecked")
    @Nullable
    public String getArbitraryLocationJson() {
      // Returns null both when unset and when set to null.
      return (String) arguments.get("arbitraryLocationJson");
    }

    @Override
    public String toString() {
      // Calls every getter, so all nine primitive arguments must be set first.
      return "ActionGlobalMapFragment(actionId=" + getActionId() + "){"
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
}
