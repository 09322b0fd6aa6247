package com.calvitia.map.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.calvitia.map.RendererState;
import com.calvitia.map.models.layers.CartoCssMapLayer;
import com.calvitia.map.models.layers.ZippedAssetPackageHelper;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.carto.core.MapPos;
import com.carto.core.MapPosVector;
import com.carto.core.MapRange;
import com.carto.core.VariantObjectBuilder;
import com.carto.geometry.Feature;
import com.carto.geometry.FeatureVector;
import com.carto.geometry.PolygonGeometry;
import com.carto.projections.EPSG3857;
import com.carto.projections.Projection;
import com.carto.ui.ClickType;
import com.carto.ui.MapClickInfo;
import com.carto.ui.MapEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Entities drawn as CartoCSS features on a floor's entity layer take taps only when selectable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CartoCssEntityLayerTest {

    @Test
    public void tapOnSelectableEntityIsTakenAndOthersReachTheMap() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        CalvitiaMapView mapView = new CalvitiaMapView(app);
        mapView.layout(0, 0, 1000, 1000);
        Projection projection = new EPSG3857();
        CartoCssMapLayer layer = new CartoCssMapLayer.Builder(CalvitiaCoreApi.newInstance(app),
                new MapViewAndBaseProjectionProvider() {
                    @Override
                    public Projection getBaseProjection() {
                        return projection;
                    }

                    @Override
                    public CalvitiaMapView getMapView() {
                        return mapView;
                    }
                }, ZippedAssetPackageHelper.loadAssetPackageHolder(app), new MapRange(16, 22))
                .setPropertyId(1).setBuildingId(11).setFloorId(111)
                .setLayerName("b:11_f:111_entities")
                .build(true);
        assertEquals(1, mapView.getLayers().count());

        FeatureVector features = new FeatureVector();
        features.add(shop(1111, 5736325, true));
        features.add(shop(1112, 5736355, false));
        layer.addAllGeometries("shops", features);
        mapView.setFocusPos(new MapPos(5736350, 2911775), 0);
        mapView.setZoom(19, 0);
        List<MapClickInfo> mapClicks = new ArrayList<>();
        mapView.setMapEventListener(new MapEventListener() {
            @Override
            public void onMapClicked(MapClickInfo mapClickInfo) {
                mapClicks.add(mapClickInfo);
            }
        });
        for (int i = 0; i < 100 && !layerHasFeatures(mapView); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        mapView.click(ClickType.CLICK_TYPE_SINGLE, RendererState.screenPos(mapView, new MapPos(5736335, 2911775)));
        assertEquals(0, mapClicks.size());
        mapView.click(ClickType.CLICK_TYPE_SINGLE, RendererState.screenPos(mapView, new MapPos(5736365, 2911775)));
        assertEquals(1, mapClicks.size());
        assertEquals(5736365, mapClicks.get(0).getClickPos().getX(), 0.01);
    }

    private static boolean layerHasFeatures(CalvitiaMapView mapView) {
        com.carto.layers.VectorTileLayer tiles = (com.carto.layers.VectorTileLayer) mapView.getLayers().get(0);
        return tiles.getVectorTileEventListener() != null;
    }

    /** A 20 m square shop at (x, 2911765) with the properties the entity builders write. */
    private static Feature shop(long entityId, double x, boolean selectable) {
        MapPosVector ring = new MapPosVector();
        ring.add(new MapPos(x, 2911765));
        ring.add(new MapPos(x + 20, 2911765));
        ring.add(new MapPos(x + 20, 2911785));
        ring.add(new MapPos(x, 2911785));
        VariantObjectBuilder properties = new VariantObjectBuilder();
        properties.setLong("PROPERTY_ID", 1);
        properties.setLong("BUILDING_ID", 11);
        properties.setLong("FLOOR_ID", 111);
        properties.setLong("ENTITY_ID", entityId);
        properties.setBool("IS_SELECTABLE", selectable);
        return new Feature(new PolygonGeometry(ring), properties.buildVariant());
    }
}
