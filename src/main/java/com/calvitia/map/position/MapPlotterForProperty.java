/*
 * Plots a property's map data onto its layers in the background, retrying while data or layers are
 * not ready, and reports the outcome to listeners. plot() queues one MapPlotterTask per property
 * id in pendingTasks and runs it on a fresh HandlerThread. plotProperty() chooses a vector-element
 * or CartoCSS path from the class of the property's entity layer, fills that layer, and starts
 * icon fetching on another thread. onPlotResult() either schedules notification and thread
 * shutdown or reposts the task until maxTries is exceeded. plottedProperties is used as a set of
 * finished ids, so repeat calls report success at once, and removePlottedProperty() clears that
 * record together with the layers.
 */
package com.calvitia.map.position;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.carto.geometry.FeatureVector;
import com.carto.layers.VectorElementEventListener;
import com.carto.styles.BillboardOrientation;
import com.carto.styles.BillboardScaling;
import com.carto.styles.MarkerStyle;
import com.carto.vectorelements.Marker;
import com.carto.vectorelements.VectorElementVector;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.events.ICalvitiaVectorTileClicked;
import com.calvitia.map.map_overlay.MapOverlayItems;
import com.calvitia.map.models.interfaces.MapDataSelection;
import com.calvitia.map.models.layers.BaseMapStyle;
import com.calvitia.map.models.layers.CartoCssMapLayer;
import com.calvitia.map.models.layers.EntityVectorElements;
import com.calvitia.map.models.layers.MapLayer;
import com.calvitia.map.models.layers.PropertyLayers;
import com.calvitia.map.models.layers.VectorElementMapLayer;
import com.calvitia.map.models.plotting.IconDetails;
import com.calvitia.map.utils.CartoCssMapBuilder;
import com.calvitia.map.utils.PlotHelper;
import com.calvitia.map.utils.VectorElementMapBuilder;
import com.calvitia.map.views.MainMapFragment;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.MapPoint;
import com.calvitia.positioning.coreObjects.MapPolygon;
import com.calvitia.positioning.coreObjects.MapPolyline;
import com.calvitia.positioning.coreObjects.PropertyData;
import com.calvitia.positioning.coreObjects.PropertyInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public class MapPlotterForProperty {

    private final Context context;
    private final CalvitiaMapApi mapApi;
    private final CoreApi coreApi;
    private final MainMapFragment mapFragment;

    /**
     * Handed to initPropertyLayer whenever plotProperty has to create a property's layers; null
     * until setVectorElementListener is called.
     */
    private VectorElementEventListener vectorElementListener = null;
    private ICalvitiaVectorTileClicked vectorTileClickedListener = null;

    // Dup Plotting Record
    private final ConcurrentHashMap<Integer, Boolean> plottedProperties = new ConcurrentHashMap<>();
    /**
     * At most one entry per property id, present from the first plot() call until success or
     * abort. Later callers attach their listeners to it instead of starting another thread. Both
     * maps are concurrent because plot threads write them while callers read them.
     */
    private final ConcurrentHashMap<Integer, MapPlotterTask> pendingTasks = new ConcurrentHashMap<>();

    // plot retry if there is a failure/timeout
    private final int maxTries = 12;
    /**
     * Delay before the first run and before each retry. With maxTries 12 a property gets up to 13
     * runs, since the 13th failure makes numTries 13 > 12. That is about 3.25 s of polling plus
     * run time before failure is reported.
     */
    private final int pollDelay = 250;

    // Setup ----------------------------------------------------------------------------------------------------------

    public MapPlotterForProperty(MainMapFragment mapFragment, final Context context, final CalvitiaMapApi mapApi) {
        this.context = context;
        this.mapFragment = mapFragment;
        this.mapApi = mapApi;
        // The core API is taken from mapApi once, at construction.
        this.coreApi = mapApi.getCoreApi();
    }

    public boolean hasSetup() {
        // True once the constructor received both a context and a fragment; the context is also
        // what the Glide icon fetch loads with.
        return this.context != null && this.mapFragment != null;
    }

    public final void setVectorElementListener(VectorElementEventListener vectorElementListener){
        this.vectorElementListener = vectorElementListener;
    }

    public final void setVectorTileClickedListener(ICalvitiaVectorTileClicked vectorTileClickedListener){
        this.vectorTileClickedListener  = vectorTileClickedListener;
    }
    
    public void onDestroy() {
        // Clears only the records. A plot run still queued then finds no task in pendingTasks, so
        // its next failure aborts at once and a success notifies nobody.
        this.plottedProperties.clear();
        this.pendingTasks.clear();
    }

    // Dup Checking ---------------------------------------------------------------------------------------------------

    public boolean isPropertyPlotted(final int propertyId) {
        // Reports completed plots only; a property whose task is still pending returns false.
        return this.plottedProperties.containsKey(propertyId);
    }

    // Plotting -------------------------------------------------------------------------------------------------------

    private void plotProperty(int propertyId, Handler handler) {
        // Runs on the plot thread created by plot(). The task is null if its entry was removed,
        // for example by onDestroy, and onPlotResult then aborts instead of retrying. Every exit
        // reports through onResult, which either schedules success handling or reposts this run.
        final MapPlotterTask task = pendingTasks.get(propertyId);
        final Consumer<Boolean> onResult = success -> onPlotResult(propertyId, task, handler, success);

        // Validate retrieved data exists
        final PropertyData propertyData = coreApi.propertyManager().getCached(propertyId);
        // Missing cached data counts as a failure, so the run is retried after pollDelay.
        if (propertyData == null || propertyData.getPropertyInfo() == null) {
            onResult.accept(false);
            return;
        }

        // Validate map layer set up for property
        if(this.mapApi.getPropertyLayer(propertyId) == null)
          this.mapApi.initPropertyLayer(propertyId,  this.vectorElementListener,  this.vectorTileClickedListener);

        // Re-read after the lazy init above; if the layer still does not exist the run fails and
        // is retried.
        PropertyLayers propertyLayerHolder = mapApi.getPropertyLayer(propertyId);
        if (propertyLayerHolder == null) {
            onResult.accept(false);
            return;
        }

        // Already plotted
        if (plottedProperties.containsKey(propertyId)) {
            // An id already recorded as plotted is reported as success without drawing again.
            onResult.accept(true);
            return;
        }

        // Determine plotting method by layer type
        propertyLayerHolder = mapApi.getPropertyLayer(propertyId);
        // The entity layer's class decides the path. A VectorElementMapLayer gets per-entity
        // vector elements, a CartoCssMapLayer gets feature geometries grouped by style type, and
        // anything else fails.
        MapLayer layer = (propertyLayerHolder != null) ? propertyLayerHolder.getEntityLayer() : null;
        if (layer instanceof VectorElementMapLayer) {
            PropertyLayers propertyLayer = mapApi.getPropertyLayer(propertyId);
            PropertyData propertyData2 = coreApi.propertyManager().getCached(propertyId);
            Map<Integer, Entity> entities = propertyData2 != null ? propertyData2.getPropertyEntities() : null;
            // Entities are read from the cache again here; null counts as a failure and triggers a
            // retry.
            if (propertyLayer == null || entities == null) {
                onResult.accept(false);
                return;
            }

            // Temporary Storage

            SparseArray<SparseArray<EntityVectorElements>> geometries = new SparseArray<>();
            // Icon details keyed by image URL; populateGeometry fills them and loadIcons consumes
            // them after the geometry is on the layer.
            HashMap<String, List<IconDetails>> icons = new HashMap<>();

            for (Map.Entry<Integer, Entity> entry : entities.entrySet()) {
                final Entity entity = entry.getValue();
                // Only entities with floor id 0 or below are plotted, the same ground-level rule
                // fetchIcons applies to icons.
                if (entity.getFloorId() > 0) {
                    continue;
                }

                // Parse as vector element
                VectorElementMapBuilder.populateGeometry(coreApi, entity, geometries, icons);
            }

            // Apply to Layers
            MapLayer entityLayer = propertyLayer.getEntityLayer();
            if (entityLayer instanceof VectorElementMapLayer) {
                for (int i = 0; i < geometries.size(); i++) {
                    // Every bundle collected by populateGeometry goes to the same entity layer;
                    // the outer keys are not used here.
                    SparseArray<EntityVectorElements> bundle = geometries.valueAt(i);
                    ((VectorElementMapLayer) entityLayer).addAllVectorElements(bundle);
                    entityLayer.setVisible(true);
                }
            }

            // Get Overlays
            this.mapApi.mapOverLayRepository().getPropertyMapOverlays(propertyId, overlayItems -> {
                // Overlays arrive through a callback and replace the overlay layer's content; the
                // plot result does not depend on them.
                addOverlays(propertyId, overlayItems);
            });

            // Fetch Bitmaps
            loadIcons(propertyId, icons);
            // Recorded before reporting, so plot() calls arriving from now on return success
            // immediately instead of queuing.
            plottedProperties.put(propertyId, true);
            onResult.accept(true);
        } else if (layer instanceof CartoCssMapLayer) {
            CartoCssMapLayer cartoLayer = (CartoCssMapLayer) layer;
            // Unlike the vector path, this branch reports through storeResult, which marks the
            // property plotted only on success and then forwards to onResult.
            final Consumer<Boolean> storeAndReport = success -> storeResult(propertyId, onResult, success);

            PropertyLayers propertyLayer = mapApi.getPropertyLayer(propertyId);
            PropertyData propertyData2 = coreApi.propertyManager().getCached(propertyId);
            PropertyInfo propertyInfo =  propertyData2 != null ? propertyData2.getPropertyInfo() : null;

            // Any missing piece is a failure, reported via storeResult so nothing is recorded and
            // the run is retried.
            if (propertyLayer == null || propertyData2 == null || propertyInfo == null) {
                storeAndReport.accept(false);
                return;
            }

            Map<Integer, MapPolygon> polygons = propertyData2.getPropertyPolygons();
            Map<Integer, MapPolyline> polylines = propertyData2.getPropertyPolylines();
            Map<Integer, MapPoint> points = propertyData2.getPropertyPoints();

            // Storage
            HashMap<String, FeatureVector> geometries = new HashMap<>();
            // Icons from polygons, polylines and points collect in one map, so a single loadIcons
            // call fetches each URL once.
            HashMap<String, List<IconDetails>> icons = new HashMap<>();

            // Add Geometry to Layer
            addPolygons(cartoLayer, polygons, geometries, icons);
            // Success is reported after polygons only. Listeners still see the polylines and
            // points below, because onPlotResult posts onPlotSuccess to this same looper, and it
            // cannot run until this method returns.
            storeAndReport.accept(true);

            // Polylines and points each get a fresh geometry map, so addPolylines and addPoints
            // add only their own features instead of re-adding the polygon groups.
            addPolylines(cartoLayer, polylines, new HashMap<>(), icons);
            addPoints(cartoLayer, points, new HashMap<>(), icons);

            // Fetch Bitmaps
            loadIcons(propertyId, icons);

            // Show layer
            layer.setVisible(true);
           int polygonCount = polygons.size();
            String title = propertyInfo.getLongName();
            int polylineCount = polylines.size();
            int pointCount = points.size();

        } else {
            // An entity layer of any other type, or none, fails and is retried up to maxTries.
            onResult.accept(false);
        }
    }

    /**
     * Runs on the plot thread. On success the layers are shown and onPlotSuccess is posted 250 ms
     * later; new Handler() binds to the calling thread, so it runs on this same plot thread.
     */
    private void onPlotResult(int propertyId, MapPlotterTask task, Handler handler, Boolean result) {
        final boolean success = result;
        if (success) {
            final PropertyLayers layer = this.mapApi.getPropertyLayer(propertyId);
            if (layer != null) {
                layer.setVisible(true);
            }
            new Handler().postDelayed(() -> this.onPlotSuccess(task, propertyId), this.pollDelay);
        } else {
            // On failure numTries grows by one per run. Once it exceeds maxTries, or when there is
            // no task, onPlotFailed is posted 500 ms later; otherwise the same runnable is
            // reposted on the plot handler after pollDelay.
            boolean abort = false;
            if (task == null) {
                abort = true;
            } else {
                // Example: the 12th failed run sets numTries to 12, which is not above 12, so a
                // 13th run follows; its failure gives 13 and aborts.
                task.setNumTries(task.getNumTries() + 1);
                if (task.getNumTries() > maxTries) {
                    abort = true;
                }
            }

            if (abort) {
                // This Handler is bound to the plot thread's looper, so onPlotFailed runs there
                // and can quit it.
                new Handler().postDelayed(() -> this.onPlotFailed(task, propertyId, handler), 500);
            } else {
                if (task != null) {
                    handler.postDelayed(task.getTask(), this.pollDelay);
                }
            }
        }
    }

    /**
     * Notifies every listener gathered while the task was pending, then drops the task. Quitting
     * the current looper ends the per-property plot thread, because this method runs on it.
     */
    private void onPlotSuccess(MapPlotterTask task, int propertyId) {
        if (task != null) {
            for (MapDataSelection.Listener listener : task.getListeners()) {
                if (listener != null) {
                    listener.onMapDataPlotted(Common.MapDataType.PROPERTY, propertyId, true);
                }
            }
        }
        this.pendingTasks.remove(propertyId);
        Looper.myLooper().quitSafely();
    }

    /**
     * Mirrors onPlotSuccess with a false result. It removes any still-queued retry runnable, then
     * quits the plot thread's looper. Nothing is added to plottedProperties, so a later plot()
     * starts again from the beginning.
     */
    private void onPlotFailed(MapPlotterTask task, int propertyId, Handler handler) {
        if (task != null) {
            for (MapDataSelection.Listener listener : task.getListeners()) {
                if (listener != null) {
                    listener.onMapDataPlotted(Common.MapDataType.PROPERTY, propertyId, false);
                }
            }
            handler.removeCallbacks(task.getTask());
        }
        this.pendingTasks.remove(propertyId);
        handler.getLooper().quitSafely();
    }

    /**
     * The id is added to plottedProperties before forwarding, so the record exists by the time
     * onPlotResult runs.
     */
    private void storeResult(int propertyId, Consumer<Boolean> consumer, Boolean result) {
        if (result) {
            plottedProperties.put(propertyId, true);
        }
        consumer.accept(result);
    }

    /**
     * Builds FeatureVectors per style type from every non-null polygon, then adds each type's
     * vector to the layer. Every entry in geometries is added, including any present before the
     * call, which is why callers pass separate maps.
     */
    private void addPolygons(CartoCssMapLayer cartoLayer, Map<Integer, MapPolygon> polygons, Map<String, FeatureVector> geometries, Map<String, List<IconDetails>> icons) {
        for (Map.Entry<Integer, MapPolygon> entry : polygons.entrySet()) {
            MapPolygon polygon = entry.getValue();
            if (polygon != null) {
                CartoCssMapBuilder.populatePolygon(coreApi, polygon, geometries, icons);
            }
        }
        for (String type : geometries.keySet()) {
            FeatureVector vector = geometries.get(type);
            if (vector != null) {
                cartoLayer.addAllGeometries(type, vector);
            }
        }
    }

    /**
     * Same two steps as addPolygons, applied to polylines.
     */
    private void addPolylines(CartoCssMapLayer cartoLayer, Map<Integer, MapPolyline> polylines, Map<String, FeatureVector> geometries, Map<String, List<IconDetails>> icons) {
        for (Map.Entry<Integer, MapPolyline> entry : polylines.entrySet()) {
            MapPolyline polyline = entry.getValue();
            if (polyline != null) {
                CartoCssMapBuilder.populatePolyline(coreApi, polyline, geometries, icons);
            }
        }
        for (String type : geometries.keySet()) {
            FeatureVector vector = geometries.get(type);
            if (vector != null) {
                cartoLayer.addAllGeometries(type, vector);
            }
        }
    }

    /**
     * Same two steps as addPolygons, applied to points.
     */
    private void addPoints(CartoCssMapLayer cartoLayer, Map<Integer, MapPoint> points, Map<String, FeatureVector> geometries, Map<String, List<IconDetails>> icons) {
        for (Map.Entry<Integer, MapPoint> entry : points.entrySet()) {
            MapPoint point = entry.getValue();
            if (point != null) {
                CartoCssMapBuilder.populatePoint(coreApi, point, geometries, icons);
            }
        }
        for (String type : geometries.keySet()) {
            FeatureVector vector = geometries.get(type);
            if (vector != null) {
                cartoLayer.addAllGeometries(type, vector);
            }
        }
    }

    private void addOverlays(int propertyId, List regions) {
        // The map zoom passed to the conversion is the zoom at the time the callback runs.
        VectorElementVector overlayElements = MapOverlayItems.convert(regions, this.mapApi.getZoom());

        PropertyLayers layer = this.mapApi.getPropertyLayer(propertyId);
        if (layer != null) {
            VectorElementMapLayer overLaylayer = layer.getOverlayLayer();
            // Emptied first, so a repeated callback replaces the previous overlays instead of
            // adding duplicates.
            overLaylayer.clear();
            overLaylayer.addAll(overlayElements);
            overLaylayer.notifyDataChanged();
        }
    }

    private void loadIcons(int propertyId, Map<String, List<IconDetails>> icons) {
        // A new thread is started for every call and quits once its fetch has run.
        HandlerThread iconThread = new HandlerThread("iconFetchThread");
        iconThread.start();
        Handler iconHandler = new Handler(iconThread.getLooper());
        iconHandler.post(() -> this.fetchIcons(icons, propertyId));
        // quitSafely right after posting still lets the fetch run, because it delivers messages
        // already due before stopping the looper; the thread then ends.
        iconThread.quitSafely();
    }

    /**
     * For each URL one bitmap is loaded with disk caching off, and one marker is built per icon
     * detail. Empty URLs and empty or null lists are skipped.
     */
    private void fetchIcons(Map<String, List<IconDetails>> icons, int propertyId) {
        for (String url : icons.keySet()) {
            final List<IconDetails> iconList = icons.get(url);
            if (url.isEmpty() || iconList == null || iconList.isEmpty()) {
                continue;
            }

            // Scale to largest used icon size
            int targetSize = -1;
            for (IconDetails iconDetails : iconList) {
                // The widest requested icon sets the decode width; for example, widths 24, 48 and
                // 32 give 48.
                targetSize = Math.max(targetSize, iconDetails.getNumPixelsWidth());
            }
            if (targetSize <= 0) {
                // Optimal scale not found, default to 100 px (pretty large)
                targetSize = 100;
            }
            final int targetWidth = targetSize;

            // Each URL starts its own load, and results arrive independently in onResourceReady.
            Glide.with(this.context)
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            final Bitmap source = resource;

                            float sourceWidth = source.getWidth();
                            float sourceHeight = source.getHeight();
                            float targetRatio = sourceHeight / sourceWidth;
                            // Height keeps the source aspect ratio: a 200x100 bitmap with
                            // targetWidth 48 gives ratio 0.5 and targetH 24.
                            int targetH = Math.round(targetWidth * targetRatio);

                            // Create Markers
                            SparseArray<SparseArray<EntityVectorElements>> markerBundles = new SparseArray<>();
                            // One MarkerStyle per distinct icon size within this URL; the first
                            // icon of a size fixes that style's orientation for later icons of the
                            // same size.
                            Map<Object, MarkerStyle> cachedStyles = new HashMap<>();

                            for (IconDetails iconDetails : iconList) {
                                // Check Cache
                                MarkerStyle cached = cachedStyles.get(iconDetails.getSize());
                                if (cached == null) {
                                    // Icons with a rotation lie flat on the ground and keep that
                                    // rotation; the others face the camera.
                                    BillboardOrientation orientation = iconDetails.getRotation() != null
                                            ? BillboardOrientation.BILLBOARD_ORIENTATION_GROUND
                                            : BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA;

                                    cached = PlotHelper.getMarkerStyleFromBitmap(source, iconDetails.getSize(), BillboardScaling.BILLBOARD_SCALING_WORLD_SIZE, orientation, targetWidth, targetH);
                                    cachedStyles.put(iconDetails.getSize(), cached);
                                }

                                // Only plot icons at ground level
                                if (iconDetails.getLocation().getFloorId() > 0) {
                                    // Floor ids above 0 are dropped, the same ground-level rule
                                    // plotProperty uses for entities.
                                    continue;
                                }

                                // Get Icon Layer for building
                                SparseArray<EntityVectorElements> markerBundle = markerBundles.get(iconDetails.getLocation().getBuildingId());
                                // Markers are grouped first by building id, then by entity id,
                                // matching getIconLayer(buildingId).addAllVectorElements below.
                                if (markerBundle == null) {
                                    markerBundle = new SparseArray<>();
                                    markerBundles.put(iconDetails.getLocation().getBuildingId(), markerBundle);
                                }

                                // Create Marker
                                Marker marker = new Marker(PlotHelper.convert(iconDetails.getLocation()), cached);
                                if (iconDetails.getRotation() != null) {
                                    marker.setRotation(iconDetails.getRotation().floatValue());
                                }

                                // Store in corresponding entity level
                                if (iconDetails.getEntityId() > 0) {
                                    // Icons without a positive entity id get a marker but are put
                                    // into no bundle, so they never reach a layer.
                                    EntityVectorElements entityBundle = markerBundle.get(iconDetails.getEntityId());
                                    if (entityBundle == null) {
                                        entityBundle = new EntityVectorElements(iconDetails.getEntityId());
                                        markerBundle.put(iconDetails.getEntityId(), entityBundle);
                                    }
                                    if(iconDetails.getMapStyle() != null) {
                                        // The map style picks the slot: VOYAGER fills the light
                                        // slot and DARK_MATTER the dark slot. A null style, or any
                                        // other style except POSITRON, fills the default slot.
                                        if (iconDetails.getMapStyle().equals(BaseMapStyle.VOYAGER))
                                            entityBundle.setLightMarker(marker);
                                        else if (iconDetails.getMapStyle().equals(BaseMapStyle.DARK_MATTER))
                                            entityBundle.setDarkMarker(marker);
                                        // Style 3 gets no marker
                                        else if (!iconDetails.getMapStyle().equals(BaseMapStyle.POSITRON))
                                            entityBundle.setDefaultMarker(marker);
                                    }
                                    else
                                      entityBundle.setDefaultMarker(marker);
                                }
                            }

                            // Add Markers to Layer
                            PropertyLayers layer = MapPlotterForProperty.this.mapApi.getPropertyLayer(propertyId);
                            // Looked up when the bitmap arrives rather than at fetch time; if the
                            // property's layers are gone by then, nothing is added.
                            if (layer != null) {
                                for (int i = 0, size = markerBundles.size(); i < size; i++) {
                                    int buildingId = markerBundles.keyAt(i);
                                    SparseArray<EntityVectorElements> markers = markerBundles.valueAt(i);
                                    if (markers == null || markers.size() == 0) {
                                        continue;
                                    }

                                    // Buildings with empty bundles are skipped above, so
                                    // getIconLayer is asked only for buildings that have markers.
                                    layer.getIconLayer(buildingId).addAllVectorElements(markers);
                                }
                            }
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        }
    }

    // Plotting Call --------------------------------------------------------------------------------------------------

    public synchronized void updateMapToNewPropertySet(Set<Integer> propertyIds) {
        // An empty set does nothing. Each non-null id goes through plot() with no listener, so ids
        // already plotted or queued cost only a map lookup.
        if (propertyIds.isEmpty()) {
            return;
        }
        for (Integer propertyId : propertyIds) {
            if (propertyId != null) {
                this.plot(propertyId, null);
            }
        }
    }

    /**
     * Synchronized, so the plotted check, the queued check and the insertion into pendingTasks
     * happen as one step, and two callers for the same id share one task.
     */
    public synchronized void plot(int propertyId, MapDataSelection.Listener listener) {
        // Check for dup plotting
        if (plottedProperties.containsKey(propertyId)) {
            if (listener != null) {
                listener.onMapDataPlotted(Common.MapDataType.PROPERTY, propertyId, true);
            }
            return;
        }

        // Check if queued
        MapPlotterTask queuedTask = pendingTasks.get(propertyId);
        if (queuedTask != null) {
            queuedTask.addListener(listener);
            return;
        }

        // Validate property exists
        if (propertyId < 0) {
            // A negative id is reported to the listener as plotted, and nothing is queued or
            // recorded.
            if (listener != null) {
                listener.onMapDataPlotted(Common.MapDataType.PROPERTY, propertyId, true);
            }
            return;
        }

        // Run Plot Task
        HandlerThread thread = new HandlerThread("p_plotter");
        // Each property gets its own thread, which keeps running until onPlotSuccess or
        // onPlotFailed quits its looper.
        thread.start();
        final Handler plotHandler = new Handler(thread.getLooper());

        MapPlotterTask task = pendingTasks.get(propertyId);
        if (task == null) {
            // The runnable captures plotHandler, which is how retries and the final quit reach
            // this thread.
            task = new MapPlotterTask(() -> this.plotProperty(propertyId, plotHandler));
            task.addListener(listener);
            pendingTasks.put(propertyId, task);
        }
        if (task != null) {
            // The first run is delayed by pollDelay, like every retry.
            plotHandler.postDelayed(task.getTask(), pollDelay);
        }
    }


    /**
     * Does not touch pendingTasks. Removing the record makes the next plot() for this id go
     * through plotProperty again.
     */
    public void removePlottedProperty(int propertyId) {
        plottedProperties.remove(propertyId);
        PropertyLayers layer = this.mapApi.getPropertyLayer(propertyId);
        if (layer == null) {
            return;
        }

        // Clear Data Layers
        layer.clear();
    }

    // Position Handling ----------------------------------------------------------------------------------------------

    public synchronized void onPositionChanged(final Position position) {
        // Null positions and ids of 0 or below are ignored. An unplotted property is plotted
        // first, and this position is not forwarded to its layers on this call; once the property
        // is plotted, later positions go straight to its layers.
        if (position == null) {
            return;
        }
        final int propertyId = position.getPropertyId();
        if (propertyId <= 0) {
            return;
        }

        // Plot Property
        final boolean isPropertyPlotted = plottedProperties.containsKey(propertyId);
        if (!isPropertyPlotted) {
            // The listener centers the map when no property is selected (-1) or the selected
            // property is this position's, whether or not the plot succeeded.
            this.plot(position.getPropertyId(), new MapDataSelection.Listener() {
                @Override
                public void onMapDataPlotted(Common.MapDataType type, int id, boolean success) {
                    // Center map on new position
                    int selectedPropertyID = MapPlotterForProperty.this.mapApi.getSelectedLocation().getPropertyId();
                    if ((selectedPropertyID == -1) || (selectedPropertyID == position.getPropertyId())) {
                        MapPlotterForProperty.this.mapApi.centerCurrentLocation();
                    }
                }

                @Override
                public void onMapDataCached(Common.MapDataType type, int id, boolean success) {
                }
            });

            return;
        }

        // Update Position on location dots
        PropertyLayers layer = this.mapApi.getPropertyLayer(propertyId);
        if (layer != null) {
            layer.onPositionChanged(position);
        }
    }
}
