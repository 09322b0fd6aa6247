/*
 * Presents a computed routing response as a preview made of two child fragments. The top one holds
 * the route pager and its segments, and the bottom one lists the alerts of the selected route. The
 * parent fragment must relay alert lists, and the activity supplies the map UI API used to build
 * the activity-scoped MapViewModel. Only the optional labels outlive recreation, through the
 * arguments; the response and listener are plain fields set by newInstance, so a recreated
 * instance shows nothing and asks to pop itself. While the preview is shown, map entity selection
 * and camera following are suspended, and both are restored on teardown.
 */
package com.calvitia.ui.map.routing.preview;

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

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteSegment;
import com.calvitia.positioning.coreObjects.RoutingResponse;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseFragment;
import com.calvitia.ui.databinding.MapRoutePreviewFragmentBinding;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.map.RoutingErrorHandler;
import com.calvitia.ui.map.ShowAlertsListListener;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This Fragment contains 2 fragments:  top fragment with summary information and bottom fragment with alerts
 */
public class RoutePreviewFragment extends BaseFragment<MapViewModel> implements ShowAlertsListListener {

  /**
   * Also the name of the back-stack entry that onCreate pops when no listener is present.
   */
  public static final String TAG = RoutePreviewFragment.class.getSimpleName();
  /**
   * Key under which the Options are stored as Gson JSON in the fragment arguments.
   */
  private static final String ARG_OPTIONS = "ARG_OPTIONS";

  /**
   * Taken from the shared view model in createViewModel; every map call below relies on it being
   * set before it is used.
   */
  MapApi mapApi;

  /**
   * The parent fragment, cast in onAttach; alerts from the bottom fragment and from showAlertsList
   * all end up here.
   */
  ShowAlertsListListener alertsListener;

  private MapRoutePreviewFragmentBinding binding;
  /**
   * Kept only in memory and never written to the arguments, so it is null after the system
   * recreates the fragment.
   */
  private RoutingResponse routingResponse;
  /**
   * Whether the camera followed the user when the view was created, so that onDestroyView can
   * resume following.
   */
  private boolean wasFollowingUser;
  /**
   * Set only when the parent also implements RoutingErrorHandler; otherwise it stays null.
   */
  private RoutingErrorHandler routingErrorHandler;

  private Options options = new Options(); // used in creation of top fragment
  private Listener listener;

  /**
   * The options are serialized to JSON in the arguments, so the labels survive recreation, unlike
   * the response and listener kept in fields. A null options leaves the arguments empty, and the
   * default Options are then used.
   */
  @NonNull
  public static RoutePreviewFragment newInstance(Options options, RoutingResponse routeResponse, Listener listener) {
    RoutePreviewFragment f = new RoutePreviewFragment();

    f.routingResponse = routeResponse;
    f.listener = listener;

    Bundle args = new Bundle();
    if (options != null) {
      args.putString(ARG_OPTIONS, new Gson().toJson(options));
    }
    f.setArguments(args);

    return f;
  }

  /**
   * Same as the other factory but without labels; the empty arguments make onCreate keep the
   * default Options.
   */
  public static RoutePreviewFragment newInstance(RoutingResponse routeResponse, Listener listener) {
    RoutePreviewFragment f = new RoutePreviewFragment();

    f.routingResponse = routeResponse;
    f.listener = listener;
    f.setArguments(new Bundle());

    return f;
  }

  /**
   * Fails fast at attach time: the activity must provide the map UI API, and the parent fragment
   * must accept alert lists. The error message names the parent class when there is a parent.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    if (!(context instanceof CalvitiaMapUiApiProvider)) {
      throw new IllegalStateException("activity must implement " + CalvitiaMapUiApiProvider.class);
    }

    if (!(getParentFragment() instanceof ShowAlertsListListener)) {
      String msg = "Parent fragment must implement " + ShowAlertsListListener.class.getSimpleName();
      if (getParentFragment() != null) {
        msg = getParentFragment().getClass().getSimpleName() + " must implement " + ShowAlertsListListener.class.getSimpleName();
      }

      throw new IllegalStateException(msg);
    }

    alertsListener = ((ShowAlertsListListener) getParentFragment());

    if (getParentFragment() instanceof RoutingErrorHandler) {
      routingErrorHandler = (RoutingErrorHandler) getParentFragment();
    }
  }

  /**
   * Uses the activity as the ViewModel store, so this fragment and RoutePreviewTopFragment share
   * one MapViewModel instance.
   */
  @Override
  public void createViewModel() {
    ViewModelProvider.Factory factory = MapViewModel.createProvider(
        requireActivity().getApplication(),
        ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi()
    );

    mViewModel = new ViewModelProvider(requireActivity(), factory).get(MapViewModel.class);
    mapApi = mViewModel.getMapApi();
  }

