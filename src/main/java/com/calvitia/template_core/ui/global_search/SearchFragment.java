/*
 * Runs a global search screen driven by the toolbar SearchView that the host activity supplies.
 * Typed text is debounced for 500 ms and passed to SearchViewModel, either as a search across all
 * properties when propertyId is -1 or as a local search inside one property. LiveData observers
 * switch the layout between a pre-search area (recent searches and root category chips) and the
 * results list. Clicks on either adapter go through one listener that turns each result type into
 * a navigation action and an analytics search event. Lifecycle order matters: onAttach reads
 * arguments and checks the host, onCreate builds the view models, and onViewCreated wires the
 * SearchView and adapters before setupObservers runs.
 */
package com.calvitia.template_core.ui.global_search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.calvitia.alerts.AlertsManagerImpl;
import com.calvitia.alerts.datasource.remote.AlertsResponse;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;
import com.calvitia.locmarketing.LocationMarketingApiProvider;
import com.calvitia.map.MapApi;
import com.calvitia.map.map_overlay.MapOverlayItem;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.positioning.coreObjects.Waypoint;
import com.calvitia.positioning.coreObjects.WaypointHelper;
import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.SearchFragmentBinding;
import com.calvitia.template_core.ui.MallmAppViewModel;
import com.calvitia.template_core.ui.alerts.AlertsFilterUtils;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.map.EntitiesDialogFragment;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.data.local.db.repositories.tags.TagsRepository;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.map.explore.MultiLocationsSearchableDialogFragment;
import com.calvitia.ui.search.Poi;
import com.calvitia.ui.search.SearchCallbacksProvider;
import com.calvitia.ui.search.SearchResultAdapter;
import com.calvitia.ui.search.SearchResultItemType;
import com.calvitia.ui.search.SearchViewModel;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The propertyId argument drives most branches here: -1 selects the all-properties search, the
 * OUTDOOR:SEARCH analytics id and the category store list, while any other value scopes search,
 * analytics and navigation to that property.
 */
public class SearchFragment extends BaseFragment {
    public static final String TAG = "SearchFragment";
    /**
     * Bundle key for the query text, written in onSaveInstanceState and read back into searchTerm
     * in onCreate.
     */
    private static final String ARG_SEARCH_QUERY = "arg_search_query";
    private SearchFragmentBinding binding;
    MapUiApi mapUiApi;
    SearchViewModel viewModel;
    private MapViewModel mapViewModel;

    private SearchResultAdapter searchResultAdapter;
    private SearchResultAdapter recentSearchesAdapter;
    /**
     * Read from the arguments in onAttach; onViewCreated uses it to decide whether the my-location
     * button is shown.
     */
    private boolean showMyLocation;
    private SearchView searchView;
    /**
     * Read from the arguments in onAttach; when true, the toolbar is configured once the activity
     * lifecycle reaches CREATED.
     */
    private boolean showToolbar;
    /**
     * Holds the query restored from saved state; resetSearchView sets it back to null.
     */
    private String searchTerm;
    private SearchCallbacksProvider searchCallbacksProvider;
    /**
     * Set in onViewCreated to OUTDOOR:SEARCH or INDOOR:SEARCH and passed as the search bar id with
     * every analytics search event.
     */
    String analyticsSearchBarId;
    /**
     * -1 means no property is selected, so searches go through the property-wide API rather than a
     * local search.
     */
    int propertyId;

    /**
     * {@link SearchView.OnQueryTextListener} used by the {@link SearchView} found in the Toolbar.
     */
    private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
        // The no-argument Handler binds to the looper of the thread that constructs the fragment,
        // and the debounced search runs on that thread.
        private final Handler handler = new Handler();
        // Latest non-empty query. The runnable reads it when it fires, so only the final text of a
        // burst of keystrokes is searched.
        private String newText;

