/*
 * A settings screen that shows distance units, time format and route options read from
 * PreferenceManager, and saves each change back to it; units and time format also go into static
 * Settings fields. onCreateView inflates the binding and calls initViews. initViews attaches every
 * listener before setting the stored states, so any initial check that changes a control also runs
 * its listener and writes the value again. The four route switches are coupled:
 * setAccessibilityOption forces an elevators-only set and locks the other switches, and
 * setRouteOptions rebuilds the options from the current switch states. onViewCreated adds a
 * one-time activity lifecycle observer that adjusts the host's toolbar, bottom bar and map
 * container.
 */
package com.calvitia.template_core.ui.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.databinding.SettingsFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.ui.R;
import com.calvitia.ui.managers.PreferenceManager;
import com.calvitia.ui.models.beans.map.RouteOptions;
import com.calvitia.ui.utils.IconTool;
import com.calvitia.ui.utils.common.Settings;

import java.util.Locale;

public class SettingsFragment extends BaseFragment {
    /**
     * Set in onCreateView and read by every listener and helper below, so none of them may run
     * before the view is inflated.
     */
    private SettingsFragmentBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout and destination ids use the full template_core R, because the imported R is
        // the one from the ui package, which supplies the arrow drawable.
        binding = DataBindingUtil.inflate(inflater, com.calvitia.template_core.R.layout.settings_fragment, container, false);
        // Ties binding updates to the view's lifecycle rather than the fragment's.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initViews();

