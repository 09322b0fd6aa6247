/*
 * Exposes the navigation actions available from the property list screen as static factories for
 * Navigation component directions. Each factory except the last delegates to the matching global
 * action in NavigationGraphDirections and passes any arguments through unchanged.
 * actionPropertyListFragmentToInsideHomeFragment instead builds its own argument-free
 * ActionOnlyNavDirections from an action id defined for this screen.
 */
package com.calvitia.template_core.ui.properties;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;

public class PropertyListFragmentDirections {
    /**
     * The private constructor keeps this holder of static factories from being instantiated.
     */
    private PropertyListFragmentDirections() {}

    @NonNull
    public static NavigationGraphDirections.ActionGlobalBuildingsFragment actionGlobalBuildingsFragment() {
        return NavigationGraphDirections.actionGlobalBuildingsFragment();
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment() {
        return NavigationGraphDirections.actionGlobalMapFragment();
    }

    /**
     * The propertyId is forwarded as the single argument of the global search action.
     */
    @NonNull
    public static NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment(
            int propertyId) {
        return NavigationGraphDirections.actionGlobalSearchFragment(propertyId);
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalExploreFragment actionGlobalExploreFragment(
            ) {
        return NavigationGraphDirections.actionGlobalExploreFragment();
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalPropertyListFragment
            actionGlobalPropertyListFragment() {
        return NavigationGraphDirections.actionGlobalPropertyListFragment();
    }

    @NonNull
    public static NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment() {
        return NavigationGraphDirections.actionGlobalFeedFragment();
    }

    /**
     * The storeName is declared non-null and is passed straight into the global action's
     * arguments.
     */
    @NonNull
    public static NavigationGraphDirections.ActionGlobalStorePropertyListFragment actionGlobalStorePropertyListFragment(
            @NonNull String storeName) {
        return NavigationGraphDirections.actionGlobalStorePropertyListFragment(storeName);
    }

    /**
     * Both values are forwarded in the order categoryName, then propertyId, which is the order the
     * global factory expects.
     */
    @NonNull
    public static NavigationGraphDirections.ActionGlobalCategoryStoreListFragment actionGlobalCategoryStoreListFragment(
            @NonNull String categoryName, int propertyId) {
        return NavigationGraphDirections.actionGlobalCategoryStoreListFragment(categoryName,propertyId);
    }
    @NonNull
    public static NavigationGraphDirections.ActionGlobalOutsideHomeFragment
            actionGlobalOutsideHomeFragment() {
        return NavigationGraphDirections.actionGlobalOutsideHomeFragment();
    }

    /**
     * These four factories return the plain NavDirections type because the global factories they
     * call take no arguments.
     */
    @NonNull
    public static NavDirections actionGlobalInsideHomeFragment() {
        return NavigationGraphDirections.actionGlobalInsideHomeFragment();
    }

    @NonNull
    public static NavDirections actionGlobalProfileFragment() {
        return NavigationGraphDirections.actionGlobalProfileFragment();
    }

    @NonNull
    public static NavDirections actionGlobalWelcomeGraph() {
        return NavigationGraphDirections.actionGlobalWelcomeGraph();
    }

    @NonNull
    public static NavDirections actionGlobalLoginFragment() {
        return NavigationGraphDirections.actionGlobalLoginFragment();
    }


    /**
     * This is the only action built locally rather than delegated; it carries no arguments, so
     * getArguments yields an empty bundle.
     */
    @NonNull
    public static NavDirections actionPropertyListFragmentToInsideHomeFragment() {
        return new ActionOnlyNavDirections(R.id.action_property_list_fragment_to_inside_home_fragment);
    }

}
