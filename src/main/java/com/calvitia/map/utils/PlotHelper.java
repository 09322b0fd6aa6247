/*
 * Converts the positioning library's Mercator points and vectors into the Carto map SDK's MapPos
 * types. It also builds Carto styles for markers, lines, points and polygons from colors, Android
 * resources or bitmaps. Marker styles made from drawable resources first rasterize vector
 * drawables onto an ARGB_8888 canvas and decode other resources directly. The remaining helpers
 * clear the routing, pin or overlay layers of a building or property found through the map API,
 * doing nothing when that id has no layers. getRandom adds uniform noise to a value using the
 * shared Random.
 */
package com.calvitia.map.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.core.content.ContextCompat;

import com.carto.core.MapPos;
import com.carto.core.MapPosVector;
import com.carto.core.MapPosVectorVector;
import com.carto.graphics.Bitmap;
import com.carto.graphics.Color;
import com.carto.styles.BillboardOrientation;
import com.carto.styles.BillboardScaling;
import com.carto.styles.LineJoinType;
import com.carto.styles.LineStyle;
import com.carto.styles.LineStyleBuilder;
import com.carto.styles.MarkerStyle;
import com.carto.styles.MarkerStyleBuilder;
import com.carto.styles.PointStyle;
import com.carto.styles.PointStyleBuilder;
import com.carto.styles.PolygonStyle;
import com.carto.styles.PolygonStyleBuilder;
import com.carto.utils.BitmapUtils;
import com.calvitia.corepositioning.cppObjects.swig.IMercator;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorTimeVector;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVectorVector;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZoneVector;
import com.calvitia.corepositioning.cppObjects.swig.PositionVector;
import com.calvitia.map.MapApi;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.PropertyLayers;

import java.util.Random;

public class PlotHelper {
    /**
     * Unseeded and shared by getRandom. It is public and non-final, so assigning a seeded Random
     * makes getRandom's results repeatable.
     */
    public static Random random = new Random();
    /**
     * Copies x, y and z one to one, with no projection change, so both types hold the same
     * coordinate values.
     */
    public static Mercator convert(MapPos mapPos) {
        return new Mercator(mapPos.getX(), mapPos.getY(), mapPos.getZ());
    }

    /**
     * Copies x, y and z unchanged; the vector overloads below apply a single-point conversion to
     * each element in order.
     */
    public static MapPos convert(IMercator mercatorPos) {
        return new MapPos(mercatorPos.getX(), mercatorPos.getY(), mercatorPos.getZ());
    }


    /**
     * Returns a new vector with the same length and order. A null argument throws at size(),
     * unlike the MercatorVectorVector overload.
     */
    public static MapPosVector convert(MercatorVector mercatorVector) {
        MapPosVector mapPosVector = new MapPosVector();
        for (int i = 0; i < mercatorVector.size(); i++)
            mapPosVector.add(convert(mercatorVector.get(i)));
        return mapPosVector;
    }

    public static MapPosVector convert(MercatorZoneVector mercatorZoneVector) {
        MapPosVector mapPosVector = new MapPosVector();
        for (int i = 0; i < mercatorZoneVector.size(); i++)
            mapPosVector.add(convert(mercatorZoneVector.get(i)));
        return mapPosVector;
    }

    public static MapPosVector convert(MercatorTimeVector mercatorTimeVector) {
        MapPosVector mapPosVector = new MapPosVector();
        for (int i = 0; i < mercatorTimeVector.size(); i++)
            mapPosVector.add(convert(mercatorTimeVector.get(i)));
        return mapPosVector;
    }

    public static MapPosVector convert(PositionVector mercatorTimeVector) {
        MapPosVector mapPosVector = new MapPosVector();
        for (int i = 0; i < mercatorTimeVector.size(); i++)
            mapPosVector.add(convert(mercatorTimeVector.get(i)));
        return mapPosVector;
    }

    /**
     * Returns null, not an empty vector, for null or empty input. Otherwise each inner vector goes
     * through the MercatorVector overload, keeping order.
     */
    public static MapPosVectorVector convert(MercatorVectorVector mercatorVector) {
        if (mercatorVector == null || mercatorVector.isEmpty())
            return null;
        MapPosVectorVector mapPosVectorVector = new MapPosVectorVector();
        for (int i = 0; i < mercatorVector.size(); i++)
            mapPosVectorVector.add(convert(mercatorVector.get(i)));
        return mapPosVectorVector;
    }

    /**
     * Copies the inclusive range idx1..idx2, clamped to the vector. With size 5, idx1 -2 and idx2
     * 10, indexes 0 to 4 are copied. If idx1 is greater than idx2, the result is an empty vector.
     */
    public static MapPosVector convertSubset(MercatorVector mercatorVector, int idx1, int idx2) {
        MapPosVector mapPosVector = new MapPosVector();
        for(int i = Math.max(0, idx1); i <= idx2 && i < mercatorVector.size(); i++) {
            mapPosVector.add(convert(mercatorVector.get(i)));
        }
        return mapPosVector;
    }

