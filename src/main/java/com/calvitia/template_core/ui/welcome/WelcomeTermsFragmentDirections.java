/*
 * Holds the navigation directions available from the terms screen. Its single local action returns
 * from this screen to the main welcome fragment. Every other method forwards to the welcome
 * graph's global action of the same name, so the terms screen can reach any of those destinations
 * with the same directions as the rest of the welcome graph. The private constructor keeps the
 * class from being instantiated.
 */
package com.calvitia.template_core.ui.welcome;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;
import com.calvitia.template_core.WelcomeGraphDirections;

public class WelcomeTermsFragmentDirections {
  /**
   * No instances; all members are static factories.
   */
  private WelcomeTermsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWelcomeTermsFragmentToWelcomeCalvitiaFragment() {
    // The action carries only its id and no arguments.
    return new ActionOnlyNavDirections(R.id.action_welcome_terms_fragment_to_welcome_calvitia_fragment);
  }

  /**
   * From here on each method only forwards to the welcome graph; the typed return classes let
   * callers add further arguments.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment() {
    return WelcomeGraphDirections.actionGlobalBuildingsFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
    return WelcomeGraphDirections.actionGlobalFeedFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment() {
    return WelcomeGraphDirections.actionGlobalExploreFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment() {
    return WelcomeGraphDirections.actionGlobalOutsideHomeFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(int opt) {
    // opt goes to the global search action unchanged.
    return WelcomeGraphDirections.actionGlobalSearchFragment(opt);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment() {
    return WelcomeGraphDirections.actionGlobalMapFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      String propertyId) {
    // propertyId is handed to the global action as given, with no check for null or empty.
    return WelcomeGraphDirections.actionGlobalStorePropertyListFragment(propertyId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment() {
    return WelcomeGraphDirections.actionGlobalPropertyListFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      String categoryId, int opt) {
    // Both categoryId and opt reach the global action unchanged.
    return WelcomeGraphDirections.actionGlobalCategoryStoreListFragment(categoryId, opt);
  }

  @NonNull
  public static NavDirections actionGlobalInsideHomeFragment() {
    return WelcomeGraphDirections.actionGlobalInsideHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return WelcomeGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return WelcomeGraphDirections.actionGlobalProfileFragment();
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return WelcomeGraphDirections.actionGlobalWelcomeGraph();
  }
}
