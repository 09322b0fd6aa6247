/*
 * Shows the routes of a routing response in a ViewPager with previous and next arrows, and lists
 * the selected route's segments in a RecyclerView. Selecting a page refreshes the segment list,
 * the arrow visibility and the building and floor info label, then reports the route to the
 * listener. A segment change from the adapter moves the map to that segment and reports it too.
 * The response and listener live only in fields set by newInstance, and the labels must be set
 * before createViewModel. While the fragment is resumed, tag pins on the map are hidden, and their
 * previous visibility is restored on pause.
 */
package com.calvitia.ui.map.routing.preview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.TextUtilsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.FloorLayer;
import com.calvitia.map.models.layers.FloorVars;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.Route;
import com.calvitia.positioning.coreObjects.RouteSegment;
import com.calvitia.positioning.coreObjects.RoutingResponse;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.base.BaseFragment;
import com.calvitia.ui.databinding.RoutePreviewTopFragmentBinding;
import com.calvitia.ui.map.MapViewModel;

import java.util.List;
import java.util.Locale;

/**
 * This Fragment shows the available routes in a pager and the segments of the selected route
 */
public class RoutePreviewTopFragment extends BaseFragment<MapViewModel> {
  public static final String TAG = "RoutePreviewTopFragment";

  private RoutePreviewTopFragmentBinding binding;
  private RoutePreviewTopPagerAdapter pagerAdapter;
  private final RouteSegmentAdapter segmentAdapter;
  private RoutingResponse routingResponse;
  private Listener listener;

  private MapUiApi mapUiApi;

  private String fromLabel;
  private String toLabel;

  /**
   * Tag pin visibility saved in onResume. It may be null if the LiveData held no value, and it is
   * written back as is in onPause.
   */
  private Boolean previousTagsVisibility;

