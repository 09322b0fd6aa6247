/*
 * Static helpers that build the global map-fragment action and navigate with it. The action is
 * filled either with property, building, floor and entity IDs or with an arbitrary location
 * serialized to JSON, optionally with an emergency flag. Every navigation ends in
 * navigateSafelyToAction(NavController, ...), which navigates only when the current destination
 * knows the action's ID. The View overloads first resolve the NavController from the view. The map
 * overloads discard that boolean result, so their callers cannot tell whether navigation happened.
 */
package com.calvitia.template_core.utils;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.calvitia.alerts.datasource.remote.BaseAlert;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.ui.map.arbitrary_location.ArbitraryLocation;

public class NavigationHelper {

    /**
     * Builds the map module's ArbitraryLocation from the alert payload's version: the shape's type
     * and coordinates go into a new Shape, and the zone array and localized name come from the
     * payload's getters.
     */
    private static ArbitraryLocation convert(BaseAlert.ActionPayload.RouteToLocation.ArbitraryLocation arbitraryLocationFromCms) {
        ArbitraryLocation.Shape shape = new ArbitraryLocation.Shape();
        shape.coordinates =  arbitraryLocationFromCms.shape.coordinates;
        shape.type = arbitraryLocationFromCms.shape.type;
        return new ArbitraryLocation(arbitraryLocationFromCms.getZoneAsArray(), shape, arbitraryLocationFromCms.getLocalizedName());

    }

    /**
     * A null view returns false without any lookup. Otherwise Navigation.findNavController finds
     * the controller attached to the view, and the result of the NavController overload is passed
     * back.
     */
    public static boolean navigateSafelyToAction(View navControllerView, NavDirections navDirection) {
        String navDirname = navDirection.getClass().toString();
        Logger.d("navigateSafelyToAction: navControllerView=%s,  navDirection %s", navControllerView, navDirname);
        if (navControllerView == null) {
            Logger.w("safeNavigateToAction: navControllerView was null. Not navigating to %s", navDirname);
            return false;
        } else
            return navigateSafelyToAction(Navigation.findNavController(navControllerView), navDirection);

    }


    /**
     * Helper to safely navigate to [navDirection] from the current [NavDestination]
     *
     * @param navController The [NavController] to navigate with
     * @param navDirection  The [NavDirections] to use to navigate to the next destination
     * @return true if navigating or false if the current destination has no action for navDirection
     */
    public static boolean navigateSafelyToAction(NavController navController, NavDirections navDirection) {
        String navDirname = navDirection.getClass().toString();
        // navigate throws when the current destination cannot resolve the action ID. Checking
        // getAction first turns that case into a logged warning and a false result.
        if (navController.getCurrentDestination().getAction(navDirection.getActionId()) == null) {
            Logger.w("safeNavigateToAction: currentDestination %s does not have action for this navDirection. Not navigating to %s", navController.getCurrentDestination(), navDirname);
            return false;
        } else {
            navController.navigate(navDirection);
            return true;
        }
    }


    //Navigate to Map Functions

    public static void navigateToMapFragment(NavController navController, BaseAlert.ActionPayload.RouteToLocation.ArbitraryLocation arbitraryLocation){
        // isEmergency is not set here, so it keeps the action's default. The case-insensitive
        // check lets "Point" or "POINT" through; any other type, such as "Polygon", logs an error
        // and navigates nowhere.
        NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment = NavigationGraphDirections.actionGlobalMapFragment();
        if(arbitraryLocation.shape.type.toLowerCase().equals("point")) {
            ArbitraryLocation converted = convert(arbitraryLocation);
            actionGlobalMapFragment.setArbitraryLocationJson(new Gson().toJson(converted));
            NavigationHelper.navigateSafelyToAction(navController, actionGlobalMapFragment);
        } else {
            Logger.e("navigateToMapFragment: Shape other than Point are not supported");
        }

    }

    /**
     * Same as the overload below with isEmergency set to false.
     */
    public static void navigateToMapFragment(View navControllerView, BaseAlert.ActionPayload.RouteToLocation.ArbitraryLocation arbitraryLocation){ navigateToMapFragment(navControllerView, arbitraryLocation, false); }

