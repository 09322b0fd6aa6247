package com.calvitia.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.map.MapApi;
import com.calvitia.positioning.CoreApiServicesTest;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.stubs.server.LocalVenueServer;
import com.calvitia.ui.R;
import com.calvitia.ui.map.explore.MultiLocationsSearchableDialogFragment;
import com.calvitia.ui.map.selected_entity.EntityDetailFragment;
import com.calvitia.ui.search.SearchDialogFragment;
import com.calvitia.ui.search.SearchViewModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/** The map screen's search dialog on the sample venue, and the entity detail it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @After
    public void closeTheScreen() {
        MapScreen.close();
    }

    @Test
    public void searchFindsAStoreAndChoosingItShowsItsDetail() {
        MapScreen screen = MapScreen.open();
        MapControlsJobsTest.choose(screen, "Bean", "Bean Cafe");

        EntityDetailFragment detail = screen.shown(EntityDetailFragment.class);
        MapScreen.text(detail.getView(), "Bean Cafe");
        assertEquals(1112, mapApi(screen).getSelectedEntity().getEntityId());
    }

    @Test
    public void aPlaceWithTwoLocationsOffersTheChoice() {
        MapScreen screen = MapScreen.open();
        // the place, not the category of the same name
        MapScreen.clickRow(MapControlsJobsTest.search(screen, "Elev"), "Elevator", "North Hall");
        MultiLocationsSearchableDialogFragment chooser = screen.shown(MultiLocationsSearchableDialogFragment.class);
        MapScreen.text(MapScreen.root(chooser), "2 locations");
        MapScreen.text(MapScreen.root(chooser), "Ground floor");
        MapScreen.clickText(MapScreen.root(chooser), "Level 1");

        EntityDetailFragment detail = screen.shown(EntityDetailFragment.class);
        MapScreen.text(detail.getView(), "Elevator");
        CoreApiTestSupport.await(() -> mapApi(screen).getSelectedEntity() != null && mapApi(screen).getSelectedEntity().getEntityId() == 1122);
    }

    @Test
    public void aFavouriteIsStillMarkedWhenTheStoreIsShownAgain() {
        MapScreen screen = MapScreen.open();
        MapControlsJobsTest.choose(screen, "Bean", "Bean Cafe");
        EntityDetailFragment detail = screen.shown(EntityDetailFragment.class);
        ((CompoundButton) detail.getView().findViewById(R.id.cb_favorite)).setChecked(true);
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        CoreApiTestSupport.await(() -> !detail.isAdded());

        MapControlsJobsTest.choose(screen, "Fresh", "Fresh Market");
        MapControlsJobsTest.choose(screen, "Bean", "Bean Cafe");
        CoreApiTestSupport.await(() -> MapScreen.shows(screen.detail(), "Bean Cafe")
                && ((CompoundButton) screen.detail().findViewById(R.id.cb_favorite)).isChecked());
        assertTrue(screen.shown(EntityDetailFragment.class) != detail);
    }

    @Test
    public void theMapOverlaysHeadingStandsAboveTheOverlayFound() {
        MapScreen screen = MapScreen.open();
        View search = MapControlsJobsTest.search(screen, "Seat");
        String heading = search.getContext().getString(R.string.map_overlays);
        MapScreen.text(search, "Seats for 40 people");
        MapScreen.text(search, heading);
        List<String> rows = rowTitles(search.findViewById(R.id.rvSearchResults));
        assertTrue("rows: " + rows, Collections.indexOfSubList(rows, List.of(heading, "Seats for 40 people")) >= 0);
    }

    @Test
    public void aResultKeptByALongerQueryReportsThatQueryWhenTapped() throws Exception {
        MapScreen screen = MapScreen.open();
        View search = MapControlsJobsTest.search(screen, "Bea");
        MapScreen.text(search, "Bean Cafe");
        SearchViewModel model = new ViewModelProvider(screen.shown(SearchDialogFragment.class)).get(SearchViewModel.class);
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("Bean", true);
        CoreApiTestSupport.await(() -> "Bean".equals(model.getSearchResultsLiveData().getValue().query) && MapScreen.shows(search, "Bean Cafe"));
        int before = LocalVenueServer.uploads("MobileAnalytics/PostMobileAnalyticsPackage").size();
        MapScreen.clickPlace(search, "Bean Cafe");

        String[] sent = new String[1];
        CoreApiTestSupport.await(() -> (sent[0] = CoreApiServicesTest.sent(before).filter(s -> s.contains("addSearchEvent")).findFirst().orElse(null)) != null);
        assertEquals("Bean", new JSONObject(sent[0]).getString("arg1"));
    }

    /** The titles of the list's rows (headings and results), in the list's order. */
    private static List<String> rowTitles(RecyclerView list) {
        TreeMap<Integer, String> titles = new TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            int position = list.getChildAdapterPosition(row);
            if (position >= 0) {
                titles.put(position, ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
            }
        }
        return List.copyOf(titles.values());
    }

    private static MapApi mapApi(MapScreen screen) {
        return screen.activity.provideCalvitiaUiApi().getMapApi();
    }
}
