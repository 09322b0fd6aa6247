package com.calvitia.ui_components.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvitia.ui_components.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The disclaimer shows its HTML as text and reports acceptance when the user accepts it. */
@RunWith(RobolectricTestRunner.class)
public class DisclaimerDialogFragmentTest {

    @Test
    public void acceptCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        int[] accepted = new int[1];
        DisclaimerDialogFragment dialog = DisclaimerDialogFragment.newInstance(
                () -> accepted[0]++, "<b>Indoor positions</b> are estimates.");
        dialog.show(activity.getSupportFragmentManager(), "disclaimer");
        ShadowLooper.idleMainLooper();

        TextView text = dialog.getDialog().findViewById(R.id.tv_disclaimer_text);
        assertEquals("Indoor positions are estimates.", text.getText().toString());
        assertFalse(dialog.isCancelable());

        dialog.getDialog().findViewById(R.id.btn_accept).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, accepted[0]);
    }
}