    /**
     * The location reaches the map fragment only as a JSON string built by Gson from the converted
     * object.
     */
    public static void navigateToMapFragment(View navControllerView, BaseAlert.ActionPayload.RouteToLocation.ArbitraryLocation arbitraryLocation, boolean isEmergency){
        NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment = NavigationGraphDirections.actionGlobalMapFragment();
        if(arbitraryLocation.shape.type.toLowerCase().equals("point")) {
            ArbitraryLocation converted = convert(arbitraryLocation);

            actionGlobalMapFragment.setArbitraryLocationJson(new Gson().toJson(converted));
            actionGlobalMapFragment.setIsEmergency(isEmergency);

            NavigationHelper.navigateSafelyToAction(navControllerView, actionGlobalMapFragment);
        } else {
            Logger.e("navigateToMapFragment: Shape other than Point are not supported");
        }

    }

    /**
     * Copies the entity's four IDs into the action and leaves isEmergency at the action's default.
     */
    public static void navigateToMapFragment(View navControllerView, Entity entity){
        NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment = NavigationGraphDirections.actionGlobalMapFragment();
        actionGlobalMapFragment.setPropertyId(entity.getPropertyId());
        actionGlobalMapFragment.setBuildingId(entity.getBuildingId());
        actionGlobalMapFragment.setFloorId(entity.getFloorId());
        actionGlobalMapFragment.setEntityId(entity.getEntityId());
        NavigationHelper.navigateSafelyToAction(navControllerView, actionGlobalMapFragment);
    }

    public static void navigateToMapFragment(NavController navController, Entity entity, boolean isEmergency){
        NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment = NavigationGraphDirections.actionGlobalMapFragment();
        actionGlobalMapFragment.setPropertyId(entity.getPropertyId());
        actionGlobalMapFragment.setBuildingId(entity.getBuildingId());
        actionGlobalMapFragment.setFloorId(entity.getFloorId());
        actionGlobalMapFragment.setEntityId(entity.getEntityId());
        actionGlobalMapFragment.setIsEmergency(isEmergency);
        NavigationHelper.navigateSafelyToAction(navController, actionGlobalMapFragment);
    }

    /**
     * Delegates with isEmergency false; the cast picks the NavController overload that takes a
     * boolean.
     */
    public static void navigateToMapFragment(NavController navController, Entity entity) {
        navigateToMapFragment((NavController) navController, entity, false);
    }

    /**
     * Delegates with isEmergency false to the View overload below.
     */
    public static void navigateToMapFragment(View navControllerView, int propertyId, int buildingId, int floorId, int entityId) {
        navigateToMapFragment((View) navControllerView, propertyId, buildingId, floorId, entityId, false);
    }


    public static void navigateToMapFragment(View navControllerView, int propertyId, int buildingId, int floorId, int entityId, boolean isEmergency) {
        NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment = NavigationGraphDirections.actionGlobalMapFragment();
        actionGlobalMapFragment.setPropertyId(propertyId);
        actionGlobalMapFragment.setBuildingId(buildingId);
        actionGlobalMapFragment.setFloorId(floorId);
        actionGlobalMapFragment.setEntityId(entityId);
        actionGlobalMapFragment.setIsEmergency(isEmergency);
        NavigationHelper.navigateSafelyToAction(navControllerView, actionGlobalMapFragment);
    }

    /**
     * Unlike the View variant above, this one never sets isEmergency, so the action's default
     * applies.
     */
    public static void navigateToMapFragment(NavController navController, int propertyId, int buildingId, int floorId, int entityId) {
        NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment = NavigationGraphDirections.actionGlobalMapFragment();
        actionGlobalMapFragment.setPropertyId(propertyId);
        actionGlobalMapFragment.setBuildingId(buildingId);
        actionGlobalMapFragment.setFloorId(floorId);
        actionGlobalMapFragment.setEntityId(entityId);
        NavigationHelper.navigateSafelyToAction(navController, actionGlobalMapFragment);
    }


}
