package com.calvitia.inapp_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.alerts.EmergencyAlertNotification;
import com.calvitia.alerts.datasource.remote.EmergencyAlertsResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalvitiaBaseApplication.class)
public class InAppNotificationsBarTest {

    private FragmentActivity activity;
    private CalvitiaInAppNotificationsApi api;
    private final List<String> clicked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentContainerView container = new FragmentContainerView(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        api = new CalvitiaInAppNotificationsApi(activity.getSupportFragmentManager(), container,
                new CalvitiaInAppNotificationsApi.Listener() {
                    @Override
                    public void onInAppNotificationClick(InAppNotification item) {
                        clicked.add(item.getId());
                    }

                    @Override
                    public void onViewed(InAppNotification item) {
                    }
                });
    }

    static EmergencyAlertNotification alert(String id, String name, boolean autoDismiss) {
        String json = "{\"_id\":\"" + id + "\",\"propertyId\":1,\"name\":{\"en\":\"" + name + "\"},"
                + "\"message\":{\"en\":\"Leave by the <b>north</b> exit\"}}";
        return new EmergencyAlertNotification(new Gson().fromJson(json, EmergencyAlertsResponse.EmergencyAlert.class), autoDismiss);
    }

    private InAppNotificationsFragment bar() {
        return (InAppNotificationsFragment) activity.getSupportFragmentManager().findFragmentByTag(InAppNotificationsFragment.TAG);
    }

    private List<String> shownTitles() {
        RecyclerView pages = (RecyclerView) ((ViewPager2) bar().getView().findViewById(R.id.viewPager2)).getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 300);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            titles.add(((TextView) pages.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void showPutsItemsInTheBarFirstOnTopAndRemoveTakesThemOut() {
        api.showInInAppNotificationBar(alert("a1", "Fire drill", false), false);
        api.showInInAppNotificationBar(alert("a2", "Flood", false), true);
        api.showInInAppNotificationBar(alert("a1", "Fire drill again", false), true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Flood", shownTitles().get(0));
        View page = ((RecyclerView) ((ViewPager2) bar().getView().findViewById(R.id.viewPager2)).getChildAt(0)).getChildAt(0);
        assertEquals("Leave by the north exit", ((TextView) page.findViewById(R.id.subtitle)).getText().toString());

        api.removeFromInAppNotificationBar("a2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Fire drill"), shownTitles());

        page = ((RecyclerView) ((ViewPager2) bar().getView().findViewById(R.id.viewPager2)).getChildAt(0)).getChildAt(0);
        page.findViewById(R.id.title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a1"), clicked);
    }

    @Test
    public void autoDismissItemLeavesByItselfAndTheEmptyBarCloses() {
        api.showInInAppNotificationBar(alert("e1", "Evacuate", true), true);
        for (int task = 0; task < 10 && bar() == null; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, ((ViewPager2) bar().getView().findViewById(R.id.viewPager2)).getAdapter().getItemCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(bar());
    }
}
