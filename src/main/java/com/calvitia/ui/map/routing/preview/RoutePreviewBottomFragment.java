/*
 * Shows the route preview sheet for a route passed to newInstance: a from/to line, alert and
 * detour information, and a Go button that starts navigation through the shared MapViewModel. Go
 * is enabled only when the core positioning API reports a valid blue dot and the view model says
 * the user is on the route's property. The same test reruns whenever the view model's
 * position-availability LiveData changes. CoreApi is looked up once in onAttach and may stay null,
 * which keeps Go disabled.
 */
package com.calvitia.ui.map.routing.preview;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.corepositioning.cppObjects.swig.ValidBlueDotErrorType;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseFragment;
import com.calvitia.ui.databinding.MapRoutePreviewBottomFragmentBinding;
import com.calvitia.ui.map.MapViewModel;

import java.util.List;

public class RoutePreviewBottomFragment extends BaseFragment<MapViewModel> {
    public static final String TAG = "RoutePreviewBottomFragment";

    private MapRoutePreviewBottomFragmentBinding binding;
    /**
     * Route and listener are set only by newInstance and are not stored in the arguments, so a
     * fragment the system recreates has both null.
     */
    private Route route;
    private Listener listener;
    private CoreApi coreApi;

    /**
     * Receives the route's alert ids when the user taps the view-alerts button in the sheet.
     */
    public interface Listener {
        void showAlertsList(List<String> alertIds);
    }

    public static RoutePreviewBottomFragment newInstance(Route route, Listener listener) {
        Bundle args = new Bundle();

        RoutePreviewBottomFragment fragment = new RoutePreviewBottomFragment();
        fragment.route = route;
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException(
                    "activity must implement " + CalvitiaMapUiApiProvider.class
            );
        }
        // Each lookup step tolerates null, leaving coreApi null instead of throwing.
        MapUiApi mapUiApi = ((CalvitiaMapUiApiProvider) context).provideCalvitiaUiApi();
        MapApi mapApi = mapUiApi != null ? mapUiApi.getMapApi() : null;
        coreApi = mapApi != null ? mapApi.getCoreApi() : null;
    }

    @Override
    public void createViewModel() {
        Application application = requireActivity().getApplication();
        ViewModelProvider.Factory factory = MapViewModel.createProvider(application,
                ((CalvitiaMapUiApiProvider) (requireActivity())).provideCalvitiaUiApi());
        mViewModel = new ViewModelProvider(requireActivity(), factory).get(MapViewModel.class);
    }


    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.map_route_preview_bottom_fragment, container, false
        );
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // A recreated sheet has no route and its preview is being removed, so there is nothing to show.
        if (route == null) {
            return;
        }

        binding.btnViewSteps.setOnClickListener(this::onViewStepsClick);
        binding.btnGo.setOnClickListener(this::onGoClick);

        // Computed once per view for the button label and the error text; later position changes
        // only toggle the enabled state.
        boolean navigateOk = coreApi != null && coreApi.sensorManager().getValidBlueDotStatus() == ValidBlueDotErrorType.kNoError &&
                mViewModel.isUserAtRouteProperty(route);

        if (navigateOk) {
            binding.btnGo.setEnabled(true);
            binding.btnGo.setText(R.string.go);
        } else {
            binding.btnGo.setEnabled(false);
            binding.btnGo.setText(R.string.go_with_alert);
        }

        // Observed with the view lifecycle owner, so updates stop when the view is destroyed and
        // resume with a new view.
        mViewModel.getIsUserPositionAvailable().observe(
                getViewLifecycleOwner(),
                aBoolean -> onUserPositionChanged(aBoolean)
        );

        CalvitiaAnalyticsApi.getInstance().updateScreen("MAP:ROUTE_PREVIEW_MAP");

        // When the route starts at the user's location, the localized start-location string
        // replaces the stored start name.
        String startName = route.isStartAtUserLocation() ? getString(R.string.startLocation) : route.getStartName();
        String text = startName + " " + getString(R.string.to) + " " + route.getDestinationName();

        binding.setSelectedRoute(route);
        binding.tvFromTo.setText(text);

        if (route.hasAlertDetour()) {
            DistanceTime originalDT = route.requestEstimate();
            DistanceTime detourDT = route.getDetourDistanceTime();
            if (originalDT != null && detourDT != null) {
                // The delay is original minus detour minutes, rounded: 12.4 and 9.6 give 2.8,
                // which rounds to 3. Only a positive value shows the subtitle. If either estimate
                // is null, the subtitle is left as it was.
                int delayMinutes = (int) Math.round(originalDT.getTimeMinutes() - detourDT.getTimeMinutes());
                Integer delay = delayMinutes;
                if (delay > 0) {
                    text = getResources().getQuantityString(R.plurals.delayed_by_x_min, delayMinutes, delayMinutes);
                    binding.layoutViewAlerts.tvSubtitle.setText(text);
                    binding.layoutViewAlerts.tvSubtitle.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutViewAlerts.tvSubtitle.setVisibility(View.GONE);
                }
            }

            List<String> alertIds = route.getAlertIds();
            // The alert count both selects the plural form and fills in the number.
            text = getResources().getQuantityString(R.plurals.x_alerts_associated_with_this_route, alertIds.size(), alertIds.size());

            binding.layoutViewAlerts.tvTitle.setText(text);
            // The alert list captured here is handed to the listener on tap; the listener is the
            // one given to newInstance.
            binding.layoutViewAlerts.btnViewAlerts.setOnClickListener((v) -> onViewAlertsClick(alertIds, v));
            binding.layoutViewAlerts.alertsContainer.setVisibility(View.VISIBLE);
        } else {
            binding.layoutViewAlerts.alertsContainer.setVisibility(View.GONE);
        }

        // This is the only place that changes the error text's visibility, so it is never hidden
        // again once a view shows it.
        if (!navigateOk) {
            binding.tvNavigateError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void onViewStepsClick(View view) {
        mViewModel.onViewStepsClicked();
    }

    private void onGoClick(View view) {
        // Go only calls the view model, which decides which navigation view appears.
        mViewModel.showNavigationView();
    }

    private void onViewAlertsClick(List<String> alertIds, View view) {
        listener.showAlertsList(alertIds);
    }

    /**
     * Reruns the same Go check as onViewCreated each time availability changes. A false value
     * disables the button without checking the blue dot.
     */
    private void onUserPositionChanged(Boolean isAvailable) {
        boolean enableGoButton = false;
        // Unboxing a null value would throw; a false value disables the button.
        if (isAvailable) {
            enableGoButton = coreApi != null && coreApi.sensorManager().getValidBlueDotStatus() == ValidBlueDotErrorType.kNoError &&
                    mViewModel.isUserAtRouteProperty(route);
        }
        binding.btnGo.setEnabled(enableGoButton);
    }
}
