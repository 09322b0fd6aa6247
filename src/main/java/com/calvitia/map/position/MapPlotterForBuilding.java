package com.calvitia.map.position;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.NonNull;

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
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.events.ICalvitiaVectorTileClicked;
import com.calvitia.map.models.interfaces.MapDataSelection;
import com.calvitia.map.models.layers.BaseMapStyle;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.CartoCssMapLayer;
import com.calvitia.map.models.layers.EntityVectorElements;
import com.calvitia.map.models.layers.FloorLayer;
import com.calvitia.map.models.layers.VectorElementMapLayer;
import com.calvitia.map.models.plotting.IconDetails;
import com.calvitia.map.utils.CartoCssMapBuilder;
import com.calvitia.map.utils.MapHelper;
import com.calvitia.map.utils.PlotHelper;
import com.calvitia.map.views.MainMapFragment;
import com.calvitia.map.views.CalvitiaMapView;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.BuildingData;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.positioning.coreObjects.MapPoint;
import com.calvitia.positioning.coreObjects.MapPolygon;
import com.calvitia.positioning.coreObjects.MapPolyline;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * This class is responsible for plotting buildings onto the map.
 * Buildings are plotted via threads. If the building is being plotted onto the map,
 * then it notifies the mapDataListener of the result. Then it's plotted task is removed
 */
public class MapPlotterForBuilding {

	// time to rest; 250 milliseconds
	private final int retryDelayMs = 250;

	private final int mapStyleZoom = 12;
	private final Context context;

	private VectorElementEventListener vectorElementListener = null;
	private ICalvitiaVectorTileClicked vectorTileClickedListener = null;

	// Keep a list of plotted buildings to avoid double plotting
	private final ConcurrentHashMap<Integer, Boolean> plottedBuildings = new ConcurrentHashMap<>();

	// Keep a list of plotter tasks. Each task represents building that is being plotted.
	// when plotting is complete, its task gets removed
	private final ConcurrentHashMap<Integer, MapPlotterTask> plotTasks = new ConcurrentHashMap<>();

	// One background thread runs all plot tasks; it is created on demand and quit in onDestroy
	private HandlerThread plotThread = null;

	private final MainMapFragment mapFragment;
	private final CalvitiaMapApi mapApi;
	private final CoreApi coreApi;

	public MapPlotterForBuilding(MainMapFragment fragment, Context context, CalvitiaMapApi mapApi) {

		this.context = context;
		this.mapFragment = fragment;
		this.mapApi = mapApi;
		this.coreApi = mapApi.getCoreApi();
		if (mapFragment == null) {
			Logger.wtf("setupBuildingFocusPosition: ERROR: main map fragment is not initialized.");
			return;
		}

		Position currPos = coreApi.locationManager().getLastKnownPosition();

		// check for valid map view
		CalvitiaMapView calvitiaMapView = mapFragment.getMapView();
		if (calvitiaMapView == null) {
			Logger.wtf("setupBuildingFocusPosition: ERROR: map view is not initialized.");
			return;
		}

		if (currPos != null) {
			// set focus point so camera moves to the last known position
			calvitiaMapView.setFocusPos(PlotHelper.convert(currPos), 1.0f);
		}

		// adjust zoom, tilt and rotation
		calvitiaMapView.setZoom(mapStyleZoom + 5.0f, 1.0f);
		calvitiaMapView.setTilt(MapHelper.Tilts.getDefault(), 0.0f);
		calvitiaMapView.setMapRotation(0.0f, 1.0f);
	}

	public boolean hasSetup(){
		return context != null && mapFragment != null;
	}

	public final void setVectorElementListener(VectorElementEventListener listener){
		this.vectorElementListener = listener;
	}

	public final void setVectorTileClickedListener(ICalvitiaVectorTileClicked listener){
		this.vectorTileClickedListener = listener;
	}

