/*
 * Shows a routing response as a swipeable header of routes, with the steps list for the selected
 * route and an optional alerts panel below it. The view model's last routing response drives
 * updateRoutes. That method fills the header pager, wires the prev/next buttons and a page-change
 * callback, jumps to the current route and sets up the alerts section. Each page selection then
 * rebuilds the steps adapter through bindSteps. Between onViewCreated and onDestroyView the
 * fragment listens for map notifications and highlights the current navigation instruction. The
 * host activity must implement CalvitiaMapUiApiProvider, and a Listener found on the activity, the
 * parent or the grandparent fragment supplies the alerts fragment.
 */
package com.calvitia.ui.map.routing.steps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.calvitia.map.MapApi;
import com.calvitia.map.listeners.CalvitiaMapNotification;
import com.calvitia.map.listeners.interfaces.OnMapNotifiedListener;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteNode;
import com.calvitia.positioning.coreObjects.RouteSegment;
import com.calvitia.positioning.coreObjects.RoutingResponse;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseFragment;
import com.calvitia.ui.databinding.StepsFragmentBinding;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.map.ShowAlertsListListener;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/**
 * Fragment showing header with routes, steps of selected route and alerts fragment
 */
public class StepsFragment extends BaseFragment<MapViewModel>
        implements OnMapNotifiedListener {
    public static final String TAG = "StepsFragment";

    /**
     * Assigned in onCreateView; every handler below dereferences it, so they assume the view
     * exists.
     */
    private StepsFragmentBinding binding;
    /**
     * Stays null until the first page is selected, and onMapNotified skips highlighting while it
     * is null.
     */
    private StepsDetailsAdapter stepsAdapter;
    private StepsHeaderAdapter headerAdapter;
    /**
     * Assigned in createViewModel and read only by onMapNotified.
     */
    private MapApi mapApi;
    /**
     * Stays null when no candidate implements Listener, and then no alerts fragment is ever
     * created.
     */
    private Listener listener;
    /**
     * Child fragment shown in alertsFragmentContainer, either found again by id or created by the
     * listener; toggleAlerts attaches or detaches it.
     */
    Fragment alertsFragment;
    private ShowAlertsListListener alertsListListener;
    /**
     * Kept so the next updateRoutes can unregister it first; otherwise callbacks holding an older
     * response's routes would keep calling bindSteps.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public static StepsFragment newInstance() {
        Bundle args = new Bundle();
        StepsFragment fm = new StepsFragment();
        fm.setArguments(args);
        return fm;
    }

    /**
     * Throws IllegalStateException unless the host context implements CalvitiaMapUiApiProvider,
     * because createViewModel casts the activity to it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException("activity must implement " + CalvitiaMapUiApiProvider.class);
        }
        // Checks candidates in order (activity, then parent fragment, then the parent's parent),
        // and the first that implements Listener wins.
        if (getActivity() instanceof Listener) {
            listener = (Listener) getActivity();
        } else if (getParentFragment() instanceof Listener) {
            listener = (Listener) getParentFragment();
        } else {
            Fragment f = getParentFragment();
            if (f != null) {
                f = f.getParentFragment();
                if (f instanceof Listener) {
                    listener = (Listener) f;
                }
            }
        }
    }

    @Override
    public void createViewModel() {
        MapUiApi api = ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi();
        mapApi = api.getMapApi();
        ViewModelProvider.Factory factory = MapViewModel.createProvider(requireActivity().getApplication(), api);
        // Scoped to the activity, so every fragment of the same activity gets the same
        // MapViewModel and its last routing response.
        mViewModel = new ViewModelProvider(requireActivity(), factory).get(MapViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = (StepsFragmentBinding)
                DataBindingUtil.inflate(inflater, R.layout.steps_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with removeListener in onDestroyView so notifications do not reach a fragment
        // without a view.
        CalvitiaMapNotification.addListener(this);
        headerAdapter = new StepsHeaderAdapter(null);
        binding.viewPager2.setAdapter(headerAdapter);
        // Creates one tab per header page, and configureTab leaves each tab as created.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager2, (tab, position) -> configureTab(tab, position)).attach();
        binding.btnMinimize.setOnClickListener(this::onMinimizeClicked);
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        mViewModel.getLastRoutingResponseLiveData().observe(getViewLifecycleOwner(),
                this::updateRoutes);
        CalvitiaAnalyticsApi.getInstance().updateScreen("MAP:ROUTE_PREVIEW_STEPS");
    }

    @Override
    public void onDestroyView() {
        CalvitiaMapNotification.removeListener(this);
        super.onDestroyView();
    }

    private void onMinimizeClicked(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void updateRoutes(RoutingResponse response) {
        // A null response leaves the views showing whatever the previous response set.
        if (response == null) {
            return;
        }
        List<Route> routes = response.getRoutes();
        headerAdapter.setItems(routes);
        // With zero or one route there is nothing to page between, so the paging controls are
        // hidden.
        if (routes.size() <= 1) {
            binding.tvStepsPrev.setVisibility(View.GONE);
            binding.tvStepsNext.setVisibility(View.GONE);
            binding.tabLayout.setVisibility(View.GONE);
        } else {
            binding.tvStepsPrev.setVisibility(View.VISIBLE);
            binding.tvStepsNext.setVisibility(View.VISIBLE);
            binding.tabLayout.setVisibility(View.VISIBLE);
        }
        if (pageChangeCallback != null) {
            binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        // Captures this response's routes; with 3 routes lastPosition is 2, so page 0 disables
        // prev, page 2 disables next, and page 1 leaves both enabled.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public final void onPageSelected(int position) {
                binding.tvStepsPrev.setEnabled(true);
                binding.tvStepsNext.setEnabled(true);
                final int lastPosition = routes.size() - 1;
                if (position <= 0) {
                    binding.tvStepsPrev.setEnabled(false);
                }
                if (position >= lastPosition) {
                    binding.tvStepsNext.setEnabled(false);
                }
                bindSteps(StepsFragment.this, position, response);
            }
        };
        binding.viewPager2.registerOnPageChangeCallback(pageChangeCallback);
        binding.tvStepsPrev.setOnClickListener(this::onPrevClicked);
        // The routes list is passed in so the click handler can bound moves to the last index.
        binding.tvStepsNext.setOnClickListener(view -> onNextClicked(routes, view));
        Route curRoute = response.getCurRoute();
        // Takes the first index whose route equals the response's current route, falling back to
        // 0; if routes[2] matches, the pager opens on page 2.
        int curPosition = IntStream.range(0, routes.size())
                .filter(i -> isSameRoute(curRoute, routes, i)).
                findFirst().orElse(0);
        if (curPosition >= 0) {
            // Posted so the page change runs after the pager has handled the new adapter items; it
            // jumps without animation.
            binding.viewPager2.post(() -> setCurrentPage(curPosition));
        }
        // The alerts section is built from the first route in the list, whichever page is
        // selected.
        if (routes != null && !routes.isEmpty()) {
            Route route = routes.get(0);
            List<String> alerts = route.getAlertIds();
            if (route.hasAlertDetour()) {
                alerts = route.getAlertIds();
                binding.layoutViewAlerts.alertsContainer.setVisibility(View.VISIBLE);
                // The plural quantity and the formatted number are both the alert count, so 3
                // alerts picks the plural form with 3 inserted.
                String text = getResources().getQuantityString(R.plurals.x_alerts_associated_with_this_route, alerts.size(), alerts.size());
                binding.layoutViewAlerts.tvTitle.setText(text);
                if (listener != null) {
                    // An existing child in the container, for example one restored by the fragment
                    // manager, is reused instead of asking the listener for another.
                    alertsFragment = getChildFragmentManager().findFragmentById(R.id.alertsFragmentContainer);
                    if (alertsFragment == null) {
                        alertsFragment = listener.getAlertsFragment(alerts);
                        if (alertsFragment != null) {
                            // commitNow adds the fragment synchronously, so alertsFragment is
                            // already in the container when toggleAlerts first runs.
                            getChildFragmentManager().beginTransaction().replace(R.id.alertsFragmentContainer, alertsFragment).commitNow();
                        }
                    }
                }
                binding.layoutViewAlerts.btnViewAlerts.setOnClickListener(this::toggleAlerts);
            } else {
                binding.layoutViewAlerts.alertsContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On the first page this does nothing; the index is read now and the move is posted.
     */
    private void onPrevClicked(View view) {
        int position = binding.viewPager2.getCurrentItem();
        if (position > 0) {
            binding.viewPager2.post(() -> moveToPreviousPage(position));
        }
    }

    private void moveToPreviousPage(int position) {
        binding.viewPager2.setCurrentItem(position - 1);
    }

    /**
     * Moves only while the current index is below routes.size() - 1.
     */
    private void onNextClicked(List<Route> routes, View view) {
        int position = binding.viewPager2.getCurrentItem();
        if (position < routes.size() - 1) {
            binding.viewPager2.post(() -> moveToNextPage(position));
        }
    }

    private void moveToNextPage(int position) {
        binding.viewPager2.setCurrentItem(position + 1);
    }

    private static boolean isSameRoute(Route curRoute, List<Route> routes, int i) {
        // Relies on Route.equals to match the current route against the list entries.
        return curRoute.equals(routes.get(i));
    }

    private void setCurrentPage(int curPosition) {
        binding.viewPager2.setCurrentItem(curPosition, false);
    }

    /**
     * A visible alerts fragment is detached and a hidden one is attached, both committed
     * asynchronously; with no alerts fragment the container is hidden.
     */
    private void toggleAlerts(View view) {
        if (alertsFragment != null) {
            binding.alertsFragmentContainer.setVisibility(View.VISIBLE);
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            if (alertsFragment.isVisible()) {
                fragmentTransaction.detach(alertsFragment);
                fragmentTransaction.commit();
            } else {
                fragmentTransaction.attach(alertsFragment);
                fragmentTransaction.commit();
            }
        } else {
            binding.alertsFragmentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapNotified(CalvitiaMapNotification.Type notificationType, Object notification) {
        // Only routingInstruction notifications count, and the instruction is read from mapApi
        // rather than from the notification payload.
        if (notificationType == CalvitiaMapNotification.Type.routingInstruction && stepsAdapter != null) {
            RouteNode node = mapApi.getCurNavigationInstruction();
            stepsAdapter.highlightInstruction(node);
        }
    }

    /**
     * Supplies the fragment listing the given alert ids; a null return means no alerts fragment is
     * added.
     */
    public interface Listener {
        Fragment getAlertsFragment(List<String> alertIds);
    }

    public void setShowAlertsListListener(ShowAlertsListListener alertsListListener) {
        this.alertsListListener = alertsListListener;
    }

    /**
     * Flattens the key-point nodes of all segments in order, pairing each with its distance/time
     * looked up by node id; segments [A(key), B] and [C(key)] give rows A and C. A null route
     * gives an empty list.
     */
    private static List<StepsDetailsAdapter.StepDetailsAdapterRow> buildStepRows(Route mRoute) {
        if (mRoute == null) {
            return new ArrayList<>();
        }
        List<StepsDetailsAdapter.StepDetailsAdapterRow> items = new ArrayList<>();
        try {
            for (int i = 0; i < mRoute.getSegments().size(); i++) {
                RouteSegment segment = mRoute.getSegments().get(i);
                for (int j = 0; j < segment.getRouteNodes().size(); j++) {
                    RouteNode routeNode = segment.getRouteNodes().get(j);
                    if (routeNode.isKeyPoint()) {
                        StepsDetailsAdapter.StepDetailsAdapterRow row = new StepsDetailsAdapter.StepDetailsAdapterRow(routeNode);
                        row.setDistanceTime(segment.getDistanceTimeByKeyPointNodeId(routeNode.getNodeId()));
                        items.add(row);
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // An index error ends the walk and returns the rows built so far.
            return items;
        }
        return items;
    }

    /**
     * Builds a new adapter on every call, so any instruction highlighted in the previous adapter
     * is lost; position must be a valid index into response.getRoutes().
     */
    static void bindSteps(StepsFragment fragment, int position, RoutingResponse route) {
        Route selectedRoute = route.getRoutes().get(position);
        List<StepsDetailsAdapter.StepDetailsAdapterRow> rows = buildStepRows(selectedRoute);
        fragment.stepsAdapter = new StepsDetailsAdapter();
        fragment.stepsAdapter.setItems(rows, fragment.mViewModel.getRoutingStartMsg(),
                selectedRoute.isStartAtUserLocation(), position);
        fragment.binding.rvSteps.setAdapter(fragment.stepsAdapter);
    }

    private static void configureTab(TabLayout.Tab tab, int position) {

    }
}
