/*
 * Navigation directions reachable from the welcome graph. Each static factory forwards its
 * arguments unchanged to the factory of the same name on NavigationGraphDirections, so actions
 * declared globally can be taken through this class as well.
 */
package com.calvitia.template_core;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

public class WelcomeGraphDirections {
  /**
   * Private constructor, so the class acts only as a holder of static factories.
   */
  private WelcomeGraphDirections() {
  }

  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment(
      ) {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  /**
   * The category name must not be null; it is passed to the shared factory together with the
   * category index, unchanged.
   */
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      @NonNull String categoryName, int categoryIndex) {
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(categoryName, categoryIndex);
  }

  public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment(
      ) {
    return NavigationGraphDirections.actionGlobalExploreFragment();
  }

  public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
    return NavigationGraphDirections.actionGlobalFeedFragment();
  }

  /**
   * Returns plain NavDirections because the shared factory declares no typed action for this
   * destination. The same holds for the login, profile and welcome graph factories.
   */
  public static NavDirections actionGlobalInsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalInsideHomeFragment();
  }

  public static NavDirections actionGlobalLoginFragment() {
    return NavigationGraphDirections.actionGlobalLoginFragment();
  }

  public static NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment() {
    return NavigationGraphDirections.actionGlobalMapFragment();
  }

  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment(
      ) {
    return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
  }

  public static NavDirections actionGlobalProfileFragment() {
    return NavigationGraphDirections.actionGlobalProfileFragment();
  }

  public static NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment(
      ) {
    return NavigationGraphDirections.actionGlobalPropertyListFragment();
  }

  /**
   * fragmentPosition is passed through unchanged as the search action's only argument.
   */
  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(int fragmentPosition) {
    return NavigationGraphDirections.actionGlobalSearchFragment(fragmentPosition);
  }

  /**
   * entityKey must not be null and becomes the argument of the store property list action.
   */
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      @NonNull String entityKey) {
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(entityKey);
  }

  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }
}
