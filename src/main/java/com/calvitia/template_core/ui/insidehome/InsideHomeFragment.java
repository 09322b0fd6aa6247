/*
 * Builds the indoor home screen for the selected property. onCreate creates the view models and
 * adapters, onCreateView inflates the data-bound layout, and onViewCreated wires feeds, cover
 * images, observers and click handlers before calling viewModel.init(). LiveData from
 * InsideHomeViewModel fills in the property name, opening-hours status, categories, the building
 * strip, feeds and cover images. Deep links come from the activity view model and are sent on by
 * their feature path. A single-thread scheduled executor turns the cover-image pager on a timer:
 * it is created lazily, stopped when the user drags, and shut down in onDestroyView. onResume
 * reads the selected property again and leaves the screen when the id is not positive.
 */
package com.calvitia.template_core.ui.insidehome;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.calvitia.alerts.datasource.remote.EmergencyAlertsResponse;
import com.calvitia.corepositioning.cppObjects.swig.MarketingEventType;
import com.calvitia.corepositioning.cppObjects.swig.MarketingInteractionType;
import com.calvitia.locmarketing.LocationMarketingApiProvider;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.InsideHomeFragmentBinding;
import com.calvitia.template_core.ui.alerts.AlertsFragmentViewModel;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.buildings.adapters.BuildingsAdapter;
import com.calvitia.template_core.ui.category.adapter.CategoryItemsAdapter;
import com.calvitia.template_core.ui.feed.adapters.GridFeedItemsAdapter;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingListItem;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingsHorizontalAdapter;
import com.calvitia.template_core.ui.insidehome.timedialog.BusinessHoursDialog;
import com.calvitia.template_core.utils.EmergencyAlertProcessor;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.map.MapViewModel;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements the category adapter listener, so taps on a category card arrive in
 * onCategoryItemSelected.
 */
public class InsideHomeFragment extends BaseFragment implements CategoryItemsAdapter.CategoryItemAdapterListener {
    /**
     * Used as both the initial delay and the delay between auto-scroll steps, in seconds.
     */
    private final static int COVER_IMAGES_AUTO_SCROLL_INTERVAL_IN_SEC = 5;
    /**
     * Built during field initialization, before viewModel is assigned. The favorite callback
     * therefore relies on onCreate having set viewModel before any item can be tapped.
     */
    private final BuildingsHorizontalAdapter buildingsHorizontalAdapter = new BuildingsHorizontalAdapter(new BuildingsAdapter.BuildingAdapterListener() {
        @Override
        public void onBuildingItemClicked(final BuildingListItem item) {
            // Opens the map on the tapped building by passing both its property id and its
            // building id.
            final InsideHomeFragmentDirections.ActionInsideHomeFragmentToMapFragment action = InsideHomeFragmentDirections.actionInsideHomeFragmentToMapFragment();
            action.setPropertyId(item.getPropertyId());
            action.setBuildingId(item.getBuildingId());
            NavigationHelper.navigateSafelyToAction(getView(), action);

        }

        @Override
        public void onSetBuildingAsFavorite(int propertyId, int buildingId, String buildingName, boolean setAsFavorite) {
            // Hands the favorite toggle to the view model, with the name and the new state.
            viewModel.setBuildingAsFavorite(propertyId, buildingId, buildingName, setAsFavorite);
        }
    });
    private InsideHomeViewModel viewModel;
    private MapViewModel mapViewModel;
    /**
     * Read from the map API in onCreate and read again in onResume. It feeds the root-category
     * query, the alerts initialization and every navigation action that takes a property id.
     */
    private int selectedPropertyId;
    private CategoryItemsAdapter categoryItemsAdapter;
    private GridFeedItemsAdapter feedItemsAdapter;
    private InsideHomeFragmentBinding mBinding;
    private CoverImagesAdapter coverImagesAdapter;
    /**
     * Handle of the repeating auto-scroll task. It is kept so that a new schedule, a user drag or
     * destruction of the view can cancel it.
     */
    private Future viewPagerAutoScrollHandler;
    /**
     * Created lazily by setupAutoScrollToCoverImages. onDestroyView shuts it down and sets it to
     * null, so the next view builds a fresh one.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private AlertsFragmentViewModel alertsViewModel;

    /**
     * Logs the list size, then asks each searchable for its locations. The per-searchable counts
     * are logged only when the location callback returns.
     */
    private static void logSearchables(CoreApi coreApi, List<ISearchable> iSearchables) {
        Logger.d("onViewCreated: iSearchables size=%s ", iSearchables.size());

        iSearchables.forEach(searchable -> searchable.getLocations(coreApi, list -> {
            Logger.d("onViewCreated: searchable name=%s, entityZones size=%s,  mercatorZonesSize=%s",
                    searchable.getName(), searchable.getEntityZones().size(), list.size());
        }));
    }

