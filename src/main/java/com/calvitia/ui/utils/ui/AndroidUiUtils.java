package com.calvitia.ui.utils.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.ui.R;

/**
 * This class will manage Progressbar visibility
 * and check for Internet Connectivity
 */
public class AndroidUiUtils {
    /**
     * Only one dialog is tracked; showing another replaces the reference without dismissing the
     * earlier one.
     */
    private static ProgressDialog progressDialog = null;

    /**
     * Show Loading indicator that user can cancel.
     *
     * @param context The Context the view is running in, though global Context can be used
     * @param message the message to show in the dialog
     */
    public static void showLoadingIndicatorCancelable(Context context, String message, DialogInterface.OnCancelListener listener) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        // The listener may be null; notifyCancel skips the callback in that case.
        progressDialog.setOnCancelListener(di -> notifyCancel(listener, di));
        progressDialog.show();
    }

    private static void notifyCancel(DialogInterface.OnCancelListener listener, DialogInterface di) {
        if (listener != null) {
            listener.onCancel(di);
        }
    }

    /**
     * Show Loading indicator that user cannot cancel.
     *
     * @param context The Context the view is running in, though global Context can be used
     * @param message the message to show in the dialog
     */
    public static void showLoadingIndicator(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Hide loading indicators
     */
    public static void dismissLoadingIndicators() {
        // Clears the reference only when the dialog is showing, so a created but hidden dialog
        // stays referenced.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Identify if application has a connection
     *
     * @param context Context to start the checking on it
     *
     * @return boolean true if an active connection is presented
     */
    public static boolean isConnectionAvailable(Context context) {
        // A null context is treated as no connection rather than failing.
        if (context == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both yield false.
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
    }

    public static int dpToPx(Context context, int inValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Scale uses the logical density; for example density 2 (320 dpi bucket) gives scale 2, so 10
        // dp becomes 20 px.
        float scale = displayMetrics.density;
        return Math.round(inValue * scale);
    }

    public static int pxToDp(Context context, int inValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float scale = displayMetrics.density;
        // Inverse of dpToPx; with scale 2, 21 px becomes Math.round(10.5), which is 11 dp.
        return Math.round(inValue / scale);
    }

    /**
     * Draws a divider under each visible child, across the parent width minus its horizontal
     * padding.
     */
    public static class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable divider;

        public SimpleDividerItemDecoration(Context context) {
            divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts below the child's bottom margin, with the drawable's
                // intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
