package com.calvitia.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.alerts.datasource.AlertsRepository;
import com.calvitia.alerts.datasource.local.AlertsSqliteHelper;
import com.calvitia.alerts.datasource.local.BaseAlert;
import com.calvitia.alerts.datasource.local.ScheduledAlert;
import com.calvitia.stubs.server.LocalVenueServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Alerts from the local venue server (stubs/venue/alerts) into the SQLite cache.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CalvitiaBaseApplication.class)
public class AlertsRepositoryTest {

    @BeforeClass
    public static void startServer() {
        LocalVenueServer.start();
    }

    private static Set<String> ids(List<? extends BaseAlert> alerts) {
        return alerts.stream().map(alert -> alert.alertId).collect(Collectors.toSet());
    }

    @Test
    public void scheduledAndEmergencyAlertsAreFetchedAndCached() {
        Context context = RuntimeEnvironment.getApplication();
        AlertsRepository repository = new AlertsRepository(context);

        assertEquals(Set.of("alert-1", "alert-2", "alert-3"), ids(repository.getScheduledAlerts(1)));
        assertEquals(Set.of("alert-1", "alert-2", "alert-3"), ids(AlertsSqliteHelper.getInstance(context).getScheduledAlerts(1)));
        ScheduledAlert allDay = repository.getAlertFromCache("alert-2");
        assertEquals(24.0, allDay.durationHr, 0.0);
        assertEquals("RRULE:FREQ=DAILY;UNTIL=20301231T000000Z;", allDay.rRule);

        assertEquals(Set.of("emergency-1"), ids(repository.getEmergencyAlerts(1)));
        assertTrue(repository.getScheduledAlerts(2).isEmpty());

        // rows of both tables by id
        assertEquals(Set.of("alert-3", "emergency-1"), ids(repository.getAlertsFromCache(List.of("alert-3", "emergency-1"))));
    }

    @Test
    public void aSyncIdChangeIsReportedOnce() {
        // the cache of this app: an earlier MainActivity's alerts manager syncs into the process-wide helper every five minutes
        ReflectionHelpers.setStaticField(AlertsSqliteHelper.class, "instance", null);
        AlertsRepository repository = new AlertsRepository(RuntimeEnvironment.getApplication());
        assertTrue(repository.updateSync(1));
        assertFalse(repository.updateSync(1));
    }
}