    private void navigateToAlertsFragment(int selectedPropertyId) {
        // Passes the property id as the required argument of the alerts destination.
        NavigationHelper.navigateSafelyToAction(getView(), InsideHomeFragmentDirections
                .actionInsideHomeFragmentToAlertsFragment(selectedPropertyId));
    }

    private void navigateToBuildingsFragment() {
        Logger.d("navigateToBuildingsFragment: selectedPropertyId %s", selectedPropertyId);
        // Uses a global action, so the buildings list can be reached no matter which fragment is
        // current.
        final NavigationGraphDirections.ActionGlobalBuildingsFragment action = NavigationGraphDirections.actionGlobalBuildingsFragment();
        action.setPropertyId(selectedPropertyId);
        boolean success = NavigationHelper.navigateSafelyToAction(getView(), action);
        // The screen change is recorded for analytics only when the helper reports that navigation
        // succeeded.
        if (success) {
            CalvitiaAnalyticsApi.getInstance().updateScreen("INDOOR:BUILDING_LIST");
        }
    }

    private void navigateToCategoryListUI() {
        NavigationHelper.navigateSafelyToAction(getView(), InsideHomeFragmentDirections
                .actionInsideHomeFragmentToCategoryListFragment(selectedPropertyId));
    }

    private void navigateToExploreUI(Category categoryElement) {
        InsideHomeFragmentDirections.ActionInsideHomeFragmentToExploreFragment action = InsideHomeFragmentDirections.actionInsideHomeFragmentToExploreFragment();
        action.setPropertyId(selectedPropertyId);
        // Serializes the whole category to JSON with Gson, so it can travel as a string argument.
        action.setCategoryJson(new Gson().toJson(categoryElement));
        NavigationHelper.navigateSafelyToAction(getView(), action);
    }

    private void navigateToFavoritesFragment() {
        NavigationHelper.navigateSafelyToAction(getView(), InsideHomeFragmentDirections.actionInsideHomeFragmentToFavoritesFragment());
    }

    private void navigateToFeedUI(Feed selectedFeed) {
        // Stops before the bottom bar is changed when the fragment has no view, so a late deep
        // link or click does nothing.
        if (getView() == null) {
            return;
        }

        // Selects the feed tab in the bottom bar before navigating.
        activityHandler.showBottombar(R.id.feed_fragment);
        NavigationGraphDirections.ActionGlobalFeedFragment action = NavigationGraphDirections.actionGlobalFeedFragment();

        // A null feed, from "View all" or the feeds deep link, opens the feed list without a
        // specific campaign.
        if (selectedFeed != null) {
            action.setFeedUid(selectedFeed.getCampaignId());
        }

        // The screen title is turned off for feeds opened from here.
        action.setShowScreenTitle(false);

        NavigationHelper.navigateSafelyToAction(getView(), action);
    }

    private void navigateToMapCreateTag() {
        InsideHomeFragmentDirections.ActionInsideHomeFragmentToMapFragment action = InsideHomeFragmentDirections.actionInsideHomeFragmentToMapFragment();
        // Opens the map in tag-creation mode instead of on a building.
        action.setIsTag(true);
        NavigationHelper.navigateSafelyToAction(getView(), action);
    }

