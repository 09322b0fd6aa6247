package com.calvitia.ui.views.widgets;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.calvitia.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The floor-change confirmation answers "yes" by itself once its countdown runs out. */
@RunWith(RobolectricTestRunner.class)
public class TimerButtonTest {

    /**
     * One-element arrays let the anonymous listener count calls.
     */
    private final int[] clicks = new int[1];
    private final int[] timeouts = new int[1];

    private TimerButton newButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TimerButton button = new TimerButton(activity);
        activity.setContentView(button);
        button.setListener(new TimerButton.Listener() {
            @Override
            public void onClick() {
                clicks[0]++;
            }

            @Override
            public void onTimeOut() {
                timeouts[0]++;
            }
        });
        return button;
    }

    @Test
    public void countdownReportsTimeoutOnceAfterItsDuration() {
        TimerButton button = newButton();
        button.setTimeout(1000);
        button.start();
        // At 900 ms of a 1000 ms countdown nothing has fired; by 1300 ms exactly one timeout has.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertEquals(0, timeouts[0]);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(1, timeouts[0]);
        assertEquals(0, clicks[0]);
    }

    @Test
    public void tapAnswersBeforeTheCountdownEnds() {
        TimerButton button = newButton();
        // No setTimeout here; the tap comes before any main-looper time passes, so no timeout can
        // have fired.
        button.start();
        button.findViewById(R.id.container).performClick();
        assertEquals(1, clicks[0]);
        assertEquals(0, timeouts[0]);
    }
}
