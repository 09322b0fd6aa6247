/*
 * Shows the bottom panel during navigation: a start-to-destination label and the remaining
 * distance and time. It shares the activity-scoped MapViewModel and observes its last routing
 * response, which fills the label and an initial estimate taken from the route. The parent then
 * pushes live remaining distance and time through updateDistanceTimeToEndOfRoute. The exit button
 * forwards to a Listener that is set at creation. The host activity must implement
 * CalvitiaMapUiApiProvider, which onAttach checks.
 */
package com.calvitia.ui.map.routing.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.map.MapApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.coreObjects.DistanceTime;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RoutingResponse;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseFragment;
import com.calvitia.ui.base.CustomDistanceAndTimeBinder;
import com.calvitia.ui.databinding.NavigationModeBottomFragmentBinding;
import com.calvitia.ui.map.MapViewModel;

public class NavigationModeBottomFragment extends BaseFragment<MapViewModel> {

    public interface Listener {
        void onExitButtonClicked();
    }

    public static final String TAG = "NavigationModeBottomFragment";
    private MapApi mapApi;
    /**
     * Held only in memory and not in the arguments Bundle, so a fragment that the system recreates
     * has a null listener and its exit clicks do nothing.
     */
    private Listener listener;

    public static NavigationModeBottomFragment newInstance(Listener listener){
        Bundle args = new Bundle();
        NavigationModeBottomFragment fragment = new NavigationModeBottomFragment();
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }

    private NavigationModeBottomFragmentBinding binding;
    private Route currentRoute;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // createViewModel casts requireActivity() to this type, so a host without it fails here
        // with a clear message rather than with a ClassCastException.
        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException(
                    "activity must implement " + CalvitiaMapUiApiProvider.class);
        }
    }

    @Override
    public void createViewModel() {
        CalvitiaMapUiApiProvider activity = (CalvitiaMapUiApiProvider) requireActivity();
        MapUiApi mUiApi = activity.provideCalvitiaUiApi();
        mapApi = mUiApi.getMapApi();
        ViewModelProvider.Factory factory = MapViewModel.createProvider(requireActivity().getApplication(), mUiApi);
        // Scoped to the activity, so this fragment shares the MapViewModel instance and its
        // routing response LiveData with sibling fragments such as NavigationModeFragment.
        mViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity(), factory).get(MapViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.navigation_mode_bottom_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // updateRouteInfo is not fed after onDestroyView.
        mViewModel.getLastRoutingResponseLiveData().observe(getViewLifecycleOwner(), this::updateRouteInfo);
        binding.exitButton.setOnClickListener(this::onExitClicked);
        CalvitiaAnalyticsApi.getInstance().updateScreen("MAP:ROUTING");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void onExitClicked(View v) {
        if (listener != null) {
            listener.onExitButtonClicked();
        }
    }

    /**
     * Called by the parent with live progress. It returns early when there is no view, because
     * binding would then belong to a destroyed view. A null value or a value with zero distance
     * leaves the previously shown text in place, so reaching 0 m keeps the last figure on screen.
     */
    public void updateDistanceTimeToEndOfRoute(@Nullable DistanceTime distanceTime) {
        if (getView() == null) {
            return;
        }
        if (distanceTime != null && distanceTime.getDistanceMeters() > 0) {
            CustomDistanceAndTimeBinder.loadDistance(binding.tvDistance, distanceTime.getDistanceMeters());
            CustomDistanceAndTimeBinder.loadTime(binding.tvTime, distanceTime.getTimeMinutes());
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void updateRouteInfo(@Nullable RoutingResponse response) {

        if (response == null) {
            return;
        }

        response.getCurRoute();
        // A failed response or one without a current route leaves the panel unchanged.
        if (response == null || !response.isSuccessful() || response.getCurRoute() == null) {
            return;
        }

        currentRoute = response.getCurRoute();
        // A route that failed or has no segments is also ignored, so no label or estimate is shown
        // for it.
        if (currentRoute == null ||
                !currentRoute.isSuccessful() ||
                currentRoute.getSegments() == null ||
                currentRoute.getSegments().isEmpty())
        {
            return;
        }

        String startName = currentRoute.getStartName();
        // An empty start name falls back to the startLocation string. For example, an empty start
        // and the destination "Gate 4" give "<startLocation> to Gate 4".
        if (startName.isEmpty()) {
            startName = getString(R.string.startLocation);
        }

        final String labelText = startName + " to " + currentRoute.getDestinationName();
        binding.tvDestination.setText(labelText);

        // This is the whole-route estimate. Later calls to updateDistanceTimeToEndOfRoute
        // overwrite the same two views as the user moves.
        final DistanceTime distanceTime = currentRoute.requestEstimate();
        if (distanceTime != null) {
            final float distanceMeters = distanceTime.getDistanceMeters();
            final double timeMinutes = distanceTime.getTimeMinutes();
            CustomDistanceAndTimeBinder.loadDistance(binding.tvDistance, distanceMeters);
            CustomDistanceAndTimeBinder.loadTime(binding.tvTime, timeMinutes);
        }
    }
}