    private void navigateToMapFragment() {
        Logger.d("navigateToMapFragment:  ");
        // getView() must be non-null here, because the controller is found from the fragment's
        // view.
        NavController navController = Navigation.findNavController(getView());
        NavDestination navDestination = navController.getCurrentDestination();
        // Navigation is skipped when the map is already current or there is no current
        // destination. A repeated map deep link therefore does not stack another map fragment.
        if (navDestination != null && navDestination.getId() != R.id.map_fragment) {
            Logger.d("navigateToMapFragment: 1");
            NavigationHelper.navigateSafelyToAction(navController, NavigationGraphDirections.actionGlobalMapFragment());
        }
    }

    private void navigateToRecentFragment() {
        NavigationHelper.navigateSafelyToAction(getView(), InsideHomeFragmentDirections.actionInsideHomeFragmentToRecentFragment());
    }

    private void setupAutoScrollToCoverImages() {
        // Created on first use only, so later URL updates reuse the same single thread.
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        try {
            if (viewPagerAutoScrollHandler != null) {
                viewPagerAutoScrollHandler.cancel(true);
            }
            // Any earlier schedule is cancelled first so repeated URL updates never leave two
            // timers advancing the pager; one executor is reused across calls and shut down when
            // the view is destroyed.
            viewPagerAutoScrollHandler = scheduledExecutorService.scheduleWithFixedDelay(() -> {
                Logger.v("setupObservers: scheduleWithFixedDelay run");
                // The task runs on the executor thread, so the page change is posted to the pager
                // so it runs on the UI thread.
                mBinding.viewPager2CoverImages.post(() -> {
                    int currentItemIndex = mBinding.viewPager2CoverImages.getCurrentItem();
                    // Index of the last page. With three images upperBound is 2.
                    int upperBound = coverImagesAdapter.getItemCount() - 1;
                    Logger.v("setupObservers:  currentItemIndex %s, maxIndex %s", currentItemIndex, upperBound);
                    // With three images: page 0 goes to 1, 1 goes to 2, and 2 wraps to 0. Each
                    // step is animated.
                    if (currentItemIndex < upperBound) {
                        mBinding.viewPager2CoverImages.setCurrentItem(currentItemIndex + 1, true);
                    } else {
                        mBinding.viewPager2CoverImages.setCurrentItem(0, true);
                    }
                });
            }, COVER_IMAGES_AUTO_SCROLL_INTERVAL_IN_SEC, COVER_IMAGES_AUTO_SCROLL_INTERVAL_IN_SEC, TimeUnit.SECONDS);
        } catch (Exception e) {
            Logger.w(e, "setupObservers: ");
        }
    }

    private void setupCategoriesLayout() {
        final LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.categoryItemRecyclerView.setLayoutManager(llm);
        mBinding.categoryItemRecyclerView.setAdapter(categoryItemsAdapter);
    }