    /**
     * Uses anchor 0,0; a null scalingMode keeps the builder's default scaling.
     */
    public static MarkerStyle getMarkerStyle(Resources resources, int resId, float size, BillboardScaling scalingMode) {
        return getMarkerStyle(resources, resId, size, scalingMode, 0, 0);
    }

    public static MarkerStyle getMarkerStyle(Resources resources, int resId, float size, BillboardScaling scalingMode, float anchorX, float anchorY) {
        Bitmap cartoBitmap;

        Drawable drawable = resources.getDrawable(resId);
        // BitmapFactory cannot decode a vector drawable resource, so VectorDrawables are drawn
        // onto a bitmap first and other drawables are decoded from the resource.
        if (drawable instanceof VectorDrawable) {
            cartoBitmap = BitmapUtils.createBitmapFromAndroidBitmap(getBitmapFromVectorDrawable(drawable));
        } else {
            cartoBitmap = BitmapUtils.createBitmapFromAndroidBitmap(BitmapFactory.decodeResource(resources, resId));
        }

        MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
        markerStyleBuilder.setBitmap(cartoBitmap);
        markerStyleBuilder.setSize(size);
        markerStyleBuilder.setAnchorPoint(anchorX, anchorY);
        // Only this overload sets a placement priority; it is fixed at 5, while the other marker
        // builders leave the default.
        markerStyleBuilder.setPlacementPriority(5);
        if (scalingMode != null)
            markerStyleBuilder.setScalingMode(scalingMode);
        return markerStyleBuilder.buildStyle();
    }

