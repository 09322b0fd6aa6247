/*
 * Hosts turn-by-turn navigation on the map. Once the view lifecycle reaches STARTED, it installs a
 * top and a bottom child fragment. It then observes the activity-scoped MapViewModel's last
 * routing response and starts MapApi navigation with a callback that forwards instructions,
 * progress and recalculations to those children. On arrival it loads destination instructions from
 * the core API's metadata repository, picks an end message that matches the destination's building
 * and first entity zone, speaks a reached-destination message and shows a
 * ReachedDestinationOnMapFragment. onDestroy stops navigation, shuts down text-to-speech and
 * re-enables the entity selection that onResume turned off.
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
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.map.MapApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteNode;
import com.calvitia.positioning.coreObjects.RouteSegment;
import com.calvitia.positioning.coreObjects.RouteUserProgress;
import com.calvitia.positioning.coreObjects.RoutingResponse;
import com.calvitia.positioning.coreObjects.RoutingStatusCallback;
import com.calvitia.positioning.coreObjects.Waypoint;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseFragment;
import com.calvitia.ui.databinding.NavigationModeFragmentBinding;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.map.dialog.ReachedDestinationOnMapFragment;
import com.calvitia.ui.map.routing.preview.RoutePreviewFragment;
import com.calvitia.ui.utils.helpers.TextToSpeechHelper;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public class NavigationModeFragment extends BaseFragment<MapViewModel> {

    public interface Listener {
        void onNavigationModeCreated();
        void onNavigationModeDestroyed();
    }

    public static final String TAG = "NavigationModeFragment";
    private Listener listener;
    private MapApi mapApi;
    private NavigationModeFragmentBinding binding;

    /**
     * Both child fragments are created in onViewCreated and cleared in onDestroy. The navigation
     * callback checks them for null before each use, so events that arrive after they are cleared
     * are dropped.
     */
    private NavigationModeTopFragment topFragment;
    private NavigationModeBottomFragment bottomFragment;
    private MapUiApi mapUiApi;

    /**
     * The listener is not kept when the system recreates the fragment; onCreate and onDestroy
     * skip it when it is null.
     */
    public static NavigationModeFragment newInstance(Listener listener){
        Bundle args = new Bundle();
        NavigationModeFragment fragment = new NavigationModeFragment();
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException(
                    "activity must implement " + CalvitiaMapUiApiProvider.class);
        }
    }

    @Override
    public void createViewModel() {
        CalvitiaMapUiApiProvider activity = (CalvitiaMapUiApiProvider) requireActivity();
        mapUiApi = activity.provideCalvitiaUiApi();
        ViewModelProvider.Factory factory = MapViewModel.createProvider(requireActivity().getApplication(), ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi());
        // Activity scope makes this the same MapViewModel that the bottom fragment uses, so both
        // observe one routing response LiveData.
        mViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity(), factory).get(MapViewModel.class);
        // mapApi comes from the view model here. The MapUiApi kept in mapUiApi is used separately
        // for core-API access on arrival.
        mapApi = mViewModel.getMapApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.navigation_mode_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fires in onCreate, before any view exists. The paired onNavigationModeDestroyed fires in
        // onDestroy.
        if (listener != null) {
            listener.onNavigationModeCreated();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // User-following is turned off each time the view is created, and nothing in this class
        // turns it back on.
        mapApi.getCalvitiaMapManager().stopFollowingUser();

        topFragment = NavigationModeTopFragment.newInstance();
        // Exit pops the parent back stack through the entry named NavigationModeFragment.TAG,
        // inclusive, which removes that entry and everything stacked above it.
        bottomFragment = NavigationModeBottomFragment.newInstance(() ->
                getParentFragmentManager().popBackStackImmediate(NavigationModeFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE));

        if (getView() != null) {
            // LiveData delivers the current view lifecycle owner to this observer once that owner
            // is at least STARTED, which is the state attachChildFragments also requires.
            getViewLifecycleOwnerLiveData().observe(getViewLifecycleOwner(), lifecycleOwner ->
                    attachChildFragments(view, lifecycleOwner));
        }
    }

    private void attachChildFragments(@NonNull View view, @Nullable LifecycleOwner owner) {
        // A null owner means the view is gone, so there is nothing to attach.
        if (owner == null) {
            return;
        }
        if (!getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        // commitNow applies both replacements synchronously, so the children are attached before
        // the routing observer below can call into them.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.navigation_mode_top_fragment_container, topFragment)
                .replace(R.id.navigation_mode_bottom_fragment_container, bottomFragment)
                .commitNow();

        // Observed with the view lifecycle owner, so it is re-attached whenever the view is recreated.
        mViewModel.getLastRoutingResponseLiveData().observe(getViewLifecycleOwner(), this::startNavigation);

        // Keeps the screen on while this view is attached.
        view.setKeepScreenOn(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Selection is disabled on every resume and re-enabled only in onDestroy, so it stays off
        // while the fragment is paused.
        mapApi.enableEntitySelection(false);
    }

    @Override
    public void onDestroy() {
        // Navigation is stopped and speech is shut down here as well as on arrival, so leaving
        // before the destination also releases them.
        mapApi.stopNavigation();
        TextToSpeechHelper.getInstance().shutdown();
        mapApi.enableEntitySelection(true);
        if (listener != null) {
            listener.onNavigationModeDestroyed();
        }
        topFragment = null;
        bottomFragment = null;
        super.onDestroy();
    }

    /**
     * Runs on every emission of the routing response, including the replay to each newly attached
     * observer, so a recreated view starts navigation again with the latest response. The current
     * route is passed to MapApi as it is.
     */
    private void startNavigation(@Nullable final RoutingResponse lastRoutingResponse) {
        if (lastRoutingResponse == null) {
            return;
        }

        final Route route = lastRoutingResponse.getCurRoute();
        mapApi.startNavigation(route, new RoutingStatusCallback() {
            @Override
            public void onRoutingStatus(final boolean isRouting, final Route route) {
            }

            @Override
            public void onRouteInstruction(@Nullable RouteNode currentInstructionNode, @Nullable RouteNode nextInstructionNode) {
                // Both top-fragment updates receive the current node, and the second one also
                // receives the next node.
                if (topFragment != null) {
                    topFragment.updateInstruction(currentInstructionNode);
                    topFragment.updateNextNodeInstruction(currentInstructionNode, nextInstructionNode);
                }
            }

            @Override
            public void onUserProgressAlongRoute(@NonNull RouteUserProgress routeUserProgress) {
                // One progress report is split: distance and time to the next key point go to the
                // top panel, and distance and time to the end of the route go to the bottom panel.
                if (topFragment != null) {
                    topFragment.updateDistanceTimeToNextKeyPoint(routeUserProgress.getDistanceTimeToNextKeyPoint());
                }
                if (bottomFragment != null) {
                    bottomFragment.updateDistanceTimeToEndOfRoute(routeUserProgress.getDistanceTimeToEndOfRoute());
                }
            }

            @Override
            public void onRouteRecalculation(Route curRoute) {
                if (topFragment != null) {
                    topFragment.onRouteRecalculation(curRoute);
                }
            }

            @Override
            public void onRouteSegmentReached(RouteSegment reachedSegment, List<RouteSegment> routeSegmentsReached, List<RouteSegment> routeSegmentsRemaining) {
            }

            // Runs when the repository delivers the future, and messages.get() blocks until that
            // future completes. Lookup failures are only printed, and endMessage then keeps its
            // initial value. Whatever the lookup gives, the steps below speak the message, show
            // the dialog and notify the view model.
            private void handleInstructions(Waypoint destination, AtomicReference<String> endMessage, CompletableFuture<Cms.DestinationInstructionsResponse> messages) {
                try {
                    // The response, its building list and the destination's zones must all be
                    // non-null before any search. Otherwise the default end message is used.
                    // findAny takes one building whose id matches, without a fixed choice if
                    // several match.
                    if (messages.get() != null &&
                            messages.get().getBuildingRoutingMessages() != null &&
                            destination.getEntityZones() != null) {
                        messages.get()
                                .getBuildingRoutingMessages()
                                .stream()
                                .filter(bm -> isBuildingMatch(destination, bm))
                                .findAny()
                                .ifPresent(buildingMessages -> handleBuildingMessages(destination, endMessage, buildingMessages));
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so that code further up can still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                }

                // Speaks the fixed string resource rather than endMessage, then shuts the helper
                // down right after the say call.
                TextToSpeechHelper.getInstance().say(getContext(), getString(R.string.reached_destination_message));
                TextToSpeechHelper.getInstance().shutdown();

                FragmentManager childFragmentManager = getChildFragmentManager();
                ReachedDestinationOnMapFragment existingFragment =
                        (ReachedDestinationOnMapFragment) childFragmentManager.findFragmentByTag(ReachedDestinationOnMapFragment.TAG);
                // Shows the dialog only when none with this tag is already added, so repeated
                // arrivals do not stack dialogs.
                if (existingFragment == null || !existingFragment.isAdded()) {
                    // The dialog gets the matched end message or the initial value, and
                    // popRoutePreview is passed as its callback.
                    ReachedDestinationOnMapFragment fragment = ReachedDestinationOnMapFragment.newInstance(
                            endMessage.get(),10000,
                            this::popRoutePreview);
                    // show is skipped once the child manager has saved state, because committing a
                    // transaction then throws. In that case the dialog is not shown for this
                    // arrival.
                    boolean isContainer = !childFragmentManager.isStateSaved();

                    if (isContainer) {
                        fragment.show(childFragmentManager, ReachedDestinationOnMapFragment.TAG);
                    }
                }

                // The view model is notified whether or not the dialog was shown.
                mViewModel.onDestinationReached(destination);
            }

            static private boolean isBuildingMatch(Waypoint destination, Cms.BuildingRoutingMessages bm) {
                return bm.getBuildingId() == destination.getBuildingId();
            }

            // Within the matched building, takes any routing message whose entity id matches the
            // destination's first entity zone, and stores that message's end message in ar.
            static private void handleBuildingMessages(Waypoint destination, AtomicReference ar, Cms.BuildingRoutingMessages buildingMessages) {
                buildingMessages.getRoutingMessages()
                        .stream()
                        .filter(rm -> isEntityMatch(destination, rm))
                        .findAny()
                        .ifPresent(routingMsgMatch -> setEndMessage(ar, routingMsgMatch));
            }

            static private boolean isEntityMatch(Waypoint destination, Cms.RoutingMessages rm) {
                // Compares only against the destination's first entity zone; an empty zone list
                // matches nothing.
                return destination.getEntityZones().stream().findFirst()
                        .map(zone -> rm.getEntityId() == zone.getEntityId()).orElse(false);
            }

            static private void setEndMessage(AtomicReference ar, Cms.RoutingMessages routingMsgMatch) {

                ar.set(routingMsgMatch.getEndMsg());
            }

            // popBackStackImmediate throws after state is saved, so the pop through
            // RoutePreviewFragment.TAG, inclusive, happens only while the parent manager's state
            // is not saved.
            private void popRoutePreview() {
                if (!getParentFragmentManager().isStateSaved()) {
                    getParentFragmentManager().popBackStackImmediate(RoutePreviewFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }

            @Override
            public void onDestinationReached(final Waypoint destination) {
                destination.getName();
                try {
                    // An AtomicReference gives the lambda a mutable holder it can share. It starts
                    // as an empty string and is overwritten only when a routing message matches.
                    AtomicReference<String> endMessage = new AtomicReference("");
                    ((CalvitiaCoreApi) mapUiApi.getMapApi().getCoreApi()).getMetadataRepository()
                            .loadPropertyDestinationInstructions(mapUiApi.getMapApi().getSelectedPropertyId(),
                                    true,
                                    messages -> handleInstructions(destination, endMessage, messages));
                } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