	public boolean isBuildingPlotted(int buildingId) {
		return plottedBuildings.containsKey(buildingId);
	}

	private void scheduleBuildingPlot(int buildingId, MapDataSelection.Listener mapDataListener) {
        Logger.vStacktrace("drawBuilding: Stack trace " + buildingId);

		// A negative id is reported as plotted successfully right away, without touching the map.
		if (buildingId < 0) {
			if (mapDataListener != null) {
				mapDataListener.onMapDataPlotted(Common.MapDataType.BUILDING, buildingId, true);
			}
			return;
		}

		// Background threads need handler.
		if (plotThread == null) {
			plotThread = new HandlerThread("b_plotter");
			plotThread.start();
		}
		Handler handler = new Handler(plotThread.getLooper());

		// Grab the task. if it doesn't exist then create a new task
		MapPlotterTask mapPlotterTask = plotTasks.get(buildingId);
		boolean isNewTask = false;
		if (mapPlotterTask == null){

			mapPlotterTask = new MapPlotterTask(()-> runPlotTask(buildingId, handler));

			// check for running and create task as necessary

			if (!plotTasks.containsKey(buildingId)) {
				// there are no threads for this building
				plotTasks.put(buildingId, mapPlotterTask);
				isNewTask = true;
			}
		}
		// A listener passed while a task is already pending joins that task.
		mapPlotterTask.addListener(mapDataListener);

		// The task is posted on the shared plot thread only when it was just created. A second
		// call for a building already in plotTasks only adds its listener to the existing task.
		if (isNewTask) {
			handler.postDelayed(mapPlotterTask.getTask(), retryDelayMs);
		}
	}

	private void runPlotTask(int buildingId, Handler handler) {
		// task to draw the building
		MapPlotterTask mapPlotterTask = plotTasks.get(buildingId);

		// The task is looked up again when it runs, so it may be null if it was removed meanwhile.
		// handleBuildingCheck then treats that as a cancel.
		Consumer<Boolean> consumer = isDrawn -> this.handleBuildingCheck(mapPlotterTask, buildingId, handler, isDrawn);
		checkBuildingReady(buildingId, consumer);
	}

	private void handleBuildingCheck(MapPlotterTask mapPlotterTask, int buildingId, Handler handler, Boolean isDrawn){
		boolean shouldCancel = false;

		if (isDrawn) { // building is now drawn

			// Success is reported on the main thread after a further 250 ms delay. The task is
			// removed only then, so a plot call during that window reuses this task.
			Handler mainHandler = new Handler(Looper.getMainLooper());
			mainHandler.postDelayed(()->{
				if (mapPlotterTask != null){
					// success; inform listeners
					for (MapDataSelection.Listener listener: mapPlotterTask.getListeners() ) {
						if (listener != null) {
							listener.onMapDataPlotted(Common.MapDataType.BUILDING, buildingId, true);
						}
					}
				}
				// this task can be removed
				plotTasks.remove(buildingId);
			}, retryDelayMs);

		} else {

			if (mapPlotterTask == null){
				shouldCancel = true;
			}
			else{
				// building isn't drawn. Try again, if max retry reached then cancel
				// With a delay of retryDelayMs and at most 12 retries,
				// it retries trying to plot the building for about 3 seconds
				mapPlotterTask.setNumTries(mapPlotterTask.getNumTries() + 1);
				// The counter is bumped before the check, so a failure is reported after the 13th
				// failed check. At 250 ms between checks that is about 3.25 s, plus the 500 ms
				// reporting delay.
				if (mapPlotterTask.getNumTries() > 12){
					shouldCancel = true;
				}
			}

			if (shouldCancel){

				// Failure is reported on the main thread.
				Handler mainHandler = new Handler(Looper.getMainLooper());
				mainHandler.postDelayed(()->{
					if (mapPlotterTask != null){
						for (MapDataSelection.Listener listener: mapPlotterTask.getListeners() ) {
							if (listener != null) {
								listener.onMapDataPlotted(Common.MapDataType.BUILDING, buildingId, false);
							}
						}
					}
					plotTasks.remove(buildingId);

				}, 500);
				return;
			}

			// keep trying
			// time to rest; 250 milliseconds
			handler.postDelayed(mapPlotterTask.getTask(), retryDelayMs);
		}

	}

