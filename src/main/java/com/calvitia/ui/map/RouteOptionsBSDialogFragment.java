/*
 * Bottom sheet where the user picks route preferences: shortest route or the other ordering, an
 * accessibility switch, and switches allowing stairs, elevators and escalators. onViewCreated
 * fills the controls from the options stored in PreferenceManager, and only then attaches
 * listeners, so filling them runs no handlers. The facility switches go through
 * syncDependentOptions and the accessibility switch through applyAccessibility. These two methods
 * keep the groups consistent and share the applyingAccessibility flag to stop feedback loops.
 * Apply copies every control into a new RouteOptions, stores it and closes the sheet.
 */
package com.calvitia.ui.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.databinding.MapRouteOptionsFragmentBinding;
import com.calvitia.ui.managers.PreferenceManager;
import com.calvitia.ui.models.beans.map.RouteOptions;

public class RouteOptionsBSDialogFragment extends BottomSheetDialogFragment {
    /**
     * Default Constructor for RouteOptionsBSDialogFragment
     */
    public RouteOptionsBSDialogFragment() {
        // Obligatory empty constructor
    }
    //region Constants
    public static final String TAG = RouteOptionsBSDialogFragment.class.getSimpleName();
    //endregion
    //region Member Fields
    private MapRouteOptionsFragmentBinding binding;
    /**
     * True only while applyAccessibility rewrites the facility switches; their change listeners
     * then reach syncDependentOptions, which returns early instead of reacting to half-updated
     * states and flipping the accessibility switch back.
     */
    private boolean applyingAccessibility;
    //endregion

    //region Override Methods
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Checked on attach so a host activity without CalvitiaMapUiApiProvider fails right away
        // instead of at some later use.
        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException("activity must implement "
                    + CalvitiaMapUiApiProvider.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.map_route_options_fragment,
                container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //initialize states of the Radio buttons
        RouteOptions options = PreferenceManager.getInstance(getContext()).getRouteOptions();
        // With no saved options, the else branch calls applyAccessibility(false): accessibility
        // off, and all three facilities checked and enabled.
        if(options != null) {
            // Shortest and ordered route are the two exclusive choices, so exactly one of the pair
            // ends up checked.
            binding.routeOptionsSetRouteShortest.setChecked(options.isShortestRoute());
            binding.routeOptionsSetRouteOrder.setChecked(!options.isShortestRoute());
            boolean isAccessibility = options.isAccessibilityRequired();
            boolean isStairs = options.isAllowStairs();
            boolean isElevators = options.isAllowElevators();
            boolean isEscalators = options.isAllowEscalators();
            binding.routeOptionsAccessibility.setChecked(isAccessibility);
            binding.routeOptionsElevators.setChecked(isElevators);
            binding.routeOptionsStairs.setChecked(isStairs);
            binding.routeOptionsEscalators.setChecked(isEscalators);
            // This is exactly the combination applyAccessibility(true) produces, so a saved
            // accessible setup reopens with the facility switches locked. Any other combination
            // leaves them editable, even if accessibility was saved as true. On this path
            // updateApplyButton is not reached, so the apply button keeps its layout state until a
            // control changes.
            if (isAccessibility==true && isStairs==false && isElevators==true && isEscalators==false) {
                binding.routeOptionsStairs.setEnabled(false);
                binding.routeOptionsElevators.setEnabled(false);
                binding.routeOptionsEscalators.setEnabled(false);
            }
            else {
                binding.routeOptionsStairs.setEnabled(true);
                binding.routeOptionsElevators.setEnabled(true);
                binding.routeOptionsEscalators.setEnabled(true);
            }
        }
        else {
            applyAccessibility(false);
        }
        // Listeners are attached only after the states above are set; attaching them earlier would
        // run the sync logic during the filling.
        binding.routeOptionsStairs.setOnCheckedChangeListener(this::onStairsCheckedChanged);
        binding.routeOptionsElevators.setOnCheckedChangeListener(this::onElevatorsCheckedChanged);
        binding.routeOptionsEscalators.setOnCheckedChangeListener(this::onEscalatorsCheckedChanged);
        binding.routeOptionsAccessibility.setOnCheckedChangeListener(this::onAccessibilityCheckedChanged);
        binding.routeOptionsApply.setOnClickListener(this::onApplyClicked);
        // Reports this sheet to analytics under a fixed screen name.
        CalvitiaAnalyticsApi.getInstance().updateScreen("MAP:ROUTE_OPTIONS");
    }

    //endregion

