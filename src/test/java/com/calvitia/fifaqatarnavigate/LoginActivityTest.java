package com.calvitia.fifaqatarnavigate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void launcherShowsTheFourAccountRows() throws Exception {
        Activity activity = Start.launch();
        RecyclerView rows = activity.findViewById(R.id.loginTypes);
        String[] expected = {"Licenses", "Media", "Workforce", "Competitions"};
        assertEquals(expected.length, rows.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) rows.getChildAt(i).findViewById(R.id.loginType)).getText().toString());
        }
    }
}
