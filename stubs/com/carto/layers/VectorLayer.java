// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.layers;

import com.carto.core.MapPos;
import com.carto.datasources.LocalVectorDataSource;
import com.carto.geometry.PolygonGeometry;
import com.carto.styles.MarkerStyle;
import com.carto.ui.ClickType;
import com.carto.ui.VectorElementClickInfo;
import com.carto.vectorelements.Marker;
import com.carto.vectorelements.VectorElement;
import com.carto.vectorelements.VectorElementVector;

/** A layer showing the elements of a local vector data source. */
public class VectorLayer extends Layer {
    /** Taps within this many pixels of a point, line or label hit it. */
    private static final double HIT_PIXELS = 8;

    private final LocalVectorDataSource dataSource;
    private VectorElementEventListener vectorElementEventListener;

    public VectorLayer(LocalVectorDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public synchronized VectorElementEventListener getVectorElementEventListener() {
        return vectorElementEventListener;
    }

    public synchronized void setVectorElementEventListener(VectorElementEventListener vectorElementEventListener) {
        this.vectorElementEventListener = vectorElementEventListener;
    }

    /** Offers the visible elements under the tap (last added first) to the element listener. */
    @Override
    public boolean processClick(ClickType clickType, MapPos clickPos, double metresPerPixel) {
        VectorElementEventListener listener = getVectorElementEventListener();
        if (listener == null) {
            return false;
        }
        VectorElementVector elements = dataSource.getAll();
        for (int i = (int) elements.size() - 1; i >= 0; i--) {
            VectorElement element = elements.get(i);
            if (element.isVisible() && hits(element, clickPos, metresPerPixel)
                    && listener.onVectorElementClicked(new VectorElementClickInfo(clickType, clickPos, element))) {
                return true;
            }
        }
        return false;
    }

    private static boolean hits(VectorElement element, MapPos clickPos, double metresPerPixel) {
        if (element.getGeometry() instanceof PolygonGeometry) {
            return ((PolygonGeometry) element.getGeometry()).containsPos(clickPos);
        }
        double pixels = HIT_PIXELS;
        if (element instanceof Marker) {
            MarkerStyle style = ((Marker) element).getStyle();
            pixels = Math.max(pixels, style == null ? 0 : style.getSize() / 2);
        }
        return element.getGeometry().distanceTo(clickPos) <= pixels * metresPerPixel;
    }
}