	/**
	 * This runs on each background plot thread, and synchronized keeps the readiness checks and
	 * layer loading from overlapping. The consumer is called with false when data, property layer
	 * or building layers are missing, and with true when the building is plotted already or its
	 * layers have loaded.
	 */
	private synchronized void checkBuildingReady(int buildingId, Consumer<Boolean> consumer) {
		boolean canPlot = true;

		BuildingData buildingData = coreApi.buildingManager().getCachedBuildingData(buildingId);
		BuildingInfo buildingInfo = buildingData != null ? buildingData.getBuildingInfo() : null;

		// we need the building data and property
		if (buildingData == null || buildingInfo == null) {
			// building isn't ready to be drawn
			canPlot = false;
		}

		// check if property is available
		if (canPlot) {
			if (mapApi.getPropertyLayer(buildingData.getPropertyId()) == null){
				canPlot = false;
			}
			else{

				// access and create the building layer
				// hold off from plotting until the view is available
				BuildingLayers buildingLayers = mapApi.getBuildingLayers(buildingId);
				// Without building layers, the property layer is initialised and this attempt
				// fails. A later retry finds the layers once they exist.
				if (buildingLayers == null){
					// building layer doesn't exist yet.
					// initialize the property layer and try to plot the building on successive calls

					// building view is needed to plot on
					mapApi.initPropertyLayer(buildingData.getPropertyId(), this.vectorElementListener, this.vectorTileClickedListener);
					canPlot = false;
				}

			}

		}

		// building isn't drawn, cancel drawing
		if (!canPlot) {
			consumer.accept(false);
			return;
		}

		// If another task marked the building as plotted meanwhile, success is reported without
		// drawing the geometry again.
		if (isBuildingPlotted(buildingId)) {
			consumer.accept(true);
			return;
		}

		// mark the building as plotted once its layers are loaded
		Consumer<Boolean> consumerFunc = res -> {
			if (res) {
				// Set this building as already plotted to avoid re-plotting
				this.plottedBuildings.put(buildingId, true);
			}

			consumer.accept(res);
		};

		loadBuildingLayers(buildingId, consumerFunc);
	}

	private synchronized void loadBuildingLayers(int buildingId, Consumer<Boolean> consumer) {
		BuildingLayers buildingLayers = mapApi.getBuildingLayers(buildingId);

		BuildingData buildingData = coreApi.buildingManager().getCachedBuildingData(buildingId);
		BuildingInfo buildingInfo = buildingData != null ? buildingData.getBuildingInfo() : null;
		if (buildingLayers == null || buildingData == null || buildingInfo == null) {
			// no work to be done since data or layer is missing
			consumer.accept(false);
			return;
		}

		Map<Integer, MapPolygon> buildingPolygons = buildingData.getBuildingPolygons();
		Map<Integer, MapPolyline> buildingPolylines = buildingData.getBuildingPolylines();
		Map<Integer, MapPoint> buildingPoints = buildingData.getBuildingPoints();

		// need to group polygons into the floors with their styles as floor layers come and go
		// floorId => { style => vectorElements}
		SparseArray<Map<String, FeatureVector>> floorStyledGeoms = new SparseArray<>();

		// plot everything
		// get all the icons for each map style. The style will go inside the MarkerStyle.
		Map<String, List<IconDetails>> allStyleIcons = new HashMap<>();

		populatePolygons(buildingLayers, buildingPolygons, floorStyledGeoms, allStyleIcons);
		// Success is signalled right after the polygons are added, before the polylines, points
		// and icons. Listeners can therefore run while those are still being added.
		consumer.accept(true);
		populatePolylines(buildingLayers, buildingPolylines, new SparseArray<>(), allStyleIcons);
		populatePoints(buildingLayers, buildingPoints, new SparseArray<>(), allStyleIcons);

		// Each load gets its own icon thread, named with a random id so the names differ. The
		// thread quits once its icon task has run.
		String uuid = UUID.randomUUID().toString(); // each icon thread has an id
		HandlerThread handlerThread = new HandlerThread("icons_" + uuid);
		handlerThread.start();

		Handler pointHandler = new Handler(handlerThread.getLooper());
		pointHandler.post(() -> {
			// handle icons; only if there are icons
			addIcons(allStyleIcons, buildingId);
		});
		handlerThread.quitSafely();
	}

