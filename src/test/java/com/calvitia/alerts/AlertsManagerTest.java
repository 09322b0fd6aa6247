package com.calvitia.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.alerts.datasource.local.ScheduledAlert;
import com.calvitia.positioning.CoreApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Scheduled alerts of the sample venue (stubs/venue/alerts/scheduled.json): "alert-2" runs all
 * day every day, so it is ongoing whenever the test runs; its trigger fires on entering floor 111
 * and it closes the elevator 1114 there.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsManagerTest {

    private AlertsManager manager;
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (manager != null) {
            // The manager is one per process. Destroying it keeps the next test from getting this
            // test's instance.
            manager.onDestroy();
        }
        if (controller != null) {
            // Choreographer pausing is static, so it is undone before the next test starts.
            ShadowChoreographer.setPaused(false);
            controller.pause().stop();
            // Runs the work posted by pause and stop before the licence leaves its verified state.
            ShadowLooper.idleMainLooper();
            EngineLicence.leaveVerifiedStateForTest();
        }
    }

    /** The manager (one per process) on this test's SDK, not one an earlier test's screen left behind. */
    private static AlertsManager managerOf(CoreApi coreApi) {
        // The first call may return the instance an earlier test built on another SDK. Destroying
        // it makes the second call build one on coreApi.
        AlertsManagerImpl.getInstance(RuntimeEnvironment.getApplication(), coreApi).onDestroy();
        return AlertsManagerImpl.getInstance(RuntimeEnvironment.getApplication(), coreApi);
    }

    private static Set<String> ids(Set<ScheduledAlert> alerts) {
        return alerts.stream().map(alert -> alert.alertId).collect(Collectors.toSet());
    }

    @Test
    public void registeringSchedulesTheOngoingAlertsOfThePropertyAndItsEntitiesAndTellsTheListener() {
        CoreApi coreApi = CoreApiTestSupport.initializedBehindLicence();
        manager = managerOf(coreApi);
        // Read by await while the listener may still be adding to it.
        List<Set<String>> afters = new CopyOnWriteArrayList<>();
        manager.registerListener(new AlertsOnChangeListener(1) {
            @Override
            public void onChangeInOngoingAlerts(Set<ScheduledAlert> before, Set<ScheduledAlert> after) {
                // A listener registered for property 1 must never get another property's alerts.
                assertTrue(after.stream().allMatch(alert -> alert.propertyId == 1));
                afters.add(ids(after));
            }
        });

        // Scheduling is asynchronous, so the test waits until a change reports alert-2.
        CoreApiTestSupport.await(() -> afters.stream().anyMatch(after -> after.contains("alert-2")));
        List<ScheduledAlert> ongoing = manager.getOngoingAlertsForProperty(1);
        assertTrue(ongoing.stream().anyMatch(alert -> alert.alertId.equals("alert-2")));
        // Property 2 has no ongoing alerts in the sample venue.
        assertTrue(manager.getOngoingAlertsForProperty(2).isEmpty());
        assertEquals("alert-2", manager.fetchAlertsByAlertIds(List.of("alert-2")).get(0).alertId);
        // alert-2 closes the elevator 1114, not the restroom 1113
        assertEquals(Set.of("alert-2"), ids(Set.copyOf(manager.getOngoingAlertsForEntity(1, 11, 111, 1114))));
        assertTrue(manager.getOngoingAlertsForEntity(1, 11, 111, 1113).isEmpty());
    }

    @Test
    public void onTheTriggersFloorTheUserAtLocationPopupShowsTheAlertInTheInAppBarUntilItDismissesItself() {
        // The screen must start behind the licence. tearDown leaves it again.
        EngineLicence.enterVerifiedStateForTest();
        controller = MainActivityAtVenue.start();
        MainActivity activity = controller.get();
        // frames at the screen's pace, so the popup's countdown runs in the app's time, not at once
        ShadowChoreographer.setPaused(true);

        // the access point aa:00:00:00:11:02 of the sample venue stands on floor 111 of the North Hall
        VenueScans.scanUntil(activity.provideCalvitiaCoreApi(),
                () -> MainActivityAtVenue.barShows(activity, "Elevator out of service"), "aa:00:00:00:11:02", -50f);
        // the trigger asks for a popup that dismisses itself after 10 seconds
        for (int frame = 0; frame < 11_000 / 20; frame++) {
            // 11,000 / 20 = 550 steps of 20 ms, or 11 s, one second past the popup's 10 s. Each
            // step runs one frame so the countdown advances as on a device.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // Checked after the 11 s of frames above, so the popup has had time to dismiss itself.
        assertFalse(MainActivityAtVenue.barShows(activity, "Elevator out of service"));
    }
}