        CalvitiaAnalyticsApi.getInstance().updateScreen("SETTINGS");

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One-shot observer on the activity lifecycle that adjusts the host UI and then removes itself.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                // The observer removes itself first so that it acts only once. activityHandler
                // comes from BaseFragment, and this step is skipped when it is null.
                getActivity().getLifecycle().removeObserver(this);
                if (activityHandler != null) {
                    activityHandler.hideMapContainer();
                    activityHandler.showToolbar();
                    activityHandler.hideBottombar();
                }
            }
        });
    }

    private void initViews() {
        // For right-to-left locales, the right-pointing arrow is rotated 180 degrees and set as
        // the end drawable of the four navigation rows. All four rows share one drawable instance.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            Bitmap arrowRight = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_arrow_right_small);
            Bitmap arrowLeft = IconTool.rotateBitmapIcon(arrowRight, 180f);
            BitmapDrawable arrowLeftDrawable = new BitmapDrawable(getResources(), arrowLeft);
            binding.tvPrivacyPolicy.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowLeftDrawable, null);
            binding.tvTermOfUserPolicy.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowLeftDrawable, null);
            binding.tvAttributions.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowLeftDrawable, null);
            binding.tvSendFeedback.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrowLeftDrawable, null);
        }

        binding.tvPrivacyPolicy.setOnClickListener(v -> {
            // Each row opens its destination by id on the controller found for this fragment's
            // view.
            NavController nav = Navigation.findNavController(getView());
            if (nav != null) {
                nav.navigate(com.calvitia.template_core.R.id.privacy_policy_fragment);
            }
        });

        binding.tvTermOfUserPolicy.setOnClickListener(v -> {
            NavController nav = Navigation.findNavController(getView());
            if (nav != null) {
                nav.navigate(com.calvitia.template_core.R.id.terms_of_user_policy_fragment);
            }
        });

        binding.tvAttributions.setOnClickListener(v -> {
            NavController nav = Navigation.findNavController(getView());
            if (nav != null) {
                nav.navigate(com.calvitia.template_core.R.id.attributions_fragment);
            }
        });

        binding.tvSendFeedback.setOnClickListener(v -> {
            NavController nav = Navigation.findNavController(getView());
            if (nav != null) {
                nav.navigate(com.calvitia.template_core.R.id.feedback_fragment);
            }
        });

        binding.tvDeleteMyData.setOnClickListener(v -> {
            NavController nav = Navigation.findNavController(getView());
            if (nav != null) {
                nav.navigate(com.calvitia.template_core.R.id.delete_data_fragment);
            }
        });

        // Meter is stored as 1 and feet as 2, both in the static Settings field and in the
        // preferences; any other id only logs a warning and changes nothing.
        binding.rgDistanceUnits.setOnCheckedChangeListener((select, id) -> {
            if (id == com.calvitia.template_core.R.id.rb_meter) {
                Settings.DistanceUnits.current = 1;
                PreferenceManager.getInstance(getContext()).setDistancePreferences(1);
            } else if (id == com.calvitia.template_core.R.id.rb_feet) {
                Settings.DistanceUnits.current = 2;
                PreferenceManager.getInstance(getContext()).setDistancePreferences(2);
            } else {
                Logger.w("initViews: unknown state");
            }
        });

        // The stored value is the pattern itself: at 15:05, h:mm a reads 3:05 PM and HH:mm reads
        // 15:05.
        binding.rgTimeFormat.setOnCheckedChangeListener((select, id) -> {
            if (id == com.calvitia.template_core.R.id.rb_12h) {
                Settings.DateTimePattern.current = "h:mm a";
                PreferenceManager.getInstance(getContext()).setTimePatternPreferences("h:mm a");
            } else if (id == com.calvitia.template_core.R.id.rb_24h) {
                Settings.DateTimePattern.current = "HH:mm";
                PreferenceManager.getInstance(getContext()).setTimePatternPreferences("HH:mm");
            } else {
                Logger.w("initViews: unknown state");
            }
        });

        // The accessibility switch has its own handler, and the other three switches share
        // setRouteOptions.
        binding.routeOptionsAccessibility.setOnCheckedChangeListener((switchButton, isWheelchairAccessibility) -> {
            setAccessibilityOption(isWheelchairAccessibility);
        });
        binding.routeOptionsStairs.setOnCheckedChangeListener((switchButton, isChecked) -> {
            setRouteOptions();
        });
        binding.routeOptionsElevators.setOnCheckedChangeListener((switchButton, isChecked) -> {
            setRouteOptions();
        });
        binding.routeOptionsEscalators.setOnCheckedChangeListener((switchButton, isChecked) -> {
            setRouteOptions();
        });

        //Set UI based on PM
        if (PreferenceManager.getInstance(getContext()).getDistancePreference() == 1) {
            // Any stored distance value other than 1, such as 0 or 2, selects feet.
            binding.rbMeter.setChecked(true);
        } else {
            binding.rbFeet.setChecked(true);
        }

        // Only the exact pattern h:mm a selects 12-hour; every other stored string selects
        // 24-hour.
        if (PreferenceManager.getInstance(getContext()).getTimeFormatPreference().equals("h:mm a")) {
            binding.rb12h.setChecked(true);
        } else {
            binding.rb24h.setChecked(true);
        }

        RouteOptions routeOptions = PreferenceManager.getInstance(getContext()).getRouteOptions();

        final boolean isAccessibilityRequired = routeOptions.isAccessibilityRequired();
        binding.routeOptionsAccessibility.setChecked(isAccessibilityRequired);

        // When accessibility is required, stairs and escalators show off whatever their stored
        // flags say, elevators show the stored flag, and all three are locked.
        if (isAccessibilityRequired) {
            binding.routeOptionsStairs.setChecked(false);
            binding.routeOptionsElevators.setChecked(routeOptions.isAllowElevators());
            binding.routeOptionsEscalators.setChecked(false);
            binding.routeOptionsStairs.setEnabled(false);
            binding.routeOptionsElevators.setEnabled(false);
            binding.routeOptionsEscalators.setEnabled(false);
        } else {
            binding.routeOptionsStairs.setChecked(routeOptions.isAllowStairs());
            binding.routeOptionsElevators.setChecked(routeOptions.isAllowElevators());
            binding.routeOptionsEscalators.setChecked(routeOptions.isAllowEscalators());
            binding.routeOptionsStairs.setEnabled(true);
            binding.routeOptionsElevators.setEnabled(true);
            binding.routeOptionsEscalators.setEnabled(true);
        }
    }

    /**
     * Builds fresh options from the new switch value rather than from the stored ones: on gives
     * elevators only, and off allows all three. So after accessibility is turned off, stairs come
     * back allowed even if they were off before it was turned on.
     */
    private void setAccessibilityOption(boolean wa) {
        RouteOptions routeOptions = new RouteOptions();
        routeOptions.setAccessibilityRequired(wa);
        if (wa) {
            routeOptions.setAllowStairs(false);
            routeOptions.setAllowElevators(true);
            routeOptions.setAllowEscalators(false);
            // Each of these setChecked calls that changes a switch also runs that switch's
            // listener. So setRouteOptions saves intermediate states before the save at the end of
            // this method.
            binding.routeOptionsStairs.setChecked(false);
            binding.routeOptionsElevators.setChecked(true);
            binding.routeOptionsEscalators.setChecked(false);
            binding.routeOptionsStairs.setEnabled(false);
            binding.routeOptionsElevators.setEnabled(false);
            binding.routeOptionsEscalators.setEnabled(false);
        } else {
            routeOptions.setAllowStairs(true);
            routeOptions.setAllowElevators(true);
            routeOptions.setAllowEscalators(true);
            binding.routeOptionsStairs.setChecked(true);
            binding.routeOptionsElevators.setChecked(true);
            binding.routeOptionsEscalators.setChecked(true);
            binding.routeOptionsStairs.setEnabled(true);
            binding.routeOptionsElevators.setEnabled(true);
            binding.routeOptionsEscalators.setEnabled(true);
        }
        PreferenceManager.getInstance(getContext()).addRouteOptions(routeOptions);
    }

    /**
     * Reads all four switches at the moment of the call, so it saves whatever they show, whether a
     * user toggle or a programmatic setChecked called it.
     */
    private void setRouteOptions() {
        RouteOptions routeOptions = new RouteOptions();
        final boolean isAccessibilityChecked = binding.routeOptionsAccessibility.isChecked();
        final boolean isAllowStairs = binding.routeOptionsStairs.isChecked();
        final boolean isAllowElevators = binding.routeOptionsElevators.isChecked();
        final boolean isAllowEscalators = binding.routeOptionsEscalators.isChecked();
        routeOptions.setAllowStairs(isAllowStairs);
        routeOptions.setAllowElevators(isAllowElevators);
        routeOptions.setAllowEscalators(isAllowEscalators);
        // Elevators-only with accessibility off turns accessibility on and locks the switches. For
        // example, stairs off, elevators on, escalators off gives accessibility on. Accessibility
        // already on stays on; any other combination turns it off.
        if (!isAccessibilityChecked && (isAllowStairs || !isAllowElevators || isAllowEscalators)) {
            binding.routeOptionsAccessibility.setChecked(false);
            routeOptions.setAccessibilityRequired(false);
            binding.routeOptionsStairs.setEnabled(true);
            binding.routeOptionsElevators.setEnabled(true);
            binding.routeOptionsEscalators.setEnabled(true);
        } else {
            // This branch is also reached while setAccessibilityOption flips the locked switches,
            // because their listeners call back here with accessibility already checked.
            binding.routeOptionsAccessibility.setChecked(true);
            routeOptions.setAccessibilityRequired(true);
            binding.routeOptionsStairs.setEnabled(false);
            binding.routeOptionsElevators.setEnabled(false);
            binding.routeOptionsEscalators.setEnabled(false);
        }
        // Saves a new RouteOptions object built from the switches on every call, including the
        // re-entrant ones.
        PreferenceManager.getInstance(getContext()).addRouteOptions(routeOptions);
    }
}