	private void populatePolygons(@NonNull BuildingLayers buildingLayers,
								  @NonNull Map<Integer, MapPolygon> buildingPolygons,
								  @NonNull SparseArray<Map<String, FeatureVector>> floorStyledGeoms,
								  @NonNull Map<String, List<IconDetails>> allStyleIcons) {

		// plot areas by floors in batch to improve performance
		for (Map.Entry<Integer, MapPolygon> polygonEntry : buildingPolygons.entrySet()) {
			MapPolygon poly = polygonEntry.getValue();
			int floorId = (poly != null) ? poly.getFloorId() : -1;
			// Items with no value or a negative floor id are skipped, so they are never drawn.
			if (floorId < 0) {
				continue;
			}

			Map<String, FeatureVector> styledVectors = floorStyledGeoms.get(floorId);
			if (styledVectors == null) {
				styledVectors = new HashMap<>();
				floorStyledGeoms.put(floorId, styledVectors);
			}

			CartoCssMapBuilder.populatePolygon(coreApi, poly, styledVectors, allStyleIcons);
		}

		// since plotting in batches, add each floor's styled geometries to its entity layer
		for (int index = 0; index < floorStyledGeoms.size(); index++) {
			int floorId = floorStyledGeoms.keyAt(index);
			Map<String, FeatureVector> styledVectors = floorStyledGeoms.valueAt(index);

			// Floors that have geometry but no layer are skipped silently.
			FloorLayer floorLayer = buildingLayers.getFloorLayer(floorId);
			if (floorLayer == null) {
				continue;
			}

			FloorLayer currFloorLayer = floorLayer;
			CartoCssMapLayer entityLayer = currFloorLayer.getEntityLayer();
			for (String style : styledVectors.keySet()) {
				FeatureVector vEles = styledVectors.get(style);
				if (vEles != null) {
					entityLayer.addAllGeometries(style, vEles);
				}
			}

			currFloorLayer.finishDrawing();
		}
	}

	private void populatePolylines(@NonNull BuildingLayers buildingLayers,
								   @NonNull Map<Integer, MapPolyline> buildingPolylines,
								   @NonNull SparseArray<Map<String, FeatureVector>> floorStyledGeoms,
								   @NonNull Map<String, List<IconDetails>> allStyleIcons) {

		// plot lines by floors in batch to improve performance
		for (Map.Entry<Integer, MapPolyline> polylineEntry : buildingPolylines.entrySet()) {
			MapPolyline poly = polylineEntry.getValue();
			int floorId = (poly != null) ? poly.getFloorId() : -1;
			if (floorId < 0) {
				continue;
			}

			Map<String, FeatureVector> styledVectors = floorStyledGeoms.get(floorId);
			if (styledVectors == null) {
				styledVectors = new HashMap<>();
				floorStyledGeoms.put(floorId, styledVectors);
			}

			CartoCssMapBuilder.populatePolyline(coreApi, poly, styledVectors, allStyleIcons);
		}

		// since plotting in batches, add each floor's styled geometries to its entity layer
		for (int index = 0; index < floorStyledGeoms.size(); index++) {
			int floorId = floorStyledGeoms.keyAt(index);
			Map<String, FeatureVector> styledVectors = floorStyledGeoms.valueAt(index);

			FloorLayer floorLayer = buildingLayers.getFloorLayer(floorId);
			if (floorLayer == null) {
				continue;
			}

			FloorLayer currFloorLayer = floorLayer;
			CartoCssMapLayer entityLayer = currFloorLayer.getEntityLayer();
			for (String style : styledVectors.keySet()) {
				FeatureVector vEles = styledVectors.get(style);
				if (vEles != null) {
					entityLayer.addAllGeometries(style, vEles);
				}
			}

			currFloorLayer.finishDrawing();
		}
	}

