package com.calvitia.map.map_overlay.datasource;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.calvitia.corepositioning.cppObjects.swig.LatLng;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that turn GeoJSON coordinate arrays into nested lists of doubles, keeping each
 * pair in the order it has in the JSON.
 */
public class GeoJsonGeometryParser {

    static {
        Logger.disableVerboseLogFromThisClass(GeoJsonGeometryParser.class.getName());
    }

    public static class GeoJsonGeometryParserException extends Exception {
        public GeoJsonGeometryParserException(String message) {
            super(message);
        }
    }

    /**
     * [9.18666203, 25.01500033]
     *
     * @param coordinates array of two items for Point
     * @return array of two items for Point
     * @throws GeoJsonGeometryParserException if the input is invalid json array
     */
    public static ArrayList<Double> parseAsPoint(JsonArray coordinates) throws GeoJsonGeometryParserException {
        Logger.vv("parseAsPoint: coordinates=%s,  ", coordinates);
        ArrayList<Double> result = new ArrayList<>();

        // Only a two-item pair is accepted, so an altitude as a third item is rejected rather than
        // dropped.
        if (coordinates.size() != 2) {
            throw new GeoJsonGeometryParserException("Point should have only 2 items. found " + coordinates.size());
        }

        result.add(coordinates.get(0).getAsDouble());
        result.add(coordinates.get(1).getAsDouble());

        return result;
    }

    /**
     * [[9.18666203, 25.01500033], [9.21666638, 25.08166785]]
     *
     * @param coordinates array of array of two items
     * @return array of array of two items
     * @throws GeoJsonGeometryParserException if the input is invalid json array
     */
    public static ArrayList<ArrayList<Double>> parseAsMultiPoint(JsonArray coordinates) throws GeoJsonGeometryParserException {
        Logger.vv("parseAsMultiPoint: input=%s,  ", coordinates);
        ArrayList<ArrayList<Double>> result = new ArrayList<>();

        for (JsonElement e : coordinates) {
            // A non-array element fails this cast with a ClassCastException, not a
            // GeoJsonGeometryParserException.
            JsonArray pointJsonArray = (JsonArray) e;
            result.add(parseAsPoint(pointJsonArray));
        }

        return result;
    }

    /**
     * [[9.18666203, 25.01500033], [9.21666638, 25.08166785]]
     *
     * @param coordinates array of array of two items
     * @return array of array of two items
     * @throws GeoJsonGeometryParserException if the input is invalid json array
     */
    public static ArrayList<ArrayList<Double>> parseAsLineString(JsonArray coordinates) throws GeoJsonGeometryParserException {
        Logger.vv("parseAsLineString: input=%s,  ", coordinates);
        // One point is not a line, so fewer than two positions throw before any point is parsed.
        if (coordinates.size() < 2) {
            throw new GeoJsonGeometryParserException("LineString should have 2 or more items. found " + coordinates.size());
        }
        return parseAsMultiPoint(coordinates);
    }

    /**
     * [[[9.18666203, 25.01500033], [9.21666638, 25.08166785], [9.25000094, 25.15000021], [9.30333336, 25.20666696]],
     * [[9.104999657412041, 24.988331158389053], [9.120167086031979, 25.022458921575376], [9.063370672403455, 25.03541266730311], [9.043751439383772, 25.006706489605948]]]
     *
     * @param coordinates array of array of array of two items
     * @return array of array of array of two items
     * @throws GeoJsonGeometryParserException if the input is invalid json array
     */
    public static ArrayList<ArrayList<ArrayList<Double>>> parseAsMultiLineString(JsonArray coordinates) throws GeoJsonGeometryParserException {
        Logger.vv("parseAsMultiLineString: input=%s,  ", coordinates);
        ArrayList<ArrayList<ArrayList<Double>>> result = new ArrayList<>();
        // A bad line is logged and skipped, so the result can hold fewer lines than the input, or
        // none, without throwing.
        for (JsonElement e : coordinates) {
            try {
                JsonArray lineStringJsonArray = (JsonArray) e;
                result.add(parseAsLineString(lineStringJsonArray));
            } catch (Exception exception) {
                ErrorHelper.getError(exception);
            }
        }
        return result;
    }

    /**
     * [[[9.04334249, 25.2905795], [9.03225032, 25.20775055], [8.9916642, 25.20666663], [9.00000152, 25.29360855], [9.04334249, 25.2905795]]]
     *
     * @param coordinates array of array of array of two items
     * @return array of array of array of two items
     * @throws GeoJsonGeometryParserException if the input is invalid json array
     */
    public static ArrayList<ArrayList<ArrayList<Double>>> parseAsPolygon(JsonArray coordinates) throws GeoJsonGeometryParserException {
        Logger.vv("parseAsPolygon: input=%s,  ", coordinates);
        // Null and empty input throw here, because the loop below would give an empty polygon
        // without complaint.
        if (coordinates == null) {
            throw new GeoJsonGeometryParserException("input was null");
        }
        if (coordinates.size() == 0) {
            throw new GeoJsonGeometryParserException("input was empty");
        }

        ArrayList<ArrayList<ArrayList<Double>>> result = new ArrayList<>();
        for (JsonElement e : coordinates) {
            JsonArray polygonJsonArray = (JsonArray) e;

            // Each ring is validated before it is parsed, so one bad ring fails the whole polygon.
            validateAsPolygonOrThrow(polygonJsonArray);

            ArrayList<ArrayList<Double>> lineString = parseAsLineString(polygonJsonArray);
            result.add(lineString);
        }
        return result;
    }

