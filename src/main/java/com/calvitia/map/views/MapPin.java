package com.calvitia.map.views;

import com.carto.core.MapPos;
import com.carto.styles.MarkerStyle;
import com.carto.vectorelements.Marker;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.IMercatorZone;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.R;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.FloorLayer;
import com.calvitia.map.models.layers.PropertyLayers;
import com.calvitia.map.models.layers.VectorElementMapLayer;
import com.calvitia.map.utils.PlotHelper;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Entity;

/**
 * This class can add a marker to any building/floor or property location.
 */
public class MapPin {
    /**
     * Holds only the most recent pin; placing a new one replaces this reference and leaves the
     * older marker in its layer.
     */
    private Marker marker;
    private VectorElementMapLayer mapLayer = null;
    private MainMapFragment mMainMapFragment;
    private CalvitiaMapApi mapApi;
    private MarkerStyle markerStyle;

    /**
     * Creates a pin using the desired drawable.
     *
     * @param drawable drawable to apply to pin
     * @param size     requested size of the drawable, 50 is used if not positive
     */
    public MapPin(int drawable, float size, CalvitiaMapApi calvitiaMapApi) {
        this.mMainMapFragment = calvitiaMapApi.getCalvitiaMapManager().getMainMapFragment();
        this.mapApi = calvitiaMapApi;
        // A size of zero or less falls back to 50; for example, -1 gives 50.
        this.markerStyle = PlotHelper.getMarkerStyle(((CalvitiaCoreApi) calvitiaMapApi.getCoreApi()).getAppContext(), drawable, size > 0 ? size : 50);
    }

    public MapPin(CalvitiaMapApi calvitiaMapApi) {
        this.mapApi = calvitiaMapApi;
        this.mMainMapFragment = calvitiaMapApi.getCalvitiaMapManager().getMainMapFragment();
        this.markerStyle = PlotHelper.getMarkerStyle(((CalvitiaCoreApi) calvitiaMapApi.getCoreApi()).getAppContext(), R.mipmap.ic_location, 50);
    }

    /**
     * Both the fragment and the style must be non-null before an entity pin can be placed or
     * removed.
     */
    private Boolean hasSetup() {
        return (mMainMapFragment != null && markerStyle != null);
    }

    /**
     * This will create a new marker at the given position every time called
     *
     * @param pos Position to place marker
     * @param ent Entity to place marker
     */
    public void setPinToEntity(MapPos pos, Entity ent) {
        if (!hasSetup()) {
            Logger.wtf("setPinToEntity: selectEntity failed. Please call setup for MapPopups before use");
            return;
        }
        // A null layer (unknown property, building or floor) means no marker is added and the old
        // pin is kept.
        VectorElementMapLayer newMapLayer = getPinLayer(ent);
        if (newMapLayer != null) {
            Marker newMarker = new Marker(pos, markerStyle);
            // The stored pin changes only when the layer accepts the marker, so a failed add
            // leaves the previous pin in place.
            if (newMapLayer.add(newMarker)) {
                //If some other pin was present, it will be overriden
                marker = newMarker;
                mapLayer = newMapLayer;
            }
        }
    }

    /**
     * Will remove the existing pin
     *
     * @return true if success, false on fail or no pin was present
     */
    public boolean removePin() {
        if (!hasSetup()) {
            return false;
        }
        // Returns true even when the layer refuses the removal; the data-changed notice is sent
        // only when removal succeeds.
        if (mapLayer != null && marker != null) {
            if (mapLayer.remove(marker)) {
                mapLayer.notifyDataChanged();
            }
            return true;
        }
        return false;
    }

    /**
     * The element-changed notice is sent only when visibility actually changes.
     */
    public void show() {
        if (marker != null && !marker.isVisible()) {
            marker.setVisible(true);
            marker.notifyElementChanged();
        }
    }

    public void hide() {
        if (marker != null && marker.isVisible()) {
            marker.setVisible(false);
            marker.notifyElementChanged();
        }
    }

    /**
     * This function adds permanent marker to the {@link CalvitiaMapView}
     *
     * @param mercator The location to add the marker
     * @return Boolean indicating if operation was successful
     */
    public boolean setPinToMapPos(IMercatorZone mercator) {
        MapPos mapPos = PlotHelper.convert(mercator);
        Marker newMarker = new Marker(mapPos, markerStyle);

        VectorElementMapLayer newMapLayer = getPinLayer(mercator);
        if (newMapLayer == null) {
            return false;
        }
        boolean isSuccessful = newMapLayer.add(newMarker);
        if (isSuccessful) {
            //If some other pin was present, it will be overriden
            marker = newMarker;
            mapLayer = newMapLayer;
        }
        return isSuccessful;
    }

    /**
     * Property entities use the property's pin layer; all others use the pin layer of their
     * building and floor.
     */
    private VectorElementMapLayer getPinLayer(Entity entity) {
        VectorElementMapLayer newMapLayer;
        if (entity.getMapDataType() == Common.MapDataType.PROPERTY) {
            PropertyLayers propertyLayers = mapApi.getPropertyLayer(entity.getPropertyId());
            newMapLayer = propertyLayers != null ? propertyLayers.getPinLayer() : null;
        } else {
            BuildingLayers buildingLayers = mapApi.getBuildingLayers(entity.getBuildingId());
            FloorLayer floorLayer = buildingLayers != null ? buildingLayers.getFloorLayer(entity.getFloorId()) : null;
            newMapLayer = floorLayer != null ? floorLayer.getPinLayer() : null;
        }
        return newMapLayer;
    }

    private VectorElementMapLayer getPinLayer(IMercatorZone mercatorZone) {
        VectorElementMapLayer newMapLayer;
        // Needs both building and floor ids above zero to use a floor layer; otherwise it falls
        // back to the property pin layer.
        if (mercatorZone.getBuildingId() > 0 && mercatorZone.getFloorId() > 0) {
            BuildingLayers buildingLayers = mapApi.getBuildingLayers(mercatorZone.getBuildingId());
            FloorLayer floorLayer = buildingLayers != null ? buildingLayers.getFloorLayer(mercatorZone.getFloorId()) : null;
            newMapLayer = floorLayer != null ? floorLayer.getPinLayer() : null;
        } else {
            PropertyLayers propertyLayers = mapApi.getPropertyLayer(mercatorZone.getPropertyId());
            newMapLayer = propertyLayers != null ? propertyLayers.getPinLayer() : null;
        }
        return newMapLayer;
    }
}
