/*
 * Dialog that shows a building's details and leaves closing to a listener. newInstance passes in
 * the building and listener. onCreateView builds the description text, or dismisses at once when
 * no listener is present, and onResume sizes the window to nearly the full screen.
 */
package com.calvitia.ui.map.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.MapBuildingInfoFragmentBinding;

public class MapBuildingInfoFragment extends DialogFragment
{
    /**
     * Set only through newInstance, and never restored from a saved state.
     */
    private BuildingInfo buildingInfo;
    private MapBuildingInfoDialogListener listener;
    private MapBuildingInfoFragmentBinding binding;


    /**
     * Private so callers get instances only from newInstance. The building and listener live in
     * fields, not the arguments bundle, so they are lost if the system recreates the fragment.
     */
    private MapBuildingInfoFragment(BuildingInfo buildingInfo, MapBuildingInfoDialogListener listener)
    {
        this.buildingInfo = buildingInfo;
        this.listener = listener;
    }

    /**
     * Used only by the system when it re-creates the fragment. Such an instance has no building or
     * listener and dismisses itself.
     */
    public MapBuildingInfoFragment()
    {
    }

    public static MapBuildingInfoFragment newInstance(BuildingInfo buildingInfo,
                                                      MapBuildingInfoDialogListener listener)
    {
        // The bundle stays empty, because the building and listener are passed through the
        // constructor.
        Bundle args = new Bundle();
        MapBuildingInfoFragment fragment = new MapBuildingInfoFragment(buildingInfo, listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches close the dialog directly, without calling the
        // listener.
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // A missing listener marks an instance the system recreated. It dismisses without a state
        // check and returns no view.
        if( listener == null )
        {
            dismissAllowingStateLoss();
            return null;
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.map_building_info_fragment, container,
                false);
        // getString needs the fragment to be attached to a context, so the text is built only
        // while it is.
        if( getContext() != null )
        {
            StringBuilder stringBuilder = new StringBuilder();
            // Newlines in the description become spaces, so "Main\nHall" turns into "Main Hall". A
            // blank line then separates it from the address, followed by labelled phone and
            // website lines.
            stringBuilder.append(buildingInfo.getDescription().replace("\n", " ")).append("\n\n");
            stringBuilder.append(buildingInfo.getFullAddress()).append("\n");
            stringBuilder.append(getString(R.string.phone)).append(": ").append(buildingInfo.getPhoneNumber()).append("\n");
            stringBuilder.append(getString(R.string.website)).append(": ").append(buildingInfo.getWebsite());
            binding.setBuildingInfo(buildingInfo);
            binding.tvBuildingDescription.setText(stringBuilder.toString());
        }
        binding.btnClose.setOnClickListener(this::onCloseClicked);
        return binding.getRoot();
    }

    private void onCloseClicked(View view)
    {
        // The close button does not dismiss the dialog itself. The listener decides how to close
        // it.
        listener.dismissBuildingInfoDialog(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Activity activity = ((Activity) getContext());
        Dialog dialog = getDialog();
        if( activity != null && dialog != null )
        {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            final int height = displayMetrics.heightPixels;
            final int width = displayMetrics.widthPixels;

            // 50 px is taken from each screen dimension, so a 1080x1920 screen gives a 1030x1870
            // dialog.
            final int margin = 50;
            final int dialogWidth = width - margin;
            final int dialogHeight = height - margin;
            if( dialog.getWindow() != null )
            {
                dialog.getWindow().setLayout(dialogWidth, dialogHeight);
            }
        }
    }
}