    /**
     * [[[[9.04334249, 25.2905795], [9.03225032, 25.20775055], [8.9916642, 25.20666663], [9.00000152, 25.29360855], [9.04334249, 25.2905795]]],
     * [[[9.18666203, 25.01500033], [9.21666638, 25.08166785], [9.25000094, 25.15000021], [9.30333336, 25.20666696]]]]
     *
     * @param coordinates array of array of array of array of two items
     * @return array of array of array of array of two items
     * @throws GeoJsonGeometryParserException if the input is invalid json array
     */
    public static ArrayList<ArrayList<ArrayList<ArrayList<Double>>>> parseAsMultiPolygon(JsonArray coordinates) throws GeoJsonGeometryParserException {
        Logger.vv("parseAsMultiPolygon: input=%s,  ", coordinates);
        ArrayList<ArrayList<ArrayList<ArrayList<Double>>>> result = new ArrayList<>();
        // As with multi-line strings, a failing polygon is skipped, so the result can be shorter
        // than the input.
        for (JsonElement e : coordinates) {
            try {
                JsonArray polygonListJsonArray = (JsonArray) e;
                result.add(parseAsPolygon(polygonListJsonArray));
            } catch (Exception exception) {
                ErrorHelper.getError(exception);
            }
        }
        return result;
    }


    /**
     * - should at least have 4 coordinate : a b c a
     * - last one should be same as first one
     * - should have at least 3 distinct coordinates
     *
     * @param polygonJsonArray array to validate
     * @throws GeoJsonGeometryParserException if the array validation fails
     */
    private static void validateAsPolygonOrThrow(JsonArray polygonJsonArray) throws GeoJsonGeometryParserException {
        Logger.vv("validateAsPolygonOrThrow: polygonJsonArray=%s,  ", polygonJsonArray);
        if (polygonJsonArray == null) {
            throw new GeoJsonGeometryParserException("polygonJsonArray was null");
        }
        if (polygonJsonArray.size() < 4) {
            throw new GeoJsonGeometryParserException("polygonJsonArray must have at least 4 coordinates. found " + polygonJsonArray.size());
        }
        {//check last coordinate to be same as first
            int lastIndex = polygonJsonArray.size() - 1;
            JsonArray first = (JsonArray) polygonJsonArray.get(0);
            JsonArray last = (JsonArray) polygonJsonArray.get(lastIndex);
            double firstLon = first.get(0).getAsDouble();
            double firstLat = first.get(1).getAsDouble();
            double lastLon = last.get(0).getAsDouble();
            double lastLat = last.get(1).getAsDouble();
            // The ends are compared with exact double equality, so a ring closed with a slightly
            // different value fails.
            if (firstLon != lastLon || firstLat != lastLat) {
                throw new GeoJsonGeometryParserException("first and last coordinates must be same in a polygonJsonArray. found " + firstLon + "," + firstLat + " and " + lastLon + "," + lastLat);
            }
        }
        {// check 3 distinct coordinates
            List<LatLng> distinctLatLngs = new ArrayList<>();
            boolean isSuccess = false;
            for (int i = 0; i < polygonJsonArray.size(); i++) {
                JsonArray lonLatJsonArray = (JsonArray) polygonJsonArray.get(i);
                LatLng latLng = new LatLng(lonLatJsonArray.get(0).getAsDouble(), lonLatJsonArray.get(1).getAsDouble());
                // A linear scan is enough because the loop stops once three distinct points are
                // found.
                boolean pointAlreadyExists = distinctLatLngs.stream().anyMatch(listLatLng -> isSamePoint(latLng, listLatLng));
                if (!pointAlreadyExists) {
                    distinctLatLngs.add(latLng);
                }

                // Four positions like a, a, a, a pass the size and closure checks but fail here.
                if (distinctLatLngs.size() >= 3) {
                    isSuccess = true;
                    break;
                }
            }
            if (!isSuccess) {
                StringBuilder sb = new StringBuilder();
                sb.append("Failed minimum 3 distinct points check. ");
                for (LatLng distinctLatLng : distinctLatLngs) {
                    sb.append("(").append(distinctLatLng.getLongitude()).append(", ").append(distinctLatLng.getLatitude()).append("), ");
                }
                throw new GeoJsonGeometryParserException(sb.toString());
            }
        }
    }


    private static boolean isSamePoint(LatLng a, LatLng b) {
        return b.getLatitude() == a.getLatitude() && b.getLongitude() == a.getLongitude();
    }

}
