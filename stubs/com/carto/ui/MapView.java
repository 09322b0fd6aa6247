// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.carto.components.Layers;
import com.carto.components.Options;
import com.carto.core.MapBounds;
import com.carto.core.MapPos;
import com.carto.core.MapRange;
import com.carto.core.ScreenBounds;
import com.carto.core.ScreenPos;
import com.carto.layers.Layer;
import com.carto.layers.LayerVector;
import com.carto.layers.VectorTileLayer;
import com.carto.projections.EPSG3857;

/**
 * The map view: keeps the camera (focus position, zoom, tilt, rotation) and the layers, converts between
 * screen pixels and map coordinates from the camera, turns taps into clicks on layers and the map, pans
 * on drags, and draws a plain background (the bottom base layer's colour).
 * The camera is seen from straight above: tilt is kept but does not change the conversion. A rotation of
 * r degrees turns the map r degrees clockwise on the screen. Moves are immediate (durations are ignored);
 * after each change the event listener is told onMapMoved, onMapIdle and onMapStable on the main thread.
 */
public class MapView extends View {
    private static final int DEFAULT_BACKGROUND = 0xFFF2F2F0;

    private final Options options = new Options();
    private final Layers layers = new Layers();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable cameraNotifier = this::notifyCameraChanged;

    private MapPos focusPos = new MapPos(0, 0);
    private float zoom = 0;
    private float tilt = 90;
    private float rotation = 0;
    private MapEventListener mapEventListener;
    private boolean cameraChangePending = false;

    private float downX;
    private float downY;
    private long downTime;
    private boolean panning = false;

    public MapView(Context context) {
        super(context);
    }

    public Options getOptions() {
        return options;
    }

    public Layers getLayers() {
        return layers;
    }

    public synchronized MapPos getFocusPos() {
        return focusPos;
    }

    /** Moves the camera to the position; with restricted panning the position is kept inside the pan bounds. */
    public void setFocusPos(MapPos pos, float durationSeconds) {
        synchronized (this) {
            MapBounds panBounds = options.getPanBounds();
            if (options.isRestrictedPanning() && panBounds != null) {
                pos = new MapPos(clamp(pos.getX(), panBounds.getMin().getX(), panBounds.getMax().getX()),
                        clamp(pos.getY(), panBounds.getMin().getY(), panBounds.getMax().getY()), pos.getZ());
            }
            focusPos = pos;
        }
        cameraChanged();
    }

    public synchronized float getZoom() {
        return zoom;
    }

    /** Sets the zoom level, kept inside the options' zoom range. */
    public void setZoom(float zoom, float durationSeconds) {
        MapRange range = options.getZoomRange();
        synchronized (this) {
            this.zoom = (float) clamp(zoom, range.getMin(), range.getMax());
        }
        cameraChanged();
    }

    public synchronized float getTilt() {
        return tilt;
    }

    /** Sets the tilt in degrees (90 looks straight down), kept between 30 and 90. */
    public void setTilt(float tilt, float durationSeconds) {
        synchronized (this) {
            this.tilt = (float) clamp(tilt, 30, 90);
        }
        cameraChanged();
    }

    public synchronized float getMapRotation() {
        return rotation;
    }

    /** Sets the rotation in degrees, brought into -180..180; ignored when the options forbid rotating. */
    public void setMapRotation(float rotation, float durationSeconds) {
        if (!options.isRotatable()) {
            return;
        }
        synchronized (this) {
            float normalized = rotation % 360;
            if (normalized > 180) {
                normalized -= 360;
            } else if (normalized <= -180) {
                normalized += 360;
            }
            this.rotation = normalized;
        }
        cameraChanged();
    }

    /**
     * Zooms and moves so that the bounds fill the screen bounds (keeping the rotation).
     *
     * @param integerZoom when true the zoom is rounded down to a whole level
     */
    public void moveToFitBounds(MapBounds mapBounds, ScreenBounds screenBounds, boolean integerZoom, float durationSeconds) {
        double screenWidth = Math.abs(screenBounds.getMax().getX() - screenBounds.getMin().getX());
        double screenHeight = Math.abs(screenBounds.getMax().getY() - screenBounds.getMin().getY());
        double width = mapBounds.getMax().getX() - mapBounds.getMin().getX();
        double height = mapBounds.getMax().getY() - mapBounds.getMin().getY();
        double angle = Math.toRadians(getMapRotation());
        double cos = Math.abs(Math.cos(angle));
        double sin = Math.abs(Math.sin(angle));
        double turnedWidth = width * cos + height * sin;
        double turnedHeight = width * sin + height * cos;
        if (turnedWidth > 0 && turnedHeight > 0 && screenWidth > 0 && screenHeight > 0) {
            double pixelsPerMetre = Math.min(screenWidth / turnedWidth, screenHeight / turnedHeight);
            float fitZoom = (float) (Math.log(pixelsPerMetre / pixelsPerMetreAtZoomZero()) / Math.log(2));
            setZoom(integerZoom ? (float) Math.floor(fitZoom) : fitZoom, durationSeconds);
        }
        // The bounds' centre goes to the centre of the screen bounds.
        float centreX = (screenBounds.getMin().getX() + screenBounds.getMax().getX()) / 2;
        float centreY = (screenBounds.getMin().getY() + screenBounds.getMax().getY()) / 2;
        MapPos centre = mapBounds.getCenter();
        MapPos offset = screenOffsetToMap(centreX - getWidth() / 2f, centreY - getHeight() / 2f);
        setFocusPos(new MapPos(centre.getX() - offset.getX(), centre.getY() - offset.getY()), durationSeconds);
    }

