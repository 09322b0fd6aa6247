/*
 * Creates three plotters (building, current and property) from the same fragment, context and map
 * API, hands them out through accessors, and forwards onDestroy to each one.
 */
package com.calvitia.map.position;

import android.content.Context;
import android.util.DisplayMetrics;

import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.utils.CartoCssMapBuilder;
import com.calvitia.map.views.MainMapFragment;

public class MapPlotter {

    private MapPlotterForBuilding  buildingPlotter;
    private MapPlotterForCurrent   currentPlotter;
    private MapPlotterForProperty  propertyPlotter;

    public MapPlotter(MainMapFragment fragment, Context context, CalvitiaMapApi mapApi) {
        buildingPlotter = new MapPlotterForBuilding(fragment, context, mapApi);
        currentPlotter =  new MapPlotterForCurrent(fragment,  context, mapApi);
        propertyPlotter = new MapPlotterForProperty(fragment, context, mapApi);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;
        // The screen density is passed through a static call, so each new MapPlotter sets it
        // again.
        CartoCssMapBuilder.setDensityDpi(densityDpi);
    }

    public final MapPlotterForProperty   propertyPlotter() { return propertyPlotter; }
    public final MapPlotterForBuilding   buildingPlotter() { return buildingPlotter; }
    public final MapPlotterForCurrent    currentPlotter() { return currentPlotter; }

    /**
     * Null checks guard each plotter; they are destroyed in the order current, property, then
     * building.
     */
    public void onDestroy() {
        if (currentPlotter != null) currentPlotter.onDestroy();
        if (propertyPlotter != null) propertyPlotter.onDestroy();
        if (buildingPlotter != null) buildingPlotter.onDestroy();
    }
}
