/*
 * Static factories for the navigation actions reachable from the terms screen. Each one delegates
 * to the global action of the same name in NavigationGraphDirections and passes its arguments
 * through unchanged, so the result is the same as calling that class directly.
 */
package com.calvitia.template_core.ui.settings;

import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;

public class TermsOfUserPolicyFragmentDirections {
    /**
     * The class holds only static methods, and this private constructor keeps it from being
     * instantiated.
     */
    private TermsOfUserPolicyFragmentDirections() {
    }

    public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment() {
        return NavigationGraphDirections.actionGlobalBuildingsFragment();
    }

    /**
     * categoryName and categoryId are forwarded in this order to the global action, which carries
     * them as its arguments.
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
     * Returns the plain NavDirections type, as does the global action it wraps; the login, profile
     * and welcome graph factories below do the same.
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
}
