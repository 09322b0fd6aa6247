/*
 * Shows a dialog fragment with a vertical list of floors; tapping one closes the dialog and
 * reports that floor to the listener given at creation, while the close button only dismisses.
 * Floors are copied from the map's values and sorted once in the constructor, then handed to
 * FloorChooserAdapter in onCreateView. Because floors and listener live only in fields, an
 * instance rebuilt by the system has neither and dismisses itself before inflating anything.
 * onResume stretches the dialog window to full width with a height that fits its content.
 */
package com.calvitia.ui.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calvitia.positioning.coreObjects.FloorInfo;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.FloorChooserDialogBinding;
import com.calvitia.ui.map.adapters.FloorChooserAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Dialog for choosing a floor.
 */
public class FloorChooserDialog extends DialogFragment {
    /**
     * Tag for callers to use when showing or finding this fragment.
     */
    public static final String TAG = "FloorChooserDialog";
    private FloorChooserDialogBinding binding;
    private List<FloorInfo> floors;
    private FloorChooserDialogListener listener;

    public interface FloorChooserDialogListener {
        void onFloorSelected(@NonNull final FloorInfo floor);
    }

    public FloorChooserDialog(@NonNull final Map<Integer, FloorInfo> floors,
                              @NonNull FloorChooserDialogListener listener) {
        // Copies the map's values into a new list, dropping the keys, then sorts them by
        // FloorInfo's natural ordering, which sets the order shown in the list.
        this.floors = new ArrayList<>(floors.values());
        Collections.sort(this.floors);

        this.listener = listener;
    }

    /**
     * Used only by the system when it re-creates the fragment. Such an instance has no floors or
     * listener and dismisses itself.
     */
    public FloorChooserDialog() {
    }

    public static FloorChooserDialog newInstance(@NonNull final Map<Integer, FloorInfo> floors,
                                                 @NonNull FloorChooserDialogListener listener) {
        return new FloorChooserDialog(floors, listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the user cancel the dialog, for example with the back button, without picking a
        // floor.
        setCancelable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A null listener marks an instance re-created by the system; dismissAllowingStateLoss
        // works even after state has been saved, and returning null means no view is inflated.
        if (listener == null) {
            dismissAllowingStateLoss();
            return null;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.floor_chooser_dialog,
                container, false);
        FloorChooserAdapter adapter =
                new FloorChooserAdapter(floors, FloorChooserDialog.this::selectFloor);
        binding.rvFloorList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        binding.rvFloorList.setAdapter(adapter);
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        return binding.getRoot();
    }

    /**
     * Dismisses first, then reports, so the listener runs after the dismiss request has been made.
     */
    private void selectFloor(@NonNull FloorInfo floor) {
        dismiss();
        listener.onFloorSelected(floor);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();

        Context context = getContext();

        if (context != null) {
            // The fragment's context must be an Activity here; any other context makes this cast
            // throw.
            Activity activity = (Activity) context;
            Dialog dialog = getDialog();

            if (activity == null || dialog == null) {
                return;
            }

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            Window window = dialog.getWindow();

            if (window != null) {
                // Full width with content height, so the floor list sets how tall the dialog is.
                window.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
