/*
 * Wraps a Carto Marker together with the property, building and floor ids of the zone it belongs
 * to. Map code can then treat it as an editable zone, a visible vector element and an item with an
 * initialization flag. Both constructors convert a position through PlotHelper into map
 * coordinates, and the Position variant also takes its three ids from that position. The
 * initialized flag starts false and becomes true only through setInitialized. reInitialize swaps
 * in a fresh Marker and clears the flag again.
 */
package com.calvitia.map.models.plotting;

import com.carto.core.MapPos;
import com.carto.styles.MarkerStyle;
import com.carto.vectorelements.Marker;
import com.calvitia.corepositioning.cppObjects.swig.IMercator;
import com.calvitia.corepositioning.cppObjects.swig.IZoneEditable;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.models.interfaces.IsMapItemInitialized;
import com.calvitia.map.models.interfaces.CalvitiaVectorElement;
import com.calvitia.map.utils.PlotHelper;

public class CalvitiaMarker implements IZoneEditable, IsMapItemInitialized, CalvitiaVectorElement {
    private int propertyId;
    private int floorId;
    private int buildingId;
    private boolean initialized;

    private Marker marker = null;

    public CalvitiaMarker(int propertyId, int buildingId, int floorId, IMercator position, MarkerStyle markerStyle) {
        this.marker = new Marker(PlotHelper.convert(position), markerStyle);
        this.propertyId = propertyId;
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.initialized = false;
    }

    public CalvitiaMarker(Position position, MarkerStyle markerStyle) {
        this.marker = new Marker(PlotHelper.convert(position), markerStyle);
        this.propertyId = position.getPropertyId();
        this.buildingId = position.getBuildingId();
        this.floorId = position.getFloorId();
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
    public int getFloorId() {
        return floorId;
    }

    @Override
    public void setFloorId(int floorId) {
        this.floorId = floorId;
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
        // Style and center position are read before delete(), because the old marker is released
        // afterwards. The new marker copies only these two, so rotation or visibility set earlier
        // through setRotation or setVisible is not carried over.
        MarkerStyle style = marker.getStyle();
        MapPos pos = marker.getGeometry().getCenterPos();
        Marker newMarker = new Marker(pos, style);

        marker.delete();
        this.marker = newMarker;
        // Clearing the flag marks the replacement marker as a new item that still has to be set
        // up, just like one from a constructor.
        this.setInitialized(false);
    }

    @Override
    public void setVisible(boolean isVisible) {
        if (this.marker != null)
            this.marker.setVisible(isVisible);
    }

    @Override
    public boolean isVisible() {
        // Reports false when no marker exists, rather than throwing.
        return this.marker != null && this.marker.isVisible();
    }

    @Override
    public Marker getVectorElement() {
        return this.marker;
    }

    public void setPosition(IMercator position) {
        if (this.marker != null)
            this.marker.setPos(PlotHelper.convert(position));
    }

    public void setRotation(float rotation) {
        if (this.marker != null)
            this.marker.setRotation(rotation);
    }

}
