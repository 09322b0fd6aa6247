package com.calvitia.map;

import static com.calvitia.map.RendererState.field;
import static com.calvitia.positioning.CoreApiTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.LicenceStatus;
import com.calvitia.alerts.VenueScans;
import com.calvitia.engine.EngineLicence;
import com.calvitia.map.models.MapInitializationDetails;
import com.calvitia.map.models.interfaces.MapDataSelection;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.views.MainMapFragment;
import com.calvitia.map.views.MapPerspective;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.positioning.MessageType;
import com.calvitia.positioning.SdkError;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.map.models.layers.VectorElementMapLayer;
import com.calvitia.map.views.CalvitiaMapView;
import com.carto.core.MapPos;
import com.carto.core.MapPosVector;
import com.carto.core.ScreenPos;
import com.carto.datasources.GeoJSONVectorTileDataSource;
import com.carto.datasources.MBTilesTileDataSource;
import com.carto.geometry.PolygonGeometry;
import com.carto.vectorelements.Marker;
import com.carto.vectorelements.Line;
import com.carto.vectorelements.Polygon;
import com.carto.vectorelements.Text;
import com.carto.projections.EPSG3857;
import com.carto.styles.LineStyle;
import com.calvitia.corepositioning.cppObjects.swig.MercatorVector;
import com.calvitia.map.utils.Colours;
import com.calvitia.corepositioning.cppObjects.swig.CppRouteResponse;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.RoutingRequestCallback;
import com.calvitia.positioning.coreObjects.RoutingStatusCallback;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteOptions;
import com.calvitia.positioning.coreObjects.RouteRequest;
import com.calvitia.positioning.coreObjects.RouteSegment;
import com.calvitia.positioning.coreObjects.RouteNode;
import com.calvitia.positioning.coreObjects.RouteUserProgress;
import com.calvitia.positioning.coreObjects.RoutingResponse;
import com.calvitia.positioning.coreObjects.Waypoint;
import com.carto.vectorelements.VectorElementVector;
import com.carto.vectortiles.MBVectorTileDecoder;
import com.carto.geometry.Feature;
import com.carto.geometry.FeatureCollection;
import com.carto.layers.Layer;
import com.carto.layers.LayerVector;
import com.carto.layers.VectorTileLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.concurrent.atomic.AtomicReference;

