// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.vectorelements;

import com.carto.core.MapPosVector;
import com.carto.geometry.Geometry;
import com.carto.geometry.LineGeometry;
import com.carto.styles.LineStyle;

/** A polyline. */
public class Line extends VectorElement {
    private final MapPosVector poses;
    private LineStyle style;

    public Line(MapPosVector poses, LineStyle style) {
        this.poses = poses;
        this.style = style;
    }

    public synchronized void setStyle(LineStyle style) {
        this.style = style;
    }

    @Override
    public Geometry getGeometry() {
        return new LineGeometry(poses);
    }
}
