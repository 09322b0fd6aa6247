/*
 * Models one overlay as Gson decodes it from the API or the cache. It holds localized name and
 * tooltip maps, fill and line colors with default opacities, the owning property, building and
 * floor ids, a GeoJSON-style shape, and optional zoom-driven opacity settings. Shape keeps its
 * coordinates as raw JSON and parses them only when a getAs method is called. Field initializers
 * supply the defaults when a key is missing from the JSON.
 */
package com.calvitia.map.map_overlay.datasource;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This is api response item
 */
public class MapOverlayResponseItem {
    @Expose
    public String _id;

    public String getLocalizedName() {
        return localize(name);
    }

    /**
     * E.g.
     * "name":{"en":"Gandoca-Manzanillo Wildlife Refuge" },
     *
     * @see #getLocalizedName()
     */
    @Expose
    public Map<String, String> name = new HashMap<>();


    /**
     * The JSON key is "color"; the fill defaults to white when that key is absent.
     */
    @Expose
    @SerializedName("color")
    public String fillColor = "#ffffff";

    @Expose
    public float defaultFillOpacity = 1;

    @Expose
    public float defaultTextOpacity = 1;

    /**
     * E.g. "lineColor":"#64FF00",
     */
    @Expose
    public String lineColor = "#ffffff";

    @Expose
    public float defaultBorderFillOpacity = 1;

    /**
     * Private and read through getLocalizedToolTipText; Gson still fills it by reflection.
     */
    @Expose
    private Map<String, String> toolTipText = new HashMap<>();

    public String getLocalizedToolTipText() {
        return localize(toolTipText);
    }

    @Expose
    public int propertyId;

    @Expose
    public int buildingId;

    @Expose
    public int floorId;

    @Expose
    public String syncId;

    @Override
    public String toString() {
        return "MapOverlayResponseItem{" +
                "_id='" + _id + '\'' +
                ", name=" + getLocalizedName() +
                ", toolTipText=" + getLocalizedToolTipText() +
                '}';
    }

    @Expose
    public Shape shape;

    /**
     * Initialized so that isEnabled can be called when the JSON lacks this key; its enabled flag
     * then defaults to false.
     */
    @Expose
    public DynamicOverlaySettings dynamicOverlaySettings = new DynamicOverlaySettings();


    public static class Shape {
        @Expose
        public String type;

        /**
         * Kept as a raw JsonArray because its nesting depth depends on the geometry type. The
         * caller must pick the getAs method that matches type, or the parser throws.
         * getAsMultiLineString and getAsMultiPolygon skip members that fail to parse instead of
         * throwing.
         */
        @Expose
        private JsonArray coordinates;

        public ArrayList<Double> getAsPoint() throws GeoJsonGeometryParser.GeoJsonGeometryParserException {
            return GeoJsonGeometryParser.parseAsPoint(coordinates);
        }

        public ArrayList<ArrayList<Double>> getAsLineString() throws GeoJsonGeometryParser.GeoJsonGeometryParserException {
            return GeoJsonGeometryParser.parseAsLineString(coordinates);
        }

        public ArrayList<ArrayList<Double>> getAsMultiPoint() throws GeoJsonGeometryParser.GeoJsonGeometryParserException {
            return GeoJsonGeometryParser.parseAsMultiPoint(coordinates);
        }

        public ArrayList<ArrayList<ArrayList<Double>>> getAsMultiLineString() throws GeoJsonGeometryParser.GeoJsonGeometryParserException {
            return GeoJsonGeometryParser.parseAsMultiLineString(coordinates);
        }

        public ArrayList<ArrayList<ArrayList<Double>>> getAsPolygon() throws GeoJsonGeometryParser.GeoJsonGeometryParserException {
            return GeoJsonGeometryParser.parseAsPolygon(coordinates);
        }

        public ArrayList<ArrayList<ArrayList<ArrayList<Double>>>> getAsMultiPolygon() throws GeoJsonGeometryParser.GeoJsonGeometryParserException {
            return GeoJsonGeometryParser.parseAsMultiPolygon(coordinates);
        }
    }

    public static class DynamicOverlaySettings {
        @Expose
        protected boolean enabled;

        @Expose
        public Zoom startZoom;

        @Expose
        public Zoom endZoom;


        /**
         * The settings count only when the flag is set, both endpoints exist and some opacity
         * changes. For example, start fill 0.2 and end fill 0.8, with equal border and text
         * opacities, gives true. If all three opacities are equal, the result is false even with
         * enabled set.
         */
        public boolean isEnabled() {
            if (!enabled) {
                return false;
            }
            if (startZoom == null) {
                return false;
            }
            if (endZoom == null) {
                return false;
            }
            float startZoomBorderFillOpacity = startZoom.borderFillOpacity;
            float endZoomBorderFillOpacity = endZoom.borderFillOpacity;
            if (startZoomBorderFillOpacity != endZoomBorderFillOpacity) {
                return true;
            }
            if (startZoom.fillOpacity != endZoom.fillOpacity) {
                return true;
            }

            if (startZoom.textOpacity != endZoom.textOpacity) {
                return true;
            }
            return false;
        }

        /**
         * One endpoint of the dynamic range, holding a value and three opacities. isEnabled
         * compares only the opacities, never value.
         */
        public static class Zoom {
            @Expose
            public float value;

            @Expose
            public float fillOpacity;

            @Expose
            public float borderFillOpacity;

            @Expose
            public float textOpacity;

            /**
             * toJson and fromJson round-trip a Zoom through a string such as
             * {"value":15.0,"fillOpacity":0.5,"borderFillOpacity":1.0,"textOpacity":1.0}.
             */
            public String toJson() {
                return new Gson().toJson(this);
            }

            public static Zoom fromJson(String json) {
                return new Gson().fromJson(json, Zoom.class);
            }

            @Override
            public String toString() {
                return "Zoom{" +
                        "value=" + value +
                        ", fillOpacity=" + fillOpacity +
                        ", borderFillOpacity=" + borderFillOpacity +
                        ", textOpacity=" + textOpacity +
                        '}';
            }
        }
    }


    private static String localize(Map<String, String> map) {
        // Looks up the device language code first, then "en", and returns "" if both are missing.
        // For example, with default locale fr_FR and map {"en":"Refuge"}, "fr" is absent, so
        // "Refuge" is returned.
        String result = map.get(Locale.getDefault().getLanguage());
        if (result == null) {
            result = map.get("en");
        }
        if (result != null) {
            return result;
        }
        return "";
    }

}