  /**
   * Keeps the arrows in step with the page. With three routes, position 0 hides prev, position 1
   * shows both, and position 2 hides next. INVISIBLE keeps each arrow's space in the layout.
   */
  private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
    @Override
    public void onPageSelected(int position) {

      Route r = pagerAdapter.getItem(position);

      List<RouteSegment> segments = r.getSegments();
      updateSegments(segments);

      if (position > 0) {
        binding.ibPrev.setVisibility(View.VISIBLE);
      } else {
        binding.ibPrev.setVisibility(View.INVISIBLE);
      }

      if (position < binding.viewPagerRoutes.getAdapter().getCount() - 1) {
        binding.ibNext.setVisibility(View.VISIBLE);
      } else {
        binding.ibNext.setVisibility(View.INVISIBLE);
      }

      listener.onRouteChanged(position, r);
    }
  };

  /**
   * The segment adapter is built here so it can be final. Its callback uses binding and mapUiApi,
   * which exist only once the view and the view model are set up.
   */
  public RoutePreviewTopFragment() {
    RouteSegmentAdapter.Listener segmentListener = new RouteSegmentAdapter.Listener() {

      @Override
      public void onSegmentChanged(RouteSegment segment, int position) {
        String text = segmentLabel(segment);
        if (text.isEmpty()) {
          binding.tvInfo.setVisibility(View.GONE);
        } else {
          binding.tvInfo.setVisibility(View.VISIBLE);
          binding.tvInfo.setText(text);
        }

        // The map is switched here, and the listener is told as well.
        mapUiApi.getMapApi().switchRouteSegment(segment);
        listener.onSegmentChange(segment, position);
      }
    };

    segmentAdapter = new RouteSegmentAdapter(segmentListener);
  }

  /**
   * The response and listener are plain fields, not arguments, so a recreated instance has
   * neither.
   */
  @NonNull
  public static RoutePreviewTopFragment newInstance(RoutingResponse routeResponse, Listener listener) {
    Bundle args = new Bundle();

    RoutePreviewTopFragment fragment = new RoutePreviewTopFragment();
    fragment.routingResponse = routeResponse;
    fragment.listener = listener;
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    if (!(context instanceof CalvitiaMapUiApiProvider)) {
      throw new IllegalStateException("activity must implement " + CalvitiaMapUiApiProvider.class);
    }
  }

  /**
   * Shares the activity-scoped MapViewModel with RoutePreviewFragment. The labels are read here,
   * so fromLabel and toLabel take effect only if they are called before this runs.
   */
  @Override
  public void createViewModel() {
    mapUiApi = ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi();

    ViewModelProvider.Factory factory = MapViewModel.createProvider(requireActivity().getApplication(), mapUiApi);
    mViewModel = new ViewModelProvider(requireActivity(), factory).get(MapViewModel.class);
    pagerAdapter = new RoutePreviewTopPagerAdapter();
    pagerAdapter.setLabels(fromLabel, toLabel);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.route_preview_top_fragment, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.setLifecycleOwner(getViewLifecycleOwner());
    // A recreated fragment has no response and its preview is being removed, so there is nothing to show.
    if (routingResponse == null) {
      return;
    }

    // Both buttons use the same right-arrow drawable. The button that points backwards in reading
    // order is rotated 180 degrees: prev in left-to-right locales, and next in right-to-left ones.
    Locale current = Locale.getDefault();
    boolean isLtr = TextUtilsCompat.getLayoutDirectionFromLocale(current) == View.LAYOUT_DIRECTION_LTR;

    if (!isLtr) {
      binding.ibNext.setImageResource(R.drawable.ic_arrow_right);
      binding.ibNext.setRotation(180);

      binding.ibPrev.setImageResource(R.drawable.ic_arrow_right);
    } else {
      binding.ibPrev.setImageResource(R.drawable.ic_arrow_right);
      binding.ibPrev.setRotation(180);

      binding.ibNext.setImageResource(R.drawable.ic_arrow_right);
    }

    binding.viewPagerRoutes.addOnPageChangeListener(onPageChangeListener);

    binding.rvSegments.setAdapter(segmentAdapter);

    binding.viewPagerRoutes.setAdapter(pagerAdapter);

    final List<Route> routes = routingResponse.getRoutes();

    // Only the next arrow is set here, and only when there is more than one route; prev is set by
    // the page listener.
    pagerAdapter.setItems(routes, mViewModel.getRoutingStartMsg());
    if (routes.size() > 1) {
      binding.ibNext.setVisibility(View.VISIBLE);
    }

    binding.ibPrev.setOnClickListener(this::onPreviousClicked);
    binding.ibNext.setOnClickListener(this::onNextClicked);

    // Posted so it runs after the pager is laid out. The first route's segments are filled
    // directly and the listener is not told about page 0, which is why RoutePreviewFragment builds
    // the first bottom fragment itself.
    binding.viewPagerRoutes.post(() -> showFirstRoute(routes));
  }

  /**
   * The position is captured at click time and the change is posted. ViewPager clamps
   * setCurrentItem to the valid range, so stepping past either end selects nothing new.
   */
  private void onPreviousClicked(View button) {
    int position = binding.viewPagerRoutes.getCurrentItem();
    binding.viewPagerRoutes.post(() -> selectPrevious(position));
  }

  private void selectPrevious(int position) {
    binding.viewPagerRoutes.setCurrentItem(position - 1);
  }

  private void onNextClicked(View button) {
    int position = binding.viewPagerRoutes.getCurrentItem();
    binding.viewPagerRoutes.post(() -> selectNext(position));
  }

  private void selectNext(int position) {
    binding.viewPagerRoutes.setCurrentItem(position + 1);
  }

  /**
   * Throws if routes is empty; its only caller is onViewCreated, after the response was checked to
   * be non-null.
   */
  private void showFirstRoute(List<Route> routes) {
    List<RouteSegment> segments = routes.get(0).getSegments();
    updateSegments(segments);

    binding.viewPagerRoutes.setCurrentItem(0);
  }

  /**
   * An empty list hides the list and its container and leaves the info label untouched. Otherwise
   * the label shows the first segment's building and floor, or is hidden when that text is empty.
   */
  private void updateSegments(List<RouteSegment> segments) {
    if (segments.size() <= 0) {
      binding.rvSegments.setVisibility(View.GONE);
      binding.clSegmentsContainer.setVisibility(View.GONE);
      return;
    }

    binding.rvSegments.setVisibility(View.VISIBLE);
    binding.clSegmentsContainer.setVisibility(View.VISIBLE);

    segmentAdapter.setSegments(segments);

    String initialText = segmentLabel(segments.get(0));
    if (initialText.isEmpty()) {
      binding.tvInfo.setVisibility(View.GONE);
    } else {
      binding.tvInfo.setVisibility(View.VISIBLE);
      binding.tvInfo.setText(initialText);
    }
  }

  /**
   * Hides tag pins while the preview is in the foreground, remembering the prior value for
   * onPause.
   */
  @Override
  public void onResume() {
    super.onResume();
    previousTagsVisibility = mViewModel.getTagsMapPinsVisibilityLiveData().getValue();
    mViewModel.setTagsMapPinsVisibilityLiveData(false);
  }

  @Override
  public void onPause() {
    mViewModel.setTagsMapPinsVisibilityLiveData(previousTagsVisibility);
    super.onPause();
  }

  /**
   * Must be called before createViewModel, which copies both labels into the pager adapter.
   */
  public void fromLabel(String label) {
    this.fromLabel = label;
  }

  public void toLabel(String label) {
    this.toLabel = label;
  }

  /**
   * Joins the building short name and the floor short name with ", ". For example, building "B" on
   * floor "2" gives "B, 2", a floor alone gives "2", and with neither the result is empty, which
   * callers treat as a reason to hide tvInfo.
   */
  private String segmentLabel(RouteSegment segment) {
    StringBuilder builder = new StringBuilder();
    BuildingLayers layers = mapUiApi.getMapApi().getBuildingLayers(segment.getBuildingId());
    BuildingInfo building = mapUiApi.getMapApi().getCoreApi().buildingManager().getBuildingInfo(segment.getBuildingId());

    if (building != null) {
      builder.append(building.getShortName());
    }

    if (layers != null) {
      FloorLayer layer = layers.getFloorLayer(segment.getFloorId());
      if (layer != null) {
        FloorVars floorVars = layer.getFloorVars();
        if (floorVars != null) {
          if (builder.length() > 0) {
            builder.append(", ");
          }

          builder.append(floorVars.getShortName());
        }
      }
    }

    return builder.toString();
  }

  /**
   * RoutePreviewFragment implements this inline: on close it clears routes per property and
   * building, and on a route change it swaps the alerts fragment.
   */
  public interface Listener {

    void onCloseInstructionsButtonClicked();

    void onRouteChanged(int index, Route route);

    void onSegmentChange(RouteSegment segment, int position);
  }
}
