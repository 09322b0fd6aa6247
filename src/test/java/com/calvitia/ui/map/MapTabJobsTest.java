package com.calvitia.ui.map;

import static com.calvitia.fifaqatarnavigate.MainActivityStart.clickableParent;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.insideHome;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.on;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.shows;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.tap;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.withText;
import static com.calvitia.positioning.CoreApiTestSupport.await;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.calvitia.fifaqatarnavigate.R;
import com.calvitia.map.MapApi;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.views.MainMapFragment;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.carto.datasources.GeoJSONVectorTileDataSource;
import com.carto.geometry.Feature;
import com.carto.geometry.FeatureCollection;
import com.carto.layers.LayerVector;
import com.carto.layers.VectorTileLayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The app's map tab on the sample venue, from the program's start inside the venue. */
@RunWith(RobolectricTestRunner.class)
public class MapTabJobsTest {

    @After
    public void closeTheScreen() {
        MapScreen.close();
    }

    @Test
    public void theMapTabDrawsTheVenueAndTheFloorsOfTheUsersBuilding() {
        // MainMapFragment sits inside the map screen's fragments, which is why it is looked up
        // through shown().
        MainMapFragment map = MapScreen.open().shown(MainMapFragment.class);
        // the venue's plaza, parking and walkway, and the floors of North Hall, where the user is, with Bean Cafe on the ground floor
        await(() -> entities(map, 0).containsAll(Arrays.asList(101L, 102L, 103L))
                && entities(map, 111).contains(1112L) && entities(map, 112).contains(1122L));
    }

    @Test
    public void aPlaceFoundInTheOtherBuildingShowsItsBuildingAndFloor() {
        Activity activity = insideHome();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.menu_item_search).getActionView();
        // The search action view must be expanded before a query can be typed into it.
        search.setIconified(false);
        on(activity, R.id.search_fragment);
        // The query is not submitted; results are expected to appear as it is typed.
        search.setQuery("Fresh", false);
        await(() -> shows(activity, "Fresh Market"));
        tap(clickableParent(withText(activity.getWindow().getDecorView(), "Fresh Market")));
        on(activity, R.id.map_fragment);

        MapApi mapApi = ((CalvitiaMapUiApiProvider) activity).provideCalvitiaUiApi().getMapApi();
        // Building 12 is South Hall. Its name must show in the property info once the pick is
        // applied.
        await(() -> mapApi.getSelectedLocation().getBuildingId() == 12
                && shows(activity.findViewById(R.id.propertyInfoContainer), "South Hall"));
        BuildingLayers southHall = mapApi.getBuildingLayers(12);
        // Floor 121 is the South Hall floor expected for Fresh Market.
        await(() -> Integer.valueOf(121).equals(southHall.getCurrentFloorId()));
        await(() -> shows(activity.findViewById(R.id.selectedEntityFragmentContainer), "Fresh Market"));
    }

    /** The ids of the floor's entities on the map view's tile layers. */
    private static Set<Long> entities(MainMapFragment map, int floorId) {
        Set<Long> ids = new HashSet<>();
        LayerVector layers = map.getMapView().getLayers().getAll();
        for (int i = 0; i < layers.size(); i++) {
            // Only GeoJSON-backed vector tile layers are read; other layers cannot be inspected
            // this way.
            if (layers.get(i) instanceof VectorTileLayer
                    && ((VectorTileLayer) layers.get(i)).getDataSource() instanceof GeoJSONVectorTileDataSource) {
                GeoJSONVectorTileDataSource source = (GeoJSONVectorTileDataSource) ((VectorTileLayer) layers.get(i)).getDataSource();
                for (Map.Entry<Integer, String> layer : source.getLayerNames().entrySet()) {
                    FeatureCollection features = source.getLayerFeatureCollection(layer.getKey());
                    // Only the layer named "entities" is read. Other layers, and layers with no
                    // feature collection, run zero iterations.
                    for (int f = 0; "entities".equals(layer.getValue()) && features != null && f < features.getFeatureCount(); f++) {
                        Feature feature = features.getFeature(f);
                        if (feature.getProperties().getObjectElement("FLOOR_ID").getLong() == floorId) {
                            ids.add(feature.getProperties().getObjectElement("ENTITY_ID").getLong());
                        }
                    }
                }
            }
        }
        return ids;
    }
}
