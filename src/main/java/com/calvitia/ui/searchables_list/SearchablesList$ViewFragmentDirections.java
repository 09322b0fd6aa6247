/*
 * Exposes the app-wide navigation actions of NavigationGraphDirections under this screen's name.
 * Each method forwards to the static method of the same name and returns its result unchanged.
 * Actions that take arguments pass them on as given. The no-argument actions return a typed action
 * class or plain NavDirections, whichever the shared class returns. Code on this screen can
 * therefore navigate to any global destination through this one class.
 */
package com.calvitia.ui.searchables_list;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;

public   class SearchablesList$ViewFragmentDirections {
  /**
   * The class has only static forwarding methods, so it is never instantiated.
   */
  private   SearchablesList$ViewFragmentDirections() {
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment(
      ) {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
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

  /**
   * Returns plain NavDirections because the shared method returns that type, not a typed action
   * class.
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
  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }

  /**
   * No check is made here; the name and id pass through in the same order.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      String categoryName, int categoryId) {
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(categoryName, categoryId);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      String storeId) {
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(storeId);
  }

  /**
   * searchType passes through as given, with no range check in this class.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(
      int searchType) {
    return NavigationGraphDirections.actionGlobalSearchFragment(searchType);
  }
}
