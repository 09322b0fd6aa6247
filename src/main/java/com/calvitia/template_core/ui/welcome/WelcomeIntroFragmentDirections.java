/*
 * Builds NavDirections for navigating from the intro screen. Two local actions carry only an
 * action ID. The outside-home action returns its own builder class, whose single optional
 * argument, propertyIds, is kept in a map and written into the arguments Bundle. The global
 * actions delegate to WelcomeGraphDirections, as the first welcome screen's directions do.
 */
package com.calvitia.template_core.ui.welcome;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;
import com.calvitia.template_core.WelcomeGraphDirections;

import java.util.HashMap;

public class WelcomeIntroFragmentDirections {
  private WelcomeIntroFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWelcomeIntroFragmentToInsideHomeFragment() {
    // Carries the action ID with an empty arguments bundle; the ID must match an action reachable
    // from the current destination.
    return new ActionOnlyNavDirections(R.id.action_welcome_intro_fragment_to_inside_home_fragment);
  }

  @NonNull
  public static ActionWelcomeIntroFragmentToOutsideHomeFragment actionWelcomeIntroFragmentToOutsideHomeFragment(
      ) {
    // Starts without a propertyIds entry, though getArguments still writes the key with a null
    // value.
    return new ActionWelcomeIntroFragmentToOutsideHomeFragment();
  }

  @NonNull
  public static NavDirections actionWelcomeIntroFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcome_intro_fragment_to_login_fragment);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment(
      ) {
    // Delegates to the graph-level factory, so the result matches what WelcomeGraphDirections
    // returns.
    return WelcomeGraphDirections.actionGlobalOutsideHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return WelcomeGraphDirections.actionGlobalProfileFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment(
      ) {
    return WelcomeGraphDirections.actionGlobalPropertyListFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      @Nullable String storeIds) {
    // storeIds may be null and is passed through unchanged.
    return WelcomeGraphDirections.actionGlobalStorePropertyListFragment(storeIds);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      @Nullable String title, int primaryCategoryId) {
    return WelcomeGraphDirections.actionGlobalCategoryStoreListFragment(title, primaryCategoryId);
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return WelcomeGraphDirections.actionGlobalWelcomeGraph();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment() {
    return WelcomeGraphDirections.actionGlobalMapFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return WelcomeGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment() {
    return WelcomeGraphDirections.actionGlobalExploreFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
    return WelcomeGraphDirections.actionGlobalFeedFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment(
      ) {
    return WelcomeGraphDirections.actionGlobalBuildingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalInsideHomeFragment() {
    return WelcomeGraphDirections.actionGlobalInsideHomeFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(
      int type) {
    return WelcomeGraphDirections.actionGlobalSearchFragment(type);
  }

  /**
   * NavDirections with one nullable String argument; equality and hashing depend on propertyIds
   * and the action ID.
   */
  public static class ActionWelcomeIntroFragmentToOutsideHomeFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; a present key means setPropertyIds was called, even if it
     * was called with null.
     */
    private final HashMap arguments = new HashMap();

    private ActionWelcomeIntroFragmentToOutsideHomeFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionWelcomeIntroFragmentToOutsideHomeFragment setPropertyIds(@Nullable String propertyIds) {
      this.arguments.put("propertyIds", propertyIds);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionWelcomeIntroFragmentToOutsideHomeFragment that = (ActionWelcomeIntroFragmentToOutsideHomeFragment) object;
      // An action where setPropertyIds(null) was called is unequal to one where it was never
      // called, although both return null from getPropertyIds.
      if (arguments.containsKey("propertyIds") != that.arguments.containsKey("propertyIds")) {
          return false;
      }
      // Compares the values with null-safe equals.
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
      // Key presence is not hashed, so instances differing only in presence get the same hash,
      // which the equals and hashCode contract allows.
      result = 31 * result + (getPropertyIds() != null ? getPropertyIds().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Always puts propertyIds, as null when it was never set, so the destination finds the key
      // either way.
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
    public int getActionId() {
      return R.id.action_welcome_intro_fragment_to_outside_home_fragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPropertyIds() {
      // Returns null both when the argument was never set and when it was set to null.
      return (String) arguments.get("propertyIds");
    }

    @Override
    public String toString() {
      // Prints the action ID and the current propertyIds, which shows as null when unset.
      return "ActionWelcomeIntroFragmentToOutsideHomeFragment(actionId=" + getActionId() + "){"
          + "propertyIds=" + getPropertyIds()
          + "}";
    }
  }
}
