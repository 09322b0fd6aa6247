package com.calvitia.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.positioning.CoreApiTestSupport;
import com.calvitia.alerts.datasource.local.ScheduledAlert;
import com.calvitia.positioning.CoreApi;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Scheduled alerts of the sample venue (stubs/venue/alerts/scheduled.json): "alert-2" runs all
 * day every day, so it is ongoing whenever the test runs; its trigger fires on entering floor 111
 * and it closes the elevator 1114 there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalvitiaBaseApplication.class)
public class AlertsManagerTest {

    private AlertsManager manager;

    @After
    public void tearDown() {
        if (manager != null) {
            manager.onDestroy();
        }
    }

    private static Set<String> ids(Set<ScheduledAlert> alerts) {
        return alerts.stream().map(alert -> alert.alertId).collect(Collectors.toSet());
    }

    @Test
    public void registeringSchedulesTheOngoingAlertsOfThePropertyAndItsEntitiesAndTellsTheListener() {
        CoreApi coreApi = CoreApiTestSupport.initializedBehindLicence();
        // a manager an earlier test's screen left behind is bound to that test's SDK
        AlertsManagerImpl.getInstance(RuntimeEnvironment.getApplication(), coreApi).onDestroy();
        manager = AlertsManagerImpl.getInstance(RuntimeEnvironment.getApplication(), coreApi);
        List<Set<String>> afters = new CopyOnWriteArrayList<>();
        manager.registerListener(new AlertsOnChangeListener(1) {
            @Override
            public void onChangeInOngoingAlerts(Set<ScheduledAlert> before, Set<ScheduledAlert> after) {
                assertTrue(after.stream().allMatch(alert -> alert.propertyId == 1));
                afters.add(ids(after));
            }
        });

        CoreApiTestSupport.await(() -> afters.stream().anyMatch(after -> after.contains("alert-2")));
        List<ScheduledAlert> ongoing = manager.getOngoingAlertsForProperty(1);
        assertTrue(ongoing.stream().anyMatch(alert -> alert.alertId.equals("alert-2")));
        assertTrue(manager.getOngoingAlertsForProperty(2).isEmpty());
        assertEquals("alert-2", manager.fetchAlertsByAlertIds(List.of("alert-2")).get(0).alertId);
        // alert-2 closes the elevator 1114, not the restroom 1113
        assertEquals(Set.of("alert-2"), ids(Set.copyOf(manager.getOngoingAlertsForEntity(1, 11, 111, 1114))));
        assertTrue(manager.getOngoingAlertsForEntity(1, 11, 111, 1113).isEmpty());
    }
}
