/*
 * Gathers the navigation actions reachable from the explore screen as static factory methods. One
 * action is local to this screen: it leads to the category list and keeps a property id in a
 * string-keyed map, which becomes a Bundle for the navigation component together with its action
 * id. The other methods return the matching global actions from NavigationGraphDirections
 * unchanged, so code working from this screen can reach top-level destinations through this single
 * class.
 */
package com.calvitia.template_core.ui.explore;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;

import java.util.HashMap;

public class ExploreFragmentDirections {
  /**
   * Only static factories; no instances.
   */
  private ExploreFragmentDirections() {
  }

  /**
   * The property id is required up front and can be replaced later with setPropertyId.
   */
  @NonNull
  public static ActionExploreFragmentToCategoryListFragment actionExploreFragmentToCategoryListFragment(
      int propertyId) {
    return new ActionExploreFragmentToCategoryListFragment(propertyId);
  }

  /**
   * Return types follow NavigationGraphDirections; where it returns a typed action, such as the
   * map action with its id setters, the caller can set further arguments before navigating.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment(
      ) {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  /**
   * Both values are passed unchanged to the global category store list action.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      String categoryJson, int propertyId) {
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

  @NonNull
  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(
      int propertyId) {
    return NavigationGraphDirections.actionGlobalSearchFragment(propertyId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      String storeId) {
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(storeId);
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }

  /**
   * The navigation component reads getActionId and getArguments from this object to perform the
   * move.
   */
  public static class ActionExploreFragmentToCategoryListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The constructor always stores propertyId, so the key is present in every instance.
     */
    private ActionExploreFragmentToCategoryListFragment(int propertyId) {
      this.arguments.put("propertyId", propertyId);
    }

    @NonNull
    public ActionExploreFragmentToCategoryListFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only propertyId is written; the destination reads it from this bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("propertyId")) {
        int propertyId = (int) arguments.get("propertyId");
        __result.putInt("propertyId", propertyId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_explore_fragment_to_category_list_fragment;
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
      ActionExploreFragmentToCategoryListFragment that = (ActionExploreFragmentToCategoryListFragment) object;
      // Equal when propertyId presence and value match and the action ids match.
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
      // E.g. propertyId 5 gives 31 * (31 + 5) + actionId = 1116 + actionId.
      result = 31 * result + getPropertyId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionExploreFragmentToCategoryListFragment(actionId=" + getActionId() + "){"
          + "propertyId=" + getPropertyId()
          + "}";
    }
  }
}