        // Builds a config that excludes map overlay items from the results, then picks the search
        // scope from propertyId.
        private final Runnable debouncedSearch = new Runnable() {
            @Override
            public void run() {
                SearchViewModel.SearchConfig searchConfig = new SearchViewModel.SearchConfig.SearchConfigBuilder()
                        .exclude(SearchResultItemType.TYPE_ITEM_MAP_OVERLAY).build();
                // Outside a property, the search spans every property id currently held by the
                // activity view model's propertyIdsLiveData.
                if (propertyId == -1) {
                    viewModel.searchApi(newText, activityViewModel.propertyIdsLiveData.getValue(), searchConfig);
                } else {
                    viewModel.searchLocallyInProperty(newText, propertyId, searchConfig);
                }
            }
        };

        @Override
        public boolean onQueryTextSubmit(String s) {
            // Returning false leaves submit to the SearchView default; results come only from text
            // changes.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            Logger.d("onQueryTextChange: newText=%s,  ", newText);
            // Clearing the box returns to recent searches and categories instead of starting a
            // search.
            if (newText.length() == 0) {
                showPreSearchViews();
            } else {
                this.newText = newText;
                // Debounce step: each change cancels the pending search and schedules a new one
                // 500 ms later. For example, keystrokes at 0, 100 and 200 ms give a single search
                // at 700 ms using the text from the last keystroke.
                handler.removeCallbacks(debouncedSearch);
                handler.postDelayed(debouncedSearch, 500);
            }
            return false;
        }
    };


    /**
     * Receives choices from the multi-location dialog. Both callbacks clear the search box and
     * open the map focused on the chosen zone's property, building, floor and entity.
     */
    private final MultiLocationsSearchableDialogFragment.Listener multiLocationsSearchableDialogFragmentListener = new MultiLocationsSearchableDialogFragment.Listener() {
        @Override
        public void navigateClosestLocationClicked(MultiLocationsSearchableDialogFragment dialog,
                                                   String query, EntityZone closestEntityZone) {
            resetSearchView();
            dialog.dismiss();
            // With no closest zone the dialog is still dismissed, but no navigation happens.
            if (closestEntityZone != null && getView() != null) {

                SearchFragmentDirections.ActionSearchFragmentToMapFragment action = SearchFragmentDirections.actionSearchFragmentToMapFragment();

                action.setPropertyId(closestEntityZone.getPropertyId());
                action.setBuildingId(closestEntityZone.getBuildingId());
                action.setFloorId(closestEntityZone.getFloorId());
                action.setEntityId(closestEntityZone.getEntityId());

                NavigationHelper.navigateSafelyToAction(getView(), action);
            }
        }

        @Override
        public void onViewClicked(EntityZone entityZone, SearchEntity searchEntity) {
            resetSearchView();
            // getView is null once the view is destroyed, and navigation needs the view to find
            // the NavController, so the click is dropped.
            if (getView() != null) {
                SearchFragmentDirections.ActionSearchFragmentToMapFragment action = SearchFragmentDirections.actionSearchFragmentToMapFragment();
                Logger.d("navigateSelectedLocationClicked: uniqueEntityId=%s", entityZone.getEntityId());

                action.setEntityId(entityZone.getEntityId());
                action.setBuildingId(entityZone.getBuildingId());
                action.setFloorId(entityZone.getFloorId());
                action.setPropertyId(entityZone.getPropertyId());

                NavigationHelper.navigateSafelyToAction(getView(), action);
            }
        }
    };

    /**
     * Opens a store that has a location inside a property. An entity with several zones, for
     * example three branches, opens the picker dialog; otherwise the map opens on the zone the
     * iterator returns. A null entity shows an error toast instead.
     */
    final void handleStoreClickedWhenInsideHome(SearchEntity searchEntity, String text, String query) {
        Logger.d("handleStoreClickedWhenInsideHome: ");
        if (getView() != null) {
            if (searchEntity != null) {
                Set<EntityZone> entityZones = searchEntity.getEntityZones();

                if (entityZones.size() > 1) {
                    MultiLocationsSearchableDialogFragment multiLocationsSearchableDialogFragment =
                            MultiLocationsSearchableDialogFragment.newInstance(searchEntity, mapUiApi, multiLocationsSearchableDialogFragmentListener);
                    multiLocationsSearchableDialogFragment.show(getChildFragmentManager(), null);
                } else {
                    SearchFragmentDirections.ActionSearchFragmentToMapFragment action = SearchFragmentDirections.actionSearchFragmentToMapFragment();

                    EntityZone entityZone = entityZones.iterator().next();
                    action.setPropertyId(entityZone.getPropertyId());
                    action.setPropertyId(entityZone.getPropertyId());
                    action.setBuildingId(entityZone.getBuildingId());
                    action.setFloorId(entityZone.getFloorId());
                    action.setEntityId(entityZone.getEntityId());

                    NavigationHelper.navigateSafelyToAction(getView(), action);
                }
            } else {
                Toast.makeText(getActivity(), getString(R.string.retrieve_search_location_error), Toast.LENGTH_LONG).show();
            }

        }

        // The analytics event is recorded even when the view is gone or the entity is null; a
        // waypoint is attached only when an entity was given.
        Waypoint waypoint = searchEntity != null ? WaypointHelper.from(searchEntity) : null;
        CalvitiaAnalyticsApi.AnalyticsBundleBuilder analyticsBundleBuilder =
                new CalvitiaAnalyticsApi.AnalyticsBundleBuilder();
        if (waypoint != null)
            analyticsBundleBuilder.setWaypoint(waypoint);
        CalvitiaAnalyticsApi.getInstance().addSearchEvent(analyticsSearchBarId, query, text, analyticsBundleBuilder.build());
    }

    /**
     * Serializes the Poi to JSON as the store property list argument. The search analytics data
     * travels with the action as JSON rather than being logged here.
     */
    final void handleStoreClickedWhenOutsideHome(Poi poi, String text, String query) {
        Logger.d("handleStoreClickedWhenOutsideHome: ");
        if (getView() != null) {
            final String json = new Gson().toJson(poi);
            SearchFragmentDirections.ActionSearchFragmentToStorePropertyListFragment action =
                    SearchFragmentDirections.actionSearchFragmentToStorePropertyListFragment(json);

            CalvitiaAnalyticsApi.SearchData searchData = new CalvitiaAnalyticsApi.SearchData(analyticsSearchBarId, query, text);
            final String searchDataJson = new Gson().toJson(searchData);
            action.setSearchDataJson(searchDataJson);

            NavigationHelper.navigateSafelyToAction(getView(), action);
        }
    }

    /**
     * The bundle keys match the names that SearchFragmentArgs.fromBundle reads in onAttach.
     */
    public static SearchFragment newInstance(int propertyId, boolean showMyLocation) {
        Bundle bundle = new Bundle();
        bundle.putInt("propertyId", propertyId);
        bundle.putBoolean("showMyLocation", showMyLocation);
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * {@link SearchResultAdapter.SearchResultAdapterListener} that handles the click events of the search result adapters.
     */
    private final SearchResultAdapter.SearchResultAdapterListener searchResultAdapterListener = new SearchResultAdapter.SearchResultAdapterListener() {
        @Override
        public void onFeedClick(String feedUid, String feedTitle, String query) {
            Logger.d("onFeedClick: feedUid=%s, feedTitle=%s, query=%s,  ", feedUid, feedTitle, query);
            // Both navigation and the analytics event are skipped when the view is gone.
            if (getView() != null) {
                NavigationGraphDirections.ActionGlobalFeedFragment action = NavigationGraphDirections.actionGlobalFeedFragment();
                action.setFeedUid(feedUid);
                NavigationHelper.navigateSafelyToAction(getView(), action);

                CalvitiaAnalyticsApi.getInstance().addSearchEvent(analyticsSearchBarId, query, feedTitle, null);
            }
        }

        @Override
        public void onAlertClick(String id) {
            Logger.d("onAlertClick: alertId=%s,  ", id);

            // Unlike the other callbacks, this one does not check getView first; the alert is
            // fetched asynchronously and navigation happens in the callback.
            openAlertOnMap(getContext(), mapUiApi.getMapApi(), id);
        }

        @Override
        public void onBuildingClick(int propertyId, int buildingId, String buildingName, String query) {
            // The action is built before the view check, but it is only used and logged when the
            // view still exists.
            NavigationGraphDirections.ActionGlobalMapFragment action = NavigationGraphDirections.actionGlobalMapFragment();
            action.setPropertyId(propertyId);
            action.setBuildingId(buildingId);
            if (getView() != null) {
                NavigationHelper.navigateSafelyToAction(getView(), action);
                CalvitiaAnalyticsApi.getInstance().addSearchEvent(analyticsSearchBarId, query, buildingName, null);
            }
        }

        @Override
        public void onCategoryClick(String categoryId, String categoryName, String query) {
            Logger.d("onCategoryClick: categoryId=%s, categoryName=%s, query=%s,  ", categoryId, categoryName, query);

            // The metadata lookup throws when the core service is not initialised. The exception
            // is logged and category stays null, which leads to the toast and early return below
            // with no analytics event.
            final CalvitiaCoreApi coreApi = (CalvitiaCoreApi) mapUiApi.getMapApi().getCoreApi();
            Category category = null;
            try {
                category = coreApi.getMetadataRepository().getCategory(categoryId);
            } catch (CalvitiaCoreApi.CalvitiaServiceNotInitException e) {
                Logger.e(e, "onCategoryClick: ");
            }

            if (category == null) {
                Context context = getContext();
                if (context != null)
                    Toast.makeText(context, context.getString(R.string.sorry_an_error_occurred), Toast.LENGTH_SHORT).show();
                return;
            }

            Logger.d("onCategoryClick: categoryId %s, category %s", categoryId, category);

            if (getView() != null) {
                // Inside a property, the category opens the explore screen for that property.
                // Outside, it opens the category store list with -1 as its second argument.
                if (propertyId != -1) {
                    SearchFragmentDirections.ActionSearchFragmentToExploreFragment action = SearchFragmentDirections.actionSearchFragmentToExploreFragment();
                    action.setPropertyId(propertyId);
                    final String categoryJson = new Gson().toJson(category);
                    action.setCategoryJson(categoryJson);
                    NavigationHelper.navigateSafelyToAction(getView(), action);
                } else {
                    final String json = new Gson().toJson(category);
                    SearchFragmentDirections.ActionSearchFragmentToCategoryStoreListFragment action =
                            SearchFragmentDirections.actionSearchFragmentToCategoryStoreListFragment(json, -1);
                    NavigationHelper.navigateSafelyToAction(getView(), action);
                }
            }
            // Logged once the lookup succeeds, even if the view is gone and no navigation took
            // place.
            CalvitiaAnalyticsApi.getInstance().addSearchEvent(analyticsSearchBarId, query, categoryName, null);
        }

        @Override
        public void onOutdoorStoreClick(Poi poi, String text, String query) {
            Logger.d("onOutdoorStoreClick: poi=%s, text=%s, query=%s,  ", poi, text, query);
            // A store result needs a Poi with at least one entity; otherwise a generic error toast
            // is shown.
            if (poi != null && !poi.entities.isEmpty()) {

                handleStoreClickedWhenOutsideHome(poi, text, query);
            } else {
                Context context = getContext();
                if (context != null)
                    Toast.makeText(context, context.getString(R.string.sorry_an_error_occurred), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onTagClick(String tagId, String tagName, String query) {
            Logger.d("onTagClick: tagId=%s, tagName=%s, query=%s,  ", tagId, tagName, query);
            if (getView() != null) {
                // The search box is always reset, but the map opens in tag and itinerary mode only
                // when the view model reports being inside a property. Outside one, only the
                // analytics event is recorded.
                resetSearchView();
                if (viewModel.isInsideAProperty()) {
                    SearchFragmentDirections.ActionSearchFragmentToMapFragment action = SearchFragmentDirections.actionSearchFragmentToMapFragment();

                    // A non-numeric tag id is logged, and navigation still goes ahead without a
                    // tag id set on the action.
                    try {
                        action.setTagId(Integer.parseInt(tagId));
                    } catch (NumberFormatException ex) {
                        Logger.wtf(ex, "onTagClick: ");
                    }
                    action.setIsAddItinerary(true);
                    action.setIsTag(true);
                    NavigationHelper.navigateSafelyToAction(getView(), action);
                }
                CalvitiaAnalyticsApi.getInstance().addSearchEvent(analyticsSearchBarId, query, tagName, null);
            }
        }

        @Override
        public void onStoreInAPropertyClick(SearchEntity searchEntity, int propertyId, String text, String query) {
            Logger.d("onStoreInAPropertyClick: searchEntity=%s, propertyId=%s, text=%s, query=%s,  ", searchEntity, propertyId, text, query);
            handleStoreClickedWhenInsideHome(searchEntity, text, query);
        }

        @Override
        public void onMapOverlayClick(String name, String logoImageUrl, String query, MapOverlayItem mapOverlayItem) {

        }

        @Override
        public void onPropertyClick(int propertyId, String propertyName, String query) {
            Logger.d("onPropertyClick: propertyId=%s, propertyName=%s, query=%s,  ", propertyId, propertyName, query);
            if (getView() != null) {
                // Uses the global action, so the property list opens from the navigation graph
                // rather than a search-specific route.
                NavigationGraphDirections.ActionGlobalPropertyListFragment action = NavigationGraphDirections.actionGlobalPropertyListFragment();
                action.setPropertyId(propertyId);
                NavigationHelper.navigateSafelyToAction(getView(), action);
                CalvitiaAnalyticsApi.getInstance().addSearchEvent(analyticsSearchBarId, query, propertyName, null);
            }
        }
    };

    /**
     * Clears the {@link #searchView} query, expands it and sets the search term to null.
     */
    final void resetSearchView() {
        // Keeps the view expanded. Setting an empty query without submitting triggers
        // onQueryTextChange with empty text, which brings back the pre-search views.
        searchView.setIconified(false);
        searchView.setQuery("", false);
        searchTerm = null;
    }

    /**
     * Every observer is bound to the view lifecycle, so observers detach when the view is
     * destroyed. They use binding, searchView and both adapters, so this must run after
     * onViewCreated has set those up.
     */
    private void setupObservers() {
        viewModel.getErrorEventLiveData()
                .observe(getViewLifecycleOwner(), (event) -> {
                    Logger.d("setupObservers:getErrorEventLiveData %s ", event);
                    // Errors arrive wrapped in an event; a toast is shown only when the event and
                    // its content are both non-null.
                    if (event == null)
                        return;
                    final String content = event.get();
                    if (content != null) {
                        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
                    }
                });

        viewModel.getRecentSearchItemsLiveData().observe(getViewLifecycleOwner(), (searchResultItems) -> {
            Logger.d("setupObservers: : getRecentSearchItemsLiveData onChange searchResultItems size %s ",
                    searchResultItems.size());
            // An empty history shows the empty message instead of the list. In both cases the
            // pre-search container is made visible.
            if (!searchResultItems.isEmpty()) {
                recentSearchesAdapter.setData("", searchResultItems);
                binding.emptyRecentSearchesError.setVisibility(View.GONE);
                binding.rvRecentSearches.setVisibility(View.VISIBLE);
            } else {
                binding.emptyRecentSearchesError.setVisibility(View.VISIBLE);
                binding.rvRecentSearches.setVisibility(View.GONE);
            }
            binding.preSearchContainer.setVisibility(View.VISIBLE);
        });


        viewModel.getSearchResultsLiveData().observe(getViewLifecycleOwner(), (searchResult) -> {
            // Results are ignored while the query box is empty. A late result from an earlier
            // query therefore cannot replace the pre-search views after the user has cleared the
            // text.
            if (!TextUtils.isEmpty(searchView.getQuery().toString())) {

                binding.preSearchContainer.setVisibility(View.GONE);
                // A null or empty result hides the list and shows the empty-results message.
                if (searchResult == null || searchResult.resultItems.isEmpty()) {
                    binding.rvSearchResults.setVisibility(View.GONE);
                    binding.emptySearchResultsError.setVisibility(View.VISIBLE);
                } else {
                    Logger.d("getSearchResultsMutableLiveData onChange : size=%s", searchResult.resultItems.size());
                    searchResultAdapter.setData(searchResult.query, searchResult.resultItems);
                    // Scrolling back to the top makes the results of a new query start at the
                    // first item instead of the old scroll offset.
                    binding.rvSearchResults.scrollToPosition(0);
                    binding.rvSearchResults.setVisibility(View.VISIBLE);
                    binding.emptySearchResultsError.setVisibility(View.GONE);
                }
            }
        });

        // Tapping a category chip copies its text into the search box without submitting. The
        // resulting text change runs the normal debounced search.
        View.OnClickListener listener = (view) -> {
            CharSequence categoryName = ((TextView) view).getText();

            if (searchView != null) {
                searchView.setQuery(categoryName, false);

            } else {
                Logger.w("setupObservers: searchView was null");
            }
        };

        viewModel.getRootCategoryNamesLiveData().observe(getViewLifecycleOwner(), (categoryNames) -> {
            Logger.d("setupObservers: getRootCategoryNamesLiveData categoryNames %s ", categoryNames);
            // Null and empty names are dropped. Each remaining name becomes an inflated rounded
            // TextView with a generated id and the chip click listener.
            List<TextView> textViews = categoryNames.stream().filter(Objects::nonNull)
                    .filter(s -> s.length() > 0)
                    .map((categoryName) -> {
                        TextView textView = (TextView) getLayoutInflater().inflate(com.calvitia.ui.R.layout.widget_rounded_textview, null, false);
                        textView.setId(View.generateViewId());
                        textView.setText(categoryName);
                        textView.setOnClickListener(listener);
                        return textView;
                    })
                    .collect(Collectors.toList());

            ViewGroup parent = (ViewGroup) binding.tagsContainer.getParent();
            textViews.forEach((textView) -> {
                parent.addView(textView);
                binding.tagsContainer.addView(textView);
            });
        });
    }

    /**
     * Shows recent searches and categories and hides the results list; the empty-results message
     * keeps its current visibility.
     */
    private void showPreSearchViews() {
        Logger.d("showPreSearchViews:  ");
        binding.preSearchContainer.setVisibility(View.VISIBLE);
        binding.rvSearchResults.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Logger.d("onAttach: ");
        // Fails fast with an IllegalStateException naming the host class when the activity lacks a
        // required interface. searchCallbacksProvider is then passed into the SearchViewModel
        // factory.
        if (!(context instanceof LocationMarketingApiProvider)) {
            throw new IllegalStateException(context.getClass().getSimpleName() + " must implement " + LocationMarketingApiProvider.class);
        }

        if (!(context instanceof SearchCallbacksProvider)) {
            throw new IllegalStateException(context.getClass().getSimpleName() + " must implement " + SearchCallbacksProvider.class);
        }

        searchCallbacksProvider = (SearchCallbacksProvider) context;

        // Arguments are read here, before onCreate, so propertyId and the flags are ready when the
        // view models and views are set up.
        SearchFragmentArgs args = SearchFragmentArgs.fromBundle(getArguments());
        propertyId = args.getPropertyId();
        showMyLocation = args.getShowMyLocation();
        showToolbar = args.getShowToolbar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity must also implement CalvitiaMapUiApiProvider, or this cast throws
        // ClassCastException.
        mapUiApi = ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi();
        //Get the hosting activity's view model
        activityViewModel = new ViewModelProvider(requireActivity(),
                MallmAppViewModel.createProvider(requireActivity().getApplication(), mapUiApi))
                .get(MallmAppViewModel.class);

        // SearchViewModel is scoped to this fragment, while activityViewModel and mapViewModel are
        // scoped to the activity and so shared with its other fragments.
        viewModel = new ViewModelProvider(this,
                SearchViewModel.createProvider(requireActivity().getApplication(), mapUiApi,
                        TagsRepository.getInstance(getContext()), searchCallbacksProvider)).get(SearchViewModel.class);

        mapViewModel = new ViewModelProvider(requireActivity(),
                MapViewModel.createProvider(requireActivity().getApplication(), mapUiApi))
                .get(MapViewModel.class);


        // Only a recreated fragment has a saved query; a first launch leaves searchTerm null.
        if (savedInstanceState != null) {
            searchTerm = savedInstanceState.getString(ARG_SEARCH_QUERY);

        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container
            , @Nullable Bundle savedInstanceState) {

        Logger.d("onCreateView: inflater=%s, container=%s, savedInstanceState=%s,  ", inflater, container, savedInstanceState);
        // Giving the binding the view lifecycle owner lets any LiveData bound in the layout follow
        // the view's lifecycle.
        binding = DataBindingUtil.inflate(inflater, R.layout.search_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the current SearchView text, or an empty string when getQuery returns null.
        outState.putString(ARG_SEARCH_QUERY, searchView.getQuery() != null ? searchView.getQuery().toString() : "");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Collapses the toolbar search view each time the fragment stops, when the activity
        // handler is set.
        if (activityHandler != null) {
            activityHandler.collapseSearchView();
        }
        super.onStop();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.d("onViewCreated: view=%s, savedInstanceState=%s,  ", view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The observer receives onCreate when the activity lifecycle reaches CREATED,
            // including right away if it is already past that state. It removes itself first, so
            // the toolbar setup runs once per view creation.
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    activity.getLifecycle().removeObserver(this);
                    if (showToolbar && activityHandler != null) {
                        activityHandler.showToolbar();
                        activityHandler.setToolbarHomeIconAsUp();
                        activityHandler.setToolbarTitle(null);
                        activityHandler.hideBottombar();
                        activityHandler.hideMapContainer();
                    }
                }
            });
        }

        // Picks the analytics screen and search bar id; the indoor screen event also carries the
        // property id.
        if (propertyId == -1) { // outside home
            analyticsSearchBarId = "OUTDOOR:SEARCH";
            CalvitiaAnalyticsApi.getInstance().updateScreen(
                    "OUTDOOR:SEARCH"
            );
        } else { // inside a property
            analyticsSearchBarId = "INDOOR:SEARCH";
            CalvitiaAnalyticsApi.getInstance().updateScreen("INDOOR:SEARCH",
                    new CalvitiaAnalyticsApi.AnalyticsBundleBuilder().setPropertyId(propertyId).build());
        }

        // Configure the search toolbar and retrieve a reference to the SearchView
        if (activityHandler != null) {
            // Search wiring happens only when an activity handler exists. The close button pops
            // this fragment off the back stack, and returning false lets the SearchView handle the
            // close itself when the view is gone.
            searchView = activityHandler.expandSearchView();
            //Close listener handles the back button
            searchView.setOnCloseListener(() -> {
                View localView = getView();
                if (localView != null) {
                    return Navigation.findNavController(localView).popBackStack();
                } else {
                    Logger.w("onViewCreated: getView was null");
                }
                return false;
            });

            // The query listener is attached before the view is expanded and focused, so the first
            // text change is already handled. The view model is then initialised with propertyId.
            searchView.setOnQueryTextListener(queryTextListener);
            searchView.setIconified(false);
            searchView.requestFocus();
            viewModel.init(propertyId);
        }


        if (showMyLocation) {
            binding.myLocation.setVisibility(View.VISIBLE);
            binding.myLocation.setOnClickListener((v) -> {
                // Passes -1 to the shared map view model when the my-location button is tapped.
                mapViewModel.onMyLocationSelected(-1);
            });
        } else {
            binding.myLocation.setVisibility(View.GONE);
        }


        // Both lists get their own adapter but share one click listener.
        searchResultAdapter = new SearchResultAdapter(getContext(), searchResultAdapterListener);
        binding.rvSearchResults.setAdapter(searchResultAdapter);

        recentSearchesAdapter = new SearchResultAdapter(getContext(), searchResultAdapterListener);
        binding.rvRecentSearches.setAdapter(recentSearchesAdapter);

        // Starts in the pre-search state; the observers registered next fill the lists as data
        // arrives.
        showPreSearchViews();

        setupObservers();
    }

    /**
     * Clears focus from the SearchView on any scroll of the given view.
     */
    void setScrollListener(NestedScrollView view) {
        view.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (observedView, i, i1, i2, i3) -> {
            searchView.clearFocus();
        });
    }

    /**
     * Fetches a scheduled alert by id and parses its JSON into AlertsResponse.Alert, then collects
     * the blocked entity zones among its modified locations. No zones means nothing happens. One
     * zone opens the map on the entity found for its property, building, floor and entity ids.
     * Several zones open a picker dialog.
     */
    private void openAlertOnMap(Context context, MapApi mapApi, String alertId) {

        Logger.d("openAlertOnMap: context=%s, mapApi=%s, alertId=%s,  ", context, mapApi, alertId);
        AlertsManagerImpl.getInstance(context, mapApi.getCoreApi()).fetchScheduledAlertsById(alertId, (alert) -> {
            AlertsResponse.Alert alertResponse = new Gson().fromJson(alert.json, AlertsResponse.Alert.class);
            List<CmsEntityZone> blockedEntityZones = AlertsFilterUtils.findAllBlockedEntityZones(alertResponse.actionPayload.modifiedLocations);

            if (blockedEntityZones.isEmpty())
                return;

            if (blockedEntityZones.size() == 1) {
                CmsEntityZone blockedEntityZone = blockedEntityZones.get(0);
                Entity entityToSelect = mapApi.getCoreApi().propertyManager()
                        .getEntity(blockedEntityZone.pid, blockedEntityZone.bid
                                , blockedEntityZone.fid, blockedEntityZone.eid);
                // An id set with no matching entity is only logged, and no navigation happens.
                if (entityToSelect != null) {

                    NavigationHelper.navigateToMapFragment(getView(), entityToSelect);
                } else {
                    Logger.e("openAlertOnMap: entityToSelect was null");
                }
            } else {
                // The dialog is posted to the main looper so it is shown on the main thread,
                // whatever thread delivers the fetch callback.
                new Handler(Looper.getMainLooper()).post(() -> {
                    EntitiesDialogFragment entitiesDialogFragment = EntitiesDialogFragment.newInstance(blockedEntityZones);
                    entitiesDialogFragment.setListener(new EntitiesDialogFragment.Listener() {
                        @Override
                        public void onItemSelected(int propertyId, int buildingId, int floorId, int entityId) {
                            // Each selection opens the map on the chosen entity; closing the
                            // dialog needs no action.
                            NavigationHelper.navigateToMapFragment(getView(), propertyId, buildingId, floorId, entityId);
                        }

                        @Override
                        public void onClose() {
                        }
                    });
                    entitiesDialogFragment.show(getParentFragmentManager(), EntitiesDialogFragment.TAG);
                });
            }

        });
    }
}
