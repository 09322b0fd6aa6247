/*
 * Supplies the navigation actions available from the recent screen by forwarding every call to the
 * static factory of the same name on NavigationGraphDirections. Each action here therefore leads
 * to the same destination and carries the same arguments as the app-wide graph action. The class
 * holds no state. Callers use its static methods and pass the returned action to a navigation
 * controller.
 */
package com.calvitia.template_core.ui.recent;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;

public class RecentFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static forwarding methods and is never
   * instantiated.
   */
  private RecentFragmentDirections() {
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment(
      ) {
    return NavigationGraphDirections.actionGlobalBuildingsFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      @NonNull String title, int orgCategoryID) {
    // title and orgCategoryID are passed through unchanged and in this order; the non-null mark on
    // title is the only constraint stated here.
    return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(title, orgCategoryID);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment() {
    return NavigationGraphDirections.actionGlobalExploreFragment();
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
    return NavigationGraphDirections.actionGlobalFeedFragment();
  }

  @NonNull
  public static NavDirections actionGlobalInsideHomeFragment() {
    // This action, like the login, profile and welcome-graph actions, returns the plain
    // NavDirections interface rather than a nested NavigationGraphDirections type, so callers get
    // only the general action members.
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
      int tabSelection) {
    // tabSelection is forwarded as is, with no range check here.
    return NavigationGraphDirections.actionGlobalSearchFragment(tabSelection);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
      @NonNull String orgId) {
    // orgId is forwarded unchanged and, like title above, is marked non-null.
    return NavigationGraphDirections.actionGlobalStorePropertyListFragment(orgId);
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeGraph() {
    return NavigationGraphDirections.actionGlobalWelcomeGraph();
  }
}
