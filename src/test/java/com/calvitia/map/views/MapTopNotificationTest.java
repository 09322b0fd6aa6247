package com.calvitia.map.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.map.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The top notification bar's rows, the explanation dialog and the compass criteria behind them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapTopNotificationTest {

    @Test
    public void missingSensorWarningSplitsBarometerFromPositioningSensors() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MapTopNotificationExplanationDialog dialog =
                MapTopNotificationExplanationDialog.newInstance(0, Arrays.asList("Barometer", "Gyroscope", "Magnetometer"));
        dialog.show(activity.getSupportFragmentManager(), MapTopNotificationExplanationDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_missing_sensor_warning).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_missing_sensor_error).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_missing_sensor_warning_changing_floor_delay).getVisibility());
        assertEquals("Gyroscope\nMagnetometer\n",
                ((TextView) root.findViewById(R.id.tv_positioning_delay_sensor_lists)).getText().toString());

        root.findViewById(R.id.btn_dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void rowOffersLearnMoreOnlyWithInfoAndReportsTheTappedRow() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> events = new ArrayList<>();
        MapTopNotificationAdapter adapter = new MapTopNotificationAdapter(new MapTopNotificationAdapter.Listener() {
            @Override
            public void onInfoClicked(MapTopNotification notification, int position) {
                events.add("info " + position + " " + notification.getNotificationMessage());
            }

            @Override
            public void onItemRemoved(MapTopNotification notification, int position) {
                events.add("removed " + position);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 1920));
        adapter.setItems(new ArrayList<>(Arrays.asList(
                new MapTopNotification(1, "Compass", true, true),
                new MapTopNotification(2, "Throttled", false, false))));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("Throttled", ((TextView) second.findViewById(R.id.tv_notification_message)).getText().toString());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.bt_learn_more).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.iv_dismiss).getVisibility());
        ((Button) first.findViewById(R.id.bt_learn_more)).performClick();
        first.findViewById(R.id.iv_dismiss).performClick();
        assertEquals(Arrays.asList("info 0 Compass", "removed 0"), events);
    }

    @Test
    public void compassDialogShowsOnceThenTheTopBarTakesOver() {
        MagneticAccuracyNotificationCriteria criteria = new MagneticAccuracyNotificationCriteria.Builder()
                .setAccuracyDisplayType(MagneticAccuracyNotificationCriteria.ACCURACY_LOW,
                        MagneticAccuracyNotificationCriteria.DISPLAY_TYPE_BOTH_DIALOG_AND_TOP_BAR)
                .build();
        assertFalse(criteria.shouldShowTopBar(MagneticAccuracyNotificationCriteria.ACCURACY_HIGH));
        assertTrue(criteria.shouldShowDialog(MagneticAccuracyNotificationCriteria.ACCURACY_LOW));
        assertFalse(criteria.shouldShowTopBar(MagneticAccuracyNotificationCriteria.ACCURACY_LOW));

        MagneticAccuracyNotificationCriteria.markDialogShown();
        assertFalse(criteria.shouldShowDialog(MagneticAccuracyNotificationCriteria.ACCURACY_LOW));
        assertTrue(criteria.shouldShowTopBar(MagneticAccuracyNotificationCriteria.ACCURACY_LOW));
    }
}
