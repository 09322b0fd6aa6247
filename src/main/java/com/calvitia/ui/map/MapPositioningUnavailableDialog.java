/*
 * A cancelable dialog that tells the user positioning is unavailable. onCreateView fills the
 * header, message and button text from string resources, and the close button dismisses the
 * dialog. onResume then sizes the window from the current display metrics.
 */
package com.calvitia.ui.map;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvitia.ui.R;
import com.calvitia.ui.databinding.MapPositioningUnavailableDialogBinding;

public class MapPositioningUnavailableDialog extends DialogFragment {

    private MapPositioningUnavailableDialogBinding binding;

    public static MapPositioningUnavailableDialog newInstance() {
        return new MapPositioningUnavailableDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the back button dismiss the dialog as well as the close button.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the DialogFragment places the returned root in its own
        // window.
        binding = DataBindingUtil.inflate(inflater, R.layout.map_positioning_unavailable_dialog, container, false);

        binding.tvNotifyingHeader.setText( getString( R.string.blue_dot_positioning_unavailable_header ) );
        binding.tvNotifyingMessage.setText( getString( R.string.blue_dot_positioning_unavailable_message ) );
        binding.btnClose.setText( getString( R.string.ok ) );

        binding.btnClose.setOnClickListener(this::onCloseClicked );

        return binding.getRoot();
    }

    /**
     * The null and isShowing checks make a click that arrives without a dialog, or after
     * dismissal, do nothing.
     */
    private void onCloseClicked(final View anchorView ){
        final Dialog dialog = getDialog();
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getContext is cast to Activity to reach its WindowManager. Both the activity and the
        // dialog are null-checked before any sizing happens.
        final Activity activity = (Activity ) getContext();
        final Dialog dialog = getDialog();

        if(activity != null && dialog != null ) {

            final DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics( displayMetrics);

            int heightPx = displayMetrics.heightPixels;
            int widthPx = displayMetrics.widthPixels - 50;

            // Example: on a 1080 x 1920 px display, the window becomes 1080 - 50 = 1030 px wide
            // and 1920 / 2 - 110 = 850 px tall.
            int heightPx2 = (heightPx / 2) - 110;

            if(dialog.getWindow() != null) {
                // Runs on every resume, so the size is recomputed after rotation or a return to
                // the screen, once the window exists.
                dialog.getWindow().setLayout(widthPx, heightPx2);
            }
        }
    }
}