    //region Custom Methods
    /**
     * Listener to listener the checked changes of the radio button of route options
     *
     * @param buttonView Instance of the compound button
     * @param isChecked  Boolean to indicate if the compound button is checked.
     */
    private void onStairsCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        syncDependentOptions();
    }

    private void onElevatorsCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        syncDependentOptions();
    }

    private void onEscalatorsCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        syncDependentOptions();
    }

    /**
     * Runs both for user taps and for the setChecked calls that syncDependentOptions makes on the
     * accessibility switch.
     */
    private void onAccessibilityCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        //reset first the other route options
        applyAccessibility(isChecked);
    }

    /**
     * Apply listener for the route options
     *
     * @param view Instance of the view
     */
    private void onApplyClicked(View view) {
        // Every saved value is read from the controls' current states rather than from the
        // previously stored options.
        RouteOptions options = new RouteOptions();
        options.setAccessibilityRequired(binding.routeOptionsAccessibility.isChecked());
        options.setAllowElevators(binding.routeOptionsElevators.isChecked());
        options.setAllowEscalators(binding.routeOptionsEscalators.isChecked());
        options.setAllowStairs(binding.routeOptionsStairs.isChecked());
        options.setShortestRoute(binding.routeOptionsSetRouteShortest.isChecked());
        PreferenceManager.getInstance(getContext()).addRouteOptions(options);
        // dismissAllowingStateLoss closes the sheet even if the host has already saved its state.
        dismissAllowingStateLoss();
    }

    /**
     * Function that determines the value of the options if checked or not
     */
    private void syncDependentOptions() {
        // Skipped while applyAccessibility is changing switches, because the states read here
        // would only be partly updated.
        if (applyingAccessibility) {
            return;
        }
        boolean isAccessibility = binding.routeOptionsAccessibility.isChecked();
        boolean isStairs = binding.routeOptionsStairs.isChecked();
        boolean isElevators = binding.routeOptionsElevators.isChecked();
        boolean isEscalators = binding.routeOptionsEscalators.isChecked();
        // Having only elevators allowed counts as the accessible setup. Example: accessibility is
        // off and elevators are on; the user unchecks stairs and then escalators. setChecked(true)
        // fires the accessibility listener, and applyAccessibility(true) reasserts stairs off,
        // elevators on, escalators off and locks the three switches.
        if (isAccessibility==false && isStairs==false && isElevators==true && isEscalators==false) {
            binding.routeOptionsAccessibility.setChecked(true);
            binding.routeOptionsStairs.setEnabled(false);
            binding.routeOptionsElevators.setEnabled(false);
            binding.routeOptionsEscalators.setEnabled(false);
        }
        else {
            // Any other combination clears accessibility; if it was checked, its listener runs
            // applyAccessibility(false), which re-checks all three facility switches.
            binding.routeOptionsAccessibility.setChecked(false);
            binding.routeOptionsStairs.setEnabled(true);
            binding.routeOptionsElevators.setEnabled(true);
            binding.routeOptionsEscalators.setEnabled(true);
        }
        updateApplyButton();
    }

    /**
     * update the switches based on accessibility type
     *
     * @param enabled type of accessibility
     */
    private void applyAccessibility(boolean enabled) {
        // Set before the flag is raised. CompoundButton fires no listener when the value is
        // unchanged, so a call coming from the accessibility listener does not recurse.
        binding.routeOptionsAccessibility.setChecked(enabled);
        // Raised around the six facility updates so that their listeners do nothing until the
        // group is consistent.
        applyingAccessibility = true;
        if (enabled) {
            //enables accessibility, this will disables the other 3 options
            binding.routeOptionsStairs.setChecked(false);
            // In the accessible setup elevators stay allowed while stairs and escalators are off,
            // and all three switches are locked.
            binding.routeOptionsElevators.setChecked(true);
            binding.routeOptionsEscalators.setChecked(false);

            binding.routeOptionsStairs.setEnabled(false);
            binding.routeOptionsElevators.setEnabled(false);
            binding.routeOptionsEscalators.setEnabled(false);
        } else {
            //disable accessibility, making the other options enabled
            binding.routeOptionsStairs.setChecked(true);
            binding.routeOptionsElevators.setChecked(true);
            binding.routeOptionsEscalators.setChecked(true);

            binding.routeOptionsStairs.setEnabled(true);
            binding.routeOptionsElevators.setEnabled(true);
            binding.routeOptionsEscalators.setEnabled(true);
        }
        applyingAccessibility = false;
        // Called after the flag is cleared, so the apply button reflects the final states.
        updateApplyButton();
    }

    /**
     * disable the apply if no options is checked, otherwise enable the apply button
     */
    private void updateApplyButton() {
        boolean isAccessibility = binding.routeOptionsAccessibility.isChecked();
        boolean isElevators = binding.routeOptionsElevators.isChecked();
        boolean isEscalators = binding.routeOptionsEscalators.isChecked();
        boolean isStairs = binding.routeOptionsStairs.isChecked();
        // Apply is disabled only when all four switches are off; an accessibility switch that is
        // on counts as a selection, and the shortest/order choice plays no part.
        if(!isAccessibility && !isElevators && !isEscalators && !isStairs) {
            binding.routeOptionsApply.setEnabled(false);
        }
        else {
            binding.routeOptionsApply.setEnabled(true);
        }
    }
    //endregion
}
