/*
 * A dialog with two buttons that act on the activity-scoped MallmAppViewModel and then close the
 * dialog. newInstance stores a flag in the arguments, and onCreateView reads it back to show or
 * hide the change-building button. onCreateView wires both buttons to a view-model call followed
 * by dismiss, and tapping the root layout also closes the dialog.
 */
package com.calvitia.template_core.ui.settingsdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.MallmAppViewModel;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;

public class SettingsDialogFragment extends DialogFragment {

    /**
     * Argument key shared by the private constructor, which writes it, and onCreateView, which
     * reads it.
     */
    private static final String ARG_SHOW_CHANGE_BUILDING = "show_change_building";

    /**
     * Read from the arguments each time the view is created, so it matches the value given to
     * newInstance even after recreation.
     */
    private boolean showChangeBuilding;

    /**
     * Used by the system when it recreates the fragment; the flag comes back from the arguments.
     */
    public SettingsDialogFragment() {
    }

    /**
     * The flag is saved in the arguments, so a dialog the system recreates gets it back.
     */
    private SettingsDialogFragment(boolean showChangeBuilding ) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_CHANGE_BUILDING, showChangeBuilding);
        setArguments(args);
    }

    private void dismissDialog(){
        dismiss();
    }

    /**
     * Passing the flag depends on this factory: a dialog built with the public constructor has no
     * arguments, so requireArguments in onCreateView throws IllegalStateException.
     */
    public static SettingsDialogFragment newInstance(boolean showChangeBuilding) {
        SettingsDialogFragment fragment = new SettingsDialogFragment(showChangeBuilding);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // The host activity must implement CalvitiaMapUiApiProvider, or this cast throws
        // ClassCastException.
        final MapUiApi mapUiApi = ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi();
        // Scoped to the activity, so the dialog shares one instance with the activity and its
        // other fragments; the factory receives the application and the map UI API.
        final MallmAppViewModel mallmAppViewModel = new ViewModelProvider(requireActivity(), MallmAppViewModel.createProvider(requireActivity().getApplication(), mapUiApi)).get(MallmAppViewModel.class);

        // getBoolean returns false when the key is absent.
        showChangeBuilding = requireArguments().getBoolean(ARG_SHOW_CHANGE_BUILDING);
        View view = inflater.inflate(R.layout.settings_dialog_fragment, container, false);
        ((ConstraintLayout) view.findViewById(R.id.parent)).setOnClickListener(view1 -> dismissDialog());

        Button changeBuilding = view.findViewById(R.id.change_building);
        if(showChangeBuilding) {
            changeBuilding.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the button from the layout instead of leaving an empty gap.
            changeBuilding.setVisibility(View.GONE);
        }
        changeBuilding.setOnClickListener(v -> {
            // The view-model call runs before dismiss, while the dialog is still attached.
            mallmAppViewModel.goOutdoorMode();
            dismissDialog();
        });
        
        Button settings = view.findViewById(R.id.change_settings);
        settings.setOnClickListener(v -> {
            mallmAppViewModel.changeSettingsClicked();
            dismissDialog();
        });
        return view;
    }
}
