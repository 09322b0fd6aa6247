// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.layers;

import com.carto.core.MapPos;
import com.carto.core.MapRange;
import com.carto.ui.ClickType;

/** A map layer: visibility, opacity, the zoom range it shows in, and its share of taps. */
public abstract class Layer {
    private boolean visible = true;
    private float opacity = 1;
    private MapRange visibleZoomRange = new MapRange(0, 24);

    public synchronized boolean isVisible() {
        return visible;
    }

    public synchronized void setVisible(boolean visible) {
        this.visible = visible;
    }

    public synchronized float getOpacity() {
        return opacity;
    }

    public synchronized void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public synchronized MapRange getVisibleZoomRange() {
        return visibleZoomRange;
    }

    public synchronized void setVisibleZoomRange(MapRange visibleZoomRange) {
        this.visibleZoomRange = visibleZoomRange;
    }

    /**
     * The priority is ignored here; the SDK updates higher-priority layers first.
     */
    public void setUpdatePriority(int updatePriority) {
    }

    /** Whether the layer shows at the zoom level. */
    public synchronized boolean isShownAt(float zoom) {
        return visible && opacity > 0 && zoom >= visibleZoomRange.getMin() && zoom <= visibleZoomRange.getMax();
    }

    /**
     * Offers a tap to the layer's click listener for what lies under the tap, topmost first.
     *
     * @param metresPerPixel map units per screen pixel at the current zoom (for hit tolerances)
     * @return true when the listener took the tap
     */
    public abstract boolean processClick(ClickType clickType, MapPos clickPos, double metresPerPixel);

    public void delete() {
    }
}
