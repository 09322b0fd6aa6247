package com.calvitia.ui.map.arbitrary_location;

import com.calvitia.positioning.coreObjects.FloorInfo;

/**
 * An arbitrary location made of a floor and a GeoJSON geometry.
 */
@Deprecated
public class ArbitraryLocationZZ
{
    FloorInfo floorInfo;
    /**
     * Deprecated; only stores the floor and geometry passed in.
     */
    GeoJSONGeometry geometry;
    public ArbitraryLocationZZ(FloorInfo floorInfo, GeoJSONGeometry geometry){
        this.floorInfo = floorInfo;
        this.geometry = geometry;
    }

    /**
     * GeoJSON geometry of the location.
     */
     static class GeoJSONGeometry{
        interface Data {
            Object getCoordinates();
        }
    }
}
