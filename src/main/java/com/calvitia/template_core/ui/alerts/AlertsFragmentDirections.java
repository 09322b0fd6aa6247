/*
 * Lists the navigation actions this fragment can use. Each method delegates to the global action
 * of the same name in NavigationGraphDirections and passes its arguments through unchanged. Some
 * return plain NavDirections and others the graph's typed action classes, exactly as
 * NavigationGraphDirections declares them.
 */
package com.calvitia.template_core.ui.alerts;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;

public class AlertsFragmentDirections {
    /**
     * Private, so the class is only used through its static methods.
     */
    private AlertsFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalInsideHomeFragment() {
        return NavigationGraphDirections.actionGlobalInsideHomeFragment();
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment() {
        return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment() {
        return NavigationGraphDirections.actionGlobalBuildingsFragment();
    }

    @NonNull
    public static NavDirections actionGlobalLoginFragment() {
        return NavigationGraphDirections.actionGlobalLoginFragment();
    }

    @NonNull
    public static NavDirections actionGlobalWelcomeGraph() {
        return NavigationGraphDirections.actionGlobalWelcomeGraph();
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment() {
        return NavigationGraphDirections.actionGlobalExploreFragment();
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment() {
        return NavigationGraphDirections.actionGlobalMapFragment();
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment() {
        return NavigationGraphDirections.actionGlobalPropertyListFragment();
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
            @NonNull String storeArgStoreName) {
        // The store name is passed through unchanged as the action's argument.
        return NavigationGraphDirections.actionGlobalStorePropertyListFragment(storeArgStoreName);
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
            @NonNull String parentName, int parentId) {
        // Both the parent name and parent id are passed through unchanged.
        return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(parentName, parentId);
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
        return NavigationGraphDirections.actionGlobalFeedFragment();
    }

    @NonNull
    public static NavDirections actionGlobalProfileFragment() {
        return NavigationGraphDirections.actionGlobalProfileFragment();
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(int propertyId) {
        // The property id is passed through unchanged to the search action.
        return NavigationGraphDirections.actionGlobalSearchFragment(propertyId);
    }
}
