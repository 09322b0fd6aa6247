// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.vectorelements;

import com.carto.core.MapPosVector;
import com.carto.core.MapPosVectorVector;
import com.carto.geometry.Geometry;
import com.carto.geometry.PolygonGeometry;
import com.carto.styles.PolygonStyle;

/** A filled polygon with optional holes. */
public class Polygon extends VectorElement {
    private PolygonGeometry geometry;
    private PolygonStyle style;

    public Polygon(MapPosVector poses, PolygonStyle style) {
        this(new PolygonGeometry(poses), style);
    }

    public Polygon(MapPosVector poses, MapPosVectorVector holes, PolygonStyle style) {
        this(new PolygonGeometry(poses, holes), style);
    }

    public Polygon(PolygonGeometry geometry, PolygonStyle style) {
        this.geometry = geometry;
        this.style = style;
    }

    public synchronized PolygonStyle getStyle() {
        return style;
    }

    public synchronized void setStyle(PolygonStyle style) {
        this.style = style;
    }

    public synchronized MapPosVector getPoses() {
        return geometry.getPoses();
    }

    /** Replaces the outer ring and keeps the holes. */
    public synchronized void setPoses(MapPosVector poses) {
        geometry = new PolygonGeometry(poses, geometry.getHoles());
    }

    public synchronized MapPosVectorVector getHoles() {
        return geometry.getHoles();
    }

    @Override
    public synchronized Geometry getGeometry() {
        return geometry;
    }
}
