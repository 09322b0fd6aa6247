/*
 * Provides the navigation actions that start from the store property list screen. Each global
 * action is passed straight through to NavigationGraphDirections, and the one local action, to the
 * map screen, is built by ActionStorePropertyListFragmentToMapFragment. That class collects
 * optional arguments through chained setters into a map. getArguments then turns the map into a
 * Bundle, writing a default for every key that was never set, and getActionId supplies the action
 * resource id that goes with that Bundle.
 */
package com.calvitia.template_core.ui.global_search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;

import java.util.HashMap;

public class StorePropertyListFragmentDirections {
  /**
   * The constructor is private, so the class only serves its static factory methods and is never
   * instantiated.
   */
  private StorePropertyListFragmentDirections() {
  }

  /**
   * Each global action method below delegates to NavigationGraphDirections with the same
   * arguments. Its return type, arguments and defaults are therefore whatever that class defines
   * for it.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment() {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      String categoryName, int categoryId) {
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(categoryName, categoryId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment() {
    return NavigationGraphDirections.actionGlobalExploreFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
    return NavigationGraphDirections.actionGlobalFeedFragment();
  }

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
  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return NavigationGraphDirections.actionGlobalProfileFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment() {
    return NavigationGraphDirections.actionGlobalPropertyListFragment();
  }

  /**
   * searchType is passed through unchanged, with no range check at this level.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(int searchType) {
    return NavigationGraphDirections.actionGlobalSearchFragment(searchType);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      String categoryName) {
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(categoryName);
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }

  /**
   * The action starts with an empty argument map, so until a setter is called every argument
   * resolves to its default in getArguments.
   */
  @NonNull
  public static ActionStorePropertyListFragmentToMapFragment actionStorePropertyListFragmentToMapFragment(
      ) {
    return new ActionStorePropertyListFragmentToMapFragment();
  }

  public static class ActionStorePropertyListFragmentToMapFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed Boolean, Integer or String. It holds only values set
     * explicitly, which lets containsKey tell a value that was set apart from one that falls back
     * to a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionStorePropertyListFragmentToMapFragment() {
    }

    @NonNull
    public ActionStorePropertyListFragmentToMapFragment setIsTag(boolean isTag) {
      this.arguments.put("isTag", isTag);
      return this;
    }

    @NonNull
    public ActionStorePropertyListFragmentToMapFragment setTagId(int tagId) {
      this.arguments.put("tagId", tagId);
      return this;
    }

    @NonNull
    public ActionStorePropertyListFragmentToMapFragment setIsAddItinerary(boolean isAddItinerary) {
      this.arguments.put("isAddItinerary", isAddItinerary);
      return this;
    }

    @NonNull
    public ActionStorePropertyListFragmentToMapFragment setIsEmergency(boolean isEmergency) {
      this.arguments.put("isEmergency", isEmergency);
      return this;
    }

    @NonNull
    public ActionStorePropertyListFragmentToMapFragment setMapDataTypeInt(int mapDataTypeInt) {
      this.arguments.put("mapDataTypeInt", mapDataTypeInt);
      return this;
    }

    @NonNull
    public ActionStorePropertyListFragmentToMapFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @NonNull
    public ActionStorePropertyListFragmentToMapFragment setBuildingId(int buildingId) {
      this.arguments.put("buildingId", buildingId);
      return this;
    }

    @NonNull
    public ActionStorePropertyListFragmentToMapFragment setFloorId(int floorId) {
      this.arguments.put("floorId", floorId);
      return this;
    }

    @NonNull
    public ActionStorePropertyListFragmentToMapFragment setEntityId(int entityId) {
      this.arguments.put("entityId", entityId);
      return this;
    }

    /**
     * A null string is still stored as an entry, so containsKey reports it as set. getArguments
     * then writes null, which is the same as the default.
     */
    @NonNull
    public ActionStorePropertyListFragmentToMapFragment setArbitraryLocationJson(
        String arbitraryLocationJson) {
      this.arguments.put("arbitraryLocationJson", arbitraryLocationJson);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, and all ten keys are always written, so the receiving
      // screen finds a value for each. For example, after only setPropertyId(12) the Bundle holds
      // propertyId=12, isTag, isAddItinerary and isEmergency false, the other five ints -1, and
      // arbitraryLocationJson null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isTag")) {
        // The cast unboxes the Boolean that setIsTag stored, so the type always matches the key.
        boolean isTag = (boolean) arguments.get("isTag");
        __result.putBoolean("isTag", isTag);
      } else {
        __result.putBoolean("isTag", false);
      }
      if (arguments.containsKey("tagId")) {
        int tagId = (int) arguments.get("tagId");
        __result.putInt("tagId", tagId);
      } else {
        // Every unset int argument defaults to -1 rather than 0.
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
        // An unset location string is written as an explicit null entry rather than left out of
        // the Bundle.
        __result.putString("arbitraryLocationJson", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The action id comes from the generated resource class and identifies the store-list-to-map
      // action in the navigation graph.
      return R.id.action_store_property_list_fragment_to_map_fragment;
    }

    /**
     * Getters read the raw map and apply no defaults. Unboxing a missing entry throws
     * NullPointerException, so each boolean or int getter must only be called after its setter.
     * getArbitraryLocationJson simply returns null when unset.
     */
    public boolean getIsTag() {
      return (boolean) arguments.get("isTag");
    }

    public int getTagId() {
      return (int) arguments.get("tagId");
    }

    public boolean getIsAddItinerary() {
      return (boolean) arguments.get("isAddItinerary");
    }

    public boolean getIsEmergency() {
      return (boolean) arguments.get("isEmergency");
    }

    public int getMapDataTypeInt() {
      return (int) arguments.get("mapDataTypeInt");
    }

    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    public int getBuildingId() {
      return (int) arguments.get("buildingId");
    }

    public int getFloorId() {
      return (int) arguments.get("floorId");
    }

    public int getEntityId() {
      return (int) arguments.get("entityId");
    }

    public String getArbitraryLocationJson() {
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
      ActionStorePropertyListFragmentToMapFragment that = (ActionStorePropertyListFragmentToMapFragment) object;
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
      // This is a null-aware string comparison, so two null location strings count as equal.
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
      // The hash folds each argument in declaration order, followed by the action id, with the
      // usual multiplier of 31. Booleans count as 1 or 0 and a null string counts as 0. Values are
      // read through the getters, so every boolean and int argument must have been set.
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

    @Override
    public String toString() {
      // The string shows the action id followed by each argument read through its getter, so it
      // carries the same precondition that the getters do.
      return "ActionStorePropertyListFragmentToMapFragment(actionId=" + getActionId() + "){"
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
