/*
 * Turns a tapped emergency alert into a dialog whose buttons lead to the map.
 * processEmergencyAlertOnClick is the entry point: it shows the alert's title and message and adds
 * up to two buttons, each present only when the alert's matching list has items. The safe-area
 * button opens a chooser whose selection navigates through NavigationHelper. The impacted-area
 * button looks up blocked entity zones, then navigates directly, offers a list, or shows a notice.
 * The activity supplies the dialog context and fragment manager, the property manager turns zone
 * IDs into an Entity, and the NavController carries every navigation.
 */
package com.calvitia.template_core.utils;

import android.app.AlertDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import com.calvitia.alerts.datasource.remote.BaseAlert;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;
import com.calvitia.alerts.datasource.remote.EmergencyAlertsResponse;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.alerts.AlertsFilterUtils;
import com.calvitia.template_core.ui.alerts.ChooseDesignatedSafeAreaDialogFragment;
import com.calvitia.template_core.ui.map.EntitiesDialogFragment;

import java.util.List;

public class EmergencyAlertProcessor {


    private final FragmentActivity activity;
    private final NavController navController;
    private final CoreApi.PropertyManager propertyManager;

    public EmergencyAlertProcessor(FragmentActivity activity, CoreApi.PropertyManager propertyManager, NavController navController) {
        this.activity = activity;
        this.navController = navController;
        this.propertyManager = propertyManager;
    }


    /**
     * Runs when the impacted-area button is tapped. The number of blocked zones found picks the
     * path: zero shows a notice, one navigates straight to it, and two or more let the user pick.
     */
    private void processModifiedLocations(List<BaseAlert.ActionPayload.ModifiedLocation> modifiedLocations) {

        Logger.d("processModifiedLocations: modifiedLocations=%s,  ", modifiedLocations);
        List<CmsEntityZone> pointsLocatedInBlockedAreas = AlertsFilterUtils.findAllBlockedEntityZones(modifiedLocations);

        if (!pointsLocatedInBlockedAreas.isEmpty()) { //we found some blocked Entity Zones
            if (pointsLocatedInBlockedAreas.size() == 1) { //only one, navigate to it
                CmsEntityZone entityToSelect = pointsLocatedInBlockedAreas.get(0);
                // Resolves the zone's four IDs into an Entity. If getEntity returns null, only a
                // warning is logged and the user stays where they are.
                Entity entity = propertyManager.getEntity(entityToSelect.pid, entityToSelect.bid, entityToSelect.fid, entityToSelect.eid);
                if (entity != null) {
                    NavigationHelper.navigateToMapFragment(navController, entity);
                } else {
                    Logger.w("processModifiedLocations: entityToSelect was null");
                }
            } else { // more than one, show dialog
                EntitiesDialogFragment entitiesDialogFragment = EntitiesDialogFragment.newInstance(pointsLocatedInBlockedAreas);
                // onClose does nothing. A selected row navigates with its four IDs directly,
                // skipping the property-manager lookup used in the single-zone case.
                entitiesDialogFragment.setListener(new EntitiesDialogFragment.Listener() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onItemSelected(int propertyId, int buildingId, int floorId, int entityId) {
                        NavigationHelper.navigateToMapFragment(navController, propertyId, buildingId, floorId, entityId);
                    }
                });
                entitiesDialogFragment.show(activity.getSupportFragmentManager(), EntitiesDialogFragment.TAG);

            }
        } else { // no entities found show dialog
            Logger.w("processModifiedLocations: blockedEntityZones was empty ");
            // The notice has a single OK button that only dismisses it, so the user stays on the
            // current screen.
            new AlertDialog.Builder(activity).setMessage(R.string.no_blocked_areas_linked_to_this_alert).setPositiveButton(R.string.ok, (dialog, which) -> {
                dialog.dismiss();
            }).show();

        }

    }

    /**
     * Shows the chooser for safe areas. A picked zone navigates by its four IDs, and a picked
     * arbitrary location goes to NavigationHelper, which accepts only point shapes.
     */
    private void showChooseDesignatedSafeAreaDialogFragment(List<BaseAlert.ActionPayload.RouteToLocation> routeToLocations) {
        Logger.d("showChooseDesignatedSafeAreaDialogFragment: routeToLocations=%s,  ", routeToLocations);
        ChooseDesignatedSafeAreaDialogFragment chooseDesignatedSafeAreaDialogFragment = ChooseDesignatedSafeAreaDialogFragment.newInstance(routeToLocations, new ChooseDesignatedSafeAreaDialogFragment.Listener() {
            @Override
            public void onEntityZoneSelected(CmsEntityZone cmsEntityZone) {
                NavigationHelper.navigateToMapFragment(navController, cmsEntityZone.pid, cmsEntityZone.bid, cmsEntityZone.fid, cmsEntityZone.eid);
            }

            @Override
            public void onArbitraryLocationSelected(BaseAlert.ActionPayload.RouteToLocation.ArbitraryLocation arbitraryLocation) {
                NavigationHelper.navigateToMapFragment(navController, arbitraryLocation);
            }
        });

        chooseDesignatedSafeAreaDialogFragment.show(activity.getSupportFragmentManager(), ChooseDesignatedSafeAreaDialogFragment.TAG);
    }

    /**
     * Reads both lists in actionPayload through size(), so actionPayload, routeToLocations and
     * modifiedLocations must all be non-null.
     */
    public void processEmergencyAlertOnClick(EmergencyAlertsResponse.EmergencyAlert emergencyAlert) {
        Logger.d("processEmergencyAlertOnClick: emergencyAlert=%s,  ", emergencyAlert);
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(emergencyAlert.getLocalizedName()).setMessage(emergencyAlert.getLocalizedMessage());
        // If both lists are empty, the dialog is shown with a title and message but no buttons.
        if (emergencyAlert.actionPayload.routeToLocations.size() > 0) {
            builder.setPositiveButton(activity.getApplicationContext().getString(R.string.navigate_safe_area_message), (dialog, id) -> showChooseDesignatedSafeAreaDialogFragment(emergencyAlert.actionPayload.routeToLocations));
        }

        if (emergencyAlert.actionPayload.modifiedLocations.size() > 0) {
            builder.setNegativeButton(activity.getApplicationContext().getString(R.string.impacted_area_message), (dialog, id) -> processModifiedLocations(emergencyAlert.actionPayload.modifiedLocations));
        }

        // Nothing is shown until this call; the button listeners above run later, when the user
        // taps them.
        builder.create().show();
    }
}
