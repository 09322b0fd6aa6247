package com.calvitia.fifaqatarnavigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.positioning.CoreApiTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Test
    public void launcherShowsTheFourAccountRows() throws Exception {
        Activity activity = Start.launch();
        RecyclerView rows = activity.findViewById(R.id.loginTypes);
        String[] expected = {"Licenses", "Media", "Workforce", "Competitions"};
        // The child count counts bound rows. All four fit, so it equals the account count.
        assertEquals(expected.length, rows.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) rows.getChildAt(i).findViewById(R.id.loginType)).getText().toString());
        }
    }

    /** The local server, like the licence server it stands in for, refuses every account. */
    @Test
    public void signInAsksForThePasswordKeepsItAndShowsTheServersRefusal() throws Exception {
        Activity activity = Start.launch();
        RecyclerView rows = activity.findViewById(R.id.loginTypes);
        // Row 1 is "Media".
        rows.getChildAt(1).findViewById(R.id.loginType).performClick();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.password)).setText("secret");
        // The reply arrives asynchronously, as a toast.
        dialog.findViewById(R.id.btn_sign_in).performClick();
        String refused = activity.getString(R.string.error_no_access);
        // The error text is compared with the activity's own string, so locale changes don't
        // matter.
        CoreApiTestSupport.await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // A refusal keeps the login screen open.
        assertFalse(activity.isFinishing());

        // the next tap signs in with the password kept: no password asked, the server's refusal again
        int toasts = ShadowToast.shownToastCount();
        // This tap reuses the kept password instead of asking again.
        rows.getChildAt(1).findViewById(R.id.loginType).performClick();
        // A new toast proves the server was asked again, not that an old toast is still showing.
        CoreApiTestSupport.await(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the first one, so no new password dialog opened.
        assertSame(dialog, ShadowAlertDialog.getLatestDialog());
    }
}
