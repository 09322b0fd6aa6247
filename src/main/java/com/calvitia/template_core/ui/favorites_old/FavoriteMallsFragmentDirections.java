/*
 * Provides the navigation actions available from the favorite malls screen. The one local action
 * leads to the favorite stores screen and carries the fromCreateAccount flag in its own HashMap.
 * Every other factory method passes straight through to the matching global action in
 * NavigationGraphDirections with its arguments unchanged. The private constructor means the class
 * is used only through its static factories.
 */
package com.calvitia.template_core.ui.favorites_old;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;

import java.util.HashMap;

public class FavoriteMallsFragmentDirections {
  private FavoriteMallsFragmentDirections() {
  }

  @NonNull
  public static ActionFavoriteMallsFragmentToFavoriteStoresFragment actionFavoriteMallsFragmentToFavoriteStoresFragment(
      ) {
    // Returns an action with an empty argument map. Callers set fromCreateAccount through the
    // chained setter, and getArguments falls back to false if they do not.
    return new ActionFavoriteMallsFragmentToFavoriteStoresFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    // The global actions from here on are exposed again on this class, so code on this screen can
    // reach them in one place. Each returns exactly what NavigationGraphDirections returns.
    return NavigationGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return NavigationGraphDirections.actionGlobalProfileFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      @NonNull String category, int categoryId) {
    // category must be non-null and categoryId may be any int; both are passed on without checks.
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(category, categoryId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment() {
    return NavigationGraphDirections.actionGlobalMapFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment(
      ) {
    return NavigationGraphDirections.actionGlobalPropertyListFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      @Nullable String category) {
    // category may be null here and is passed on as it is.
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(category);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment(
      ) {
    return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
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
  public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment(
      ) {
    return NavigationGraphDirections.actionGlobalExploreFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(
      int storePrimaryId) {
    return NavigationGraphDirections.actionGlobalSearchFragment(storePrimaryId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment(
      ) {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }

  public static class ActionFavoriteMallsFragmentToFavoriteStoresFragment implements NavDirections {
    /**
     * Holds only the arguments set so far; an absent key means the caller never set it.
     */
    private final HashMap arguments = new HashMap();

    private ActionFavoriteMallsFragmentToFavoriteStoresFragment() {
    }

    @NonNull
    public ActionFavoriteMallsFragmentToFavoriteStoresFragment setFromCreateAccount(
        boolean fromCreateAccount) {
      // Returns this so the setter can be chained onto the factory call, as FavoriteMallsFragment
      // does.
      this.arguments.put("fromCreateAccount", fromCreateAccount);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle does not change this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("fromCreateAccount")) {
        boolean fromCreateAccount = (boolean) arguments.get("fromCreateAccount");
        __result.putBoolean("fromCreateAccount", fromCreateAccount);
      } else {
        __result.putBoolean("fromCreateAccount", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The NavController uses this id to find the action in the navigation graph.
      return R.id.action_favorite_malls_fragment_to_favorite_stores_fragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromCreateAccount() {
      // Throws on unboxing if setFromCreateAccount was never called, because the map then has no
      // value for the key.
      return (boolean) arguments.get("fromCreateAccount");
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
      ActionFavoriteMallsFragmentToFavoriteStoresFragment that = (ActionFavoriteMallsFragmentToFavoriteStoresFragment) object;
      // Key presence is compared first, so an action whose flag was never set does not equal one
      // set to false, even though both produce the same Bundle.
      if (arguments.containsKey("fromCreateAccount") != that.arguments.containsKey("fromCreateAccount")) {
        return false;
      }
      if (getFromCreateAccount() != that.getFromCreateAccount()) {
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
      // With fromCreateAccount true the first step gives 31*1+1 = 32 and the second 32*31 +
      // actionId = 992 + actionId. With false the result is 961 + actionId.
      result = 31 * result + (getFromCreateAccount() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFavoriteMallsFragmentToFavoriteStoresFragment(actionId=" + getActionId() + "){" +
          "fromCreateAccount=" + getFromCreateAccount() +
          "}";
    }
  }
}
