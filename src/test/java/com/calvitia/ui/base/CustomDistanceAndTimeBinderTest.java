package com.calvitia.ui.base;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.calvitia.ui.utils.common.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Route preview and navigation show distance in the chosen unit and time in whole minutes. */
@RunWith(RobolectricTestRunner.class)
public class CustomDistanceAndTimeBinderTest {

    private final TextView view = new TextView(RuntimeEnvironment.getApplication());

    @After
    public void metric() {
        Settings.DistanceUnits.current = 1;
    }

    @Test
    public void distanceFollowsTheUnitSetting() {
        Settings.DistanceUnits.current = 1;
        CustomDistanceAndTimeBinder.loadDistance(view, 10.4f);
        assertEquals("10 m", view.getText().toString());

        Settings.DistanceUnits.current = 2;
        CustomDistanceAndTimeBinder.loadDistance(view, 10f);
        assertEquals("33 ft", view.getText().toString());
    }

    @Test
    public void underOneMinuteShowsLessThanOne() {
        CustomDistanceAndTimeBinder.loadTime(view, 0.4);
        assertEquals("< 1 min", view.getText().toString());
        CustomDistanceAndTimeBinder.loadTime(view, 1.5);
        assertEquals("2 min", view.getText().toString());
    }
}