  /**
   * When the key is absent, getString yields null, Gson returns null for null JSON, and the
   * default Options stay in place.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle arguments = getArguments();
    if (arguments != null) {
      String fromLabel = arguments.getString(ARG_OPTIONS, null);
      Options options = new Gson().fromJson(fromLabel, Options.class);

      if (options != null) {
        this.options = options;
      }
    }

    // Each created preview is reported here, and onDestroy later reports its destruction. Without
    // a listener, for example after recreation, the entry named TAG and everything above it is
    // popped.
    if (listener != null) {
      listener.onRoutePreviewCreated();
    } else {
      // without a listener the routes can not be shown
      getParentFragmentManager().popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.map_route_preview_fragment, container, false);
    return binding.getRoot();
  }

  /**
   * Rebuilds both child fragments on every resume. It turns map entity selection off, publishes
   * the response to the view model, and attaches the fragments once the view lifecycle is at least
   * STARTED.
   */
  @Override
  public void onResume() {
    super.onResume();

    mapApi.enableEntitySelection(false);

    final RoutingResponse response = routingResponse;
    // A recreated preview has no response and is being removed, so there is nothing to show.
    if (response == null) {
      return;
    }

    mViewModel.setLastRoutingResponseLiveData(response);

    // top fragment contains everything except alerts
    RoutePreviewTopFragment topFragment = RoutePreviewTopFragment.newInstance(response, new RoutePreviewTopFragment.Listener() {
      @Override
      public void onCloseInstructionsButtonClicked() {
        // The sets drop duplicates, so each property and building is cleared once. For example,
        // two routes whose segments all lie in building 7 cause a single clearBuildingRoutes(7)
        // call.
        Set<Integer> propertyIds = new HashSet<>();
        Set<Integer> buildingIds = new HashSet<>();
        response.getRoutes().forEach((route) -> collectRouteIds(propertyIds, buildingIds, route));

        propertyIds.forEach((id) -> clearPropertyRoutes(id));
        buildingIds.forEach((id) -> clearBuildingRoutes(id));
      }

      private void collectRouteIds(Set<Integer> propertyIds, Set<Integer> buildingIds, Route route) {
        route.getSegments().forEach((segment) -> collectSegmentIds(propertyIds, buildingIds, segment));
      }

      private void collectSegmentIds(Set<Integer> propertyIds, Set<Integer> buildingIds, RouteSegment segment) {
        propertyIds.add(segment.getPropertyId());
        buildingIds.add(segment.getBuildingId());
      }

      private void clearPropertyRoutes(Integer id) {
        mapApi.clearPropertyRoutes(id);
      }

      private void clearBuildingRoutes(Integer id) {
        mapApi.clearBuildingRoutes(id);
      }

      // Called with the new pager position. The map switches to that route, and the bottom
      // fragment is swapped for one that lists this route's alerts.
      @Override
      public void onRouteChanged(int pageIdx, Route route) {
        if (pageIdx == 0) {
          mViewModel.getRoutingStartMsg();
        }

        mapApi.switchRoute(route);

        // bottom fragment contains only alerts
        RoutePreviewBottomFragment fragment = RoutePreviewBottomFragment.newInstance(route, (alerts) -> showRouteAlerts(alerts));
        // Observing the view-lifecycle owner defers the swap until the view is at least STARTED;
        // when there is no view, nothing is replaced.
        if (getView() != null) {
          getViewLifecycleOwnerLiveData().observe(getViewLifecycleOwner(),
              (owner) -> replaceBottomFragment(fragment, owner)
          );
        }
      }

      private void showRouteAlerts(List<String> alerts) {
        alertsListener.showAlertsList(alerts);
      }

      // Uses commit, so this swap runs asynchronously, unlike the initial commitNow in
      // showRouteFragments.
      private void replaceBottomFragment(RoutePreviewBottomFragment fragment, LifecycleOwner owner) {
        if (owner == null) {
          return;
        }

        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
          int fragmentId = R.id.route_preview_bottom_fragment_container;
          getChildFragmentManager()
              .beginTransaction()
              .replace(fragmentId, fragment)
              .commit();
        }
      }

      @Override
      public void onSegmentChange(RouteSegment segment, int index) {
        mapApi.switchRouteSegment(segment);
      }
    });

