/*
 * Builds the navigation requests that leave the category list screen. Two nested action classes
 * carry their own arguments in a raw HashMap and turn them into a Bundle in getArguments, paired
 * with an action id for the navigation controller. The store-list action needs a category JSON
 * string and a property id from the start, while the explore action starts empty and fills
 * defaults when the Bundle is built. The remaining static methods hand back the global actions
 * from NavigationGraphDirections, so all these destinations can be reached through one type.
 */
package com.calvitia.template_core.ui.category;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;

import java.util.HashMap;

public class CategoryListFragmentDirections {
  /**
   * Only the static factory methods are used, so instances of this holder are never needed.
   */
  private CategoryListFragmentDirections() {
  }

  /**
   * Each call returns a new action with both arguments already stored; a null categoryJson is
   * rejected by the action's constructor with IllegalArgumentException.
   */
  @NonNull
  public static ActionCategoryListFragmentToCategoryStoreListFragment actionCategoryListFragmentToCategoryStoreListFragment(
      @NonNull String categoryJson, int propertyId) {
    return new ActionCategoryListFragmentToCategoryStoreListFragment(categoryJson, propertyId);
  }

  /**
   * Returns an action with no arguments stored, so its getArguments falls back to a null
   * categoryJson and a propertyId of -1.
   */
  @NonNull
  public static ActionCategoryListFragmentToExploreFragment actionCategoryListFragmentToExploreFragment(
      ) {
    return new ActionCategoryListFragmentToExploreFragment();
  }

  /**
   * From here on, each method returns exactly what the matching NavigationGraphDirections method
   * returns, so the action ids and argument rules of these global actions are defined there, not
   * here.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment(
      ) {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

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
  public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment(
      ) {
    return NavigationGraphDirections.actionGlobalFeedFragment();
  }

  @NonNull
  public static NavDirections actionGlobalInsideHomeFragment(
      ) {
    return NavigationGraphDirections.actionGlobalInsideHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment(
      ) {
    return NavigationGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment(
      ) {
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
      @NonNull String searchEntityJson) {
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(searchEntityJson);
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }

  /**
   * Both keys are put into the map by the constructor and can only be overwritten afterwards, so
   * getPropertyId never unboxes a missing value.
   */
  public static class ActionCategoryListFragmentToCategoryStoreListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCategoryListFragmentToCategoryStoreListFragment(@NonNull String categoryJson,
        int propertyId) {
      // The @NonNull annotation does not stop a null at run time, so the null is checked here and
      // fails fast instead of reaching the Bundle.
      if (categoryJson == null) {
        throw new IllegalArgumentException("Argument \"categoryJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryJson", categoryJson);
      this.arguments.put("propertyId", propertyId);
    }

    @NonNull
    public ActionCategoryListFragmentToCategoryStoreListFragment setCategoryJson(
        @NonNull String categoryJson) {
      if (categoryJson == null) {
        throw new IllegalArgumentException("Argument \"categoryJson\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("categoryJson", categoryJson);
      return this;
    }

    @NonNull
    public ActionCategoryListFragmentToCategoryStoreListFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are copied, each with the typed Bundle put matching how the
      // receiving screen reads it.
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
    @IdRes
    public int getActionId() {
      // The navigation controller pairs this id with the Bundle from getArguments to choose the
      // destination.
      return R.id.action_category_list_fragment_to_category_store_list_fragment;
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

    /**
     * Key presence is compared before the values, then the action id, so two actions match only
     * when they carry the same arguments for the same action.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCategoryListFragmentToCategoryStoreListFragment that = (ActionCategoryListFragmentToCategoryStoreListFragment) object;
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
     * Combines the fields in the usual 31-multiplier way; for example, a null categoryJson and
     * propertyId 5 give 31*1+0=31, then 31*31+5=966, then 966*31 plus the action id, that is 29946
     * plus the id.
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
      return "ActionCategoryListFragmentToCategoryStoreListFragment(actionId=" + getActionId() + "){"
          + "categoryJson=" + getCategoryJson()
          + ", propertyId=" + getPropertyId()
          + "}";
    }
  }

  /**
   * Both arguments are optional here: the map starts empty and only the setters add keys.
   */
  public static class ActionCategoryListFragmentToExploreFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCategoryListFragmentToExploreFragment() {
    }

    @NonNull
    public ActionCategoryListFragmentToExploreFragment setCategoryJson(String categoryJson) {
      this.arguments.put("categoryJson", categoryJson);
      return this;
    }

    @NonNull
    public ActionCategoryListFragmentToExploreFragment setPropertyId(int propertyId) {
      this.arguments.put("propertyId", propertyId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always written, so the destination always finds them; with no setter called
      // the Bundle holds categoryJson null and propertyId -1.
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
      return R.id.action_category_list_fragment_to_explore_fragment;
    }

    @SuppressWarnings("unchecked")
    public String getCategoryJson() {
      // Gives null both when the value was never set and when null was set explicitly.
      return (String) arguments.get("categoryJson");
    }

    @SuppressWarnings("unchecked")
    public int getPropertyId() {
      // Returns -1 when setPropertyId was never called, matching the fallback in getArguments.
      if (!arguments.containsKey("propertyId")) {
        return -1;
      }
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
      ActionCategoryListFragmentToExploreFragment that = (ActionCategoryListFragmentToExploreFragment) object;
      // Because presence is compared, a fresh instance and one given setPropertyId(-1) build the
      // same Bundle and hash alike, yet are not equal.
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
      // getPropertyId supplies -1 when propertyId was never set.
      result = 31 * result + getPropertyId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCategoryListFragmentToExploreFragment(actionId=" + getActionId() + "){"
          + "categoryJson=" + getCategoryJson()
          + ", propertyId=" + getPropertyId()
          + "}";
    }
  }
}