	private void populatePoints(@NonNull BuildingLayers buildingLayers,
								@NonNull Map<Integer, MapPoint> buildingPoints,
								@NonNull SparseArray<Map<String, FeatureVector>> floorStyledGeoms,
								@NonNull Map<String, List<IconDetails>> allStyleIcons) {

		// plot points by floors in batch to improve performance
		for (Map.Entry<Integer, MapPoint> pointEntry : buildingPoints.entrySet()) {
			MapPoint poly = pointEntry.getValue();
			int floorId = (poly != null) ? poly.getFloorId() : -1;
			if (floorId < 0) {
				continue;
			}
			Map<String, FeatureVector> styledVectors = floorStyledGeoms.get(floorId);
			if (styledVectors == null) {
				styledVectors = new HashMap<>();
				floorStyledGeoms.put(floorId, styledVectors);
			}

			CartoCssMapBuilder.populatePoint(coreApi, poly, styledVectors, allStyleIcons);
		}

		// since plotting in batches, add each floor's styled geometries to its entity layer
		for (int index = 0; index < floorStyledGeoms.size(); index++) {
			int floorId = floorStyledGeoms.keyAt(index);
			Map<String, FeatureVector> styledVectors = floorStyledGeoms.valueAt(index);

			FloorLayer floorLayer = buildingLayers.getFloorLayer(floorId);
			if (floorLayer == null) {
				continue;
			}

			FloorLayer currFloorLayer = floorLayer;
			CartoCssMapLayer entityLayer = currFloorLayer.getEntityLayer();
			for (String style : styledVectors.keySet()) {
				FeatureVector vEles = styledVectors.get(style);
				if (vEles != null) {
					entityLayer.addAllGeometries(style, vEles);
				}
			}

			currFloorLayer.finishDrawing();
		}
	}

	/**
	 * Plot the building provided and notify the listener. A building that isn't plotted yet
	 * is plotted on a background thread.
	 * @param buildingId Building to plot
	 * @param mapDataListener Listener to add to plotting
	 */
	public synchronized void plot(int buildingId,
								  MapDataSelection.Listener mapDataListener){

		// A building that is already plotted is only made visible and its listener is told at
		// once. Otherwise the plot is scheduled and the listener is told later.
		boolean notPlotted = !isBuildingPlotted(buildingId);

		// check for existing job or create a new task
		if (notPlotted) {
			scheduleBuildingPlot(buildingId, mapDataListener);
		} else {

			// building is drawn already
			// just go visible if invisible
			BuildingLayers buildingLayers = mapApi.getBuildingLayers(buildingId);
			if (buildingLayers != null) {
				FloorLayer curFloorLayer = buildingLayers.getCurFloorLayer();
				// With no current floor, the building's default floor is shown. If the building
				// data or default floor is missing, nothing is shown, but the listener still gets
				// true.
				if (curFloorLayer == null) {

					BuildingData buildingData = coreApi.buildingManager().getCachedBuildingData(buildingId);
					BuildingInfo buildingInfo = buildingData != null ? buildingData.getBuildingInfo() : null;
					if (buildingInfo != null) {
						// switch to default floor
						FloorInfo defaultFloorInfo = buildingInfo.getDefaultFloor();
						if (defaultFloorInfo != null) {
							buildingLayers.setVisible(defaultFloorInfo.getFloorId());
						}
					}

				} else {
					curFloorLayer.setVisible(true);
					curFloorLayer.setOpacity(1.0f);
				}
			}

			if (mapDataListener != null) {
				mapDataListener.onMapDataPlotted(Common.MapDataType.BUILDING, buildingId, true);
			}
		}
	}

