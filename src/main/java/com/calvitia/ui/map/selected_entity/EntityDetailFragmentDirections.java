/*
 * Exposes the app-wide navigation actions under the entity detail screen's own directions class.
 * Each static method forwards to the method of the same name on NavigationGraphDirections and
 * returns its result, passing any arguments through unchanged. The class keeps no state.
 */
package com.calvitia.ui.map.selected_entity;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;

public class EntityDetailFragmentDirections {

  /**
   * Private, so the class is never instantiated and all access goes through its static forwarding
   * methods.
   */
  private EntityDetailFragmentDirections() {}

  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment() {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      @NonNull String categoryId, int categoryNameKey) {
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(categoryId, categoryNameKey);
  }

  public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment(
      ) {
    return NavigationGraphDirections.actionGlobalExploreFragment();
  }

  public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
    return NavigationGraphDirections.actionGlobalFeedFragment();
  }

  /**
   * Unlike most methods here, the declared return type is plain NavDirections, so callers get only
   * the generic interface and not a typed action class.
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
   * openScreenType is passed through without any check, so any int value reaches the action.
   */
  public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(
      int openScreenType) {
    return NavigationGraphDirections.actionGlobalSearchFragment(openScreenType);
  }

  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      @NonNull String storeId) {
    // storeId is @NonNull and forwarded unchanged into the typed action.
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(storeId);
  }

  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }
}
