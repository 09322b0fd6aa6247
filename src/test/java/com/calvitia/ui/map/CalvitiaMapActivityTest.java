package com.calvitia.ui.map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.calvitia.engine.EngineLicence;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.ui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The stand-alone map screen opens on the property it is given. */
@RunWith(RobolectricTestRunner.class)
public class CalvitiaMapActivityTest {

    @After
    public void closeTheScreen() {
        MapScreen.close();
    }

    @Test
    public void opensTheMapOfTheGivenProperty() throws Exception {
        EngineLicence.enterVerifiedStateForTest();
        CoreApiTestSupport.coreApi();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalvitiaMapActivity.class)
                .putExtra(CalvitiaMapActivity.SET_PROPERTY_ID, 1);
        CalvitiaMapActivity activity = Robolectric.buildActivity(CalvitiaMapActivity.class, intent).setup().get();

        MapFragment map = null;
        for (int i = 0; i < 200 && (map == null || map.getView() == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            map = (MapFragment) activity.getSupportFragmentManager().findFragmentByTag(MapFragment.TAG);
        }
        assertNotNull("the map screen was not added", map);
        assertNotNull(map.getView());
        assertTrue(map.getView().findViewById(R.id.btnSearch).getVisibility() == View.VISIBLE);
    }
}