/** The map's jobs behind the licence check, from the map API's setup in its container through the sample venue. */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    private AppCompatActivity activity;
    private ActivityController<Host> host;
    private MainMapFragment fragment;
    private FrameLayout container;
    private volatile String setup;

    /** Stands for the app's activity: it builds the map's container in onCreate, so the container is there again when the screen turns. */
    public static class Host extends AppCompatActivity {
        static final int CONTAINER = View.generateViewId();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    @Test
    public void setsUpTheMapAndDrawsTheSampleProperty() {
        CalvitiaMapApi mapApi = mapWithSampleProperty();
        assertNotNull(mapApi.getPropertyLayer(1));
        // The property's outdoor entities: plaza and parking as polygons, the walkway as a line.
        await(() -> features(0, "entities").size() == 3);
        assertEquals(new TreeSet<>(Arrays.asList(101L, 102L, 103L)), features(0, "entities").keySet());
    }

    @Test
    public void withTheLicenceRefusedTheMapStaysOutOfItsContainer() {
        EngineLicence.leaveVerifiedStateForTest();
        CalvitiaMapApi mapApi = mapSetUp();
        assertTrue(setup, setup.startsWith("failure"));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(activity.getSupportFragmentManager().findFragmentById(container.getId()));
        assertNotEquals(LicenceStatus.VERIFIED, mapApi.getCoreApi().licenceManager().getLicenceStatus());
    }

    @Test
    public void selectsBuildingAndFloorsAndDrawsTheVenueEntities() {
        CalvitiaMapApi mapApi = mapWithSampleProperty();
        BuildingLayers building = selectNorthHall(mapApi);
        assertEquals(11, mapApi.getSelectedLocation().getBuildingId());
        assertEquals(Integer.valueOf(111), building.getCurrentFloorId());

        // Ground floor: shop, cafe, elevator and stairs as polygons, the corridor as a line, labels for the
        // restroom and entrance points, and their icons (default app-style icons) as markers there.
        await(() -> features(111, "entity_labels").containsKey(1115L));
        assertEquals(new TreeSet<>(Arrays.asList(1111L, 1112L, 1114L, 1116L, 1124L)), features(111, "entities").keySet());
        assertTrue(((PolygonGeometry) features(111, "entities").get(1112L).getGeometry()).containsPos(new MapPos(5736365, 2911775)));
        assertTrue(features(111, "entity_labels").keySet().containsAll(Arrays.asList(1113L, 1115L)));
        VectorElementMapLayer icons = building.getFloorLayer(111).getIconLayer();
        await(() -> icons.getAll().size() == 2);
        Set<String> iconPositions = new TreeSet<>();
        for (int i = 0; i < icons.getAll().size(); i++) {
            MapPos pos = field(icons.getAll().get(i), "pos");
            iconPositions.add(Math.round(pos.getX()) + "," + Math.round(pos.getY()));
        }
        assertEquals(new TreeSet<>(Arrays.asList("5736390,2911772", "5736360,2911760")), iconPositions);
        assertTrue(tileLayerOf(111).isVisible());
        assertFalse(tileLayerOf(112).isVisible());

        mapApi.switchFloor(11, 112);
        await(() -> Integer.valueOf(112).equals(building.getCurrentFloorId()));
        assertTrue(tileLayerOf(112).isVisible());
        assertFalse(tileLayerOf(111).isVisible());
        assertEquals(new TreeSet<>(Arrays.asList(1121L, 1122L, 1123L, 1125L)), features(112, "entities").keySet());

        // The first floor's map overlay (stubs/venue/overlays.json) comes from the server through the
        // SQLite cache onto the floor's overlay layer: its polygon around the seating area and its text.
        VectorElementMapLayer overlays = building.getFloorLayer(112).getOverlayLayer();
        await(() -> overlays.getAll().size() == 2);
        Polygon seating = (Polygon) overlays.getAll().get(0);
        assertTrue(((PolygonGeometry) seating.getGeometry()).containsPos(mercator(51.5305986, 25.2931729)));
        assertFalse(((PolygonGeometry) seating.getGeometry()).containsPos(mercator(51.5303, 25.2931729)));
        assertTrue(overlays.getAll().get(1) instanceof Text);
        try (Cursor cached = SQLiteDatabase.openDatabase(activity.getDatabasePath("MapOverlaysDb").getPath(), null, SQLiteDatabase.OPEN_READONLY)
                .rawQuery("SELECT MAP_OVERLAY_ITEMS_JSON FROM MapOverlays WHERE PROPERTY_ID = ? AND BUILDING_ID = ? AND FLOOR_ID = ?", new String[]{"1", "11", "112"})) {
            assertTrue(cached.moveToFirst());
            assertTrue(cached.getString(0).contains("overlay-1"));
        }
    }

    /** The web Mercator (EPSG:3857) position of a longitude and latitude. */
    private static MapPos mercator(double longitude, double latitude) {
        return new MapPos(Math.toRadians(longitude) * EPSG3857.EARTH_RADIUS,
                Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) * EPSG3857.EARTH_RADIUS);
    }

    @Test
    public void tapOnAnEntitySelectsItAndATapBesideDeselects() {
        CalvitiaMapApi mapApi = mapWithSampleProperty();
        BuildingLayers building = selectNorthHall(mapApi);
        await(() -> features(111, "entities").containsKey(1112L));
        CalvitiaMapView mapView = fragment.getMapView();
        mapView.setFocusPos(new MapPos(5736360, 2911780), 0);
        mapView.setZoom(19, 0);

        tap(mapView, new MapPos(5736365, 2911775));
        await(() -> mapApi.getSelectedEntity() != null);
        assertEquals(1112, mapApi.getSelectedEntity().getEntityId());
        MBVectorTileDecoder decoder = (MBVectorTileDecoder) tileLayerOf(111).getTileDecoder();
        await(() -> "(^1112$)".equals(styleParameter(decoder, "selected_entity_id_regex")));
        VectorElementMapLayer pins = building.getFloorLayer(111).getPinLayer();
        await(() -> pins.getAll().size() == 1);

        // Beside every entity of the floor (the corridor runs 15 m south of it).
        mapView.setZoom(19, 0);
        tap(mapView, new MapPos(5736330, 2911805));
        await(() -> mapApi.getSelectedEntity() == null);
        await(() -> "".equals(styleParameter(decoder, "selected_entity_id_regex")));
        await(() -> pins.getAll().size() == 0);
    }

    @Test
    public void afterTheScreenTurnsTheMapIsOnTheScreenAgain() {
        CalvitiaMapApi mapApi = mapWithSampleProperty();
        turnTheScreen(mapApi);
        assertTrue(fragment.getMapView().isAttachedToWindow());
    }

    @Test
    public void afterTheScreenTurnsTheBlueDotStillShowsThePosition() {
        CalvitiaMapApi mapApi = mapWithSampleProperty();
        selectNorthHall(mapApi);
        turnTheScreen(mapApi);
        // One access point of the North Hall's ground floor heard: the user stands at it.
        VenueScans.scanUntil(mapApi.getCoreApi(), () -> blueDotAt(mapApi, 5736370, 2911770), "aa:00:00:00:11:02", -50f);
    }

    @Test
    public void blueDotAndCameraFollowThePositionFromTheCoreWithRecentreAndCompassButtons() {
        CalvitiaMapApi mapApi = mapWithSampleProperty();
        selectNorthHall(mapApi);
        CalvitiaMapView mapView = fragment.getMapView();
        mapApi.setCameraFollowUser(true);

        // One access point of the North Hall's ground floor heard: the user stands at it.
        VenueScans.scanUntil(mapApi.getCoreApi(), () -> blueDotAt(mapApi, 5736370, 2911770), "aa:00:00:00:11:02", -50f);
        await(() -> mapView.getFocusPos().getX() == 5736370 && mapView.getFocusPos().getY() == 2911770);
        VenueScans.scanUntil(mapApi.getCoreApi(), () -> blueDotAt(mapApi, 5736390, 2911800), "aa:00:00:00:11:04", -50f);
        await(() -> mapView.getFocusPos().getX() == 5736390 && mapView.getFocusPos().getY() == 2911800);

        // Panned away and no longer following, the recentre button brings the camera back to the user.
        mapApi.setCameraFollowUser(false);
        mapView.setFocusPos(new MapPos(5736000, 2911000), 0);
        viewOf(fragment.getView(), Button.class, button -> activity.getString(R.string.recentre).contentEquals(button.getText())).performClick();
        await(() -> mapView.getFocusPos().getX() == 5736390 && mapView.getFocusPos().getY() == 2911800);

        mapView.setMapRotation(45, 0);
        viewOf(fragment.getView(), ImageButton.class, button -> true).performClick();
        await(() -> mapView.getMapRotation() == 0);
    }

    @Test
    public void tapOnTheBlueDotShowsTheUsersFloor() {
        CalvitiaMapApi mapApi = mapWithSampleProperty();
        BuildingLayers building = selectNorthHall(mapApi);
        CalvitiaMapView mapView = fragment.getMapView();
        // Scanned until the dot shows the user inside the building (its heading marker) at the ground floor's access point.
        VenueScans.scanUntil(mapApi.getCoreApi(), () -> blueDotAt(mapApi, 5736370, 2911770)
                && mapApi.getLayerManager().getTopLayer().getAll().get(1).isVisible(), "aa:00:00:00:11:02", -50f);
        mapApi.switchFloor(11, 112);
        await(() -> Integer.valueOf(112).equals(building.getCurrentFloorId()));
        mapView.setFocusPos(new MapPos(5736360, 2911780), 0);
        mapView.setZoom(19, 0);

        tap(mapView, new MapPos(5736370, 2911770));
        await(() -> Integer.valueOf(111).equals(building.getCurrentFloorId()));
        assertTrue(tileLayerOf(111).isVisible());
    }

    /** The first view of the type in the tree that passes the test. */
    private static <T extends View> T viewOf(View view, Class<T> type, Predicate<T> test) {
        if (type.isInstance(view) && test.test(type.cast(view))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = viewOf(((ViewGroup) view).getChildAt(i), type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void drawsTheRouteFromTheCoreAndTheNavigationProgress() {
        CalvitiaMapApi mapApi = mapWithSampleProperty();
        BuildingLayers building = selectNorthHall(mapApi);
        RouteOptions options = new RouteOptions();
        options.setIncludeElevators(true);
        RouteRequest request = new RouteRequest.Builder().setRouteOptions(options)
                .setStartWaypoint(new Waypoint.Builder().addLocation(new EntityZone(1, 11, 111, 1115).getLocation()).build())
                .addDestinationWaypoint(new Waypoint.Builder().addLocation(new EntityZone(1, 11, 112, 1123).getLocation()).build())
                .build();
        AtomicReference<Object> response = new AtomicReference<>();
        mapApi.requestRouting(request, new RoutingRequestCallback() {
            @Override
            public void onSuccess(RoutingResponse routingResponse) {
                response.set(routingResponse);
            }

            @Override
            public void onError(CppRouteResponse.SDKErrorType errorType, List<String> errors) {
                response.set(errorType + " " + errors);
            }
        });
        await(() -> response.get() != null);
        Route route = ((RoutingResponse) response.get()).getCurRoute();
        assertEquals(2, route.getSegments().size());
        MercatorVector groundPath = route.getSegments().get(0).getPath();
        MercatorVector firstFloorPath = route.getSegments().get(1).getPath();
        VectorElementMapLayer ground = building.getFloorLayer(111).getRoutingLayer();
        VectorElementMapLayer firstFloor = building.getFloorLayer(112).getRoutingLayer();
        // Each floor's part of the route as a blue line, the start marker below and the end marker above.
        await(() -> ground.getAll().size() == 2 && firstFloor.getAll().size() == 2);
        assertEquals(points(groundPath, 0, groundPath.size()), points((Line) ground.getAll().get(1)));
        assertEquals(Colours.Calvitia.PATH_COLOR_BLUE, RendererState.<LineStyle>field(ground.getAll().get(1), "style").getColor().getARGB());
        assertEquals(points(groundPath, 0, 1), points(RendererState.<MapPos>field(ground.getAll().get(0), "pos")));
        assertEquals(points(firstFloorPath, 0, firstFloorPath.size()), points((Line) firstFloor.getAll().get(1)));
        assertEquals(points(firstFloorPath, firstFloorPath.size() - 1, firstFloorPath.size()), points(RendererState.<MapPos>field(firstFloor.getAll().get(0), "pos")));
        // the markers' images: the start's blue dot and the destination's red one
        assertEquals(0xFF1E88E5, pixel((Marker) ground.getAll().get(0)));
        assertEquals(0xFFD32F2F, pixel((Marker) firstFloor.getAll().get(0)));

        AtomicReference<RouteUserProgress> progress = new AtomicReference<>();
        AtomicReference<RouteNode> instruction = new AtomicReference<>();
        mapApi.startNavigation(route, new RoutingStatusCallback() {
            @Override
            public void onRoutingStatus(boolean status, Route route) {
            }

            @Override
            public void onRouteSegmentReached(RouteSegment routeSegment, List<RouteSegment> arrived, List<RouteSegment> alternate) {
            }

            @Override
            public void onRouteInstruction(RouteNode routeNode, RouteNode nextRouteNode) {
                instruction.set(routeNode);
            }

            @Override
            public void onUserProgressAlongRoute(RouteUserProgress routeUserProgress) {
                progress.set(routeUserProgress);
            }

            @Override
            public void onRouteRecalculation(Route route) {
            }

            @Override
            public void onDestinationReached(Waypoint waypoint) {
            }
        });
        // At the access point 11:03 the user is nearest the route's third point: the part walked turns grey.
        VenueScans.scanUntil(mapApi.getCoreApi(), () -> progress.get() != null && ground.getAll().size() == 2
                && ground.getAll().get(0) instanceof Line && RendererState.<MapPosVector>field(ground.getAll().get(0), "poses").size() == 3, "aa:00:00:00:11:03", -50f);
        assertEquals(points(groundPath, 0, 3), points((Line) ground.getAll().get(0)));
        assertEquals(Colours.Calvitia.PATH_COLOR_GRAY, RendererState.<LineStyle>field(ground.getAll().get(0), "style").getColor().getARGB());
        assertEquals(points(groundPath, 2, groundPath.size()), points((Line) ground.getAll().get(1)));
        assertEquals(Colours.Calvitia.PATH_COLOR_BLUE, RendererState.<LineStyle>field(ground.getAll().get(1), "style").getColor().getARGB());
        // the map's current instruction is the one the navigation reported, past the route's start
        assertNotEquals(route.getStartRouteNode(), instruction.get());
        assertEquals(instruction.get(), mapApi.getCurNavigationInstruction());
    }

    private static List<String> points(MercatorVector path, int from, int to) {
        List<String> points = new ArrayList<>();
        for (int i = from; i < to; i++) {
            points.add(path.get(i).getX() + "," + path.get(i).getY());
        }
        return points;
    }

    private static List<String> points(Line line) {
        List<String> points = new ArrayList<>();
        MapPosVector poses = field(line, "poses");
        for (int i = 0; i < poses.size(); i++) {
            points.addAll(points(poses.get(i)));
        }
        return points;
    }

    private static List<String> points(MapPos pos) {
        return List.of(pos.getX() + "," + pos.getY());
    }

    /** The colour at the centre of the marker's image. */
    private static int pixel(Marker marker) {
        android.graphics.Bitmap image = field(field(marker.getStyle(), "bitmap"), "image");
        return image.getPixel(12, 12);
    }

    /** The value of the style parameter the floor's tiles are decoded with. */
    private static String styleParameter(MBVectorTileDecoder decoder, String name) {
        synchronized (decoder) {
            return RendererState.<Map<String, String>>field(decoder, "parameters").get(name);
        }
    }

    /** Whether the visible marker of the blue dot on the map's top layer stands at the position. */
    private static boolean blueDotAt(CalvitiaMapApi mapApi, double x, double y) {
        VectorElementVector elements = mapApi.getLayerManager().getTopLayer().getAll();
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i) instanceof Marker && elements.get(i).isVisible()) {
                MapPos pos = field(elements.get(i), "pos");
                return Math.abs(pos.getX() - x) < 0.5 && Math.abs(pos.getY() - y) < 0.5;
            }
        }
        return false;
    }

    @Test
    public void styleAndPerspectiveAndLanguageReachTheBaseAndFloorLayers() {
        CalvitiaMapApi mapApi = mapWithSampleProperty();
        selectNorthHall(mapApi);
        await(() -> tileLayerOf(111) != null);
        MBVectorTileDecoder floor = (MBVectorTileDecoder) tileLayerOf(111).getTileDecoder();
        await(() -> fragment.getMapView().getLayers().get(0) instanceof VectorTileLayer
                && ((VectorTileLayer) fragment.getMapView().getLayers().get(0)).getDataSource() instanceof MBTilesTileDataSource);
        VectorTileLayer base = (VectorTileLayer) fragment.getMapView().getLayers().get(0);
        assertEquals("defaultstyle", field(field(floor, "styleSet"), "styleName"));
        try {
            mapApi.applyMapStyle(2, activity);
            assertEquals("darkstyle", field(field(floor, "styleSet"), "styleName"));
            VectorTileLayer darkBase = (VectorTileLayer) fragment.getMapView().getLayers().get(0);
            assertTrue(darkBase != base && darkBase.getTileDecoder().getBackgroundColor() != base.getTileDecoder().getBackgroundColor());

            mapApi.applyMapPerspective(MapPerspective.MAP_3D);
            assertEquals("true", styleParameter(floor, "use_3d"));

            mapApi.setLanguageCode("ar");
            await(() -> "ar".equals(styleParameter(floor, "lang")));
        } finally {
            mapApi.applyMapStyle(1, activity);
            mapApi.applyMapPerspective(MapPerspective.MAP_2D);
            mapApi.setLanguageCode("en");
        }
        assertEquals("defaultstyle", field(field(floor, "styleSet"), "styleName"));
        assertEquals("false", styleParameter(floor, "use_3d"));
    }

    @Test
    public void highlightsAnEntityInItsColourUntilRemoved() {
        CalvitiaMapApi mapApi = mapWithSampleProperty();
        selectNorthHall(mapApi);
        await(() -> features(112, "entities").containsKey(1123L));
        MBVectorTileDecoder firstFloor = (MBVectorTileDecoder) tileLayerOf(112).getTileDecoder();
        Entity foodCourt = mapApi.getCoreApi().propertyManager().getEntity(1, 11, 112, 1123);

        mapApi.highlightEntity(foodCourt, "#FF8800");
        await(() -> "(^1123$)".equals(styleParameter(firstFloor, "custom_highlight_entity_id_regex_1")));
        assertEquals("#FF8800", styleParameter(firstFloor, "custom_highlight_color_1"));

        mapApi.removeEntityHighlight(foodCourt);
        await(() -> "".equals(styleParameter(firstFloor, "custom_highlight_entity_id_regex_1")));
    }

    @Test
    public void aBuildingTakenOffTheMapIsDrawnAgainWhenSelectedAgain() {
        CalvitiaMapApi mapApi = mapWithSampleProperty();
        VectorElementMapLayer icons = selectNorthHall(mapApi).getFloorLayer(111).getIconLayer();
        await(() -> icons.getAll().size() == 2);
        // As a tap on the South Hall does: the North Hall is taken off the map, the South Hall selected.
        assertTrue(mapApi.removeBuildingFromMap(11, true));
        mapApi.setSelectedBuilding(12);
        await(() -> mapApi.getSelectedLocation().getBuildingId() == 12);

        assertSame(icons, selectNorthHall(mapApi).getFloorLayer(111).getIconLayer());
        await(() -> icons.getAll().size() == 2);
        assertFalse(icons.isNull());
    }

    @Test
    public void twoPropertiesSelectedTogetherAreBothReportedCachedAndDrawn() {
        EngineLicence.enterVerifiedStateForTest();
        CalvitiaMapApi mapApi = mapSetUp();
        assertEquals("success", setup);
        download(mapApi, 1);
        download(mapApi, 2);
        List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        // As the prefetch does for every downloaded property: one selection right after the other.
        for (int propertyId : new int[]{1, 2}) {
            mapApi.selectPropertyAndDrawIfNeeded(propertyId, new MapApi.SelectPropertyListener() {
                @Override
                public void onCached(boolean success, int propertyId) {
                    heard.add("cached " + propertyId);
                }

                @Override
                public void onPlotted(boolean success, int propertyId) {
                    heard.add("plotted " + propertyId);
                }
            });
        }
        await(() -> heard.size() >= 4);
        assertEquals(new TreeSet<>(Arrays.asList("cached 1", "plotted 1", "cached 2", "plotted 2")), new TreeSet<>(heard));
    }

    @Test
    public void aClosedMapScreenIsNoLongerCalledByThePositioningCore() throws Exception {
        CalvitiaMapApi mapApi = mapWithSampleProperty();
        MainMapFragment closed = fragment;
        assertTrue(listensForPositionVisibility(mapApi, closed));
        // The screen leaves the map: the map fragment is taken out of its container.
        activity.getSupportFragmentManager().beginTransaction().remove(closed).commitNow();
        assertFalse(listensForPositionVisibility(mapApi, closed));
    }

    @Test
    public void aMapScreenTakenOutOfItsContainerAsTheCameraMovesLeavesTheAppRunning() {
        mapWithSampleProperty();
        MainMapFragment closed = fragment;
        closed.getMapView().setFocusPos(new MapPos(5736000, 2911000), 0);
        activity.getSupportFragmentManager().beginTransaction().remove(closed).commitNow();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentById(container.getId()));
    }

    /** Whether one of the positioning core's position visibility listeners calls into the fragment. */
    private static boolean listensForPositionVisibility(CalvitiaMapApi mapApi, Object fragment) throws Exception {
        Object positioning = field(((CalvitiaCoreApi) mapApi.getCoreApi()).getCalvitiaPrivateApi(), "mCalvitiaPositioning");
        for (Object listener : RendererState.<Set<?>>field(positioning, "positionVisibilityListeners")) {
            for (java.lang.reflect.Field captured : listener.getClass().getDeclaredFields()) {
                captured.setAccessible(true);
                if (captured.get(listener) == fragment) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Selects building 11 (North Hall) as the app does and waits until it is drawn. */
    private static BuildingLayers selectNorthHall(CalvitiaMapApi mapApi) {
        AtomicReference<Boolean> plotted = new AtomicReference<>();
        mapApi.setSelectedBuilding(11, new MapDataSelection.Listener() {
            @Override
            public void onMapDataCached(Common.MapDataType dataType, int id, boolean success) {
            }

            @Override
            public void onMapDataPlotted(Common.MapDataType dataType, int id, boolean success) {
                plotted.set(success);
            }
        });
        await(() -> plotted.get() != null);
        assertTrue(plotted.get());
        BuildingLayers building = mapApi.getBuildingLayers(11);
        await(() -> building.getCurrentFloorId() != null);
        return building;
    }

    /** A tap as the user makes it: a touch down and up on the map view at the map position. */
    private static void tap(CalvitiaMapView mapView, MapPos pos) {
        ScreenPos screen = RendererState.screenPos(mapView, pos);
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, screen.getX(), screen.getY(), 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, screen.getX(), screen.getY(), 0));
    }

    /** The tile layer of the map view that holds the floor's entities. */
    private VectorTileLayer tileLayerOf(int floorId) {
        LayerVector all = fragment.getMapView().getLayers().getAll();
        for (int i = 0; i < all.size(); i++) {
            Layer layer = all.get(i);
            if (layer instanceof VectorTileLayer && !features((VectorTileLayer) layer, floorId, "entities").isEmpty()) {
                return (VectorTileLayer) layer;
            }
        }
        return null;
    }

    /** The features of the floor in the named source layer, by entity id, over all of the map view's tile layers. */
    private Map<Long, Feature> features(int floorId, String sourceLayerName) {
        Map<Long, Feature> features = new TreeMap<>();
        LayerVector all = fragment.getMapView().getLayers().getAll();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof VectorTileLayer) {
                features.putAll(features((VectorTileLayer) all.get(i), floorId, sourceLayerName));
            }
        }
        return features;
    }

    private static Map<Long, Feature> features(VectorTileLayer layer, int floorId, String sourceLayerName) {
        Map<Long, Feature> features = new TreeMap<>();
        if (!(layer.getDataSource() instanceof GeoJSONVectorTileDataSource)) {
            return features;
        }
        GeoJSONVectorTileDataSource source = (GeoJSONVectorTileDataSource) layer.getDataSource();
        for (Map.Entry<Integer, String> sourceLayer : source.getLayerNames().entrySet()) {
            FeatureCollection collection = source.getLayerFeatureCollection(sourceLayer.getKey());
            for (int i = 0; sourceLayer.getValue().equals(sourceLayerName) && collection != null && i < collection.getFeatureCount(); i++) {
                Feature feature = collection.getFeature(i);
                if (feature.getProperties().getObjectElement("FLOOR_ID").getLong() == floorId) {
                    assertNull("one feature per entity", features.put(feature.getProperties().getObjectElement("ENTITY_ID").getLong(), feature));
                }
            }
        }
        return features;
    }

    /** The map API's setup into its container as the app starts it; waits for its result in {@link #setup}. */
    private CalvitiaMapApi mapSetUp() {
        Application application = RuntimeEnvironment.getApplication();
        com.calvitia.positioning.CoreApi coreApi = CoreApiTestSupport.coreApi();
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE);

        host = Robolectric.buildActivity(Host.class);
        activity = host.setup().get();
        container = activity.findViewById(Host.CONTAINER);

        CalvitiaMapApi mapApi = (CalvitiaMapApi) CalvitiaMapApi.newInstance(activity, coreApi);
        initialize(mapApi);
        return mapApi;
    }

    /** The map API's setup into the activity's container; waits for its result in {@link #setup}. */
    private void initialize(CalvitiaMapApi mapApi) {
        setup = null;
        mapApi.initializeCalvitiaMapApi(new MapInitializationDetails(activity, container), new MapApi.MapInitCallback() {
            @Override
            public void onCoreInitiated() {
            }

            @Override
            public void onMessage(MessageType messageType, String message) {
            }

            @Override
            public void onFailure(SdkError sdkError) {
                setup = "failure " + sdkError.errorCode + " " + sdkError.errorMessage;
            }

            @Override
            public void onSuccess() {
                setup = "success";
            }
        });
        await(() -> setup != null);
    }

    /** The screen turns: the activity is built anew and sets the map API up in its container again, as on its first start. */
    private void turnTheScreen(CalvitiaMapApi mapApi) {
        host.recreate();
        activity = host.get();
        container = activity.findViewById(Host.CONTAINER);
        initialize(mapApi);
        assertEquals("success", setup);
        // a map set up already is added to the container again 200 ms later
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        fragment = (MainMapFragment) activity.getSupportFragmentManager().findFragmentById(container.getId());
        fragment.getMapView().layout(0, 0, 1080, 1920);
    }

    /** The map API set up into its container behind the licence check, with the sample property 1 downloaded and drawn. */
    private CalvitiaMapApi mapWithSampleProperty() {
        EngineLicence.enterVerifiedStateForTest();
        CalvitiaMapApi mapApi = mapSetUp();
        assertEquals("success", setup);
        await(() -> activity.getSupportFragmentManager().findFragmentById(container.getId()) instanceof MainMapFragment);
        fragment = (MainMapFragment) activity.getSupportFragmentManager().findFragmentById(container.getId());
        fragment.getMapView().layout(0, 0, 1080, 1920);

        download(mapApi, 1);
        AtomicReference<Boolean> plotted = new AtomicReference<>();
        mapApi.selectPropertyAndDrawIfNeeded(1, new MapApi.SelectPropertyListener() {
            @Override
            public void onCached(boolean success, int propertyId) {
            }

            @Override
            public void onPlotted(boolean success, int propertyId) {
                plotted.set(success);
            }
        });
        await(() -> plotted.get() != null);
        assertTrue(plotted.get());
        return mapApi;
    }

    /** Downloads the property as the app does and waits until it is complete. */
    private void download(CalvitiaMapApi mapApi, int propertyId) {
        AtomicReference<String> download = new AtomicReference<>();
        mapApi.startPropertyDownload(activity, propertyId, new PropertyDownloadManager.Listener() {
            @Override
            public void onComplete(int propertyId) {
                download.set("complete");
            }

            @Override
            public void onFail(int propertyId, Exception exception) {
                download.set("fail " + exception);
            }
        });
        await(() -> download.get() != null);
        assertEquals("complete", download.get());
    }
}
