package com.calvitia.map.map_overlay.datasource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calvitia.stubs.server.LocalVenueServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Map overlays come from the venue server (through the MAP_OVERLAYS_URL setting) for one floor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapOverlayRemoteApiTest {

    @Test
    public void floorOverlaysArriveWithTheirShapeAndLocalizedTexts() throws Exception {
        LocalVenueServer.start();
        MapOverlayRemoteApi api = new MapOverlayRemoteApi(RuntimeEnvironment.getApplication());

        List<MapOverlayResponseItem> overlays = api.getMapOverlays(1, 11, 112);

        assertEquals(1, overlays.size());
        MapOverlayResponseItem overlay = overlays.get(0);
        assertEquals("Seating area", overlay.getLocalizedName());
        assertEquals("Seats for 40 people", overlay.getLocalizedToolTipText());
        assertEquals(1, overlay.shape.getAsPolygon().size());
        assertTrue(api.getMapOverlays(1, 11, 111).isEmpty());
    }
}
