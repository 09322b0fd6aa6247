package com.calvitia.ui.utils.helpers;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calvitia.ui.R;
import com.calvitia.ui.interfaces.OnActionCompleteCallback;

public class AndroidHelper {

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // Falls back to the decor view, so the keyboard is hidden even when nothing has focus.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Tells the user when there is no connection, then reports the state to the callback on the
     * main thread after the current work.
     */
    public static void checkConnectionAndNotify(Context context, OnActionCompleteCallback callback) {
        // The state is read once, and the toast appears before the callback runs.
        final boolean connected = isConnected(context);
        if (!connected) {
            Toast.makeText(context, R.string.err_no_connection_try_again, Toast.LENGTH_SHORT).show();
        }
        // Posted even when already on the main thread, so the callback never runs inside this
        // call. A null callback fails only when the post runs.
        new Handler(Looper.getMainLooper()).post(() -> callback.onActionComplete(connected));
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network counts as not connected.
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Shows a dialog with a spinner and the message; paddingDp pads its content and textSizeSp
     * sizes the message.
     */
    public static AlertDialog startProgressAlertDialog(Context context, String message, int paddingDp,
                                                       float textSizeSp, boolean cancelable) {
        // The cast drops the fraction: 5 dp at density 2.625 is 13.125, which becomes 13 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        // Only the left side is padded, to separate the message from the spinner.
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setCancelable(cancelable)
                .create();
        // Returned already showing; the caller must dismiss it.
        dialog.show();
        return dialog;
    }
}
