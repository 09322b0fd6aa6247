package com.calvitia.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;

import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.map.MapApi;
import com.calvitia.map.RendererState;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.FloorLayer;
import com.calvitia.map.views.MapParams;
import com.calvitia.map.views.MapPerspective;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.ui.R;
import com.calvitia.ui.map.routing.navigation.NavigationModeFragment;
import com.calvitia.ui.map.routing.preview.RoutePreviewFragment;
import com.calvitia.ui.map.selected_entity.EntityDetailFragment;
import com.calvitia.ui.map.selected_mapoverlay.MapOverlayDetailFragment;
import com.calvitia.ui.search.SearchDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The map screen's own controls on the sample venue: property info, floor selector, style popup, map-overlay detail, speech. */
@RunWith(RobolectricTestRunner.class)
public class MapControlsJobsTest {

    @After
    public void closeTheScreen() {
        MapScreen.close();
    }

    @Test
    public void propertyInfoNamesThePropertyAndTheChosenBuilding() {
        MapScreen screen = MapScreen.open();
        PropertyInfoFragment info = screen.shown(PropertyInfoFragment.class);
        choose(screen, "Bean", "Bean Cafe");
        MapScreen.text(info.getView(), "Sample Venue");
        MapScreen.text(info.getView(), "North Hall");
    }

    @Test
    public void floorSelectorSwitchesTheMapToTheNextFloor() {
        MapScreen screen = MapScreen.open();
        choose(screen, "Bean", "Bean Cafe");
        screen.shown(EntityDetailFragment.class);
        MapApi mapApi = screen.activity.provideCalvitiaUiApi().getMapApi();
        CoreApiTestSupport.await(() -> currentFloor(mapApi) == 111);
        View selector = screen.map.getView().findViewById(R.id.floorSelectorParent);
        MapScreen.text(selector, "G");
        MapScreen.click(screen.map.getView().findViewById(R.id.floorChangerUp));
        CoreApiTestSupport.await(() -> currentFloor(mapApi) == 112);
        MapScreen.text(selector, "L1");
    }

    @Test
    public void stylePopupDrawsTheMapDarkAndIn3dAndTheMapKeepsIt() {
        MapScreen screen = MapScreen.open();
        MapApi mapApi = screen.activity.provideCalvitiaUiApi().getMapApi();
        CoreApiTestSupport.await(() -> "defaultstyle false".equals(groundFloorStyle(mapApi)));
        MapScreen.click(screen.map.getView().findViewById(R.id.ib_map_options));
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((RadioButton) popup.getContentView().findViewById(R.id.radioMapTypeDark)).setChecked(true);
        ((CompoundButton) popup.getContentView().findViewById(R.id.toggle3d)).setChecked(true);
        // North Hall's ground floor as the renderer draws it
        assertEquals("darkstyle true", groundFloorStyle(mapApi));
        // the user leaves the map for inside home; with the style and perspective the app starts a
        // process with (DemoApplication's), the map opened again is dark and in 3D
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        CoreApiTestSupport.await(() -> !screen.map.isAdded());
        MapParams.baseMapStyle = 1;
        MapParams.mapPerspective = MapPerspective.MAP_2D;
        MainActivityStart.tap(screen.activity.findViewById(com.calvitia.fifaqatarnavigate.R.id.map_fragment));
        CoreApiTestSupport.await(() -> screen.shown(MapFragment.class) != screen.map && "darkstyle true".equals(groundFloorStyle(mapApi)));
    }

    @Test
    public void searchingAMapOverlayShowsItsDetail() {
        MapScreen screen = MapScreen.open();
        choose(screen, "Seat", "Seats for 40 people");
        MapOverlayDetailFragment detail = screen.shown(MapOverlayDetailFragment.class);
        MapScreen.text(detail.getView(), "North Hall");
    }

    @Test
    public void wrongFloorHelpMovesTheMapToTheChosenFloor() {
        MapScreen screen = MapScreen.open();
        FloorChooserDialog floors = wrongFloorChooser(screen);
        MapApi mapApi = screen.activity.provideCalvitiaUiApi().getMapApi();
        MapScreen.text(MapScreen.root(floors), "Ground floor");
        MapScreen.clickText(MapScreen.root(floors), "Level 1");
        CoreApiTestSupport.await(() -> currentFloor(mapApi) == 112);
    }

