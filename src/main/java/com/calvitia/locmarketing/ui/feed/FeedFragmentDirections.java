/*
 * Supplies the navigation targets reachable from the feed screen as NavDirections objects, each
 * pairing an action id from the template_core resource class with a Bundle of arguments. Two
 * actions are local and have their own classes here. They hold optional arguments in a raw map
 * filled by chained setters, and getArguments turns that map into a Bundle with a default for
 * every argument never set. Every other factory delegates unchanged to NavigationGraphDirections,
 * so the ids and arguments of those actions are defined there. The class has only static members
 * and a private constructor, so it is never instantiated.
 */
package com.calvitia.locmarketing.ui.feed;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;

import java.util.HashMap;

public class FeedFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factories.
   */
  private FeedFragmentDirections() {
  }

  /**
   * Returns a new object with no arguments set; callers chain setCategoryJson and setPropertyId
   * before navigating, and any left unset get defaults in getArguments.
   */
  @NonNull
  public static ActionFeedFragmentToExploreFragment actionFeedFragmentToExploreFragment() {
    return new ActionFeedFragmentToExploreFragment();
  }

  @NonNull
  public static ActionFeedFragmentToMapFragment actionFeedFragmentToMapFragment() {
    return new ActionFeedFragmentToMapFragment();
  }

  /**
   * Pass-through to the shared graph's directions; this and the following global factories return
   * the delegated value as is, so their arguments and ids are changed in
   * NavigationGraphDirections, not here.
   */
  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavigationGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return NavigationGraphDirections.actionGlobalProfileFragment();
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }

  @NonNull
  public static NavDirections actionGlobalInsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalInsideHomeFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment() {
    return NavigationGraphDirections.actionGlobalMapFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment() {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  /**
   * propertyId is forwarded as given, with no range check at this level.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(int propertyId) {
    return NavigationGraphDirections.actionGlobalSearchFragment(propertyId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      @NonNull String categoryJson) {
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(categoryJson);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      @NonNull String categoryJson, int propertyId) {
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(categoryJson, propertyId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment() {
    return NavigationGraphDirections.actionGlobalPropertyListFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment() {
    return NavigationGraphDirections.actionGlobalExploreFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
    return NavigationGraphDirections.actionGlobalFeedFragment();
  }

  /**
   * Action to the explore screen with two optional arguments, categoryJson and propertyId.
   */
  public static class ActionFeedFragmentToExploreFragment implements NavDirections {
    /**
     * Holds only the arguments that were explicitly set; a missing key is what tells getArguments
     * to substitute a default.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from actionFeedFragmentToExploreFragment.
     */
    private ActionFeedFragmentToExploreFragment() {
    }

    @NonNull
    public ActionFeedFragmentToExploreFragment setCategoryJson(String categoryJson) {
      this.arguments.put("categoryJson", categoryJson);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToExploreFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call; unset categoryJson is written as null and unset
     * propertyId as -1, so both keys are always present. For example, after only setPropertyId(7)
     * the Bundle holds categoryJson null and propertyId 7.
     */
    @Override
    @SuppressWarnings("unchecked")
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
    @IdRes
    public int getActionId() {
      // Read from the template_core module's resource class, not from this module's own resources.
      return R.id.action_feed_fragment_to_explore_fragment;
    }

    @SuppressWarnings("unchecked")
    public String getCategoryJson() {
      return (String) arguments.get("categoryJson");
    }

    /**
     * Unboxes the stored Integer, so setPropertyId must be called first; otherwise this getter,
     * hashCode, toString and equals (once both objects lack the key) throw NullPointerException.
     * getArguments does not call it and writes -1 instead.
     */
    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    /**
     * Checks key presence and then value for each argument, so setting categoryJson to null
     * differs from never setting it; getActionId is a constant, so that last comparison never
     * decides the result between two instances of this class.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedFragmentToExploreFragment that = (ActionFeedFragmentToExploreFragment) object;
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

    /**
     * Multiply-by-31 fold over categoryJson (null counts as 0), propertyId and the action id: with
     * categoryJson null and propertyId 5, 31*1+0 = 31, then 31*31+5 = 966, then 966*31 plus the
     * action id. Overflow wraps silently.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCategoryJson() != null ? getCategoryJson().hashCode() : 0);
      result = 31 * result + getPropertyId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedFragmentToExploreFragment(actionId=" + getActionId() + "){"
          + "categoryJson=" + getCategoryJson()
          + ", propertyId=" + getPropertyId()
          + "}";
    }
  }

  /**
   * Action to the map screen with ten optional arguments: three flags (isTag, isAddItinerary,
   * isEmergency), six ints and one string, arbitraryLocationJson.
   */
  public static class ActionFeedFragmentToMapFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFeedFragmentToMapFragment() {
    }

    /**
     * Each setter stores a boxed value under a key identical to its Bundle key in getArguments and
     * returns this, so calls chain in any order and a repeated call for the same key overwrites
     * the earlier value.
     */
    @NonNull
    public ActionFeedFragmentToMapFragment setIsTag(boolean isTag) {
      this.arguments.put("isTag", isTag);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToMapFragment setTagId(int tagId) {
      this.arguments.put("tagId", tagId);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToMapFragment setIsAddItinerary(boolean isAddItinerary) {
      this.arguments.put("isAddItinerary", isAddItinerary);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToMapFragment setIsEmergency(boolean isEmergency) {
      this.arguments.put("isEmergency", isEmergency);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToMapFragment setMapDataTypeInt(int mapDataTypeInt) {
      this.arguments.put("mapDataTypeInt", mapDataTypeInt);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToMapFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToMapFragment setBuildingId(int buildingId) {
      this.arguments.put("buildingId", buildingId);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToMapFragment setFloorId(int floorId) {
      this.arguments.put("floorId", floorId);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToMapFragment setEntityId(int entityId) {
      this.arguments.put("entityId", entityId);
      return this;
    }

    @NonNull
    public ActionFeedFragmentToMapFragment setArbitraryLocationJson(String arbitraryLocationJson) {
      this.arguments.put("arbitraryLocationJson", arbitraryLocationJson);
      return this;
    }

    /**
     * Writes all ten keys on every call, using false for unset flags, -1 for unset ints and null
     * for an unset arbitraryLocationJson. After only setIsTag(true).setTagId(3), the Bundle holds
     * isTag true, tagId 3, isAddItinerary and isEmergency false, the other four ints -1 and
     * arbitraryLocationJson null.
     */
    @Override
    @SuppressWarnings("unchecked")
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
    @IdRes
    public int getActionId() {
      // Same resource class as the explore action; the id is fixed, so two instances differ only
      // in their arguments.
      return R.id.action_feed_fragment_to_map_fragment;
    }

    /**
     * This and each primitive getter below unbox the stored value, so the matching setter must
     * have been called, or NullPointerException is thrown; only getArbitraryLocationJson returns
     * null when its argument is unset.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsTag() {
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
    public String getArbitraryLocationJson() {
      return (String) arguments.get("arbitraryLocationJson");
    }

    /**
     * Compares each argument's presence and then its value in declaration order, returning false
     * at the first difference. When both objects lack the same primitive argument, the value
     * comparison unboxes a missing entry, so that argument must be set on both before they are
     * compared.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedFragmentToMapFragment that = (ActionFeedFragmentToMapFragment) object;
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

    /**
     * Folds all ten arguments and the action id with the multiply-by-31 scheme, counting flags as
     * 1 or 0 and a null string as 0; it calls every primitive getter, so all nine primitive
     * arguments must be set before hashing.
     */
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

    /**
     * Calls every getter as well, so the same all-set precondition applies; arguments appear in
     * declaration order after the action id.
     */
    @Override
    public String toString() {
      return "ActionFeedFragmentToMapFragment(actionId=" + getActionId() + "){"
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
