/*
 * Shows a full-screen search dialog over the map. Typed text is debounced and sent to
 * SearchViewModel, whose LiveData streams feed two SearchResultAdapter lists (live results and
 * recent searches), a row of category suggestion tags and error toasts. Every tap on a result goes
 * through one shared adapter listener, which hands the choice to the activity-scoped MapViewModel,
 * to a host callback from SearchCallbacksProvider, or to a child dialog for entities with several
 * zones, and then usually dismisses. A non-negative selectADestination switches to
 * destination-picking mode, which narrows searches and recent items and routes picks to
 * onNewDestinationSelected.
 */
package com.calvitia.ui.search;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.calvitia.map.map_overlay.MapOverlayItem;
import com.calvitia.positioning.ConsumableEvents;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.positioning.coreObjects.WaypointHelper;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.R;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.data.local.db.repositories.tags.TagsRepository;
import com.calvitia.ui.databinding.SearchDialogFragmentBinding;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.map.explore.MultiLocationsSearchableDialogFragment;
import com.calvitia.ui.models.beans.map.ItineraryStop;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SearchDialogFragment extends DialogFragment {
  public static final String TAG = "SearchDialogFragment";

  private static final String ARG_SEARCH_QUERY = "arg_search_query";

  private MapUiApi mapUiApi;
  /**
   * Set from the arguments; -1 selects the outdoor analytics screen in onViewCreated, and any
   * other value is reported as an indoor property.
   */
  private int propertyId;
  /** show "my location" item in the search panel */
  private boolean showMyLocation;
  /**
   * Stays -1 until onCreate reads the argument. Any value of 0 or more turns on
   * destination-picking mode, and that value is passed unchanged to
   * MapViewModel.onMyLocationSelected and onNewDestinationSelected.
   */
  int selectADestination = -1;

  private SearchViewModel searchViewModel;
  MapViewModel mapViewModel;
  private SearchCallbacksProvider callbacksProvider;

  SearchDialogFragmentBinding binding;

  private SearchResultAdapter searchResultAdapter;
  SearchResultAdapter recentSearchesAdapter;

  /**
   * Chosen once in onViewCreated and reused by every later analytics search event, and by the
   * outdoor-store callback, so all events from this dialog carry the same screen name.
   */
  private String analyticsScreen;

  /**
   * propertyId is unboxed by putInt, so a null value throws NullPointerException here. The bundle
   * keys must match the ones read back in onCreate.
   */
  public static SearchDialogFragment newInstance(
          Integer propertyId, boolean showMyLocation, int selectADestination) {
    Bundle args = new Bundle();
    args.putInt("propertyId", propertyId);
    args.putBoolean("showMyLocation", showMyLocation);
    args.putInt("isSelectADestination", selectADestination);
    SearchDialogFragment fragment = new SearchDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Verify that the host activity implements the callback interface
    if (context instanceof SearchCallbacksProvider) {
      callbacksProvider = (SearchCallbacksProvider) getActivity();

      if (callbacksProvider == null) {
        callbacksProvider = (SearchCallbacksProvider) getActivity();
      }
    } else {
      // throw exception as implementing the callback is mandatory
      throw new IllegalStateException(getActivity().getClass() + " must implement " + SearchCallbacksProvider.class);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
  }

  /**
   * Arguments must have been set by newInstance; getArguments() is dereferenced with no null
   * check. The host must also implement CalvitiaMapUiApiProvider, or the cast throws
   * ClassCastException.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    propertyId = args.getInt("propertyId");
    showMyLocation = args.getBoolean("showMyLocation");
    selectADestination = args.getInt("isSelectADestination");

    mapUiApi = ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi();

    // Unlike MapViewModel, this view model is owned by the fragment, so its search state lives and
    // dies with the dialog.
    searchViewModel =
            new ViewModelProvider(
                            this,
                            SearchViewModel.createProvider(
                                    getActivity().getApplication(),
                                    mapUiApi,
                                    TagsRepository.getInstance(getContext()),
                                    callbacksProvider))
                    .get(SearchViewModel.class);
    // scoped to the host activity
    mapViewModel =
            new ViewModelProvider(
                            requireActivity(),
                            MapViewModel.createProvider(requireActivity().getApplication(), mapUiApi))
                    .get(MapViewModel.class);

  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with attachToParent false because the fragment framework attaches the returned root
    // itself.
    binding =
            DataBindingUtil.inflate(inflater, R.layout.search_dialog_fragment, container, false);
    // Binds LiveData in the layout to the view lifecycle, so bound updates stop when the view is
    // destroyed but the fragment is kept.
    binding.setLifecycleOwner(getViewLifecycleOwner());
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // report the search screen to analytics
    if (propertyId != -1) {
      analyticsScreen = "INDOOR:SEARCH";
      CalvitiaAnalyticsApi.getInstance()
              .updateScreen(
                      "INDOOR:SEARCH",
                      new CalvitiaAnalyticsApi.AnalyticsBundleBuilder().setPropertyId(propertyId).build());
    } else {
      analyticsScreen = "OUTDOOR:SEARCH";
      CalvitiaAnalyticsApi.getInstance().updateScreen("OUTDOOR:SEARCH");
    }

    binding.searchView.setOnCloseListener(this::onSearchClosed);
    binding.searchView.setOnQueryTextListener(queryTextListener);
    // Expands the search field straight away instead of showing only the search icon.
    binding.searchView.setIconified(false);

    binding.searchView.setOnCloseListener(() -> false);

    // init search list view model
    searchViewModel.init(propertyId);

    if (showMyLocation) {
      binding.layoutSearchFragment.myLocation.setVisibility(View.VISIBLE);
      binding.layoutSearchFragment.myLocation.setOnClickListener(this::onMyLocationClicked);
    } else {
      binding.layoutSearchFragment.myLocation.setVisibility(View.GONE);
    }

    // Both adapters share resultAdapterListener, so tapping a recent search behaves exactly like
    // tapping a live result.
    searchResultAdapter = new SearchResultAdapter(getContext(), resultAdapterListener);
    binding.layoutSearchFragment.rvSearchResults.setAdapter(searchResultAdapter);
    recentSearchesAdapter = new SearchResultAdapter(getContext(), resultAdapterListener);
    binding.layoutSearchFragment.rvRecentSearches.setAdapter(recentSearchesAdapter);

    searchViewModel
            .getErrorEventLiveData()
            .observe(getViewLifecycleOwner(), event -> showError(event));

    // A null value changes nothing. An empty list shows the empty-recent message instead of the
    // list.
    searchViewModel.getRecentSearchItemsLiveData().observe(getViewLifecycleOwner(), data -> {
      if (data != null) {
        if (!data.isEmpty()) {
          // In destination mode, categories, feeds and map overlays are dropped. Example:
          // [category, store, feed] leaves only [store]. The same list is also pushed to
          // MapViewModel, so both sides see identical recent items.
          List<SearchResultItem> listDataFiltered = data.stream()
                  .filter(x -> isRecentSearchAllowed(x))
                  .collect(Collectors.toList());
          if (selectADestination >= 0) {
            recentSearchesAdapter.setData("", listDataFiltered);
            mapViewModel.setRecentSearchItemsLiveData(listDataFiltered);
          } else {
            recentSearchesAdapter.setData("", data);
            mapViewModel.setRecentSearchItemsLiveData(data);
          }
          binding.layoutSearchFragment.emptyRecentSearchesError.setVisibility(View.GONE);
          binding.layoutSearchFragment.rvRecentSearches.setVisibility(View.VISIBLE);
        } else {
          binding.layoutSearchFragment.emptyRecentSearchesError.setVisibility(View.VISIBLE);
          binding.layoutSearchFragment.rvRecentSearches.setVisibility(View.GONE);
        }
      }
    });

    searchViewModel
            .getSearchResultsLiveData()
            .observe(getViewLifecycleOwner(), data -> showSearchResults(data));

    final View.OnClickListener onSuggestionClickedListener = view1 -> onSuggestionClicked(view1);
    searchViewModel
            .getRootCategoryNamesLiveData()
            .observe(
                    getViewLifecycleOwner(), data -> addCategoryTags(onSuggestionClickedListener, data));

    // Starts in the pre-search state (recent searches and suggestions). showSearchResults swaps to
    // the results list once the first results arrive.
    binding.layoutSearchFragment.preSearchContainer.setVisibility(View.VISIBLE);
    binding.layoutSearchFragment.rvSearchResults.setVisibility(View.GONE);
  }

  private boolean onSearchClosed() {
    dismissAllowingStateLoss();
    return true;
  }

  /**
   * Returns false for category, feed and map-overlay items and true for every other type. It is
   * used only to filter recent searches in destination mode.
   */
  private boolean isRecentSearchAllowed(SearchResultItem x) {
    final var excluded = x.type == SearchResultItemType.TYPE_ITEM_CATEGORY
            || x.type == SearchResultItemType.TYPE_ITEM_FEED
            || x.type == SearchResultItemType.TYPE_ITEM_MAP_OVERLAY;
    return !excluded;
  }

  /**
   * Debounces typing: each change cancels the pending search and schedules a new one 500 ms later,
   * so only the text that stays unchanged for 500 ms is searched. Example: typing "caf" then
   * "cafe" within half a second runs one search, for "cafe".
   */
  private final SearchView.OnQueryTextListener queryTextListener =
          new SearchView.OnQueryTextListener() {
            private String queryText;
            // Created with the fragment, so the Handler runs searchRunnable on the looper of the
            // thread that built the fragment.
            private final Handler handler = new Handler();
            private final Runnable searchRunnable =
                    () -> {
                      // Reads the property currently selected on the map at run time, not the
                      // propertyId argument. With no selected property the search is skipped and
                      // the lists stay as they are.
                      final var propertyId = mapUiApi.getMapApi().getSelectedPropertyId();
                      if (propertyId == null) {
                        // no property selected yet
                        return;
                      }

                      SearchViewModel.SearchConfig.SearchConfigBuilder builder =
                              new SearchViewModel.SearchConfig.SearchConfigBuilder();
                      // In destination mode, categories, feeds and alerts are left out of the
                      // search, since only places can become destinations.
                      if(selectADestination >=0)
                        builder.exclude(SearchResultItemType.TYPE_ITEM_CATEGORY)
                            .exclude(SearchResultItemType.TYPE_ITEM_FEED)
                            .exclude(SearchResultItemType.TYPE_ITEM_ALERT);
                      searchViewModel.searchLocallyInProperty(queryText, propertyId.intValue(), builder.build());
                    };

            @Override
            public boolean onQueryTextSubmit(String query) {
              // Submitting reuses the debounced path, so a submitted query is also searched only
              // after the 500 ms delay.
              onQueryTextChange(query);
              return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
              queryText = newText;
              handler.removeCallbacks(searchRunnable);
              handler.postDelayed(searchRunnable, 500);
              return true;
            }
          };

  private void onMyLocationClicked(View v) {
    // Passes selectADestination along so MapViewModel can tell destination picking (0 or more)
    // apart from the normal -1 case.
    mapViewModel.onMyLocationSelected(selectADestination);
    dismiss();
  }

  private void showError(ConsumableEvents.Event event) {
    if (event == null) {
      return; // nothing to show
    }
    // The event payload is cast to String, so the error LiveData must carry String messages; a
    // null message shows no toast.
    String message = (String) event.get();
    if (message != null) {
      Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * A null value leaves the screen unchanged. Otherwise the pre-search container is hidden for
   * good, and results or the empty-results message take its place.
   */
  private void showSearchResults(SearchViewModel.SearchResultData data) {
    if (data == null) {
      return;
    }

    binding.layoutSearchFragment.preSearchContainer.setVisibility(View.GONE);
    binding.layoutSearchFragment.rvSearchResults.setVisibility(View.VISIBLE);

    // On an empty result the adapter keeps its previous items, but the list is hidden behind the
    // empty message.
    if (data.resultItems.isEmpty()) {
      binding.layoutSearchFragment.rvSearchResults.setVisibility(View.GONE);
      binding.layoutSearchFragment.emptySearchResultsError.setVisibility(View.VISIBLE);
      return;
    }

    searchResultAdapter.setData(data.query, data.resultItems);
    // Scrolls back to the top so a new query does not open partway down the previous result list.
    binding.layoutSearchFragment.rvSearchResults.scrollToPosition(0);

    binding.layoutSearchFragment.rvSearchResults.setVisibility(View.VISIBLE);
    binding.layoutSearchFragment.emptySearchResultsError.setVisibility(View.GONE);
  }

  private void onSuggestionClicked(View view) {
    // Suggestion tags are TextViews built by createTagView, so their text is the category name to
    // search for.
    final CharSequence query = ((TextView) view).getText();
    if (binding.searchView != null) {
      // Sets the text without submitting. The text change reaches queryTextListener, which
      // schedules the debounced search.
      binding.searchView.setQuery(query, false);
    }
  }

  /**
   * Null and empty names are skipped. Tags are appended to those already shown, and the title
   * stays hidden when this batch produced no tag.
   */
  private void addCategoryTags(View.OnClickListener onSuggestionClickedListener, List<String> data) {
    List<TextView> tagViews =
            data.stream()
                    .filter(Objects::nonNull)
                    .filter(SearchDialogFragment::isNotEmpty)
                    .map(tag -> createTagView(onSuggestionClickedListener, tag))
                    .collect(Collectors.toList());

    // Each tag is added to the container's parent as a real child view, then registered with
    // tagsContainer, which lays it out.
    final var parentView = (ViewGroup) binding.layoutSearchFragment.tagsContainer.getParent();
    tagViews.forEach(tagView -> addTagView(parentView, tagView));

    if (tagViews.isEmpty()) {
      binding.layoutSearchFragment.tvTitleTags.setVisibility(View.GONE);
    } else {
      binding.layoutSearchFragment.tvTitleTags.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Only reached after the null filter in addCategoryTags, so s is never null here.
   */
  private static boolean isNotEmpty(String s) {
    return s.length() > 0;
  }

  private TextView createTagView(View.OnClickListener onSuggestionClickedListener, String tag) {
    final TextView tagTextView =
            (TextView)
                    getLayoutInflater().inflate(R.layout.widget_rounded_textview, null, false);
    // Each inflated tag gets a fresh id, so several tags from the same layout can be told apart by
    // id inside one parent.
    tagTextView.setId(View.generateViewId());
    tagTextView.setText(tag);
    tagTextView.setOnClickListener(onSuggestionClickedListener);

    return tagTextView;
  }

  private void addTagView(ViewGroup parentView, TextView tagTextView) {
    parentView.addView(tagTextView);
    binding.layoutSearchFragment.tagsContainer.addView(tagTextView);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Stores the current query text under ARG_SEARCH_QUERY; binding must still be set when this
    // runs.
    outState.putString(ARG_SEARCH_QUERY, binding.searchView.getQuery().toString());
    super.onSaveInstanceState(outState);
  }

  /**
   * Receives choices from the child dialog that lists several zones for one search entity (opened
   * in onStoreInAPropertyClick).
   */
  private final MultiLocationsSearchableDialogFragment.Listener multiLocationsListener =
          new MultiLocationsSearchableDialogFragment.Listener() {
            @Override
            public void navigateClosestLocationClicked(
                    MultiLocationsSearchableDialogFragment fragment,
                    String destinationName,
                    EntityZone closestLocation) {
              // Resets the search field to an empty, expanded state before the child dialog goes
              // away.
              binding.searchView.setIconified(false);
              binding.searchView.setQuery("", false);

              fragment.dismiss();
              // The entity is selected and this dialog dismissed only when a closest location
              // exists and the view is still alive; otherwise the search stays open with an empty
              // query.
              if (closestLocation != null && getView() != null) {
                if (mapViewModel != null) {
                  mapViewModel.selectEntity(closestLocation);
                }
                dismiss();
              }
            }

            @Override
            public void onViewClicked(EntityZone clicked, SearchEntity searchEntity) {
              // Selects the tapped zone on the shared map view model, then closes the search
              // dialog as well.
              if (mapViewModel != null) mapViewModel.selectEntity(clicked);
              dismiss();
            }
          };

  private final SearchResultAdapter.SearchResultAdapterListener resultAdapterListener =
          new SearchResultAdapter.SearchResultAdapterListener() {
            @Override
            public void onPropertyClick(int propertyId, String name, String query) {
              if (binding != null) {
                binding.searchView.clearFocus();
              }
              // The null second argument is passed through to MapViewModel.selectProperty as is.
              mapViewModel.selectProperty(propertyId, null);

              CalvitiaAnalyticsApi.getInstance()
                      .addSearchEvent(
                              analyticsScreen,
                              query,
                              name,
                              null);

              dismiss();
            }

            @Override
            public void onBuildingClick(int propertyId, int buildingId, String name, String query) {
              if (binding != null) {
                binding.searchView.clearFocus();
              }

              mapViewModel.selectBuilding(propertyId, buildingId);
              dismiss();
            }

            @Override
            public void onStoreInAPropertyClick(
                    SearchEntity searchEntity, int propertyId, String name, String query) {
              if (binding != null) {
                binding.searchView.clearFocus();
              }
              // Decides whether this dialog stays open: only true when the child multi-location
              // dialog has been shown on top of it.
              boolean keepSearchOpen = false;
              final var searchFragmentView = getView();
              if (searchFragmentView != null) {
                if (searchEntity != null) {
                  // Example: an entity with 3 zones opens the child picker and keeps search open,
                  // while an entity with 1 zone is selected (or becomes a destination) at once.
                  if (searchEntity.getEntityZones().size() > 1) {
                    keepSearchOpen = true;
                    MultiLocationsSearchableDialogFragment fragment =
                            MultiLocationsSearchableDialogFragment.newInstance(
                                    searchEntity, mapUiApi, multiLocationsListener);
                    // Shown through the child fragment manager, so the picker belongs to this
                    // dialog and its listener runs against this fragment's binding and view
                    // models.
                    fragment.show(getChildFragmentManager(), null);
                  } else {
                    if(selectADestination >= 0) {
                      ItineraryStop stop = ItineraryStop.createFromSearchEntity(searchEntity);
                      mapViewModel.onNewDestinationSelected(stop, selectADestination);
                      keepSearchOpen = false;
                    } else
                      mapViewModel.selectSearchEntityById(searchEntity.getNameKey());
                    dismiss();
                  }
                } else {
                  Toast.makeText(
                          getActivity(),
                          getString(R.string.retrieve_search_location_error),
                          Toast.LENGTH_LONG)
                          .show();
                }
              }

              // Logged whether or not the entity was found or selected, with a waypoint built from
              // searchEntity.
              CalvitiaAnalyticsApi.getInstance().addSearchEvent(
                      analyticsScreen,
                      query,
                      name,
                      new CalvitiaAnalyticsApi.AnalyticsBundleBuilder().setWaypoint(WaypointHelper.from(searchEntity)).build());

              // The final close for the single-zone, missing-entity and detached-view cases. The
              // multi-location case leaves this dialog open under the child picker.
              if (!keepSearchOpen) dismissAllowingStateLoss();
            }

            @Override
            public void onOutdoorStoreClick(Poi poi, String name, String query) {
              if (binding != null) {
                binding.searchView.clearFocus();
              }
              // A missing POI or one with no entities shows a generic error and leaves the dialog
              // open.
              if (poi == null || poi.entities.isEmpty()) {
                Toast.makeText(
                        getContext(),
                        getContext().getString(R.string.sorry_an_error_occurred),
                        Toast.LENGTH_SHORT)
                        .show();
                return;
              }

              if (callbacksProvider != null) {
                final var searchCoreSdkCallback = callbacksProvider.getSearchCoreSdkCallback();
                if (searchCoreSdkCallback != null) {
                  // analyticsScreen is passed on so the host can report the store list under the
                  // same screen as this search.
                  searchCoreSdkCallback.openGlobalStorePropertyList(poi, name, query, analyticsScreen);
                }
              }
              dismissAllowingStateLoss();
            }

            @Override
            public void onAlertClick(String alertId) {
              if (binding != null) {
                binding.searchView.clearFocus();
              }
              // Without a host callbacks provider the tap does nothing, and the dialog stays open.
              if (callbacksProvider == null) {
                return;
              }

              final var searchAlertCallback = callbacksProvider.getSearchAlertCallback();
              if (searchAlertCallback != null) {
                searchAlertCallback.openAlertOnMap(alertId);
              }
              dismissAllowingStateLoss();
            }

            @Override
            public void onFeedClick(String feedName, String name, String query) {
              if (binding != null) {
                binding.searchView.clearFocus();
              }
              // Same rule as alerts: without the provider there is no feed callback, no analytics
              // event and no dismissal.
              if (callbacksProvider == null) {
                return;
              }

              final var searchFeedCallback = callbacksProvider.getSearchFeedCallback();
              if (searchFeedCallback != null) {
                searchFeedCallback.openFeed(feedName);
              }

              CalvitiaAnalyticsApi.getInstance().addSearchEvent(
                      analyticsScreen,
                      query,
                      name,
                      null);

              dismissAllowingStateLoss();
            }

            // Does not dismiss: the chosen category becomes a removable filter chip, and searching
            // continues inside it.
            @Override
            public void onCategoryClick(String title, String name, String query) {
              if (binding != null) {
                binding.searchView.clearFocus();
              }
              // addToFilteredCategories's boolean result gates the chip creation, so no chip is
              // added when it returns false.
              if (searchViewModel.addToFilteredCategories(title)) {
                // search view item
                if (binding != null) {
                  final ViewGroup parentView =
                          (ViewGroup)
                                  binding.layoutSearchFragment.filteredCategoriesFlow.getParent();

                  final ViewGroup tagView =
                          (ViewGroup)
                                  getLayoutInflater()
                                          .inflate(
                                                  R.layout.widget_rounded_textview_with_close, null, false);
                  tagView.setId(View.generateViewId());
                  // The chip's text shows the display name, while the title stays captured in the
                  // close handler as the filter key for removeCategoryTag.
                  final TextView tvContent = tagView.findViewById(R.id.tvContent);
                  tvContent.setText(name);
                  final View btClose = tagView.findViewById(R.id.btnClose);

                  btClose.setOnClickListener(
                          view ->
                                  removeCategoryTag(title, parentView, name, query, view)); // remove tag
                  // Tagged with a value-equal TagObject so removeCategoryTag can find the chip
                  // later with a freshly built TagObject.
                  tagView.setTag(new TagObject("widget_rounded_textview_with_close", name));
                  parentView.addView(tagView);
                  binding.layoutSearchFragment.filteredCategoriesFlow.addView(tagView);
                }
                // update SearchView query
                if (binding != null) {
                  // Clears the typed text so results can be recomputed with the new category
                  // filter through the query listener.
                  binding.searchView.setQuery("", true);
                }
              }
            }

            @Override
            public void onTagClick(String slug, String name, String query) {
              if (binding != null) {
                binding.searchView.clearFocus();
              }
              if(selectADestination >= 0 ) {
               // Destination mode needs the full Tag, so it is fetched by numeric id and added as
               // a stop in onTagLoaded; slug must parse as an integer, or Integer.valueOf throws
               // NumberFormatException.
               TagsRepository.getInstance(getContext()).fetchTagById(Integer.valueOf(slug), tag -> onTagLoaded(tag));
              } else {
                mapViewModel.showTagDetail(Integer.valueOf(slug));
              }

              CalvitiaAnalyticsApi
                      .getInstance()
                      .addSearchEvent(
                              analyticsScreen,
                              query,
                              name,
                              null);

              // The dialog closes immediately, so in destination mode onTagLoaded may run after
              // dismissal. It only touches mapViewModel, which is scoped to the activity.
              dismiss();
            }

              private void onTagLoaded(Tag tag) {
                // A null tag adds no stop. The destination index is read from the outer fragment
                // when the tag arrives.
                if(tag != null)
                mapViewModel.onNewDestinationSelected(ItineraryStop.createFromTag(tag), SearchDialogFragment.this.selectADestination);
              }

              @Override
            public void onMapOverlayClick(String mapOverlayId, String name, String query, MapOverlayItem mapOverlayItem) {
              binding.searchView.clearFocus();
              // Passes the overlay item object itself; mapOverlayId and name are not used here.
              mapViewModel.selectMapOverlayItemDetail(mapOverlayItem);
              dismiss();
            }
          };

  private void removeCategoryTag(String filter,
                                 ViewGroup parentView,
                                 String name,
                                 String query,
                                 View view) {
    // The chip is removed only when the view model confirms the filter was removed. The query
    // captured at chip creation is then set again and submitted, so results refresh without that
    // category.
    if(searchViewModel != null && searchViewModel.removeFromFilteredCategories(filter)) {
      // remove SearchView item
      final var categoryView = parentView.findViewWithTag(new TagObject("widget_rounded_textview_with_close", name));
      binding.layoutSearchFragment.filteredCategoriesFlow.removeView(categoryView);
      parentView.removeView(categoryView);
      binding.searchView.setQuery(query, true);
    }
  }

  @SuppressWarnings("ClassCanBeRecord")
  public static class TagObject {

    private final String type;
    private final String value;

    public TagObject(String type, String value) {
      this.type = type;
      this.value = value;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof TagObject)) return false;
      TagObject tagObject = (TagObject) o;
      // Objects.equals treats two null fields as equal, so a missing type or value still compares
      // without throwing.
      return Objects.equals(type, tagObject.type) && Objects.equals(value, tagObject.value);
    }

    @Override
    public int hashCode() {
      // Kept consistent with equals: the hash comes from the same two fields.
      return Objects.hash(type, value);
    }
  }
}
