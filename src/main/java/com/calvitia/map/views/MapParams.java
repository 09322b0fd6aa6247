package com.calvitia.map.views;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import com.calvitia.map.models.layers.BaseMapStyle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide map settings held in static fields, so every map view in the process shares them.
 * The AtomicBoolean and MutableLiveData fields can be changed from any thread; the plain fields
 * have no such guard.
 */
public class MapParams {
    /**
     * When true, the camera starts out following the user's position.
     */
    public static AtomicBoolean cameraFollowUser = new AtomicBoolean(true);

    /**
     * A null drawable, dimensions or margins in these groups means no custom value is set.
     */
    public static Drawable customUserLocationDrawable = null;
    public static Dimensions customUserLocationDimensions = null;
    public static Margins customUserLocationMargins = null;

    public static Drawable customDynamicLogoDrawable = null;
    public static Dimensions customDynamicLogoDimensions = null;
    public static Margins customDynamicLogoMargins = null;

    /**
     * A LiveData value, so observers see a change after the map is built.
     */
    public static MutableLiveData<Boolean> enableSelectedPropertyButton = new MutableLiveData<>(true);
    public static Drawable customSelectedPropertyDrawable = null;
    public static Dimensions customSelectedPropertyDimensions = null;
    public static Margins customSelectedPropertyMargins = null;

    public static MutableLiveData<Boolean> enableCompassButton = new MutableLiveData<>(true);
    public static Drawable customCompassButtonDrawable = null;
    public static Dimensions customCompassButtonDimensions = null;
    public static Margins customCompassButtonMargins = null;

    // set to false to have map click listener do nothing. If those setting are true, then client needs to set their own
    // OnClickListener onto calvitiaMapView and/or entityMapView, as needed.
    public static AtomicBoolean allowAutomatedClickProcessing = new AtomicBoolean(true); // if false, customer must implement their own click command of the map views


    /**
     * Perspective of the map, one of the values in {@link MapPerspective}.
     */
    public static int mapPerspective = MapPerspective.MAP_2D;


    // Changes the base map style loaded into the map
    public static int baseMapStyle = BaseMapStyle.VOYAGER;


    /**
     * Starts at 10. A null bounds or zoom range below means no restriction is set.
     */
    public static MutableLiveData<Integer> restrictMapPan = new MutableLiveData<>(MapPanType.ALLOW);
    public static MutableLiveData<CalvitiaMapBounds> restrictMapBounds = new MutableLiveData<>(null);
    public static MutableLiveData<CalvitiaMapRange> restrictMapZoom = new MutableLiveData<>(null);


    public static AtomicBoolean enableMapOverlayFeature = new AtomicBoolean(true);


    /**
     * Starts with a default-constructed criteria object rather than null, so readers always get a
     * value.
     */
    public static MutableLiveData<MagneticAccuracyNotificationCriteria> magneticAccuracyDialogCriteria = new MutableLiveData<>(
            new MagneticAccuracyNotificationCriteria()
    );
}
