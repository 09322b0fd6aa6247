package com.calvitia.map.views;

import static com.calvitia.fifaqatarnavigate.MainActivityStart.insideHome;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.on;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.shows;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.started;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.tap;
import static com.calvitia.fifaqatarnavigate.MainActivityStart.withText;
import static com.calvitia.positioning.CoreApiTestSupport.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The map's top notification bar with what the app reports, and its explanation. */
@RunWith(RobolectricTestRunner.class)
public class MapTopNotificationTest {

    private Activity activity;

    @After
    public void backBehindTheLicence() {
        // A test that failed before the home screen came up has no started activity to pause.
        if (activity == null) {
            return;
        }
        // The screen is paused and stopped, and its posted work is run, before the licence state
        // changes under it.
        started().pause().stop();
        ShadowLooper.idleMainLooper();
        EngineLicence.leaveVerifiedStateForTest();
    }

    @Test
    public void theMapsTopBarTellsOfTheMissingSensorsAndLearnMoreNamesThem() {
        // This is the emulated device, which has none of the positioning sensors, so the bar shows
        // the warning.
        activity = insideHome();
        tap(activity.findViewById(R.id.bottomNavigationView).findViewById(R.id.map_fragment));
        on(activity, R.id.map_fragment);
        String warning = "Some sensors are missing: positioning may be slower.";
        // The bar is filled from what the app reports in the background, so the test waits for the
        // text.
        await(() -> shows(activity, warning));
        View row = withText(activity.getWindow().getDecorView(), warning);
        // Climbing from the text view, the first ancestor holding a learn-more button is the
        // notification's row.
        while (row.findViewById(R.id.bt_learn_more) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.bt_learn_more));
        // The explanation dialog is shown from posted work, not within the tap.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View explanation = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // the device has none of the positioning sensors; its missing barometer is told apart, as a floor-change delay
        assertTrue(shows(explanation.findViewById(R.id.rl_missing_sensor_warning_positioning_delay), "Accelerometer\nMagnetometer\nGyroscope\nGravity"));
        assertTrue(explanation.findViewById(R.id.rl_missing_sensor_warning_changing_floor_delay).isShown());
        tap(explanation.findViewById(R.id.btn_dismiss));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
