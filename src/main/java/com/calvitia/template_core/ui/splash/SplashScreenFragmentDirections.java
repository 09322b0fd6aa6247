/*
 * Static factories for the navigation actions reachable from the splash screen. Most delegate to
 * the global action of the same name in NavigationGraphDirections and pass their arguments through
 * unchanged. The last two build the splash screen's own actions to the inside home and login
 * destinations from their action ids.
 */
package com.calvitia.template_core.ui.splash;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;

public class SplashScreenFragmentDirections {
    /**
     * The class holds only static methods, and this private constructor keeps it from being
     * instantiated.
     */
    private SplashScreenFragmentDirections() {
    }

    public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment() {
        return NavigationGraphDirections.actionGlobalBuildingsFragment();
    }

    /**
     * categoryName and categoryId are forwarded in this order to the global action.
     */
    public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
            String categoryName, int categoryId) {
        return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(categoryName, categoryId);
    }

    public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment() {
        return NavigationGraphDirections.actionGlobalExploreFragment();
    }

    public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
        return NavigationGraphDirections.actionGlobalFeedFragment();
    }

    /**
     * Returns plain NavDirections, like the global action it wraps.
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

    public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment() {
        return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
    }

    public static NavDirections actionGlobalProfileFragment() {
        return NavigationGraphDirections.actionGlobalProfileFragment();
    }

    public static NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment() {
        return NavigationGraphDirections.actionGlobalPropertyListFragment();
    }

    /**
     * propertyType is forwarded unchanged as the search action's argument.
     */
    public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(
            int propertyType) {
        return NavigationGraphDirections.actionGlobalSearchFragment(propertyType);
    }

    /**
     * propertyId is forwarded unchanged as the action's string argument.
     */
    public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
            String propertyId) {
        return NavigationGraphDirections.actionGlobalStorePropertyListFragment(propertyId);
    }

    public static NavDirections actionGlobalWelcomeGraph() {
        return NavigationGraphDirections.actionGlobalWelcomeGraph();
    }

    /**
     * ActionOnlyNavDirections carries only the action id with an empty argument bundle, so the
     * destination receives no arguments from this action.
     */
    public static NavDirections actionSplashScreenFragmentToInsideHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_splash_screen_fragment_to_inside_home_fragment);
    }

    /**
     * Built the same way, but for the login destination; unlike actionGlobalLoginFragment, it uses
     * the splash screen's own action id.
     */
    public static NavDirections actionSplashScreenFragmentToLoginFragment() {
        return new ActionOnlyNavDirections(R.id.action_splash_screen_fragment_to_login_fragment);
    }
}
