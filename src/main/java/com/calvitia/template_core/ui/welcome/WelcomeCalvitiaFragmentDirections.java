/*
 * Builds NavDirections for navigating from the first welcome screen. The three local actions carry
 * only an action ID and no arguments. The global actions all delegate to WelcomeGraphDirections,
 * so they return the same objects, with the same argument handling, as that class. The private
 * constructor leaves the class as a holder of static factory methods.
 */
package com.calvitia.template_core.ui.welcome;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;
import com.calvitia.template_core.WelcomeGraphDirections;

public class WelcomeCalvitiaFragmentDirections {
  /**
   * Private so the class is never instantiated; it exists only for its static factories.
   */
  private WelcomeCalvitiaFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionWelcomeCalvitiaFragmentToWelcomeIntroFragment() {
    // ActionOnlyNavDirections carries the action ID with an empty arguments bundle; the ID must
    // match an action reachable from the current destination, or NavController.navigate throws.
    return new ActionOnlyNavDirections(R.id.action_welcome_calvitia_fragment_to_welcome_intro_fragment);
  }

  @NonNull
  public static NavDirections actionWelcomeCalvitiaFragmentToWelcomeTermsFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcome_calvitia_fragment_to_welcome_terms_fragment);
  }

  @NonNull
  public static NavDirections actionWelcomeCalvitiaFragmentToWelcomePrivacyPolicyFragment() {
    return new ActionOnlyNavDirections(R.id.action_welcome_calvitia_fragment_to_welcome_privacy_policy_fragment);
  }

  /**
   * The return type is the graph-level action class, so a caller can set that action's optional
   * arguments before navigating.
   */
  @NonNull
  public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment(
      ) {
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
    return WelcomeGraphDirections.actionGlobalStorePropertyListFragment(storeIds);
  }

  @NonNull
  public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
      @Nullable String title, int primaryCategoryId) {
    // title may be null; both values are passed through unchanged.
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
    // type is passed through to the search action as given.
    return WelcomeGraphDirections.actionGlobalSearchFragment(type);
  }
}