    /**
     * Decodes the resource with BitmapFactory only, so it expects a raster resource; vector
     * drawables are handled by the Resources overload.
     */
    public static MarkerStyle getMarkerStyle(Context context, int resId, float size, BillboardScaling scalingMode, BillboardOrientation orientationMode) {
        Bitmap cartoBitmap = BitmapUtils.createBitmapFromAndroidBitmap(BitmapFactory.decodeResource(context.getResources(), resId));
        MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
        markerStyleBuilder.setBitmap(cartoBitmap);
        markerStyleBuilder.setSize(size);
        markerStyleBuilder.setAnchorPoint(0, 0);
        if (scalingMode != null)
            markerStyleBuilder.setScalingMode(scalingMode);
        if (orientationMode != null)
            markerStyleBuilder.setOrientationMode(orientationMode);
        return markerStyleBuilder.buildStyle();
    }


    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap and returns null when the
     * id does not resolve. A drawable with no intrinsic size reports -1, which makes createBitmap
     * throw.
     */
    public static android.graphics.Bitmap getBitmapFromVectorDrawable(Context context, int drawableId)
    {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        if (drawable == null) return null;

        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Without setBounds, the drawable keeps its default empty bounds and draws nothing onto
        // the canvas.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Rasterizes an already loaded drawable the same way as the Context overload; getMarkerStyle
     * uses it for VectorDrawables.
     */
    public static android.graphics.Bitmap getBitmapFromVectorDrawable(Drawable drawable)
    {
        if (drawable == null) return null;

        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public static MarkerStyle getMarkerStyleFromBitmap(android.graphics.Bitmap image, float size, BillboardScaling scalingMode, BillboardOrientation orientationMode){
            // Passing -1 for width and height skips resizing.
            return  getMarkerStyleFromBitmap(image,size,scalingMode, orientationMode, -1,-1);
        }

    public static MarkerStyle getMarkerStyleFromBitmap(android.graphics.Bitmap image, float size, BillboardScaling scalingMode, BillboardOrientation orientationMode, int width, int height){
        Bitmap cartoBitmap = BitmapUtils.createBitmapFromAndroidBitmap(image);
        Bitmap toPlotBitmap = cartoBitmap;
        // Resizes only when both sizes are positive; zero or a negative value in either one keeps
        // the original bitmap size.
        if(height > 0 && width > 0){
            toPlotBitmap = toPlotBitmap.getResizedBitmap(width,height);
        }
        MarkerStyleBuilder markerStyleBuilder = new MarkerStyleBuilder();
        markerStyleBuilder.setBitmap(toPlotBitmap);
        markerStyleBuilder.setSize(size);
        markerStyleBuilder.setAnchorPoint(0, 0);
        if (scalingMode != null)
            markerStyleBuilder.setScalingMode(scalingMode);
        if (orientationMode != null)
            markerStyleBuilder.setOrientationMode(orientationMode);
        return markerStyleBuilder.buildStyle();
    }

    /**
     * Passes a null scaling mode, so the builder's default applies, along with anchor 0,0 and
     * placement priority 5.
     */
    public static MarkerStyle getMarkerStyle(Context context, int resId, float size) {
        return getMarkerStyle(context.getResources(), resId, size, null);
    }

    /**
     * Builds a solid-color line; width, stretch factor and join type are passed to the builder
     * unchanged.
     */
    public static LineStyle getLineStyle(Color color, float width, float stretchFaktor, LineJoinType lineJoinType) {
        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
        lineStyleBuilder.setColor(color);
        lineStyleBuilder.setWidth(width);
        lineStyleBuilder.setStretchFactor(stretchFaktor);
        lineStyleBuilder.setLineJoinType(lineJoinType);
        return lineStyleBuilder.buildStyle();
    }

    /**
     * Same as the color overload, but the line is textured with the given bitmap instead of a flat
     * color.
     */
    public static LineStyle getLineStyle(android.graphics.Bitmap bitmap, float width, float stretchFaktor, LineJoinType lineJoinType) {
        Bitmap cartoBitmap = BitmapUtils.createBitmapFromAndroidBitmap(bitmap);
        LineStyleBuilder lineStyleBuilder = new LineStyleBuilder();
        lineStyleBuilder.setBitmap(cartoBitmap);
        lineStyleBuilder.setWidth(width);
        lineStyleBuilder.setStretchFactor(stretchFaktor);
        lineStyleBuilder.setLineJoinType(lineJoinType);
        return lineStyleBuilder.buildStyle();
    }


    public static PointStyle getPointStyle(Color color, float size) {
        PointStyleBuilder pointStyleBuilder = new PointStyleBuilder();
        pointStyleBuilder.setColor(color);
        pointStyleBuilder.setSize(size);
        return pointStyleBuilder.buildStyle();
    }

    /**
     * The border is its own line style, made from colorBorder and widthBorder, attached to the
     * polygon's fill style.
     */
    public static PolygonStyle getPolygonStyle(Color color, Color colorBorder, float widthBorder) {
        LineStyleBuilder lineBuilder = new LineStyleBuilder();
        lineBuilder.setColor(colorBorder);
        lineBuilder.setWidth(widthBorder);
        PolygonStyleBuilder polygonBuilder = new PolygonStyleBuilder();
        polygonBuilder.setColor(color);
        polygonBuilder.setLineStyle(lineBuilder.buildStyle());
        return polygonBuilder.buildStyle();
    }

    /**
     * Does nothing when the map API has no layers for the building id.
     */
    public static void clearBuildingRoutes(int buildingId, CalvitiaMapApi mapApi) {
        BuildingLayers buildingLayers = mapApi.getBuildingLayers(buildingId);
        if (buildingLayers != null)
            buildingLayers.clearRoutingLayers();
    }

    public static void clearPropertyRoutes(int propertyId, CalvitiaMapApi mapApi) {
        PropertyLayers propertyLayers = mapApi.getPropertyLayer(propertyId);
        if (propertyLayers != null)
            propertyLayers.clearRoutingLayer();
    }

    /**
     * Returns m plus uniform noise in [-error, error): nextDouble lies in [0, 1), is shifted to
     * [-0.5, 0.5) and scaled by 2 * error. With m 10, error 2 and nextDouble 0.75, the result is
     * 10 + 0.25 * 4 = 11.
     */
    public static double getRandom(double m, double error) {
        double v = (random.nextDouble() - 0.5) * 2 * error;
        return m + v;
    }


    public static void clearPropertyPinLayer(int propertyId, CalvitiaMapApi mapApi) {
        PropertyLayers propertyLayers = mapApi.getPropertyLayer(propertyId);
        if (propertyLayers != null) {
            // Empties the pin layer object itself instead of calling a clear method on the layers
            // holder, as the other helpers do.
            propertyLayers.getPinLayer().clear();
        }
    }

    /**
     * Takes MapApi rather than CalvitiaMapApi and uses only getBuildingLayers; it does nothing
     * when the id has no layers.
     */
    public static void clearBuildingOverlayLayers(int buildingId, MapApi mapApi) {
        BuildingLayers buildingLayers = mapApi.getBuildingLayers(buildingId);
        if (buildingLayers != null)
            buildingLayers.clearOverlayLayers();
    }

    /**
     * Clears only the building's pin layers; a missing entry for the id is ignored.
     */
    public static void clearBuildingPinLayers(int buildingId, CalvitiaMapApi mapApi) {
        BuildingLayers buildingLayers = mapApi.getBuildingLayers(buildingId);
        if (buildingLayers != null)
            buildingLayers.clearPinLayers();
    }
}