    @Test
    public void wrongLocationHelpPutsTheUserAtThePlacePicked() {
        MapScreen screen = MapScreen.open();
        choose(screen, "Bean", "Bean Cafe");
        MapApi mapApi = screen.activity.provideCalvitiaUiApi().getMapApi();
        CoreApiTestSupport.await(() -> mapApi.getSelectedLocation().getBuildingData() != null);
        String incorrectLocation = RuntimeEnvironment.getApplication().getString(R.string.incorrectLocation);
        // no position yet: the user sets it at the map's centre
        MapScreen.click(screen.map.getView().findViewById(R.id.assisted_positioning_btn));
        MapScreen.clickText(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), incorrectLocation);
        ChooseUserPositionFragment picker = screen.shown(ChooseUserPositionFragment.class);
        MapScreen.click(picker.getView().findViewById(R.id.btnSetLocation));
        CoreApiTestSupport.await(() -> mapApi.getCoreApi().locationManager().getCurrentUserZone() != null);
        // with a position, the places near it are offered
        MapScreen.click(screen.map.getView().findViewById(R.id.assisted_positioning_btn));
        MapScreen.clickText(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), incorrectLocation);
        LocationChooserDialog chooser = screen.shown(LocationChooserDialog.class);
        MapScreen.clickText(MapScreen.root(chooser), "Restroom");
        CoreApiTestSupport.await(() -> {
            com.calvitia.corepositioning.cppObjects.swig.Position at = (com.calvitia.corepositioning.cppObjects.swig.Position)
                    mapApi.getCoreApi().locationManager().getCurrentUserZone();
            return Math.abs(at.getX() - 5736390.0) < 1 && Math.abs(at.getY() - 2911772.0) < 1;
        });
    }

    @Test
    public void theScreenTurningWhileTheFloorChooserShowsKeepsTheMap() {
        wrongFloorChooser(MapScreen.open());
        // the screen turns while the chooser shows: the map is built anew, without the chooser
        MapScreen.turnTheScreen(MapFragment.class, FloorChooserDialog.TAG);
    }

    /** Bean Cafe chosen on its floor, then the assisted-positioning menu's wrong-floor help: the floor chooser. */
    private static FloorChooserDialog wrongFloorChooser(MapScreen screen) {
        choose(screen, "Bean", "Bean Cafe");
        MapApi mapApi = screen.activity.provideCalvitiaUiApi().getMapApi();
        CoreApiTestSupport.await(() -> currentFloor(mapApi) == 111 && mapApi.getSelectedLocation().getBuildingData() != null);
        MapScreen.click(screen.map.getView().findViewById(R.id.assisted_positioning_btn));
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MapScreen.clickText(popup.getContentView(), RuntimeEnvironment.getApplication().getString(R.string.incorrectFloor));
        return screen.shown(FloorChooserDialog.class);
    }

    @Test
    public void speechTurnedOffInNavigationSaysSoAndStaysOffForTheNextNavigation() {
        MapScreen screen = MapScreen.open();
        RoutePreviewFragment preview = RoutingJobsTest.previewRoute(screen, "Fresh", "Fresh Market");
        CompoundButton speech = speechBoxInNavigation(screen, preview);
        assertTrue(speech.isChecked());
        speech.performClick();
        MapScreen.text(screen.map.getView(), screen.activity.getString(R.string.speech_status_disabled).toUpperCase());
        // the user leaves navigation and the map for inside home, then navigates the itinerary again from the map
        for (int press = 0; press < 4 && screen.map.isAdded(); press++) {
            screen.activity.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        CoreApiTestSupport.await(() -> !screen.map.isAdded());
        MainActivityStart.tap(screen.activity.findViewById(com.calvitia.fifaqatarnavigate.R.id.map_fragment));
        ItineraryFragment itinerary = RoutingJobsTest.openItinerary(screen);
        assertFalse(speechBoxInNavigation(screen, RoutingJobsTest.directions(screen, itinerary)).isChecked());
    }

    /** The speech switch as the map shows it once the route previewed is navigated. */
    private static CompoundButton speechBoxInNavigation(MapScreen screen, RoutePreviewFragment preview) {
        MapScreen.click(preview.getView().findViewById(R.id.btnGo));
        screen.shown(NavigationModeFragment.class);
        CompoundButton speech = screen.shown(MapFragment.class).getView().findViewById(R.id.speech_chk_box);
        CoreApiTestSupport.await(speech::isShown);
        return speech;
    }

    static void choose(MapScreen screen, String query, String result) {
        MapScreen.clickPlace(search(screen, query), result);
    }

    /** The map's search, opened once the last one has gone, with the query submitted. */
    static View search(MapScreen screen, String query) {
        CoreApiTestSupport.await(() -> screen.map.getParentFragmentManager().findFragmentByTag(SearchDialogFragment.TAG) == null);
        MapScreen.click(screen.map.getView().findViewById(R.id.btnSearch));
        SearchDialogFragment search = screen.shown(SearchDialogFragment.class);
        ((SearchView) MapScreen.root(search).findViewById(R.id.searchView)).setQuery(query, true);
        return MapScreen.root(search);
    }

    /** The style North Hall's ground floor is drawn in and whether in 3D, as the map's renderer was handed them. */
    private static String groundFloorStyle(MapApi mapApi) {
        BuildingLayers northHall = mapApi.getBuildingLayers(11);
        FloorLayer ground = northHall == null ? null : northHall.getFloorLayer(111);
        if (ground == null || ground.getEntityLayer() == null) {
            return null;
        }
        Object decoder = RendererState.field(ground.getEntityLayer(), "decoder");
        return RendererState.field(RendererState.field(decoder, "styleSet"), "styleName") + " "
                + RendererState.<Map<String, String>>field(decoder, "parameters").get("use_3d");
    }

    private static int currentFloor(MapApi mapApi) {
        return mapApi.getBuildingLayers(11) == null || mapApi.getBuildingLayers(11).getCurFloorLayer() == null ? -1
                : mapApi.getBuildingLayers(11).getCurFloorLayer().getFloorId();
    }
}
