/*
 * Static factory methods for the search dialog's navigation actions. Each one forwards to the
 * matching method of NavigationGraphDirections with its arguments unchanged and returns that
 * result. Some return the plain NavDirections type and others the action's own type.
 */
package com.calvitia.ui.search;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;

public class SearchDialogFragmentDirections {
  /**
   * Private constructor: the class only holds static methods and is never instantiated.
   */
  private SearchDialogFragmentDirections() {
  }

  @NonNull
  public static NavDirections
          actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }

  @NonNull
  public static NavDirections
          actionGlobalInsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalInsideHomeFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment
          actionGlobalOutsideHomeFragment() {
    return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
  }

  @NonNull
  public static NavDirections
          actionGlobalProfileFragment() {
    return NavigationGraphDirections.actionGlobalProfileFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalMapFragment
          actionGlobalMapFragment() {
    return NavigationGraphDirections.actionGlobalMapFragment();
  }

  @NonNull
  public static NavDirections
          actionGlobalLoginFragment() {
    return NavigationGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalSearchFragment
          actionGlobalSearchFragment(int propertyId) {
    // The int property id is passed through as given.
    return NavigationGraphDirections.actionGlobalSearchFragment(propertyId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalPropertyListFragment
          actionGlobalPropertyListFragment() {
    return NavigationGraphDirections.actionGlobalPropertyListFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment
          actionGlobalBuildingsFragment() {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment
          actionGlobalCategoryStoreListFragment(@NonNull String categoryId, int propertyId) {
    // The arguments keep their order, categoryId first and then the int propertyId.
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(categoryId, propertyId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalFeedFragment
          actionGlobalFeedFragment() {
    return NavigationGraphDirections.actionGlobalFeedFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment
          actionGlobalStorePropertyListFragment(@NonNull String propertyId) {
    // Here propertyId is a String, unlike the int taken by actionGlobalSearchFragment and
    // actionGlobalCategoryStoreListFragment.
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(propertyId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalExploreFragment
          actionGlobalExploreFragment() {
    return NavigationGraphDirections.actionGlobalExploreFragment();
  }
}
