package com.calvitia.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;

import com.calvitia.map.MapApi;
import com.calvitia.map.views.MapParams;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.ui.R;
import com.calvitia.ui.managers.PreferenceManager;
import com.calvitia.ui.map.selected_entity.EntityDetailFragment;
import com.calvitia.ui.map.selected_mapoverlay.MapOverlayDetailFragment;
import com.calvitia.ui.fragments.property_list.SimplePropertyListFragment;
import com.calvitia.ui.search.SearchDialogFragment;
import com.calvitia.ui.utils.helpers.TextToSpeechHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map screen's own controls on the sample venue: property info, floor selector, style popup, map-overlay detail. */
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
    public void stylePopupSetsTheDarkStyleAnd3d() {
        MapScreen screen = MapScreen.open();
        MapScreen.click(screen.map.getView().findViewById(R.id.ib_map_options));
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ((RadioButton) popup.getContentView().findViewById(R.id.radioMapTypeDark)).setChecked(true);
        ((CompoundButton) popup.getContentView().findViewById(R.id.toggle3d)).setChecked(true);
        MapApi mapApi = screen.activity.provideCalvitiaUiApi().getMapApi();
        assertEquals(2, mapApi.getMapStyle());
        assertEquals(30, mapApi.getMapPerspective());
        // the user leaves the map for inside home
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        CoreApiTestSupport.await(() -> !screen.map.isAdded());
        assertEquals(2, PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getMapTypeOption());
        assertEquals(30, PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getMapPerspective());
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
        choose(screen, "Bean", "Bean Cafe");
        MapApi mapApi = screen.activity.provideCalvitiaUiApi().getMapApi();
        CoreApiTestSupport.await(() -> currentFloor(mapApi) == 111 && mapApi.getSelectedLocation().getBuildingData() != null);
        MapScreen.click(screen.map.getView().findViewById(R.id.assisted_positioning_btn));
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MapScreen.clickText(popup.getContentView(), RuntimeEnvironment.getApplication().getString(R.string.incorrectFloor));
        FloorChooserDialog floors = screen.shown(FloorChooserDialog.class);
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
    public void speechToggleKeepsTheChoiceAndSaysSo() {
        MapScreen screen = MapScreen.open();
        CompoundButton speech = screen.map.getView().findViewById(R.id.speech_chk_box);
        boolean before = TextToSpeechHelper.getInstance().isSpeechPreferenceEnabled(screen.activity);
        speech.performClick();
        assertEquals(!before, TextToSpeechHelper.getInstance().isSpeechPreferenceEnabled(screen.activity));
        MapScreen.text(screen.map.getView(), screen.activity.getString(before ? R.string.speech_status_disabled : R.string.speech_status_enabled).toUpperCase());
    }

    @Test
    public void propertyListSelectsTheVenue() {
        UiParams.enablePropertyListSelection.set(true);
        try {
            MapScreen screen = MapScreen.open();
            MapScreen.click(screen.map.getView().findViewById(R.id.ib_goto_property_list));
            SimplePropertyListFragment list = screen.shown(SimplePropertyListFragment.class);
            String downloaded = screen.activity.getString(R.string.property_data_before_size_complete);
            String available = screen.activity.getString(R.string.property_data_before_size_available);
            CoreApiTestSupport.await(() -> MapScreen.shows(list.getView(), downloaded) || MapScreen.shows(list.getView(), available));
            if (!MapScreen.shows(list.getView(), downloaded)) {
                // not on this device yet: the first tap downloads it
                MapScreen.clickText(list.getView(), "Sample Venue");
                MapScreen.text(list.getView(), downloaded);
            }
            MapScreen.clickText(list.getView(), "Sample Venue");
            CoreApiTestSupport.await(() -> !list.isAdded());
            assertEquals(Integer.valueOf(1), screen.activity.provideCalvitiaUiApi().getMapApi().getSelectedPropertyId());
        } finally {
            UiParams.enablePropertyListSelection.set(false);
        }
    }

    static void choose(MapScreen screen, String query, String result) {
        CoreApiTestSupport.await(() -> screen.map.getParentFragmentManager().findFragmentByTag(SearchDialogFragment.TAG) == null);
        MapScreen.click(screen.map.getView().findViewById(R.id.btnSearch));
        SearchDialogFragment search = screen.shown(SearchDialogFragment.class);
        ((SearchView) MapScreen.root(search).findViewById(R.id.searchView)).setQuery(query, true);
        MapScreen.clickPlace(MapScreen.root(search), result);
    }

    private static int currentFloor(MapApi mapApi) {
        return mapApi.getBuildingLayers(11) == null || mapApi.getBuildingLayers(11).getCurFloorLayer() == null ? -1
                : mapApi.getBuildingLayers(11).getCurFloorLayer().getFloorId();
    }
}
