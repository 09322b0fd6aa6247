// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.vectorelements;

import com.carto.core.MapPosVector;
import com.carto.geometry.Geometry;
import com.carto.geometry.PolygonGeometry;
import com.carto.styles.Polygon3DStyle;

/** A polygon extruded to a height (metres). */
public class Polygon3D extends VectorElement {
    private final PolygonGeometry geometry;
    private Polygon3DStyle style;
    private final float height;

    public Polygon3D(MapPosVector poses, Polygon3DStyle style, float height) {
        this.geometry = new PolygonGeometry(poses);
        this.style = style;
        this.height = height;
    }

    public synchronized void setStyle(Polygon3DStyle style) {
        this.style = style;
    }

    @Override
    public Geometry getGeometry() {
        return geometry;
    }
}
