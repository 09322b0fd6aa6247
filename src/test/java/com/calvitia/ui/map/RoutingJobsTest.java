package com.calvitia.ui.map;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.alerts.VenueScans;
import com.calvitia.fifaqatarnavigate.MainActivityStart;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.ui.R;
import com.calvitia.ui.map.dialog.ReachedDestinationOnMapFragment;
import com.calvitia.ui.map.routing.navigation.NavigationModeFragment;
import com.calvitia.ui.map.routing.preview.RoutePreviewFragment;
import com.calvitia.ui.map.routing.steps.StepsFragment;
import com.calvitia.ui.models.beans.map.ItineraryStop;
import com.calvitia.ui.search.SearchDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Itinerary, route options, route preview, steps and turn-by-turn navigation on the sample venue. */
@RunWith(RobolectricTestRunner.class)
public class RoutingJobsTest {

    @After
    public void closeTheScreen() {
        MapScreen.close();
    }

    @Test
    public void itineraryStopsChosenInSearchGiveARoutePreview() {
        MapScreen screen = MapScreen.open();
        RoutePreviewFragment preview = previewRoute(screen, "Fresh", "Fresh Market");
        // from Bean Cafe to Fresh Market: the route's start and destination as the engine names them
        MapScreen.text(preview.getView(), "Cafe to Supermarket");
        MapScreen.text(preview.getView(), "Go anyway");
    }

    @Test
    public void routeOptionsAreKeptForTheNextRoute() {
        MapScreen screen = MapScreen.open();
        ItineraryFragment itinerary = openItinerary(screen);
        chooseStop(screen, itinerary, 0, "Threads", "Threads Fashion");
        chooseStop(screen, itinerary, 1, "Gadget", "Gadget Corner");
        // up the stairs beside Threads Fashion
        MapScreen.text(directions(screen, itinerary).getView(), "48 m");
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        MapScreen.click(screen.shown(ItineraryFragment.class).getView().findViewById(R.id.itinerary_route_options_button));
        View options = screen.shown(RouteOptionsBSDialogFragment.class).getView();
        ((CompoundButton) options.findViewById(R.id.route_options_stairs)).setChecked(false);
        MapScreen.click(options.findViewById(R.id.route_options_apply));
        // without stairs the next route takes the elevator across the hall
        MapScreen.text(directions(screen, screen.shown(ItineraryFragment.class)).getView(), "150 m");
    }

    @Test
    public void theRoutePreviewsFloorTimesAddUpToTheRoutesTime() {
        MapScreen screen = MapScreen.open();
        View preview = previewRoute(screen, "Gadget", "Gadget Corner").getView();
        // Bean Cafe to Gadget Corner: a minute on the ground floor, under one on level 1, a minute in all
        MapScreen.text(preview, "G, 1 min");
        MapScreen.text(preview, "L1, <1 min");
        MapScreen.text(preview.findViewById(R.id.tvTime), "1 min");
    }

