/*
 * Wraps a Carto Polygon, optionally with holes, together with the property, building and floor ids
 * of the zone it belongs to. It is exposed as an editable zone, a visible vector element and an
 * item with an initialization flag. The flag starts false, is set only through setInitialized, and
 * is cleared again by reInitialize, which rebuilds the polygon from its own vertices, holes and
 * style. setPositions replaces the vertices in place from Mercator coordinates converted by
 * PlotHelper.
 */
package com.calvitia.map.models.plotting;

import com.carto.core.MapPosVector;
import com.carto.core.MapPosVectorVector;
import com.carto.styles.PolygonStyle;
import com.carto.vectorelements.Polygon;
import com.carto.vectorelements.VectorElement;
import com.calvitia.corepositioning.cppObjects.swig.IZoneEditable;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.map.models.interfaces.IsMapItemInitialized;
import com.calvitia.map.models.interfaces.CalvitiaVectorElement;
import com.calvitia.map.utils.PlotHelper;

public class CalvitiaPolygon implements IZoneEditable, IsMapItemInitialized, CalvitiaVectorElement {
    private int propertyId;
    private int floorId;
    private int buildingId;
    private boolean initialized;

    private Polygon polygon = null;

    public CalvitiaPolygon(int propertyId, int buildingId, int floorId, MapPosVector poses, MapPosVectorVector holes,
                          PolygonStyle polygonStyle) {
        this.polygon = new Polygon(poses, holes, polygonStyle);
        this.propertyId = propertyId;
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.initialized = false;
    }

    /**
     * No property id is passed here, so propertyId keeps Java's default of 0 until setPropertyId
     * is called. The polygon is also built without holes.
     */
    public CalvitiaPolygon(int buildingId, int floorId, MapPosVector poses,
                          PolygonStyle polygonStyle) {
        this.polygon = new Polygon(poses, polygonStyle);
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.initialized = false;
    }

    @Override
    public int getPropertyId() {
        return propertyId;
    }

    @Override
    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    @Override
    public int getBuildingId() {
        return buildingId;
    }

    @Override
    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    @Override
    public int getFloorId() {
        return floorId;
    }

    @Override
    public void setFloorId(int floorId) {
        this.floorId = floorId;
    }

    @Override
    public long IZoneEditable_GetInterfaceCPtr() {
        return 0;
    }

    @Override
    public long IZone_GetInterfaceCPtr() {
        return 0;
    }

    @Override
    public boolean isInitialized() {
        return this.initialized;
    }

    @Override
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    @Override
    public void reInitialize() {
        PolygonStyle style = polygon.getStyle();
        MapPosVector poses = polygon.getPoses();
        MapPosVectorVector holes = polygon.getHoles();
        // This local shadows the field, so this.polygon below still refers to the old polygon
        // until it is reassigned.
        Polygon polygon;
        // A non-null hole list rebuilds with the three-argument constructor. A null hole list
        // falls back to the vertices-and-style form.
        if (holes != null) {
            polygon = new Polygon(poses, holes, style);
        } else {
            polygon = new Polygon(poses, style);
        }

        // The old polygon is released only after its style, vertices and holes have been read into
        // the replacement.
        this.polygon.delete();
        this.polygon = polygon;
        // As in the constructors, the rebuilt polygon starts out uninitialized until a caller sets
        // the flag again.
        this.setInitialized(false);
    }

    public void setPositions(MercatorVector positions) {
        this.polygon.setPoses(PlotHelper.convert(positions));
    }

    @Override
    public void setVisible(boolean isVisible) {
        if (this.polygon != null)
            this.polygon.setVisible(isVisible);
    }

    @Override
    public boolean isVisible() {
        return this.polygon != null && this.polygon.isVisible();
    }

    @Override
    public VectorElement getVectorElement() {
        return this.polygon;
    }
}
