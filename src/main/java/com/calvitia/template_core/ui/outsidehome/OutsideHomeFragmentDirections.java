/*
 * Builds the navigation requests that the outside home screen hands to the Navigation component.
 * Each static method returns a NavDirections object that pairs an action id from R.id with an
 * argument Bundle. Actions that take arguments are mutable builders: chained setters collect
 * values in a private HashMap, and getArguments later copies that map into a fresh Bundle, with a
 * fixed default for each optional key that was never set. The global actions are not built here;
 * their methods forward to NavigationGraphDirections, so callers can reach both local and
 * graph-wide destinations through this one class.
 */
package com.calvitia.template_core.ui.outsidehome;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;

import java.util.HashMap;

/**
 * Used only through its static methods; the private constructor below keeps it from being
 * instantiated.
 */
public class OutsideHomeFragmentDirections {
  private OutsideHomeFragmentDirections() {
  }

  /**
   * This action has no arguments, so ActionOnlyNavDirections is enough: it carries the action id
   * and an empty argument Bundle.
   */
  public static NavDirections actionOutsideHomeFragmentToInsideHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_outside_home_fragment_to_inside_home_fragment);
  }

  /**
   * Returns a fresh builder with nothing set. The caller chains setters before navigating, and any
   * argument it skips is sent as -1, false or null.
   */
  public static ActionOutsideHomeFragmentToMapFragment actionOutsideHomeFragmentToMapFragment() {
    return new ActionOutsideHomeFragmentToMapFragment();
  }

  /**
   * Starts with propertyId unset, which the Bundle reports as -1 until setPropertyId is called.
   */
  public static ActionOutsideHomeFragmentToCategoryListFragment actionOutsideHomeFragmentToCategoryListFragment(
      ) {
    return new ActionOutsideHomeFragmentToCategoryListFragment();
  }

  /**
   * categoryJson is this action's one required argument, so it is taken here rather than through a
   * setter; a null value makes the constructor throw IllegalArgumentException.
   */
  public static ActionOutsideHomeFragmentToCategoryStoreListFragment actionOutsideHomeFragmentToCategoryStoreListFragment(
      @NonNull String categoryJson) {
    return new ActionOutsideHomeFragmentToCategoryStoreListFragment(categoryJson);
  }

  /**
   * From here to the end of the static methods, each global action forwards to the
   * NavigationGraphDirections method of the same name and returns its result unchanged.
   */
  public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment() {
    return NavigationGraphDirections.actionGlobalExploreFragment();
  }

  /**
   * Returns the plain NavDirections type, as do the other argument-free global actions whose
   * forwarders below also declare NavDirections.
   */
  public static NavDirections actionGlobalLoginFragment() {
    return NavigationGraphDirections.actionGlobalLoginFragment();
  }

  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment() {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
    return NavigationGraphDirections.actionGlobalFeedFragment();
  }

  public static NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment() {
    return NavigationGraphDirections.actionGlobalPropertyListFragment();
  }

  /**
   * propertyId is a required parameter here and is passed straight through, unlike the optional
   * propertyId of the local builders.
   */
  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(int propertyId) {
    return NavigationGraphDirections.actionGlobalSearchFragment(propertyId);
  }

  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
  }

  public static NavDirections actionGlobalInsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalInsideHomeFragment();
  }

  public static NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment() {
    return NavigationGraphDirections.actionGlobalMapFragment();
  }

  /**
   * Forwards storeJson without checking it in this class.
   */
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      @NonNull String storeJson) {
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(storeJson);
  }

  /**
   * Unlike the local category store action, which leaves propertyId optional, this global form
   * takes propertyId as a required parameter next to categoryJson.
   */
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      @NonNull String categoryJson, int propertyId) {
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(categoryJson, propertyId);
  }

  public static NavDirections actionGlobalProfileFragment() {
    return NavigationGraphDirections.actionGlobalProfileFragment();
  }

  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }

  /**
   * Builder for the outside home to map action, with ten optional arguments and none required.
   * Each setter returns this, so one expression can set several, e.g.
   * actionOutsideHomeFragmentToMapFragment().setPropertyId(7).setFloorId(2).
   */
  public static class ActionOutsideHomeFragmentToMapFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. A key is present only after its setter has run,
     * and that presence, not the value, decides whether getArguments sends the stored value or the
     * default. The keys are the same strings used as Bundle keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionOutsideHomeFragmentToMapFragment() {
    }

    @NonNull
    public ActionOutsideHomeFragmentToMapFragment setIsTag(boolean isTag) {
      // Autoboxes to Boolean; calling the same setter again overwrites the earlier value.
      this.arguments.put("isTag", isTag);
      return this;
    }

    @NonNull
    public ActionOutsideHomeFragmentToMapFragment setTagId(int tagId) {
      this.arguments.put("tagId", tagId);
      return this;
    }

    @NonNull
    public ActionOutsideHomeFragmentToMapFragment setIsAddItinerary(boolean isAddItinerary) {
      this.arguments.put("isAddItinerary", isAddItinerary);
      return this;
    }

    @NonNull
    public ActionOutsideHomeFragmentToMapFragment setIsEmergency(boolean isEmergency) {
      this.arguments.put("isEmergency", isEmergency);
      return this;
    }

    @NonNull
    public ActionOutsideHomeFragmentToMapFragment setMapDataTypeInt(int mapDataTypeInt) {
      this.arguments.put("mapDataTypeInt", mapDataTypeInt);
      return this;
    }

    @NonNull
    public ActionOutsideHomeFragmentToMapFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @NonNull
    public ActionOutsideHomeFragmentToMapFragment setBuildingId(int buildingId) {
      this.arguments.put("buildingId", buildingId);
      return this;
    }

    @NonNull
    public ActionOutsideHomeFragmentToMapFragment setFloorId(int floorId) {
      this.arguments.put("floorId", floorId);
      return this;
    }

    @NonNull
    public ActionOutsideHomeFragmentToMapFragment setEntityId(int entityId) {
      this.arguments.put("entityId", entityId);
      return this;
    }

    /**
     * null is accepted here. A stored null still counts as set, and it reaches the Bundle as null,
     * which is the same value an unset key produces.
     */
    @NonNull
    public ActionOutsideHomeFragmentToMapFragment setArbitraryLocationJson(
        String arbitraryLocationJson) {
      this.arguments.put("arbitraryLocationJson", arbitraryLocationJson);
      return this;
    }

    /**
     * The casts below read back boxed values from the raw map; each key has exactly one setter, so
     * the stored type always matches its cast.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller can change it without affecting this
      // builder.
      Bundle __result = new Bundle();
      // Every key follows one pattern: the stored value if its setter ran, otherwise a fixed
      // default. Booleans default to false and ints to -1, so after only setPropertyId(7) the
      // Bundle holds propertyId=7, tagId=-1, buildingId=-1 and isTag=false.
      if (arguments.containsKey("isTag")) {
        boolean isTag = (boolean)arguments.get("isTag");
        __result.putBoolean("isTag", isTag);
      } else {
        __result.putBoolean("isTag", false);
      }
      if (arguments.containsKey("tagId")) {
        int tagId = (int)arguments.get("tagId");
        __result.putInt("tagId", tagId);
      } else {
        __result.putInt("tagId", -1);
      }
      if (arguments.containsKey("isAddItinerary")) {
        boolean isAddItinerary = (boolean)arguments.get("isAddItinerary");
        __result.putBoolean("isAddItinerary", isAddItinerary);
      } else {
        __result.putBoolean("isAddItinerary", false);
      }
      if (arguments.containsKey("isEmergency")) {
        boolean isEmergency = (boolean)arguments.get("isEmergency");
        __result.putBoolean("isEmergency", isEmergency);
      } else {
        __result.putBoolean("isEmergency", false);
      }
      if (arguments.containsKey("mapDataTypeInt")) {
        int mapDataTypeInt = (int)arguments.get("mapDataTypeInt");
        __result.putInt("mapDataTypeInt", mapDataTypeInt);
      } else {
        __result.putInt("mapDataTypeInt", -1);
      }
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int)arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      } else {
        __result.putInt("propertyId", -1);
      }
      if (arguments.containsKey("buildingId")) {
        int buildingId = (int)arguments.get("buildingId");
        __result.putInt("buildingId", buildingId);
      } else {
        __result.putInt("buildingId", -1);
      }
      if (arguments.containsKey("floorId")) {
        int floorId = (int)arguments.get("floorId");
        __result.putInt("floorId", floorId);
      } else {
        __result.putInt("floorId", -1);
      }
      if (arguments.containsKey("entityId")) {
        int entityId = (int)arguments.get("entityId");
        __result.putInt("entityId", entityId);
      } else {
        __result.putInt("entityId", -1);
      }
      if (arguments.containsKey("arbitraryLocationJson")) {
        String arbitraryLocationJson = (String)arguments.get("arbitraryLocationJson");
        __result.putString("arbitraryLocationJson", arbitraryLocationJson);
      } else {
        // Written even when the argument is unset, so the key is always present in the Bundle,
        // holding null.
        __result.putString("arbitraryLocationJson", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class, so two builders that pass the class check in equals always share
      // it.
      return R.id.action_outside_home_fragment_to_map_fragment;
    }

    /**
     * Reads the map, not the Bundle defaults, so setIsTag must have run first; with the key
     * absent, the null cannot unbox to boolean and throws NullPointerException. The other
     * primitive getters of these builders follow the same rule.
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
    @SuppressLint("UnknownNullness")
    public String getArbitraryLocationJson() {
      return (String) arguments.get("arbitraryLocationJson");
    }

    /**
     * For each argument in turn, the two builders must both have it or both lack it, and the
     * values must agree; the action ids are compared last. The first difference returns false.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionOutsideHomeFragmentToMapFragment that = (ActionOutsideHomeFragmentToMapFragment) object;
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
      // Null-aware comparison: two nulls match, a null and a string do not, and otherwise
      // String.equals decides.
      if (getArbitraryLocationJson() != null ? !getArbitraryLocationJson().equals(that.getArbitraryLocationJson()) : that.getArbitraryLocationJson() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds in the arguments in the same order as equals with the multiplier 31. Booleans count as
     * 1 or 0 and a null string as 0, so equal builders hash alike. Example with the first two: 1
     * and isTag true give 31*1+1=32, then tagId -1 gives 31*32-1=991. Int arithmetic wraps on
     * overflow.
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
     * Lists the action id first, then every argument read through its getter.
     */
    @Override
    public String toString() {
      return "ActionOutsideHomeFragmentToMapFragment(actionId=" + getActionId() + "){"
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
   * Builder for the category list action; its only argument, propertyId, is optional.
   */
  public static class ActionOutsideHomeFragmentToCategoryListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOutsideHomeFragmentToCategoryListFragment() {
    }

    @NonNull
    public ActionOutsideHomeFragmentToCategoryListFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    /**
     * Produces a one-entry Bundle whose propertyId is always present.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset propertyId is sent as -1, so the destination receives an int either way.
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int)arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      } else {
        __result.putInt("propertyId", -1);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_outside_home_fragment_to_category_list_fragment;
    }

    /**
     * Needs setPropertyId to have run; the -1 default exists only in the Bundle, not in the map.
     */
    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      // Compares getClass rather than using instanceof, so only an object of exactly this builder
      // class can be equal.
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionOutsideHomeFragmentToCategoryListFragment that = (ActionOutsideHomeFragmentToCategoryListFragment) object;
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
      // Example: propertyId 5 gives 31*1+5=36, and the action id is then added to 31*36=1116.
      result = 31 * result + getPropertyId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOutsideHomeFragmentToCategoryListFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + "}";
    }
  }

  /**
   * Builder for the category store list action: categoryJson is required and stored at
   * construction, while propertyId is optional.
   */
  public static class ActionOutsideHomeFragmentToCategoryStoreListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOutsideHomeFragmentToCategoryStoreListFragment(@NonNull String categoryJson) {
      // The @NonNull annotation does not stop a null argument at runtime, so the check is made
      // here explicitly.
      if (categoryJson == null) {
        throw new IllegalArgumentException("Argument \"categoryJson\" is marked as non-null but was passed a null value.");
      }
      // Stored at construction, so the categoryJson key is in the map from the start and
      // getArguments needs no default for it.
      this.arguments.put("categoryJson", categoryJson);
    }

    @NonNull
    public ActionOutsideHomeFragmentToCategoryStoreListFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @NonNull
    public ActionOutsideHomeFragmentToCategoryStoreListFragment setCategoryJson(
        @NonNull String categoryJson) {
      // Same check as the constructor, so the required value can be replaced but never cleared to
      // null.
      if (categoryJson == null) {
        throw new IllegalArgumentException("Argument \"categoryJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryJson", categoryJson);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // propertyId falls back to -1 like the other builders, but categoryJson is copied without a
      // fallback.
      Bundle __result = new Bundle();
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int)arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      } else {
        __result.putInt("propertyId", -1);
      }
      // No else branch: the constructor always stores this key, so there is never a missing value
      // to fill.
      if (arguments.containsKey("categoryJson")) {
        String categoryJson = (String)arguments.get("categoryJson");
        __result.putString("categoryJson", categoryJson);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_outside_home_fragment_to_category_store_list_fragment;
    }

    /**
     * Needs setPropertyId to have run first, since only the Bundle carries the -1 default.
     */
    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    /**
     * Every write to this key rejects null, so the value read here is a non-null string.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getCategoryJson() {
      return (String) arguments.get("categoryJson");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionOutsideHomeFragmentToCategoryStoreListFragment that = (ActionOutsideHomeFragmentToCategoryStoreListFragment) object;
      if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
        return false;
      }
      if (getPropertyId() != that.getPropertyId()) {
        return false;
      }
      if (arguments.containsKey("categoryJson") != that.arguments.containsKey("categoryJson")) {
        return false;
      }
      // With null excluded on every write, this branch in practice reduces to String.equals.
      if (getCategoryJson() != null ? !getCategoryJson().equals(that.getCategoryJson()) : that.getCategoryJson() != null) {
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
      result = 31 * result + (getCategoryJson() != null ? getCategoryJson().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOutsideHomeFragmentToCategoryStoreListFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + ", categoryJson=" + getCategoryJson()
          + "}";
    }
  }

  /**
   * Builder for the outside home to search action: propertyId is required through the private
   * constructor, while showMyLocation and showToolbar are optional.
   */
  public static class ActionOutsideHomeFragmentToSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * No null check is needed here, because propertyId is a primitive int.
     */
    private ActionOutsideHomeFragmentToSearchFragment(int propertyId) {
      this.arguments.put("propertyId", propertyId);
    }

    @NonNull
    public ActionOutsideHomeFragmentToSearchFragment setPropertyId(int propertyId) {
      // Replaces the propertyId given at construction; the key stays present either way.
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @NonNull
    public ActionOutsideHomeFragmentToSearchFragment setShowMyLocation(boolean showMyLocation) {
      this.arguments.put("showMyLocation", showMyLocation);
      return this;
    }

    @NonNull
    public ActionOutsideHomeFragmentToSearchFragment setShowToolbar(boolean showToolbar) {
      this.arguments.put("showToolbar", showToolbar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The Bundle gets the required propertyId as stored, and defaults for the two optional
      // flags.
      Bundle __result = new Bundle();
      // No else branch, because the constructor always stores propertyId.
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int)arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      }
      if (arguments.containsKey("showMyLocation")) {
        boolean showMyLocation = (boolean)arguments.get("showMyLocation");
        __result.putBoolean("showMyLocation", showMyLocation);
      } else {
        __result.putBoolean("showMyLocation", false);
      }
      if (arguments.containsKey("showToolbar")) {
        boolean showToolbar = (boolean)arguments.get("showToolbar");
        __result.putBoolean("showToolbar", showToolbar);
      } else {
        // The one default that is true: unless setShowToolbar(false) is called, the Bundle carries
        // showToolbar=true.
        __result.putBoolean("showToolbar", true);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_outside_home_fragment_to_searchFragment;
    }

    /**
     * Always safe to read, since construction stores propertyId.
     */
    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    /**
     * Needs setShowMyLocation to have run; the false default lives only in getArguments.
     */
    @SuppressWarnings("unchecked")
    public boolean getShowMyLocation() {
      return (boolean) arguments.get("showMyLocation");
    }

    /**
     * Needs setShowToolbar to have run; the true default lives only in getArguments.
     */
    @SuppressWarnings("unchecked")
    public boolean getShowToolbar() {
      return (boolean) arguments.get("showToolbar");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionOutsideHomeFragmentToSearchFragment that = (ActionOutsideHomeFragmentToSearchFragment) object;
      // Checks presence and then value for each argument, following the same pattern as the other
      // builders.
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
      // Example: propertyId 3 gives 34, showMyLocation false gives 31*34+0=1054, showToolbar true
      // gives 31*1054+1=32675, and the action id is folded in last.
      result = 31 * result + getPropertyId();
      result = 31 * result + (getShowMyLocation() ? 1 : 0);
      result = 31 * result + (getShowToolbar() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads the flags through their getters, so the same setter precondition applies when
      // printing.
      return "ActionOutsideHomeFragmentToSearchFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + ", showMyLocation=" + getShowMyLocation()
          + ", showToolbar=" + getShowToolbar()
          + "}";
    }
  }
}
