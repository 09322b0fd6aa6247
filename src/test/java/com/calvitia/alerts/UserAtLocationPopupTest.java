package com.calvitia.alerts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.engine.EngineLicence;
import com.calvitia.fifaqatarnavigate.activities.MainActivity;
import com.calvitia.inapp_notification.InAppNotificationsFragment;
import com.calvitia.inapp_notification.R;
import com.calvitia.positioning.CalvitiaForegroundService;
import com.calvitia.positioning.CoreApi;
import com.calvitia.stubs.device.AndroidKeyStoreProvider;
import com.calvitia.stubs.server.LocalVenueServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app started behind the licence check: on floor 111 of the sample venue alert-2's trigger
 * fires and the app's own handler shows the alert in its in-app bar.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAtLocationPopupTest {

    private CoreApi coreApi;

    @After
    public void tearDown() {
        EngineLicence.leaveVerifiedStateForTest();
        // the screen stays alive after the test; its manager would stay bound to this test's SDK
        AlertsManagerImpl.getInstance(RuntimeEnvironment.getApplication(), coreApi).onDestroy();
    }

    @Test
    public void onTheAlertsFloorTheAppShowsTheAlertInItsInAppBar() {
        EngineLicence.enterVerifiedStateForTest();
        // the start as LoginActivity opens MainActivity: permissions granted, location on, the positioning service bound
        AndroidKeyStoreProvider.install();
        LocalVenueServer.start();
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(application.getSystemService(LocationManager.class)).setLocationEnabled(true);
        CalvitiaForegroundService service = Robolectric.setupService(CalvitiaForegroundService.class);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, CalvitiaForegroundService.class),
                service.onBind(new Intent(application, CalvitiaForegroundService.class)));
        coreApi = ((CalvitiaBaseApplication) application).getCoreApi(application);
        // a manager an earlier test's screen left behind is bound to that test's SDK
        AlertsManagerImpl.getInstance(application, coreApi).onDestroy();
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // the access point aa:00:00:00:11:02 stands on floor 111
        VenueScans.scanUntil(coreApi, "aa:00:00:00:11:02",
                () -> activity.getSupportFragmentManager().findFragmentByTag(InAppNotificationsFragment.TAG) != null);
        Fragment bar = activity.getSupportFragmentManager().findFragmentByTag(InAppNotificationsFragment.TAG);
        RecyclerView pages = (RecyclerView) ((ViewPager2) bar.requireView().findViewById(R.id.viewPager2)).getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 300);
        View page = pages.getChildAt(0);
        assertEquals("Elevator out of service", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // the trigger asks for a popup that dismisses itself
        assertEquals(View.VISIBLE, page.findViewById(R.id.autoDismissProgress).getVisibility());
    }
}
