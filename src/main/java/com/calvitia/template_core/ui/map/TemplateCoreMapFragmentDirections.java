/*
 * Gathers the navigation directions the map screen can follow. Most factory methods forward to
 * NavigationGraphDirections for graph-wide actions, and three build directions for actions local
 * to this screen: two return argument objects and one carries no arguments. Each argument object
 * keeps its values in a name-keyed map and receives the required propertyId through its
 * constructor. It turns that map into a Bundle in getArguments, filling unset optional values with
 * defaults. Its equals and hashCode check key presence before reading an optional value, so an
 * unset one is never unboxed there.
 */
package com.calvitia.template_core.ui.map;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;

import java.util.HashMap;

public class TemplateCoreMapFragmentDirections {
  /**
   * No instances are made; the class only holds static factories.
   */
  private TemplateCoreMapFragmentDirections() {
  }

  /**
   * The global actions pass their parameters unchanged to NavigationGraphDirections and return its
   * result, so their arguments and action ids are defined there.
   */
  public static NavDirections actionGlobalInsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalInsideHomeFragment();
  }

  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
  }

  public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
    return NavigationGraphDirections.actionGlobalFeedFragment();
  }

  public static NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment() {
    return NavigationGraphDirections.actionGlobalMapFragment();
  }

  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(int propertyId) {
    return NavigationGraphDirections.actionGlobalSearchFragment(propertyId);
  }

  public static NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment() {
    return NavigationGraphDirections.actionGlobalPropertyListFragment();
  }

  public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment() {
    return NavigationGraphDirections.actionGlobalExploreFragment();
  }

  public static NavDirections actionGlobalLoginFragment() {
    return NavigationGraphDirections.actionGlobalLoginFragment();
  }

  public static NavDirections actionGlobalProfileFragment() {
    return NavigationGraphDirections.actionGlobalProfileFragment();
  }

  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }

  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      String categoryName, int propertyId) {
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(categoryName, propertyId);
  }

  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      String storeId) {
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(storeId);
  }

  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment() {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  /**
   * propertyId is the one required argument and is fixed at construction; showAsDialog can be
   * added afterwards through the returned object's setter.
   */
  public static ActionMapFragmentToAlertsDialogFragment actionMapFragmentToAlertsDialogFragment(
      int navArgPropertyId) {
    return new ActionMapFragmentToAlertsDialogFragment(navArgPropertyId);
  }

  public static ActionMapFragmentToSearchDialogFragment actionMapFragmentToSearchDialogFragment(
      int navArgPropertyId) {
    return new ActionMapFragmentToSearchDialogFragment(navArgPropertyId);
  }

  /**
   * This action carries no arguments, so a direction holding only the action id is enough.
   */
  public static NavDirections actionMapFragmentToEntityDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_map_fragment_to_entity_detail_fragment);
  }

  public static class ActionMapFragmentToAlertsDialogFragment implements NavDirections {
    /**
     * Holds propertyId as Integer from construction and, once set, showAsDialog as Boolean.
     */
    private final HashMap arguments = new HashMap();

    private ActionMapFragmentToAlertsDialogFragment(int navArgPropertyId) {
      // Putting propertyId here lets getPropertyId and getArguments rely on it always being in the
      // map.
      this.arguments.put("propertyId", navArgPropertyId);
    }

    /**
     * Overwrites the previous propertyId and returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    public ActionMapFragmentToAlertsDialogFragment setPropertyId(int navArgPropertyId) {
      this.arguments.put("propertyId", navArgPropertyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMapFragmentToAlertsDialogFragment setShowAsDialog(boolean showAsDialog) {
      this.arguments.put("showAsDialog", showAsDialog);
      return this;
    }

    /**
     * propertyId is always present from the constructor, and showAsDialog falls back to false when
     * unset, so the destination always receives both keys.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("propertyId")) {
        int navArgPropertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", navArgPropertyId);
      }
      if (arguments.containsKey("showAsDialog")) {
        boolean showAsDialog = (boolean) arguments.get("showAsDialog");
        __result.putBoolean("showAsDialog", showAsDialog);
      } else {
        __result.putBoolean("showAsDialog", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_map_fragment_to_alerts_dialog_fragment;
    }

    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    /**
     * Expects showAsDialog to have been set; otherwise unboxing null throws NullPointerException.
     * That is why equals, hashCode and toString check the key or read the map directly.
     */
    @SuppressWarnings({"unchecked","ConstantConditions"})
    public boolean getShowAsDialog() {
      return (boolean) arguments.get("showAsDialog");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMapFragmentToAlertsDialogFragment that = (ActionMapFragmentToAlertsDialogFragment) object;
      if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
        return false;
      }
      if (getPropertyId() != that.getPropertyId()) {
        return false;
      }
      if (arguments.containsKey("showAsDialog") != that.arguments.containsKey("showAsDialog")) {
        return false;
      }
      // The values are compared only when both instances hold the key, since the check above
      // already rejects a key held by just one of them.
      if (arguments.containsKey("showAsDialog") && getShowAsDialog() != that.getShowAsDialog()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Reads getShowAsDialog only when showAsDialog has been set; an unset value hashes as 0.
      int result = 1;
      result = 31 * result + getPropertyId();
      result = 31 * result + (arguments.containsKey("showAsDialog") && getShowAsDialog() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads showAsDialog straight from the map, so an unset value prints as null rather than the
      // false that getArguments would send.
      return "ActionMapFragmentToAlertsDialogFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + ", showAsDialog=" + arguments.get("showAsDialog")
          + "}";
    }
  }

  /**
   * Same shape as the alerts action, with two optional values: showMyLocation, which defaults to
   * false, and the int isSelectADestination, which defaults to -1.
   */
  public static class ActionMapFragmentToSearchDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMapFragmentToSearchDialogFragment(int navArgPropertyId) {
      this.arguments.put("propertyId", navArgPropertyId);
    }

    @SuppressWarnings("unchecked")
    public ActionMapFragmentToSearchDialogFragment setPropertyId(int navArgPropertyId) {
      this.arguments.put("propertyId", navArgPropertyId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMapFragmentToSearchDialogFragment setShowMyLocation(boolean showMyLocation) {
      this.arguments.put("showMyLocation", showMyLocation);
      return this;
    }

    /**
     * Stores the int as given and returns this for chaining.
     */
    @SuppressWarnings("unchecked")
    public ActionMapFragmentToSearchDialogFragment setIsSelectADestination(
        int isSelectADestination) {
      this.arguments.put("isSelectADestination", isSelectADestination);
      return this;
    }

    /**
     * For example, built with propertyId 7 and no setters, the Bundle holds propertyId 7,
     * showMyLocation false and isSelectADestination -1.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("propertyId")) {
        int navArgPropertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", navArgPropertyId);
      }
      if (arguments.containsKey("showMyLocation")) {
        boolean showMyLocation = (boolean) arguments.get("showMyLocation");
        __result.putBoolean("showMyLocation", showMyLocation);
      } else {
        __result.putBoolean("showMyLocation", false);
      }
      if (arguments.containsKey("isSelectADestination")) {
        int isSelectADestination = (int) arguments.get("isSelectADestination");
        __result.putInt("isSelectADestination", isSelectADestination);
      } else {
        __result.putInt("isSelectADestination", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_map_fragment_to_search_dialog_fragment;
    }

    public int getPropertyId() {
      return (int) arguments.get("propertyId");
    }

    @SuppressWarnings({"unchecked","ConstantConditions"})
    public boolean getShowMyLocation() {
      return (boolean) arguments.get("showMyLocation");
    }

    /**
     * Expects isSelectADestination to have been set; an unset key unboxes null and throws
     * NullPointerException.
     */
    @SuppressWarnings({"unchecked","ConstantConditions"})
    public int getIsSelectADestination() {
      return (int) arguments.get("isSelectADestination");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMapFragmentToSearchDialogFragment that = (ActionMapFragmentToSearchDialogFragment) object;
      if (arguments.containsKey("propertyId") != that.arguments.containsKey("propertyId")) {
        return false;
      }
      if (getPropertyId() != that.getPropertyId()) {
        return false;
      }
      if (arguments.containsKey("showMyLocation") != that.arguments.containsKey("showMyLocation")) {
        return false;
      }
      if (arguments.containsKey("showMyLocation") && getShowMyLocation() != that.getShowMyLocation()) {
        return false;
      }
      if (arguments.containsKey("isSelectADestination") != that.arguments.containsKey("isSelectADestination")) {
        return false;
      }
      // Compares the int only when both instances hold it, because reading it while unset would
      // throw.
      if (arguments.containsKey("isSelectADestination") && getIsSelectADestination() != that.getIsSelectADestination()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hashes the fields in the same order as equals, then the action id. An optional value that
      // was never set hashes as 0.
      int result = 1;
      result = 31 * result + getPropertyId();
      result = 31 * result + (arguments.containsKey("showMyLocation") && getShowMyLocation() ? 1 : 0);
      result = 31 * result + (arguments.containsKey("isSelectADestination") ? getIsSelectADestination() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Optional values print from the map, so unset ones show as null rather than the defaults
     * getArguments supplies.
     */
    @Override
    public String toString() {
      return "ActionMapFragmentToSearchDialogFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + ", showMyLocation=" + arguments.get("showMyLocation")
          + ", isSelectADestination=" + arguments.get("isSelectADestination")
          + "}";
    }
  }
}
