/*
 * Provides factory methods that create NavDirections objects for leaving the favorite-stores
 * screen. Two of them build local actions: one carries an optional propertyIds string and the
 * other has no arguments. The rest forward to the matching global actions on
 * NavigationGraphDirections and pass their parameters through unchanged. A caller takes a
 * directions object from here and may set arguments on it. Its getActionId and getArguments then
 * describe the destination and the Bundle to deliver.
 */
package com.calvitia.template_core.ui.favorites_old;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;

import java.util.HashMap;

public class FavoriteStoresFragmentDirections {
  /**
   * The private constructor keeps this class from being instantiated, so only its static methods
   * are used.
   */
  private FavoriteStoresFragmentDirections() {
  }

  /**
   * Returns a new object with no propertyIds entry; callers chain setPropertyIds on it when they
   * need to pass ids.
   */
  @NonNull
  public static ActionFavoriteStoresFragmentToOutsideHomeFragment actionFavoriteStoresFragmentToOutsideHomeFragment(
      ) {
    return new ActionFavoriteStoresFragmentToOutsideHomeFragment();
  }

  @NonNull
  public static NavDirections actionFavoriteStoresFragmentToInsideHomeFragment() {
    // This action takes no arguments, so it is wrapped in ActionOnlyNavDirections instead of a
    // dedicated class.
    return new ActionOnlyNavDirections(R.id.action_favorite_stores_fragment_to_inside_home_fragment);
  }

  /**
   * From here on, each method returns whatever the same-named method on NavigationGraphDirections
   * returns, with the same arguments.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment(
      ) {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      @Nullable String searchPattern, int searchType) {
    // searchPattern may be null and is passed on as is; searchType has no default at this level.
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(searchPattern, searchType);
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
      int searchType) {
    return NavigationGraphDirections.actionGlobalSearchFragment(searchType);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      String propertyIds) {
    // propertyIds is not annotated here and is forwarded without any check.
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(propertyIds);
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }

  public static class ActionFavoriteStoresFragmentToOutsideHomeFragment implements NavDirections {
    /**
     * Empty until setPropertyIds is called; it holds only arguments set explicitly.
     */
    private final HashMap arguments = new HashMap();

    private ActionFavoriteStoresFragmentToOutsideHomeFragment() {
    }

    @NonNull
    public ActionFavoriteStoresFragmentToOutsideHomeFragment setPropertyIds(
        @Nullable String propertyIds) {
      // A null value is stored too, so the key becomes present, which equals treats differently
      // from a value that was never set.
      this.arguments.put("propertyIds", propertyIds);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("propertyIds")) {
        String propertyIds = (String) arguments.get("propertyIds");
        __result.putString("propertyIds", propertyIds);
      } else {
        // An unset value is still written as a null string entry, so the produced Bundle always
        // contains the propertyIds key.
        __result.putString("propertyIds", null);
      }
      return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionFavoriteStoresFragmentToOutsideHomeFragment that = (ActionFavoriteStoresFragmentToOutsideHomeFragment) object;
      // Explicit null and never-set count as different here, even though both give null from
      // getPropertyIds and both produce the same Bundle.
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
      // A worked value: with null propertyIds, result is 31 * 1 + 0 = 31, then 31 * 31 + actionId
      // = 961 + actionId.
      result = 31 * result + (getPropertyIds() != null ? getPropertyIds().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFavoriteStoresFragmentToOutsideHomeFragment(actionId=" + getActionId() + "){"
          + "propertyIds=" + getPropertyIds()
          + "}";
    }

    @Override
    public int getActionId() {
      // A fixed id, the same for every instance of this class.
      return R.id.action_favorite_stores_fragment_to_outside_home_fragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPropertyIds() {
      // Returns null both when the value was set to null and when it was never set.
      return (String) arguments.get("propertyIds");
    }
  }
}
