package com.calvitia.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.corepositioning.cppObjects.swig.AssistPosInputType;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.ui.R;
import com.calvitia.ui.managers.PreferenceManager;
import com.calvitia.ui.map.dialog.ReachedDestinationOnMapFragment;
import com.calvitia.ui.map.routing.navigation.NavigationModeFragment;
import com.calvitia.ui.map.routing.preview.RoutePreviewFragment;
import com.calvitia.ui.map.routing.steps.StepsFragment;
import com.calvitia.ui.models.beans.map.ItineraryStop;
import com.calvitia.ui.models.beans.map.RouteOptions;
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
        RoutePreviewFragment preview = previewRoute(screen);
        // from Bean Cafe to Fresh Market: the route's start and destination as the engine names them
        MapScreen.text(preview.getView(), "Cafe to Supermarket");
        MapScreen.text(preview.getView(), "Go anyway");
    }

    @Test
    public void routeOptionsAreKeptForTheNextRoute() {
        MapScreen screen = MapScreen.open();
        ItineraryFragment itinerary = openItinerary(screen);
        MapScreen.click(itinerary.getView().findViewById(R.id.itinerary_route_options_button));
        RouteOptionsBSDialogFragment options = screen.shown(RouteOptionsBSDialogFragment.class);
        View root = options.getView();
        ((CompoundButton) root.findViewById(R.id.route_options_stairs)).setChecked(false);
        ((CompoundButton) root.findViewById(R.id.route_options_set_route_order)).setChecked(true);
        MapScreen.click(root.findViewById(R.id.route_options_apply));
        RouteOptions saved = PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getRouteOptions();
        assertFalse(saved.isAllowStairs());
        assertFalse(saved.isShortestRoute());
    }

    @Test
    public void viewStepsListsTheRouteSteps() {
        MapScreen screen = MapScreen.open();
        RoutePreviewFragment preview = previewRoute(screen);
        MapScreen.click(preview.getView().findViewById(R.id.btnViewSteps));
        StepsFragment steps = screen.shown(StepsFragment.class);
        MapScreen.text(steps.getView(), "Supermarket");
    }

    @Test
    public void navigationReachesTheDestinationAndSaysSo() {
        MapScreen screen = MapScreen.open();
        RoutePreviewFragment preview = previewRoute(screen);
        MapScreen.click(preview.getView().findViewById(R.id.btnGo));
        NavigationModeFragment navigation = screen.shown(NavigationModeFragment.class);
        MapScreen.text(navigation.getView(), "Cafe to Supermarket");
        // the user walks to Fresh Market (South Hall, ground floor)
        ((CalvitiaCoreApi) screen.activity.provideCalvitiaUiApi().getMapApi().getCoreApi()).assistedPositioning()
                .setAssistPosSelectedCurrentLocation(AssistPosInputType.kUser, new MercatorZone(1, 12, 121, 5736445.0, 2911730.0, 0));
        ReachedDestinationOnMapFragment reached = screen.shown(ReachedDestinationOnMapFragment.class);
        MapScreen.text(MapScreen.root(reached), "Fresh Market is on your left.");
        MapScreen.click(MapScreen.root(reached).findViewById(R.id.cancelButton));
        CoreApiTestSupport.await(() -> !reached.isAdded());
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
            MapScreen.clickText(MapScreen.root(search), places[i][1]);
            CoreApiTestSupport.await(() -> screen.activity.getSupportFragmentManager().findFragmentByTag(SearchDialogFragment.TAG) == null);
        }
        String limit = RuntimeEnvironment.getApplication().getString(R.string.itinerary_limit_msg);
        CoreApiTestSupport.await(() -> limit.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        List<ItineraryStop> stops = screen.activity.provideCalvitiaUiApi().itineraryManager().getItineraryStopsLiveData().getValue();
        assertEquals(8, stops.size());
        assertEquals("Juice Bar", stops.get(7).getName());
    }

    /** Itinerary from the property info: Bean Cafe to Fresh Market, both chosen in the search dialog, then Directions. */
    static RoutePreviewFragment previewRoute(MapScreen screen) {
        ItineraryFragment itinerary = openItinerary(screen);
        chooseStop(screen, itinerary, 0, "Bean", "Bean Cafe");
        chooseStop(screen, itinerary, 1, "Fresh", "Fresh Market");
        MapScreen.click(itinerary.getView().findViewById(R.id.itinerary_directions_button));
        try {
            return screen.shown(RoutePreviewFragment.class);
        } catch (AssertionError e) {
            throw new AssertionError("DEBUG toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + " stops=" + screen.activity.provideCalvitiaUiApi().itineraryManager().getItineraryStopsLiveData().getValue()
                    + " dialogs=" + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        }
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
        MapScreen.clickText(MapScreen.root(search), name);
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