	public boolean deletePlottedBuilding(int buildingId) {

		// delete the layers for building from map
		BuildingLayers buildingLayers = mapApi.getBuildingLayers(buildingId);

		// The plotted flag is cleared even when no layers exist, so a later plot draws the
		// building again.
		plottedBuildings.remove(buildingId);

		if (buildingLayers == null) {
			return false;
		}

		buildingLayers.deleteFromMap();
		return true;
	}

	/**
	 * The bookkeeping is cleared and the plot thread is quit. Callbacks already posted to other
	 * threads still run.
	 */
	public void onDestroy() {
		this.plottedBuildings.clear();
		this.plotTasks.clear();
		synchronized (this) {
			if (plotThread != null) {
				plotThread.quitSafely();
				plotThread = null;
			}
		}
	}

	/**
	 * Keys are style strings that are loaded as image URLs, one bitmap per style. Entries with an
	 * empty key or no icons are skipped.
	 */
	private void addIcons(Map allStylesIcons, int buildingId) {
		for (Object o : allStylesIcons.keySet()) {
			String style = (String) o;
			List<IconDetails> styleIcons = (List<IconDetails>) allStylesIcons.get(style);
			if (style.isEmpty() || styleIcons == null || styleIcons.isEmpty()) {
				continue;
			}

			// we have all the icons from all floors that have the same style
			// lets find the max width, use ratio for its height later
			int maxWidth = -1;
			for (IconDetails item : styleIcons) {
				maxWidth = Math.max(maxWidth, item.getNumPixelsWidth());
			}

			// If every icon reports a width of 0 or less, a width of 100 px is used.
			if (maxWidth <= 0) {
				maxWidth = 100;
			}

			final int iconWidth = maxWidth;

			// load the icon's bitmap
			String mapPinUrl = style; // its actually url
			Glide.with(context)
					.asBitmap()
					.load(mapPinUrl)
					.diskCacheStrategy(DiskCacheStrategy.NONE) // Disable caching
					.into(new CustomTarget<Bitmap>() {

						@Override
						public void onLoadCleared(Drawable placeholder) {

						}

						@Override
						public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
							SparseArray<SparseArray<EntityVectorElements>> floorEntityToId = new SparseArray<>();

							HashMap<Object, MarkerStyle> sizeToMarker = new HashMap<>();

							// The height keeps the bitmap's aspect ratio. For example, a 40x60
							// bitmap with iconWidth 100 gives a ratio of 1.5 and a height of 150.
							float ratio = (float) bitmap.getHeight() / (float) bitmap.getWidth();
							int mapPinHeight = Math.round(iconWidth * ratio);

							for (IconDetails item : styleIcons) {
								// Marker styles are shared per icon size. The orientation comes
								// from the first item of each size, so a later item of the same
								// size with a different rotation reuses that orientation.
								MarkerStyle markerStyle = sizeToMarker.get(item.getSize());
								if (markerStyle == null) {
									BillboardOrientation markerOrientation = item.getRotation() != null
											? BillboardOrientation.BILLBOARD_ORIENTATION_GROUND
											: BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA;
									markerStyle = PlotHelper.getMarkerStyleFromBitmap(bitmap, item.getSize(),
											BillboardScaling.BILLBOARD_SCALING_WORLD_SIZE, markerOrientation, iconWidth, mapPinHeight);
									sizeToMarker.put(item.getSize(), markerStyle);
								}

								int floorId = item.getLocation().getFloorId();
								// Icons with a negative floor are skipped.
								if (floorId < 0) {
									continue;
								}

								SparseArray<EntityVectorElements> entItems = floorEntityToId.get(floorId);
								if (entItems == null) {
									entItems = new SparseArray<>();
									floorEntityToId.put(floorId, entItems);
								}

								Marker marker = new Marker(PlotHelper.convert(item.getLocation()), markerStyle);
								Number rotation = item.getRotation();
								if (rotation != null) {
									marker.setRotation(rotation.floatValue());
								}

								// The marker is built before this check, but icons without a
								// positive entity id are dropped.
								if (item.getEntityId() <= 0) {
									continue;
								}

								EntityVectorElements entityVectors = entItems.get(item.getEntityId());
								if (entityVectors == null) {
									entityVectors = new EntityVectorElements(item.getEntityId());
									entItems.put(item.getEntityId(), entityVectors);
								}

								// marker goes to the correct item
								if (item.getMapStyle() != null) {
									// Map style 1 sets the light marker, 2 the dark marker, and 3
									// sets no marker. Any other value, or null, sets the default
									// marker.
									if (item.getMapStyle().equals(BaseMapStyle.VOYAGER)) {
										entityVectors.setLightMarker(marker);
									} else if (item.getMapStyle().equals(BaseMapStyle.DARK_MATTER)) {
										entityVectors.setDarkMarker(marker);
									} else if (item.getMapStyle().equals(BaseMapStyle.POSITRON)) {
										// no marker for this style
									} else {
										// no matching style; use it as the default marker
										entityVectors.setDefaultMarker(marker);
									}
								} else { // default; same plot
									entityVectors.setDefaultMarker(marker);
								}
							}

							// plot everything
							BuildingLayers buildingLayers = mapApi.getBuildingLayers(buildingId);
							if (buildingLayers == null) {
								// building layers are gone
								return;
							}

							// plot all the icons for the floors
							for (int jdx = 0; jdx < floorEntityToId.size(); jdx++) {
								int floorId = floorEntityToId.keyAt(jdx);
								SparseArray<EntityVectorElements> floorItems = floorEntityToId.valueAt(jdx);
								if (floorItems == null || floorItems.size() == 0) {
									continue;
								}

								FloorLayer floorLayer = buildingLayers.getFloorLayer(floorId);
								if (floorLayer == null) {
									continue;
								}

								// add to its layer if available
								VectorElementMapLayer iconLayer = floorLayer.getIconLayer();
								if (iconLayer != null) {
									iconLayer.addAllVectorElements(floorItems);
								}
							}
						}
					});
		}
	}

	public synchronized void onPositionChanged(Position currPos) {

		if (currPos == null){
			return;
		}

		// check if there's a building on position
		if (currPos.getBuildingId() <= 0){
			return;
		}

		boolean notPlotted = !isBuildingPlotted(currPos.getBuildingId());
		if (notPlotted){

			// there are no threads for this building; create and draw a new building
			scheduleBuildingPlot(currPos.getBuildingId(), new MapDataSelection.Listener() {
				@Override
				public void onMapDataPlotted(Common.MapDataType dataType, int dataId, boolean status) {
					// Once the plot is reported, which also happens on failure, the camera follows
					// only if follow mode is still on. It uses the position captured when this
					// listener was created.
					if (mapApi.isCameraFollowUser()){
						mapApi.centerCurrentLocation();
						mapApi.switchFloor(currPos.getBuildingId(), currPos.getFloorId());
					}
				}

				@Override
				public void onMapDataCached(Common.MapDataType dataType, int dataId, boolean status) {

				}
			});

			return;
		}

		if (mapApi.isCameraFollowUser()){
			mapApi.centerCurrentLocation();
			mapApi.switchFloor(currPos.getBuildingId(), currPos.getFloorId());
		}
	}
}