    private void setupCoverImages() {
        mBinding.viewPager2CoverImages.setAdapter(coverImagesAdapter);
        // The tab configurator is empty, so each page gets an unlabeled indicator tab.
        new TabLayoutMediator(mBinding.tabLayoutCoverImages, mBinding.viewPager2CoverImages, (tab, position) -> {
        }).attach();
        mBinding.viewPager2CoverImages.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Fake drags are ignored. Only a drag that puts the pager into the dragging state
                // stops auto-scroll.
                if (!mBinding.viewPager2CoverImages.isFakeDragging()) {
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        Logger.d("onPageScrollStateChanged: user dragging state=%s", state);
                        // After cancelling, auto-scroll stays off until a new URL list with more
                        // than one image arrives and schedules it again.
                        if (viewPagerAutoScrollHandler != null && !viewPagerAutoScrollHandler.isCancelled()) {
                            Logger.d("onPageScrollStateChanged: viewPagerAutoScrollHandler cancelling,  cancelled %s",
                                    viewPagerAutoScrollHandler.cancel(true));
                        }
                    }
                }
            }
        });
        viewModel.getCoverImagesUrls().observe(getViewLifecycleOwner(), imageUrls -> {
            // A null emission leaves the current images and timer as they are.
            if (imageUrls == null) {
                return;
            }
            if (imageUrls.isEmpty()) {
                // placeholder link so the adapter shows its error image
                imageUrls.add("https://cover-images.example/some_invalid_link_glide_will_show_error");
            }
            Logger.d("getCoverImagesUrls setupObservers: imageUrls %s ", imageUrls);
            coverImagesAdapter.setItems(imageUrls);
            // Jumps to the first page without animation on each update, so the current index is
            // always valid for the new item count.
            mBinding.viewPager2CoverImages.setCurrentItem(0, false);
            // Only more than one image gets auto-scroll and visible indicators. A single image,
            // including the placeholder, keeps the tab row INVISIBLE so the layout keeps its
            // height.
            if (imageUrls.size() > 1) {
                setupAutoScrollToCoverImages();
                mBinding.tabLayoutCoverImages.setVisibility(View.VISIBLE);
            } else {
                mBinding.tabLayoutCoverImages.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void setupGridFeedsLayout() {
        // A feed tap first navigates, then records a marketing click event keyed by the feed's
        // campaign id.
        feedItemsAdapter = new GridFeedItemsAdapter(feed -> {
            Logger.d("onFeedItemSelected: %s", feed);
            navigateToFeedUI(feed);
            CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(feed.getCampaignId(),
                    MarketingEventType.VIEW_FEED, MarketingInteractionType.CLICK_VIEW_FEED);
        });
        // The grid's layout manager is not set here.
        mBinding.rvGridFeeds.setAdapter(feedItemsAdapter);
    }

    private void setupObservers() {
        Logger.d("setupObservers: ");
        // Deep-link data lives in the activity view model, so a link received before this screen
        // existed is still delivered when the observer attaches.
        activityViewModel.getDeeplinkLiveData().observe(getViewLifecycleOwner(), deeplinkData -> {
            if (deeplinkData == null) {
                return;
            }
            // Deep links without a positive property id are ignored here and not reset.
            if (deeplinkData.getPropertyId() > 0) {
                Logger.d("setupObservers: deeplinkData.getPropertyID =%s", deeplinkData.getPropertyId());
                //check featurePath

                switch (deeplinkData.getFeaturePath()) {
                    // The feeds and emergency-alert cases clear the deep link after handling, so
                    // it does not fire again when the view is recreated. The map cases do not
                    // clear it here.
                    case "/feeds": {
                        navigateToFeedUI(null);
                        activityViewModel.resetDeeplinkData();
                        break;
                    }
                    case "/map/routing":
                    case "/map/select": {
                        // Both map paths only bring up the map; which of the two it was is not
                        // passed on.
                        navigateToMapFragment();
                        break;
                    }
                    case "/alerts/emergency_alert": {
                        String jsonData = deeplinkData.getPayloadJsonData();

                        // The payload JSON is parsed with Gson into the alert model that the
                        // processor expects.
                        EmergencyAlertsResponse.EmergencyAlert alert = new Gson().fromJson(jsonData,
                                EmergencyAlertsResponse.EmergencyAlert.class);

                        NavController navController = Navigation.findNavController(getView());

                        // The processor gets the activity, the core property manager and this
                        // view's nav controller, then handles the alert as if the user had tapped
                        // it.
                        EmergencyAlertProcessor emergencyAlertProcessor = new EmergencyAlertProcessor(getActivity(),
                                mapUiApi.getMapApi().getCoreApi().propertyManager(), navController);

                        emergencyAlertProcessor.processEmergencyAlertOnClick(alert);

                        activityViewModel.resetDeeplinkData();
                        break;
                    }
                    default:
                        // Unknown paths are logged with the full deep-link data and cleared, so
                        // they are not retried.
                        Logger.w("setupObservers: deeplinkData did not match any switch case\n%s", deeplinkData);
                        activityViewModel.resetDeeplinkData();
                        break;
                }
            }
        });

        viewModel.getPropertyName().observe(getViewLifecycleOwner(), propertyName -> {
            // A null name clears the label but leaves the toolbar title as it was.
            if (propertyName != null) {
                mBinding.propertyName.setText(propertyName);
                if (activityHandler != null) {
                    activityHandler.setToolbarTitle(propertyName);
                }
            } else {
                mBinding.propertyName.setText("");
            }
        });

        viewModel.getHoursOfOperation().observe(getViewLifecycleOwner(), timeBar -> {
            if (timeBar == null) {
                return;
            }
            // Joins status and next status with a spaced middle dot only when the next status is
            // not empty. For status "A" and next "B" the text is "A · B".
            StringBuilder wholeStatusString = new StringBuilder(timeBar.getStatus());
            if (!TextUtils.isEmpty(timeBar.getNextStatus())) {
                wholeStatusString.append(" \u00B7 ").append(timeBar.getNextStatus());
            }
            Spannable spannableStatus = new SpannableString(wholeStatusString.toString());

            //set color of first span
            int statusColor = Color.BLACK;
            // Status ids 10, 11 and 12 each pick a color resource. Any other id keeps the text
            // black.
            switch (timeBar.getStatusId()) {
                case 10:
                    statusColor = getResources().getColor(R.color.blue_300, null);
                    break;
                case 11:
                    statusColor = getResources().getColor(R.color.red_300, null);
                    break;
                case 12:
                    statusColor = getResources().getColor(R.color.red_200, null);
                    break;
            }
            // The span covers only the status part. In "A · B" only "A" (0 to 1) is colored; the
            // separator and next status keep the default color.
            spannableStatus.setSpan(new ForegroundColorSpan(statusColor), 0, timeBar.getStatus().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.todaysHour.setText(spannableStatus, TextView.BufferType.SPANNABLE);
        });

        // Root categories are requested for the property id read in onCreate, not for the one
        // onResume reads again.
        viewModel.getRootCategoriesLiveData(selectedPropertyId).observe(getViewLifecycleOwner(), categoryElements -> {
            if (categoryElements != null) {
                categoryItemsAdapter.setCategoryItems(categoryElements);
            } else {
                Logger.w("setupObservers: categoryElements was null");
            }
        });

        viewModel.getBuildingListItemsLiveData().observe(getViewLifecycleOwner(), buildingListItems -> {
            // The building strip appears only with two or more buildings. With one building the
            // whole group is GONE and the adapter keeps its old items.
            if (buildingListItems.size() > 1) {
                buildingsHorizontalAdapter.setItems(buildingListItems);
                buildingsHorizontalAdapter.notifyDataSetChanged();
                mBinding.groupBuilding.setVisibility(View.VISIBLE);
            } else {
                mBinding.groupBuilding.setVisibility(View.GONE);
            }
        });
    }

    private void setupUI() {
        Logger.d("setupUI: ");
        setupCategoriesLayout();

        // Lets expressions bound in the layout follow the view's lifecycle instead of the
        // fragment's.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());

        mBinding.btnViewAllCategories.setOnClickListener(v -> navigateToCategoryListUI());

        mBinding.homeFeedViewAll.setOnClickListener(v -> navigateToFeedUI(null));

        // The dialog gets this fragment's view model directly and is hosted by the child fragment
        // manager.
        mBinding.todaysHour.setOnClickListener(view -> BusinessHoursDialog.newInstance(viewModel).show(getChildFragmentManager(), null));

        // The spinner shows until the first non-null feeds list arrives; a null emission keeps it
        // showing.
        showFeedsProgressView();

        // Read once at setup, not observed. The alerts button appears only if the alerts view
        // model already holds a positive row count at this moment.
        if (alertsViewModel.totalRows.getValue() != null && alertsViewModel.totalRows.getValue() > 0) {
            mBinding.helpMeFindInclude.btnAlerts.setVisibility(View.VISIBLE);
        }

        viewModel.getFeedsLiveData().observe(getViewLifecycleOwner(), feedsList -> {
            Logger.v("setupUI: feedsList %s ", feedsList);

            if (feedsList == null) {
                return;
            } else if (feedsList.isEmpty()) {
                showEmptyFeedsViews();
            } else {
                // The home grid shows at most four feeds. A list of seven shows items 0 to 3, and
                // "View all" opens the full feed.
                if (feedsList.size() > 4) {
                    feedItemsAdapter.setFeedItems(feedsList.subList(0, 4));
                } else {
                    feedItemsAdapter.setFeedItems(feedsList);
                }
                showFeedsRecyclerView();
            }
        });

        mBinding.btnViewAllBuildings.setOnClickListener(view -> navigateToBuildingsFragment());

        // The building strip's adapter is the field-level instance, so the building observer can
        // fill it before or after this line.
        mBinding.rvBuildingsFilters.setAdapter(buildingsHorizontalAdapter);

        mBinding.helpMeFindInclude.btnAlerts.setOnClickListener(view -> navigateToAlertsFragment(selectedPropertyId));

        mBinding.helpMeFindInclude.btnRecent.setOnClickListener(view -> navigateToRecentFragment());

        mBinding.helpMeFindInclude.btnFavorites.setOnClickListener(view -> navigateToFavoritesFragment());

        mBinding.helpMeFindInclude.btnMyTags.setOnClickListener(view -> {
            View fragmentView = getView();
            if (fragmentView != null) {
                // Navigates to the map first, then asks the shared map view model to show tags.
                Navigation.findNavController(fragmentView).navigate(NavigationGraphDirections.actionGlobalMapFragment());
                mapViewModel.showMyTags();
            }
        });

        mBinding.helpMeFindInclude.btnShareApp.setOnClickListener(view -> launchShareIntent());
    }

    /**
     * Empty state: the list and "View all" become INVISIBLE and keep their space, and only the
     * empty view is shown.
     */
    private void showEmptyFeedsViews() {
        mBinding.homeFeedViewAll.setVisibility(View.INVISIBLE);
        mBinding.rvGridFeeds.setVisibility(View.INVISIBLE);
        mBinding.progressFeeds.setVisibility(View.GONE);
        mBinding.feedEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Loading state: list and "View all" are GONE, and only the progress bar shows.
     */
    private void showFeedsProgressView() {
        Logger.d("showFeedsProgressView:  ");
        mBinding.homeFeedViewAll.setVisibility(View.GONE);
        mBinding.rvGridFeeds.setVisibility(View.GONE);
        mBinding.progressFeeds.setVisibility(View.VISIBLE);
        mBinding.feedEmptyView.setVisibility(View.GONE);
    }

    /**
     * Loaded state: list and "View all" show, and progress and empty views are hidden.
     */
    private void showFeedsRecyclerView() {
        mBinding.homeFeedViewAll.setVisibility(View.VISIBLE);
        mBinding.rvGridFeeds.setVisibility(View.VISIBLE);
        mBinding.progressFeeds.setVisibility(View.GONE);
        mBinding.feedEmptyView.setVisibility(View.GONE);
    }

    @SuppressWarnings("WeakerAccess")
    public void launchShareIntent() {
        Context context = getContext();
        StringBuilder shareTextBuilder = new StringBuilder();
        // The share text is three string resources joined by newlines.
        shareTextBuilder.append(context.getString(R.string.share_text_header))
                .append("\n")
                .append(context.getString(R.string.share_text))
                .append("\n")
                .append(context.getString(R.string.share_url));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareTextBuilder.toString());
        // Sent as plain text through a chooser without a title.
        context.startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Fails at attach time if the host activity lacks the marketing provider, because onCreate
        // casts the activity to it.
        if (!(context instanceof LocationMarketingApiProvider)) {
            throw new IllegalStateException("activity must implement " + LocationMarketingApiProvider.class);
        }
    }

    @Override
    public void onCategoryItemSelected(Category categoryElement) {
        navigateToExploreUI(categoryElement);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.d("onCreate: ");
        super.onCreate(savedInstanceState);
        Application app = requireActivity().getApplication();
        // The host activity must also implement CalvitiaMapUiApiProvider, because it is cast
        // without a check.
        mapUiApi = ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi();
        LocationMarketingApiProvider locationMarketingApiProvider = (LocationMarketingApiProvider) requireActivity();
        ViewModelProvider.Factory model = InsideHomeViewModel.createProvider(app, mapUiApi, locationMarketingApiProvider);
        // Scoped to this fragment, so the same InsideHomeViewModel is kept across view
        // re-creation.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, model);
        viewModel = viewModelProvider.get(InsideHomeViewModel.class);

        // scoped to the activity so the map screen shares this instance
        mapViewModel = new ViewModelProvider(requireActivity(), MapViewModel.createProvider(requireActivity().getApplication(), mapUiApi)).get(MapViewModel.class);
        setHasOptionsMenu(true);
        // The initial property id, read before the adapters are built and alerts are initialized.
        selectedPropertyId = mapUiApi.getMapApi().getSelectedPropertyId();

        categoryItemsAdapter = new CategoryItemsAdapter(getContext(), this);

        // The cover adapter starts with no items; setupCoverImages fills it from LiveData.
        coverImagesAdapter = new CoverImagesAdapter(getContext(), null);

        // Scoped to the activity and initialized here, so setupUI can read its row count when the
        // view is created.
        alertsViewModel = new ViewModelProvider(getActivity(), AlertsFragmentViewModel.createProvider(app, mapUiApi))
                .get(AlertsFragmentViewModel.class);

        alertsViewModel.init(selectedPropertyId);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Logger.d("onCreateView: ");
        // Inflated without attaching to the container. Every setup method afterwards reads views
        // through mBinding.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.inside_home_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        Logger.d("onDestroyView:  ");
        // Cancels the pending task, then shutdownNow interrupts any running step. Setting the
        // executor to null lets the next view create a new one.
        if (viewPagerAutoScrollHandler != null && !viewPagerAutoScrollHandler.isCancelled()) {
            Logger.d("onDestroyView:  viewPagerAutoScrollHandler cancelling... cancelled=%s",
                    viewPagerAutoScrollHandler.cancel(true));
        }
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Logger.d("onOptionsItemSelected: %s %s", item.getItemId(), item.getTitle());
        // The search item is consumed without doing anything here, so it is not passed to the base
        // class.
        if (item.getItemId() == R.id.menu_item_search) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar is set to this screen again on each resume, since other screens may have
        // changed it.
        activityHandler.showBottombar(R.id.inside_home_fragment);
        // Resets the page scroll to the top on every resume.
        mBinding.helpMeFind.smoothScrollTo(0, 0);
        // refresh the selected property and leave this screen if none is selected
        selectedPropertyId = mapUiApi.getMapApi().getSelectedPropertyId();
        // Zero or a negative id means no property is selected.
        if (selectedPropertyId <= 0) {
            Logger.d("onResume: invalid state. unknown propertyId.");
            // Pops this fragment off the back stack, including itself.
            Navigation.findNavController(getView()).popBackStack(R.id.inside_home_fragment, true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // restore toolbar, bottom bar and in-app notification bar (the splash hid them) and hide the map container once the activity is created
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);
                if (activityHandler != null) {
                    activityHandler.showToolbar();
                    activityHandler.enableInAppNotificationBar(true);
                    activityHandler.showBottombar(R.id.inside_home_fragment);
                    activityHandler.hideMapContainer();
                }
            }
        });
        // The feeds adapter is created first because the feeds observer registered in setupUI
        // writes into it.
        setupGridFeedsLayout();
        setupCoverImages();
        setupObservers();
        setupUI();

        // Called after all observers are registered, so whatever init publishes has an observer
        // waiting.
        viewModel.init();

        // Records the home screen view for analytics, tagged with the property id read in
        // onCreate.
        CalvitiaAnalyticsApi.getInstance().updateScreen("INDOOR:HOME",
                new CalvitiaAnalyticsApi.AnalyticsBundleBuilder().setPropertyId(selectedPropertyId).build());
    }
}
