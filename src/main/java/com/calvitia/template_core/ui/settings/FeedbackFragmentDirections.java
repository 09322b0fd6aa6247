/*
 * Gives code on the feedback screen access to the navigation graph's global actions. Every method
 * is a static call to the NavigationGraphDirections method of the same name with the same
 * arguments, so destinations and argument handling are defined there.
 */
package com.calvitia.template_core.ui.settings;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;

public class FeedbackFragmentDirections {
  /**
   * The constructor is private because the class only holds static methods.
   */
  private FeedbackFragmentDirections() {
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment
      actionGlobalBuildingsFragment() {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  /**
   * Both arguments are handed on unchanged and in the same order, and categoryName is marked
   * non-null.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment
      actionGlobalCategoryStoreListFragment(@NonNull String categoryName, int categoryId) {
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(categoryName, categoryId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalExploreFragment
      actionGlobalExploreFragment() {
    return NavigationGraphDirections.actionGlobalExploreFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalFeedFragment
      actionGlobalFeedFragment() {
    return NavigationGraphDirections.actionGlobalFeedFragment();
  }

  /**
   * This is declared as plain NavDirections, unlike the methods that return a specific
   * NavigationGraphDirections action type. The same holds for the login, profile and welcome graph
   * actions.
   */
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
  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment
      actionGlobalOutsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalProfileFragment() {
    return NavigationGraphDirections.actionGlobalProfileFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalPropertyListFragment
      actionGlobalPropertyListFragment() {
    return NavigationGraphDirections.actionGlobalPropertyListFragment();
  }

  /**
   * searchType is passed on unchanged, and this method applies no range check of its own.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalSearchFragment
      actionGlobalSearchFragment(int searchType) {
    return NavigationGraphDirections.actionGlobalSearchFragment(searchType);
  }

  /**
   * storeId is marked non-null and handed on as given.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment
      actionGlobalStorePropertyListFragment(@NonNull String storeId) {
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(storeId);
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }
}
