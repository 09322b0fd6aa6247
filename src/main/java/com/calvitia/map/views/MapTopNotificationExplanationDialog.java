/*
 * Dialog explaining a top notification: the type picks one of three panels, and the sensor names
 * fill that panel's list. newInstance packs the type and names into the fragment arguments,
 * onCreate reads them back, and onCreateView builds the view from them, so the dialog survives
 * recreation by the system. The dismiss button closes it, and onResume stretches the window to the
 * full screen width.
 */
package com.calvitia.map.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvitia.map.R;
import com.calvitia.map.databinding.MapTopNotificationExplanationDialogBinding;

import java.util.ArrayList;
import java.util.List;

public class MapTopNotificationExplanationDialog extends DialogFragment {
    public static final String TAG = "MapTopNotificationExplanationDialog";

    private List<String> sensorNames;
    private int type;
    private MapTopNotificationExplanationDialogBinding binding;

    public static MapTopNotificationExplanationDialog newInstance(int type, List<String> sensorNames) {
        MapTopNotificationExplanationDialog dialog = new MapTopNotificationExplanationDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        // putStringArrayList needs an ArrayList, so any List is copied into one; null stays null.
        args.putStringArrayList("sensorNames", sensorNames != null ? new ArrayList<>(sensorNames) : null);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The type and the sensor names travel in the arguments, so a dialog that the system recreates
     * through this constructor gets them back in onCreate.
     */
    public MapTopNotificationExplanationDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, so an instance
        // made with the bare constructor and never given arguments fails here.
        type = requireArguments().getInt("type");
        sensorNames = requireArguments().getStringArrayList("sensorNames");
        setCancelable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.map_top_notification_explanation_dialog, container, false);
        // 10: missing sensors error
        if (type == BaseMapFragment.TOP_NOTIFICATION_TYPE_MISSING_SENSORS_ERROR) {
            binding.rlMissingSensorWarning.setVisibility(View.GONE);
            binding.rlUnreliableDataError.setVisibility(View.GONE);
            binding.rlMissingSensorError.setVisibility(View.VISIBLE);

            StringBuilder sb = new StringBuilder();
            // sensorNames must be non-null for this type and for the warning type, since both loop
            // over it. Each name ends in a newline, so ["Accelerometer", "Gyroscope"] gives
            // "Accelerometer\nGyroscope\n".
            for (String s : sensorNames) {
                sb.append(s).append("\n");
            }
            binding.tvErrorMissingSensorList.setText(sb);
        }
        // 0: missing sensor warning
        else if (this.type == BaseMapFragment.TOP_NOTIFICATION_TYPE_MISSING_SENSOR_WARNING) {
            showMissingSensorWarning();
        }
        // 20: unreliable data error
        else if (type == BaseMapFragment.TOP_NOTIFICATION_TYPE_UNRELIABLE_DATA_ERROR) {
            binding.rlMissingSensorWarning.setVisibility(View.GONE);
            binding.rlMissingSensorError.setVisibility(View.GONE);
            binding.rlUnreliableDataError.setVisibility(View.VISIBLE);
        }
        binding.btnDismiss.setOnClickListener(this::onDismissClicked);
        return binding.getRoot();
    }

    private void onDismissClicked(View view) {
        Dialog dialog = getDialog();
        // Checks isShowing so that a tap during teardown, or after the dialog is already gone,
        // does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Context context = getContext();
        if (context != null) {
            // The cast assumes the fragment is hosted in an Activity; any other Context would
            // throw ClassCastException.
            Activity activity = (Activity) context;
            Dialog dialog = getDialog();
            // Make the dialog as wide as the screen
            if (activity != null && dialog != null) {
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                Window window = dialog.getWindow();
                if (window != null) {
                    // Set in onResume because the dialog's window exists by then; MATCH_PARENT
                    // width with WRAP_CONTENT height fills the width and sizes the height to the
                    // content.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    private void showMissingSensorWarning() {
        binding.rlMissingSensorError.setVisibility(View.GONE);
        binding.rlUnreliableDataError.setVisibility(View.GONE);
        binding.rlMissingSensorWarning.setVisibility(View.VISIBLE);

        List<String> listBarometer = new ArrayList<>();
        List<String> listOther = new ArrayList<>();
        // A missing barometer delays floor changes; the other missing sensors delay positioning.
        for (String s : sensorNames) {
            // Matching ignores case against the localized barometer string, so a difference in
            // case alone does not stop a match.
            if (s.equalsIgnoreCase(getString(R.string.barometer))) {
                listBarometer.add(s);
            } else {
                listOther.add(s);
            }
        }
        // A list holding the barometer name and Gyroscope shows both panels, with the positioning
        // list reading "Gyroscope\n"; the barometer name alone hides the positioning panel.
        if (!listBarometer.isEmpty()) {
            binding.rlMissingSensorWarningChangingFloorDelay.setVisibility(View.VISIBLE);
        } else {
            binding.rlMissingSensorWarningChangingFloorDelay.setVisibility(View.GONE);
        }
        if (!listOther.isEmpty()) {
            binding.rlMissingSensorWarningPositioningDelay.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (String s : listOther) {
                sb.append(s).append("\n");
            }
            binding.tvPositioningDelaySensorLists.setText(sb);
        } else {
            binding.rlMissingSensorWarningPositioningDelay.setVisibility(View.GONE);
        }
    }
}