    @Test
    public void viewStepsListsTheRouteSteps() {
        MapScreen screen = MapScreen.open();
        RoutePreviewFragment preview = previewRoute(screen, "Fresh", "Fresh Market");
        MapScreen.click(preview.getView().findViewById(R.id.btnViewSteps));
        RecyclerView rows = screen.shown(StepsFragment.class).getView().findViewById(R.id.rv_steps);
        MapScreen.text(rows, "You have arrived at Supermarket");
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView instruction = rows.getChildAt(i).findViewById(R.id.tv_instruction_text);
            if (instruction != null) {
                steps.add(instruction.getText() + ": " + ((TextView) rows.getChildAt(i).findViewById(R.id.tvDistanceTime)).getText());
            }
        }
        // each step with the walk that leads to it
        assertEquals(List.of("Start at Cafe: 10 m, < 1 min", "Turn left: 5 m, < 1 min", "Exit Entrance: 30 m, < 1 min",
                "Turn right at Plaza: 80 m, 1 min", "Enter the building: 30 m, < 1 min", "You have arrived at Supermarket: 50 m, 1 min"), steps);
    }

    @Test
    public void navigationReachesTheDestinationAndSaysSo() {
        MapScreen screen = MapScreen.open();
        RoutePreviewFragment preview = previewRoute(screen, "Fresh", "Fresh Market");
        MapScreen.click(preview.getView().findViewById(R.id.btnGo));
        NavigationModeFragment navigation = screen.shown(NavigationModeFragment.class);
        MapScreen.text(navigation.getView(), "Cafe to Supermarket");
        CoreApi coreApi = screen.activity.provideCalvitiaUiApi().getMapApi().getCoreApi();
        // the user walks from Bean Cafe to North Hall's entrance (its access point 11:02 10 m away): the banner names what comes next
        VenueScans.scanUntil(coreApi, () -> MapScreen.shows(navigation.getView(), "Exit Entrance in 10 m")
                && MapScreen.shows(navigation.getView(), "Then Turn right at Plaza"), "aa:00:00:00:11:02", -50f);
        // in South Hall by its entrance (12:03), then at Fresh Market (the middle of its three access points)
        VenueScans.scanUntil(coreApi, () -> MapScreen.shows(navigation.getView(), "You have arrived at Supermarket in 20 m"),
                "aa:00:00:00:12:03", -50f);
        VenueScans.scanUntil(coreApi, () -> MapScreen.find(ReachedDestinationOnMapFragment.class, screen.activity.getSupportFragmentManager()) != null,
                "aa:00:00:00:12:01", -50f, "aa:00:00:00:12:02", -56f, "aa:00:00:00:12:03", -56f);
        ReachedDestinationOnMapFragment reached = screen.shown(ReachedDestinationOnMapFragment.class);
        MapScreen.text(MapScreen.root(reached), "Fresh Market is on your left.");
        MapScreen.click(MapScreen.root(reached).findViewById(R.id.cancelButton));
        CoreApiTestSupport.await(() -> !reached.isAdded());
    }

    @Test
    public void theScreenTurningDuringARoutePreviewLeavesTheMap() {
        MapScreen screen = MapScreen.open();
        previewRoute(screen, "Fresh", "Fresh Market");
        MainActivityStart.started().recreate();
        MapScreen.shown(MainActivityStart.started().get(), MapFragment.class);
    }

    @Test
    public void theScreenTurningWhileTheRouteStepsShowLeavesTheMap() {
        MapScreen screen = MapScreen.open();
        RoutePreviewFragment preview = previewRoute(screen, "Fresh", "Fresh Market");
        MapScreen.click(preview.getView().findViewById(R.id.btnViewSteps));
        screen.shown(StepsFragment.class);
        // the screen turns while the steps show over the preview: the map is built anew, without either
        MapScreen.turnTheScreen(MapFragment.class, RoutePreviewFragment.TAG);
    }

    @Test
    public void anItineraryHoldsAtMostEightStops() {
        MapScreen screen = MapScreen.open();
        ItineraryFragment itinerary = openItinerary(screen);
        String[][] places = {{"Bean", "Bean Cafe"}, {"Fresh", "Fresh Market"}, {"Threads", "Threads Fashion"},
                {"Gadget", "Gadget Corner"}, {"Food", "Food Court"}, {"Care", "Care Pharmacy"}, {"Book", "Book Nook"},
                {"Juice", "Juice Bar"}, {"Phone", "Phone Repair"}};
        chooseStop(screen, itinerary, 0, places[0][0], places[0][1]);
        chooseStop(screen, itinerary, 1, places[1][0], places[1][1]);
        for (int i = 2; i < places.length; i++) {
            MapScreen.click(itinerary.getView().findViewById(R.id.itinerary_add_destination_button));
            SearchDialogFragment search = screen.shown(SearchDialogFragment.class);
            ((SearchView) MapScreen.root(search).findViewById(R.id.searchView)).setQuery(places[i][0], true);
            MapScreen.clickPlace(MapScreen.root(search), places[i][1]);
            CoreApiTestSupport.await(() -> screen.map.getParentFragmentManager().findFragmentByTag(SearchDialogFragment.TAG) == null);
        }
        String limit = RuntimeEnvironment.getApplication().getString(R.string.itinerary_limit_msg);
        CoreApiTestSupport.await(() -> limit.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        List<ItineraryStop> stops = screen.activity.provideCalvitiaUiApi().itineraryManager().getItineraryStopsLiveData().getValue();
        assertEquals(8, stops.size());
        assertEquals("Juice Bar", stops.get(7).getName());
    }

    @Test
    public void theStepsLookedAtAgainLeaveTheEngineNoMoreLists() {
        MapScreen screen = MapScreen.open();
        RoutePreviewFragment preview = previewRoute(screen, "Fresh", "Fresh Market");
        MapScreen.click(preview.getView().findViewById(R.id.btnViewSteps));
        MapScreen.text(screen.shown(StepsFragment.class).getView(), "You have arrived at Supermarket");
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        long nodes = CoreApiTestSupport.engineLists("CppRouteNode");
        // the steps read the route's nodes anew: the lists the app let go the engine frees
        MapScreen.click(screen.shown(RoutePreviewFragment.class).getView().findViewById(R.id.btnViewSteps));
        MapScreen.text(screen.shown(StepsFragment.class).getView(), "You have arrived at Supermarket");
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        CoreApiTestSupport.await(() -> CoreApiTestSupport.engineLists("CppRouteNode") <= nodes);
    }

    /** Itinerary from the property info: from Bean Cafe to the place, both chosen in the search dialog, then Directions. */
    static RoutePreviewFragment previewRoute(MapScreen screen, String query, String place) {
        ItineraryFragment itinerary = openItinerary(screen);
        chooseStop(screen, itinerary, 0, "Bean", "Bean Cafe");
        chooseStop(screen, itinerary, 1, query, place);
        return directions(screen, itinerary);
    }

    static RoutePreviewFragment directions(MapScreen screen, ItineraryFragment itinerary) {
        MapScreen.click(itinerary.getView().findViewById(R.id.itinerary_directions_button));
        return screen.shown(RoutePreviewFragment.class);
    }

    static ItineraryFragment openItinerary(MapScreen screen) {
        PropertyInfoFragment info = screen.shown(PropertyInfoFragment.class);
        MapScreen.click(info.getView().findViewById(R.id.navigateBtn));
        ItineraryFragment itinerary = screen.shown(ItineraryFragment.class);
        CoreApiTestSupport.await(() -> stops(itinerary).size() >= 2);
        return itinerary;
    }

    static void chooseStop(MapScreen screen, ItineraryFragment itinerary, int index, String query, String name) {
        MapScreen.click(stops(itinerary).get(index));
        SearchDialogFragment search = screen.shown(SearchDialogFragment.class);
        ((SearchView) MapScreen.root(search).findViewById(R.id.searchView)).setQuery(query, true);
        MapScreen.clickPlace(MapScreen.root(search), name);
        MapScreen.text(itinerary.getView(), name);
    }

    private static List<View> stops(ItineraryFragment itinerary) {
        List<View> rows = new ArrayList<>();
        RecyclerView list = itinerary.getView().findViewById(R.id.itineraryDestinations);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; list.findViewHolderForAdapterPosition(i) != null; i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mbs_itinerary_stop));
        }
        return rows;
    }
}