    /** The map position shown at the screen position. */
    public MapPos screenToMap(ScreenPos screenPos) {
        MapPos offset = screenOffsetToMap(screenPos.getX() - getWidth() / 2f, screenPos.getY() - getHeight() / 2f);
        MapPos focus = getFocusPos();
        return new MapPos(focus.getX() + offset.getX(), focus.getY() + offset.getY());
    }

    public synchronized MapEventListener getMapEventListener() {
        return mapEventListener;
    }

    public synchronized void setMapEventListener(MapEventListener mapEventListener) {
        this.mapEventListener = mapEventListener;
    }

    /**
     * Empty in this stub; the SDK view pauses and resumes its rendering surface along with the
     * activity.
     */
    public synchronized void onResume() {
    }

    public synchronized void onPause() {
    }

    /**
     * A tap at the screen position: the layers, top first, offer it to their listeners; when none takes it,
     * the map event listener gets it.
     */
    public void click(ClickType clickType, ScreenPos screenPos) {
        MapPos clickPos = screenToMap(screenPos);
        double metresPerPixel = 1 / pixelsPerMetre();
        float currentZoom = getZoom();
        LayerVector all = layers.getAll();
        for (int i = (int) all.size() - 1; i >= 0; i--) {
            Layer layer = all.get(i);
            if (layer.isShownAt(currentZoom) && layer.processClick(clickType, clickPos, metresPerPixel)) {
                return;
            }
        }
        MapEventListener listener = getMapEventListener();
        if (listener != null) {
            listener.onMapClicked(new MapClickInfo(clickType, clickPos));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = event.getEventTime();
                panning = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!panning && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    panning = true;
                    MapEventListener listener = getMapEventListener();
                    if (listener != null) {
                        listener.onMapInteraction(new MapInteractionInfo());
                    }
                }
                if (panning) {
                    // The map follows the finger.
                    MapPos offset = screenOffsetToMap(event.getX() - downX, event.getY() - downY);
                    MapPos focus = getFocusPos();
                    downX = event.getX();
                    downY = event.getY();
                    setFocusPos(new MapPos(focus.getX() - offset.getX(), focus.getY() - offset.getY()), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!panning) {
                    boolean longPress = event.getEventTime() - downTime >= ViewConfiguration.getLongPressTimeout();
                    click(longPress ? ClickType.CLICK_TYPE_LONG : ClickType.CLICK_TYPE_SINGLE, new ScreenPos(event.getX(), event.getY()));
                }
                panning = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        cameraChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int background = DEFAULT_BACKGROUND;
        LayerVector all = layers.getAll();
        for (int i = 0; i < all.size(); i++) {
            Layer layer = all.get(i);
            if (layer instanceof VectorTileLayer && layer.isVisible() && ((VectorTileLayer) layer).getTileDecoder().getBackgroundColor() != 0) {
                background = ((VectorTileLayer) layer).getTileDecoder().getBackgroundColor();
                break;
            }
        }
        canvas.drawColor(background);
    }

    /** Pixels per map metre at zoom 0: one tile of the draw size (in dp) spans the world. */
    private double pixelsPerMetreAtZoomZero() {
        return options.getTileDrawSize() * getResources().getDisplayMetrics().density / (2 * EPSG3857.HALF_WORLD);
    }

    private double pixelsPerMetre() {
        return pixelsPerMetreAtZoomZero() * Math.pow(2, getZoom());
    }

    /** The map offset (east, north) of a screen offset (right, down) from the centre. */
    private MapPos screenOffsetToMap(double screenDx, double screenDy) {
        double scale = pixelsPerMetre();
        double x = screenDx / scale;
        double y = -screenDy / scale;
        double angle = Math.toRadians(getMapRotation());
        return new MapPos(x * Math.cos(angle) - y * Math.sin(angle), x * Math.sin(angle) + y * Math.cos(angle));
    }

    private void cameraChanged() {
        synchronized (this) {
            if (cameraChangePending) {
                return;
            }
            cameraChangePending = true;
        }
        mainHandler.post(cameraNotifier);
        postInvalidate();
    }

    private void notifyCameraChanged() {
        synchronized (this) {
            cameraChangePending = false;
        }
        MapEventListener listener = getMapEventListener();
        if (listener != null) {
            listener.onMapMoved();
            listener.onMapIdle();
            listener.onMapStable();
        }
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
