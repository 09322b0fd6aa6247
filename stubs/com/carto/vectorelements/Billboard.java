// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.vectorelements;

import com.carto.core.MapPos;
import com.carto.geometry.Geometry;
import com.carto.geometry.PointGeometry;

/** An element placed at a point and turned by an angle (degrees). */
public abstract class Billboard extends VectorElement {
    private MapPos pos;
    private float rotation = 0;

    Billboard(MapPos pos) {
        this.pos = pos;
    }

    public synchronized void setPos(MapPos pos) {
        this.pos = pos;
    }

    public synchronized float getRotation() {
        return rotation;
    }

    public synchronized void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public synchronized Geometry getGeometry() {
        return new PointGeometry(pos);
    }
}
