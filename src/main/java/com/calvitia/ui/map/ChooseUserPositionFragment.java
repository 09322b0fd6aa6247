/*
 * Lets the user set their position by panning the map under a centre pin and confirming, then
 * reports the focused map zone, or a cancel, to a listener. onAttach requires the host activity to
 * provide the UI API and the parent fragment to implement CenterMercatorPin. onCreate requires
 * setCallback to have been called already. The pin is shown once the view exists and hidden again
 * when the view is destroyed.
 */
package com.calvitia.ui.map;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseFragment;
import com.calvitia.ui.databinding.MapWayfindingFragmentBinding;

public class ChooseUserPositionFragment extends BaseFragment<MapViewModel> {
    public static final String TAG = "ChooseUserPositionFragment";

    private MapUiApi mapUiApi;
    private CenterMercatorPin centerPin;

    public ChooseUserPositionFragment() {
        super();
    }

    /**
     * Puts the flag in the fragment arguments under ARG_SHOW_ALERT_FIRST, so it survives fragment
     * recreation.
     */
    public static ChooseUserPositionFragment newInstance(final boolean alertDialog) {
        Bundle args = new Bundle();
        args.putBoolean("ARG_SHOW_ALERT_FIRST", alertDialog);

        ChooseUserPositionFragment fragment = new ChooseUserPositionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Listener listener;

    /**
     * The listener is a plain field that is not saved in the arguments, so a recreated fragment
     * needs setCallback again before onCreate runs.
     */
    public void setCallback(@Nullable Listener cb) {
        listener = cb;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException("activity must implement " + CalvitiaMapUiApiProvider.class);
        } else {
            mapUiApi = ((CalvitiaMapUiApiProvider) context).provideCalvitiaUiApi();
        }
        if (!(getParentFragment() instanceof CenterMercatorPin)) {
            throw new IllegalStateException("ParentFragment must implement " + CenterMercatorPin.class);
        } else {
            centerPin = (CenterMercatorPin) getParentFragment();
        }
    }

    @Override
    public void createViewModel() {
        ViewModelProvider.Factory viewModelProviderFactory = MapViewModel.createProvider(requireActivity().getApplication(), ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi());
        // Scoping the provider to the activity gives this fragment the same MapViewModel instance
        // as other fragments of that activity.
        this.mViewModel = new ViewModelProvider(requireActivity(), viewModelProviderFactory).get(MapViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (listener == null)
            throw new IllegalStateException("callback was null. use setCallback.");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final MapWayfindingFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.map_wayfinding_fragment, container, false);

        binding.btnSetLocation.setOnClickListener(this::onSetLocationClicked);

        binding.btnCancel.setOnClickListener(this::onCancelClicked);

        return binding.getRoot();
    }

    /**
     * Reads whatever zone the map is centred on at the moment of the click. When the map has no
     * focus zone, a toast asks for a different location and the listener is not called.
     */
    private void onSetLocationClicked(View view) {
        final MercatorZone zone = mapUiApi.getMapApi().getMapFocusZone();
        if (zone != null) {
            listener.onUserPositionSet(zone);
        } else {
            Toast.makeText(getContext(), R.string.choose_different_location, Toast.LENGTH_LONG).show();
        }
    }

    private void onCancelClicked(View view) {
        listener.onCancel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String message = getString(R.string.pan_the_map_to_set_location);
        // Shows the panning instruction each time the view is created; OK only dismisses the
        // dialog.
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, ChooseUserPositionFragment::onPositionDialogOk)
                .show();

        centerPin.showCenterMercatorPin(true);
    }

    private static void onPositionDialogOk(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Hides the parent's pin before the view is torn down, so the pin does not outlive this
        // screen.
        centerPin.showCenterMercatorPin(false);
        super.onDestroyView();
    }

    public interface Listener {
        void onCancel();

        void onUserPositionSet(MercatorZone zone);
    }

    public interface CenterMercatorPin {
        void showCenterMercatorPin(boolean visible);
    }

}
