/*
 * Carto MapView subclass that accepts Mercator positions and CalvitiaMapBounds, converts them
 * through PlotHelper and hands them to the base view, and owns one status object per instance.
 */
package com.calvitia.map.views;

import android.content.Context;

import com.carto.core.MapBounds;
import com.carto.core.MapPos;
import com.carto.core.ScreenBounds;
import com.carto.ui.MapView;
import com.carto.utils.Log;
import com.calvitia.corepositioning.cppObjects.swig.IMercator;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.map.utils.PlotHelper;

public class CalvitiaMapView extends MapView {
    static {
        // turn off CartoMobileSDK logging
        Log.setShowDebug(false);
        // These run once when the class loads, and Carto's Log switches are static, so logging
        // stays off for every MapView in the process.
        Log.setShowError(false);
        Log.setShowInfo(false);
        Log.setShowWarn(false);
    }

    private final CalvitiaMapViewStatus status;

    // CalvitiaMapView has a status object attached to every instance
    CalvitiaMapView(Context context) {
        super(context);
        // status is final and built here, so getStatus never returns null for a constructed view.
        status = new CalvitiaMapViewStatus(this);
    }

    // Access to status property
    public CalvitiaMapViewStatus getStatus() {
        return status;
    }

    protected void setFocusPos(IMercator mercator, float durationSeconds) {
        super.setFocusPos(PlotHelper.convert(mercator), durationSeconds);
    }

    protected void moveToFitBounds
        (
            CalvitiaMapBounds bounds,
            ScreenBounds screenBounds,
            boolean animated,
            float duration
        )
    {
        Mercator min = bounds.getMin();
        Mercator max = bounds.getMax();
        // Converts both corners through PlotHelper, the same path contains uses, so fitting and
        // containment work on the same box.
        MapPos pos1 = PlotHelper.convert(min);
        MapPos pos2 = PlotHelper.convert(max);
        MapBounds mapBounds = new MapBounds(pos1, pos2);
        super.moveToFitBounds(mapBounds, screenBounds, animated, duration);
    }

}   // end of CalvitiaMapView class
