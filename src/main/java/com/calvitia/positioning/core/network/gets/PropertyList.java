/*
 * Plain data holders that Gson fills from the property-list JSON. A Response maps property ids to
 * properties, each property maps building ids to buildings, and each building maps floor ids to
 * floors. Field initializers supply the defaults (-1 ids, empty strings, empty maps), which remain
 * when the JSON leaves a field out.
 */
package com.calvitia.positioning.core.network.gets;

import com.google.gson.annotations.Expose;

import java.util.HashMap;
import java.util.Map;

public class PropertyList {
    public static class Response {
        @Expose
        public String licenceId = "";
        @Expose
        public BaseMapStyle baseMapStyle;
        @Expose
        public Map<Integer, PropertyInfoResponse> propertyMap = new HashMap();
    }

    public static class PropertyInfoResponse {
        public int propertyId = -1;
        public String name = "";
        public Mercator centroid;
        public Mercator northEastMostPoint;
        public Mercator southWestMostPoint;
        public float magIntensity_uT;
        public float inclination_Deg;
        public float declination_Deg;
        public VenueMapTiles mapTiles = new VenueMapTiles();
        public VenueMapStyle mapStyle = new VenueMapStyle();
        public String positioningMode = "";
        public Map<String, Integer> maxRootVersions = new HashMap<>();
        public Map<Integer, BuildingInfoResponse> buildingInfoMap = new HashMap<>();
    }

    public static class BuildingInfoResponse {
        public int buildingId = -1;
        public String name = "";
        public int defaultFloorId = -1;
        public Mercator centroid;
        public String positioningMode = "";
        public Map<String, Integer> maxRootVersions = new HashMap<>();
        public Map<Integer, FloorInfoResponse> floorInfoMap = new HashMap<>();
    }

    public static class FloorInfoResponse {
        public int floorId = -1;
        public int floorNumber;
        public String floorNameShort = "";
    }

    public static class MapStyle {
        public String filerId = "";
        public String fileName = "";
    }

    public static class BaseMapStyle extends MapStyle {
    }

    public static class VenueMapStyle extends MapStyle {
    }

    public static class VenueMapTiles extends MapStyle {
    }

    public static class Mercator {
        public double x;
        public double y;
    }
}
