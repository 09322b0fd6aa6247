package com.calvitia.map;

import com.carto.core.MapPos;
import com.carto.core.ScreenPos;
import com.carto.ui.MapView;

import org.robolectric.util.ReflectionHelpers;

/** What the map's renderer (the CARTO stand-in, which draws no map) was handed, read as the tests need it. */
public final class RendererState {

    private RendererState() {
    }

    /** The named field of one of the renderer's objects, read under the object's lock as its own members read it. */
    public static <T> T field(Object object, String name) {
        synchronized (object) {
            return ReflectionHelpers.getField(object, name);
        }
    }

    /** The screen position showing the map position: the map view's own screenToMap (affine) solved for it. */
    public static ScreenPos screenPos(MapView mapView, MapPos pos) {
        // Three screen points, the origin and 100 px along each axis, give the affine map's two
        // column vectors. Solving the 2x2 system by Cramer's rule inverts the mapping.
        MapPos origin = mapView.screenToMap(new ScreenPos(0, 0));
        MapPos right = mapView.screenToMap(new ScreenPos(100, 0));
        MapPos down = mapView.screenToMap(new ScreenPos(0, 100));
        double ax = right.getX() - origin.getX(), ay = right.getY() - origin.getY();
        double bx = down.getX() - origin.getX(), by = down.getY() - origin.getY();
        double px = pos.getX() - origin.getX(), py = pos.getY() - origin.getY();
        // Example: 100 px right is 50 map units in x, and 100 px down is -50 in y. A position 25
        // units right of the origin gives det -2500 and screen (50, 0).
        double det = ax * by - ay * bx;
        return new ScreenPos((float) (100 * (px * by - py * bx) / det), (float) (100 * (ax * py - ay * px) / det));
    }
}
