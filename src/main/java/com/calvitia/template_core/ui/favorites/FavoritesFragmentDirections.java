/*
 * Exposes the navigation graph's global actions from the favorites screen by forwarding each
 * static factory to NavigationGraphDirections with its arguments unchanged. No state is kept. Each
 * method returns what NavigationGraphDirections returns, typed either as that class's specific
 * action type or as plain NavDirections, so callers can set optional arguments on the typed ones
 * before navigating.
 */
package com.calvitia.template_core.ui.favorites;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;

public class FavoritesFragmentDirections {
    /**
     * Private constructor, so the class is used only through its static factories.
     */
    private FavoritesFragmentDirections() {
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment() {
        // This is the same action type that FavoritesFragment configures with setPropertyId and
        // setShowScreenTitle.
        return NavigationGraphDirections.actionGlobalBuildingsFragment();
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(@Nullable String category,
            int calvitiaCategoryId) {
        // The category may be null; calvitiaCategoryId is passed through unchanged.
        return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(category, calvitiaCategoryId);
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
        // Returns the action type whose property, building, floor and entity setters
        // FavoritesFragment uses to open the map.
        return NavigationGraphDirections.actionGlobalMapFragment();
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment actionGlobalOutsideHomeFragment() {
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
            int propertyId) {
        // Unlike most factories here, the search action requires its propertyId up front.
        return NavigationGraphDirections.actionGlobalSearchFragment(propertyId);
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
            @Nullable String category) {
        // category is nullable and is forwarded as given.
        return NavigationGraphDirections.actionGlobalStorePropertyListFragment(category);
    }

    @NonNull
    public static NavDirections actionGlobalWelcomeGraph() {
        return NavigationGraphDirections.actionGlobalWelcomeGraph();
    }
}