    // The top fragment copies these labels into its pager adapter in its createViewModel, so they
    // must be set before that runs.
    if (options != null) {
      topFragment.fromLabel(options.fromLabel);
      topFragment.toLabel(options.toLabel);
    }

    // bottom fragment contains only alerts
    RoutePreviewBottomFragment bottomFragment = RoutePreviewBottomFragment.newInstance(
        response.getRoutes().get(0),
        (alerts) -> forwardAlerts(alerts)
    );

    // The initial bottom fragment shows the first route, so the response must hold at least one
    // route; get(0) throws on an empty list. The observer runs showRouteFragments once the view
    // lifecycle owner is available.
    if (getView() != null && getViewLifecycleOwner() != null) {
      getViewLifecycleOwnerLiveData().observe(
          getViewLifecycleOwner(),

          (owner) -> showRouteFragments(topFragment, bottomFragment, owner)
      );
    }
  }

  /**
   * Clears every drawn route and re-enables entity selection, undoing what onResume changed,
   * before notifying the listener.
   */
  @Override
  public void onDestroy() {
    mapApi.clearAllRoutes();
    mapApi.enableEntitySelection(true);
    // The listener is missing when the fragment was recreated or created without one.
    if (listener != null) {
      listener.onRoutePreviewDestroyed();
    }
    super.onDestroy();
  }

  /**
   * Restores camera following only if onViewCreated found it on. It then clears the routes of the
   * currently selected property, if there is one.
   */
  @Override
  public void onDestroyView() {
    if (wasFollowingUser) {
      mViewModel.getMapApi().getCalvitiaMapManager().startFollowingUser();
    }

    Number selectedId = mapApi.getSelectedPropertyId();
    if (selectedId != null) {
      mapApi.clearPropertyRoutes(selectedId.intValue());
    }

    super.onDestroyView();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
  }

  /**
   * Reads the follow state before stopping it, so that onDestroyView can restore what the user
   * had.
   */
  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    wasFollowingUser = mapApi.isCameraFollowUser();

    mapApi.getCalvitiaMapManager().stopFollowingUser();
  }

  /**
   * Callback for the initial bottom fragment; it relays that fragment's alerts to the parent.
   */
  private void forwardAlerts(List<String> alerts) {
    alertsListener.showAlertsList(alerts);
  }

  /**
   * Both replacements go into one transaction committed with commitNow, so the top and bottom
   * fragments appear together and synchronously. A null owner, or one below STARTED, skips the
   * transaction.
   */
  private void showRouteFragments(
      RoutePreviewTopFragment topFragment,
      RoutePreviewBottomFragment bottomFragment,
      LifecycleOwner owner) {
    if (owner == null) {
      return;
    }

    if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      getChildFragmentManager()
          .beginTransaction()
          .replace(R.id.route_preview_top_fragment_container, topFragment)
          .replace(R.id.route_preview_bottom_fragment_container, bottomFragment)
          .show(topFragment)
          .show(bottomFragment)
          .commitNow();
    }
  }

  //***** ShowAlertsListListener implementation *****

  @Override
  public void showAlertsList(List<String> alerts) {
    // Relays the alerts unchanged to the parent fragment.
    alertsListener.showAlertsList(alerts);
  }

  /**
   * Labels for the route start and end. newInstance serializes them with Gson into the arguments,
   * and onCreate restores them.
   */
  public static class Options {
    @Expose
    String fromLabel;

    @Expose
    String toLabel;

    public void setFromLabel(String fromLabel) {
      this.fromLabel = fromLabel;
    }

    public void setToLabel(String toLabel) {
      this.toLabel = toLabel;
    }
  }

  /**
   * onRoutePreviewCreated is called from onCreate and onRoutePreviewDestroyed from onDestroy, each
   * only when a listener was given.
   */
  public interface Listener {
    void onRoutePreviewCreated();

    void onRoutePreviewDestroyed();
  }
}
