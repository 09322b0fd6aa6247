package com.calvitia.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.calvitia.inapp_notification.InAppNotification;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app started behind the licence check: on floor 111 of the sample venue alert-2's trigger
 * fires and the app's own handler shows the alert in its in-app bar.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAtLocationPopupTest {

    @After
    public void tearDown() {
        AppStart.finish();
    }

    @Test
    public void onTheAlertsFloorTheAppShowsTheAlertInItsInAppBar() {
        FragmentActivity activity = AppStart.mainActivityBehindLicence();

        // the access point aa:00:00:00:11:02 stands on floor 111
        VenueScans.scanUntil(AppStart.coreApi(), "aa:00:00:00:11:02",
                () -> AppStart.inAppBar(activity).stream().anyMatch(item -> item.getId().equals("alert-2")));
        InAppNotification alert = AppStart.inAppBar(activity).stream().filter(item -> item.getId().equals("alert-2")).findFirst().get();
        assertEquals("Elevator out of service", alert.getTitle());
        // the trigger asks for a popup that dismisses itself
        assertTrue(alert.autoDismiss());
    }
}
