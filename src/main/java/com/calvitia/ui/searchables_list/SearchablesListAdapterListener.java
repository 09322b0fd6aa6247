/*
 * Turns actions in the searchables list into a selected Entity for the list's listener. A row tap
 * resolves its four ids to an Entity directly. A choose action opens a dialog, and the zone picked
 * there is resolved the same way. A nearest action resolves the zone closest to the last known
 * position. All of these read the listener and coreApi from the shared SearchablesList, and
 * expandGroup goes through its binding and adapter, so events must not arrive before the fragment
 * has set those fields.
 */
package com.calvitia.ui.searchables_list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.positioning.MathCalc;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.ui.R;
import com.calvitia.ui.map.explore.ChooseEntityInABuildingDialogFragment;

import java.util.Objects;

final class SearchablesListAdapterListener implements SearchablesListAdapter.Listener {
    final SearchablesList searchablesList;
    final FragmentManager fragmentManager;
    final Context context;

    SearchablesListAdapterListener(SearchablesList searchablesList, FragmentManager fragmentManager, Context context) {
        this.searchablesList = searchablesList;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    @Override
    public final void onViewClicked(int property_id, int building_id, int floor_id, int entity_id) {
        if (searchablesList.listener != null) {
            final Entity entity = searchablesList.coreApi.propertyManager().getEntity(property_id, building_id, floor_id, entity_id);
            searchablesList.listener.onItemSelected(entity);
        }
    }

    @Override
    public final void onChooseClicked(ISearchable searchable, int buildingId) {

        // The dialog is shown on the manager passed in, the child manager of the list's fragment,
        // and selectZone receives its result.
        ChooseEntityInABuildingDialogFragment
                .newInstance(searchable, buildingId, searchablesList.coreApi, this::selectZone)
                .show(fragmentManager, null);

    }

    /**
     * Resolves the picked zone by its property, building, floor and entity ids, the same way
     * onViewClicked does.
     */
    private void selectZone(EntityZone zone, ISearchable searchable) {
        if (searchablesList.listener != null) {
            final Entity entity = searchablesList.coreApi.propertyManager().getEntity(zone.getPropertyId(), zone.getBuildingId(), zone.getFloorId(), zone.getEntityId());
            searchablesList.listener.onItemSelected(entity);
        }
    }

    @Override
    public final void onNearestClicked(ISearchable searchable) {
        final Position lastKnownPosition = searchablesList.coreApi.locationManager().getLastKnownPosition();
        // With no position fix yet, the user sees an error dialog and nothing is selected.
        if (lastKnownPosition == null) {
            new AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle(context.getString(R.string.error))
                .setMessage(context.getString(R.string.not_determine_position))
                .setPositiveButton(R.string.ok, SearchablesListAdapterListener::dismissDialog)
                .show();
        } else {
            // Closest zone with a known location, distance includes a floor penalty
            final EntityZone zone = searchable.getEntityZones()
                    .stream()
                    .filter(Objects::nonNull)
                    .filter(SearchablesListAdapterListener::hasLocation)
                    .min((zone1, zone2) -> compareDistance(lastKnownPosition, zone1, zone2))
                    .orElse(null);

            // zone is null when every zone is null or has no location, including when the
            // searchable has no zones at all; the message names the searchable.
            if (zone == null) {
                final String message = context.getString(R.string.could_not_find_nearest_param, searchable.getName());
                new AlertDialog.Builder(context)
                        .setCancelable(true)
                        .setTitle(context.getString(R.string.error))
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, SearchablesListAdapterListener::dismissDialog)
                        .show();

            } else {
                // Even when a nearest zone is found, nothing happens without a listener.
                if (searchablesList.listener != null) {
                    final Entity entity = searchablesList.coreApi.propertyManager().getEntity(zone.getPropertyId(), zone.getBuildingId(), zone.getFloorId(), zone.getEntityId());
                    searchablesList.listener.onItemSelected(entity);
                }
            }
        }
    }

    /**
     * Zones without a location are filtered out before min, so compareDistance never receives a
     * null location.
     */
    private static boolean hasLocation(EntityZone x) {
        return x.getLocation() != null;
    }

    /**
     * Orders two zones by their floor-penalised distance from the fix, recomputing both distances
     * on every comparison. For example, distances 12.0 and 8.5 make Double.compare positive, so
     * zone2 is treated as the nearer.
     */
    private int compareDistance(Position lastKnownPosition, EntityZone zone1, EntityZone zone2) {
        return Double.compare(
                MathCalc.distanceWithFloorPenalty(searchablesList.coreApi, lastKnownPosition, zone1.getLocation()),
                MathCalc.distanceWithFloorPenalty(searchablesList.coreApi, lastKnownPosition, zone2.getLocation())
        );
    }

    /**
     * The OK handler shared by both error dialogs; it only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public final void expandGroup(SearchablesListAdapter.ExpandableGroupData group, boolean expanded) {
        // The toggle is posted to the recycler's queue instead of being run directly
        searchablesList.binding.exploreRecycler.post(() -> toggleGroup(group));

    }

    /**
     * Runs later from the recycler's message queue and reads searchablesList.adapter at that
     * moment, so it toggles the group in whichever adapter is current then.
     */
    private void toggleGroup(SearchablesListAdapter.ExpandableGroupData group) {
        searchablesList.adapter.toggleGroup(group);
    }
}
