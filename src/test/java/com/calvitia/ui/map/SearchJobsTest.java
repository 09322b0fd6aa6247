package com.calvitia.ui.map;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.SearchView;

import com.calvitia.ui.R;
import com.calvitia.ui.map.selected_entity.EntityDetailFragment;
import com.calvitia.ui.search.SearchDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map screen's search dialog on the sample venue. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Test
    public void searchFindsAStoreAndChoosingItShowsItsDetail() {
        MapScreen screen = MapScreen.open();
        MapScreen.click(screen.map.getView().findViewById(R.id.btnSearch));
        SearchDialogFragment search = screen.shown(SearchDialogFragment.class);
        ((SearchView) MapScreen.root(search).findViewById(R.id.searchView)).setQuery("Bean", true);
        MapScreen.clickText(MapScreen.root(search), "Bean Cafe");

        EntityDetailFragment detail = screen.shown(EntityDetailFragment.class);
        MapScreen.text(detail.getView(), "Bean Cafe");
        assertEquals(1112, screen.activity.provideCalvitiaUiApi().getMapApi().getSelectedEntity().getEntityId());
    }
}
