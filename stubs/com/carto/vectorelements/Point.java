// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.vectorelements;

import com.carto.core.MapPos;
import com.carto.geometry.Geometry;
import com.carto.geometry.PointGeometry;
import com.carto.styles.PointStyle;

/** A dot. */
public class Point extends VectorElement {
    private MapPos pos;
    private PointStyle style;

    public Point(MapPos pos, PointStyle style) {
        this.pos = pos;
        this.style = style;
    }

    public synchronized PointStyle getStyle() {
        return style;
    }

    @Override
    public synchronized Geometry getGeometry() {
        return new PointGeometry(pos);
    }
}
