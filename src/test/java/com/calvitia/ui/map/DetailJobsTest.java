package com.calvitia.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;

import com.calvitia.alerts.VenueScans;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.template_core.ui.alerts.ChooseDesignatedSafeAreaDialogFragment;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.map.arbitrary_location.ArbitraryLocationFragment;
import com.calvitia.ui.map.routing.preview.RoutePreviewFragment;
import com.calvitia.ui.map.selected_entity.EntityDetailFragment;
import com.carto.core.MapPos;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * Details the map screen shows of places and of the user: a fixed location, a floor change in doubt,
 * and the location chooser when a route needs the user's unknown position.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    private ActivityController<MainActivity> main;

    @After
    public void closeTheScreens() {
        if (main != null) {
            main.pause().stop();
            EngineLicence.leaveVerifiedStateForTest();
        }
        MapScreen.close();
    }

    /**
     * Tapping the venue's emergency alert as pushed (its notification's deep link with the alert) at
     * the venue: the alert offers the way to its two safe areas, listed one under the other; the one picked,
     * a fixed location, the map shows and routes to.
     */
    @Test
    public void anEmergencyAlertsSafeAreaShowsOnTheMapAsAFixedLocation() throws Exception {
        String alert = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/venue/alerts/emergency.json")),
                StandardCharsets.UTF_8)).getJSONArray("alerts").getJSONObject(0).toString();
        Intent tap = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://share.alerts.example/deeplink/fifaqatarnavigate/alerts/emergency_alert?id=emergency-1"))
                .putExtra("AlertJsonData", alert);
        Location atTheVenue = new Location(LocationManager.NETWORK_PROVIDER);
        atTheVenue.setLatitude(25.2929);
        atTheVenue.setLongitude(51.5310);
        EngineLicence.enterVerifiedStateForTest();
        main = MainActivityStart.launch(atTheVenue, tap);

        CoreApiTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        MapScreen.text(dialog.getWindow().getDecorView(), "Evacuation drill");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChooseDesignatedSafeAreaDialogFragment safeAreas = MapScreen.shown(main.get(), ChooseDesignatedSafeAreaDialogFragment.class);
        // the alert's two safe areas show as rows of their own, one under the other in the list
        Rect assembly = new Rect(), entrance = new Rect();
        assertTrue(((View) MapScreen.text(MapScreen.root(safeAreas), "Assembly point").getParent()).getGlobalVisibleRect(assembly));
        assertTrue(((View) MapScreen.text(MapScreen.root(safeAreas), "South Entrance").getParent()).getGlobalVisibleRect(entrance));
        assertFalse(Rect.intersects(assembly, entrance));
        MapScreen.clickText(MapScreen.root(safeAreas), "Assembly point");

        ArbitraryLocationFragment place = MapScreen.shown(main.get(), ArbitraryLocationFragment.class);
        MapScreen.text(place.getView(), "Level 1");
        MapScreen.text(place.getView(), "North Hall");

        // once the user is placed on the ground floor, Navigate routes there
        CoreApi coreApi = ((CalvitiaMapUiApiProvider) main.get()).provideCalvitiaUiApi().getMapApi().getCoreApi();
        VenueScans.scanUntil(coreApi, () -> userFloor(coreApi) == 111, "aa:00:00:00:11:01", -50f);
        MapScreen.click(place.getView().findViewById(R.id.btnNavigate));
        RoutePreviewFragment preview = MapScreen.shown(main.get(), RoutePreviewFragment.class);
        // the engine names the safe area by the place it lies in, Level 1's food court
        MapScreen.text(preview.getView(), "Start location to Food court");
    }

    /**
     * The engine hears the upper floor louder while the ground floor's access point is still heard:
     * it asks whether the user went up; No keeps the user on the ground floor, Yes moves them up.
     */
    @Test
    public void aFloorChangeInDoubtIsPutToTheUserWhoseAnswerPlacesThem() {
        MapScreen screen = MapScreen.open();
        MapControlsJobsTest.choose(screen, "Bean", "Bean Cafe");
        CoreApi coreApi = screen.activity.provideCalvitiaUiApi().getMapApi().getCoreApi();
        CoreApiTestSupport.await(() -> screen.activity.provideCalvitiaUiApi().getMapApi().getSelectedLocation().getBuildingData() != null);
        VenueScans.scanUntil(coreApi, () -> userFloor(coreApi) == 111, "aa:00:00:00:11:01", -50f);
        String question = screen.activity.getString(R.string.change_floor_question, screen.activity.getString(R.string.up), "Level 1");
        // frames at the screen's pace, so the question's countdown runs in the app's time, not at once
        ShadowChoreographer.setPaused(true);

        TimerConfirmationFragment asked = askedAfterScans(screen, coreApi);
        MapScreen.text(MapScreen.root(asked), question);
        MapScreen.clickText(MapScreen.root(asked), screen.activity.getString(R.string.no));
        CoreApiTestSupport.await(() -> !asked.isAdded());
        assertEquals(111, userFloor(coreApi));

        TimerConfirmationFragment askedAgain = askedAfterScans(screen, coreApi);
        MapScreen.clickText(MapScreen.root(askedAgain), screen.activity.getString(R.string.yes));
        CoreApiTestSupport.await(() -> userFloor(coreApi) == 112);
    }

    /**
     * A place's detail lists its own promotions: Bean Cafe's, then Care Pharmacy's when it is picked on the same
     * map; South Hall's ATM, which has no campaign, lists none.
     */
    @Test
    public void aPlacesDetailListsItsOwnPromotions() {
        MapScreen screen = MapScreen.open();
        MapControlsJobsTest.choose(screen, "Bean", "Bean Cafe");
        CoreApiTestSupport.await(() -> MapScreen.shows(screen.detail(), "Coffee break"));
        MapControlsJobsTest.choose(screen, "Pharm", "Care Pharmacy");
        CoreApiTestSupport.await(() -> MapScreen.shows(screen.detail(), "Health week"));
        assertFalse(MapScreen.shows(screen.detail(), "Coffee break"));

        // the ATM's own row, not the ATM category's
        MapScreen.clickRow(MapControlsJobsTest.search(screen, "ATM"), "ATM", "South Hall");
        CoreApiTestSupport.await(() -> MapScreen.shows(screen.detail(), "ATM")
                && screen.detail().findViewById(R.id.promotionsTitle).getVisibility() == View.GONE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, screen.detail().findViewById(R.id.promotionsTitle).getVisibility());
        assertFalse(MapScreen.shows(screen.detail(), "Health week"));
    }

    /**
     * Navigate from a store's detail while the user's position is unknown: the places of the venue
     * are offered as the start, narrowed by the search; the place picked is where the route starts.
     */
    @Test
    public void navigatingWithoutAPositionStartsAtThePlacePickedInTheChooser() {
        MapScreen screen = MapScreen.open();
        MapControlsJobsTest.choose(screen, "Bean", "Bean Cafe");
        EntityDetailFragment detail = screen.shown(EntityDetailFragment.class);
        MapScreen.click(detail.getView().findViewById(R.id.btnNavigate));
        LocationChooserDialog chooser = screen.shown(LocationChooserDialog.class);
        MapScreen.text(MapScreen.root(chooser), screen.activity.getString(R.string.err_routing_unknown_user_pos_wayfinding));
        ((android.widget.SearchView) MapScreen.root(chooser).findViewById(R.id.svSearchLocation)).setQuery("Rest", false);
        CoreApiTestSupport.await(() -> !MapScreen.shows(MapScreen.root(chooser), "Bean Cafe"));
        MapScreen.clickText(MapScreen.root(chooser), "Restroom");

        RoutePreviewFragment preview = screen.shown(RoutePreviewFragment.class);
        // the route's start and destination as the engine names them
        MapScreen.text(preview.getView(), "Restroom to Cafe");
        Position at = (Position) screen.activity.provideCalvitiaUiApi().getMapApi().getCoreApi().locationManager().getCurrentUserZone();
        assertEquals(5736390.0, at.getX(), 1);
        assertEquals(2911772.0, at.getY(), 1);
    }

    @Test
    public void theScreenTurningWhileTheLocationChooserShowsKeepsThePlacesDetail() {
        MapScreen screen = MapScreen.open();
        MapControlsJobsTest.choose(screen, "Bean", "Bean Cafe");
        MapScreen.click(screen.shown(EntityDetailFragment.class).getView().findViewById(R.id.btnNavigate));
        screen.shown(LocationChooserDialog.class);
        // the screen turns while the chooser shows: the place's detail is built anew, without the chooser
        MapScreen.turnTheScreen(EntityDetailFragment.class, LocationChooserDialog.TAG);
    }

    /**
     * The chooser's other way, from the itinerary's Directions while the position is unknown: the
     * user pans the map to the start and sets it there, and the route runs from it.
     */
    @Test
    public void theLocationChooserLetsTheUserSetTheStartOnTheMap() {
        MapScreen screen = MapScreen.open();
        ItineraryFragment itinerary = RoutingJobsTest.openItinerary(screen);
        RoutingJobsTest.chooseStop(screen, itinerary, 1, "Fresh", "Fresh Market");
        MapScreen.click(itinerary.getView().findViewById(R.id.itinerary_directions_button));
        LocationChooserDialog chooser = screen.shown(LocationChooserDialog.class);
        MapScreen.click(MapScreen.root(chooser).findViewById(R.id.btnSetLocationManually));
        ChooseUserPositionFragment picker = screen.shown(ChooseUserPositionFragment.class);
        // the user pans the map into North Hall's ground floor, by the corridor
        ((CalvitiaMapApi) screen.activity.provideCalvitiaUiApi().getMapApi()).getCalvitiaMapManager().getMainMapFragment()
                .getMapView().setFocusPos(new MapPos(5736340, 2911790), 0);
        MapScreen.click(picker.getView().findViewById(R.id.btnSetLocation));

        RoutePreviewFragment preview = screen.shown(RoutePreviewFragment.class);
        MapScreen.text(preview.getView(), "Start location to Supermarket");
        Position at = (Position) screen.activity.provideCalvitiaUiApi().getMapApi().getCoreApi().locationManager().getCurrentUserZone();
        assertEquals(5736340.0, at.getX(), 1);
    }

    /** Scans in which Level 1's access point is louder than the ground floor's, until the question shows. */
    private static TimerConfirmationFragment askedAfterScans(MapScreen screen, CoreApi coreApi) {
        TimerConfirmationFragment[] asked = new TimerConfirmationFragment[1];
        VenueScans.scanUntil(coreApi, () -> (asked[0] = MapScreen.find(TimerConfirmationFragment.class,
                screen.activity.getSupportFragmentManager())) != null, "aa:00:00:00:11:01", -55f, "aa:00:00:00:11:22", -50f);
        return asked[0];
    }

    private static int userFloor(CoreApi coreApi) {
        IZone zone = coreApi.locationManager().getCurrentUserZone();
        return zone == null ? -1 : zone.getFloorId();
    }
}
