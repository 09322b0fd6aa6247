/*
 * Runs the outdoor home screen, which shows a horizontal list of properties, a row of root store
 * categories and a grid of at most four feeds. Each section is filled by observing LiveData from
 * this fragment's OutsideHomeViewModel or from the shared activityViewModel. onCreate builds the
 * view model, and onCreateView inflates the binding, asks for properties to load, registers the
 * observers and then wires the adapters and click listeners. Tapping a downloaded property selects
 * it on the map and, once it is plotted, opens the inside home screen. Tapping any other property
 * that is not already downloading starts a download and shows its progress on a cloned list item.
 */
package com.calvitia.template_core.ui.outsidehome;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.calvitia.corepositioning.cppObjects.swig.MarketingEventType;
import com.calvitia.corepositioning.cppObjects.swig.MarketingInteractionType;
import com.calvitia.locmarketing.LocationMarketingApiProvider;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.property.PropertyListItem;
import com.calvitia.template_core.databinding.OutsideHomeFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.category.adapter.CategoryItemsAdapter;
import com.calvitia.template_core.ui.feed.adapters.GridFeedItemsAdapter;
import com.calvitia.template_core.ui.outsidehome.decorators.MallItemDecoration;
import com.calvitia.template_core.ui.properties.adapters.PropertyHorizontalListAdapterTest;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.template_core.utils.ProgressStatus;

import java.util.ArrayList;

public class OutsideHomeFragment
        extends BaseFragment
        implements GridFeedItemsAdapter.FeedItemBoxAdapterListener, CategoryItemsAdapter.CategoryItemAdapterListener {

    /**
     * Application context taken in onAttach; the download-failure toast uses it, so the toast does
     * not need the fragment's activity.
     */
    private Context appContext;
    private OutsideHomeViewModel viewModel;
    private OutsideHomeFragmentBinding mBinding;
    /**
     * Main-thread handler; download and plotting callbacks post adapter and view changes through
     * it, so those changes run on the main thread whichever thread the callback arrives on.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private PropertyHorizontalListAdapterTest mPropertiesAdapter;
    private CategoryItemsAdapter categoryItemsAdapter;
    private GridFeedItemsAdapter gridFeedItemsAdapter;
    /**
     * Kept in a field while a property selection is pending and cleared in onDestroyView.
     */
    private MapApi.SelectPropertyListener selectPropertyListener;

    /**
     * Handles taps on the property list; what happens depends on the item's current download
     * status.
     */
    PropertyHorizontalListAdapterTest.PropertyListAdapterListener propertyListAdapterListener =
            new PropertyHorizontalListAdapterTest.PropertyListAdapterListener() {

                @Override
                public void onClick(int position, PropertyListItem propertyListItem) {
                    Logger.d("onClick: position=%s, propertyListItem=%s,  ", position, propertyListItem);
                    // There are three cases: DOWNLOADED selects the property, IN_PROGRESS falls
                    // through both branches and the tap is ignored, and any other status starts a
                    // download.
                    DownloadStatus downloadStatus = propertyListItem.getDownloadStatus();
                    if (downloadStatus.getStatus() == DownloadStatus.DOWNLOADED) {
                        selectPropertyAndOpenInsideHome(position, propertyListItem);
                    } else if (downloadStatus.getStatus() != DownloadStatus.IN_PROGRESS) {
                        // making a clone of the item to make sure its downloadStatus is not
                        // changed by the ui, as this will be used to track the status
                        // in the callbacks
                        final PropertyListItem clone = propertyListItem.clone();
                        // Shows the clone as in progress at 0 of 100 right away, so the row
                        // changes before the first onProgress callback arrives.
                        clone.setDownloadStatus(new DownloadStatus(DownloadStatus.IN_PROGRESS));
                        clone.setProgressStatus(new ProgressStatus(100, 0));
                        uiHandler.post(() -> mPropertiesAdapter.updateItem(position, clone));
                        // All three callbacks below update the same clone and list position and
                        // post the change to the adapter.
                        activityViewModel.startPropertyDownload(
                                getActivity(),
                                propertyListItem
                                        .getPropertyInfo()
                                        .getPropertyId(),
                                new PropertyDownloadManager.Listener() {
                                    @Override
                                    public void onComplete(int propertyId) {
                                        // Each callback drops events whose id differs from the
                                        // tapped item's property id. If the item has no property
                                        // info, the check is skipped and the event is applied.
                                        if (propertyListItem.getPropertyInfo() != null) {
                                            if (propertyListItem
                                                    .getPropertyInfo()
                                                    .getPropertyId() != propertyId) {
                                                return;
                                            }
                                        }
                                        clone.setDownloadStatus(new DownloadStatus(DownloadStatus.DOWNLOADED));
                                        uiHandler.post(() -> mPropertiesAdapter.updateItem(position, clone));
                                    }

                                    @Override
                                    public void onFail(int propertyId, Exception e) {
                                        Logger.e(e, "onFail: ");
                                        if (propertyListItem.getPropertyInfo() != null) {
                                            if (propertyListItem
                                                    .getPropertyInfo()
                                                    .getPropertyId() != propertyId) {
                                                return;
                                            }
                                        }
                                        // On failure the status shown comes from the activity view
                                        // model rather than a fixed value, so the row shows
                                        // whatever status it reports for that id.
                                        DownloadStatus downloadStatusByPropertyId = activityViewModel.getDownloadStatusByPropertyId(
                                                propertyId
                                        );
                                        clone.setDownloadStatus(downloadStatusByPropertyId);
                                        uiHandler.post(() -> {
                                            // Runs in the same posted block as the row update, so
                                            // the toast and the restored row appear together on
                                            // the main thread.
                                            Toast.makeText(appContext, R.string.download_failed, Toast.LENGTH_SHORT).show();
                                            mPropertiesAdapter.updateItem(position, clone);
                                        });
                                    }

                                    @Override
                                    public void onProgress(int propertyId, int byteDownloaded, int totalBytes) {
                                        if (propertyListItem.getPropertyInfo() != null) {
                                            if (propertyListItem
                                                    .getPropertyInfo()
                                                    .getPropertyId() != propertyId) {
                                                return;
                                            }
                                        }
                                        clone.setDownloadStatus(new DownloadStatus(DownloadStatus.IN_PROGRESS));
                                        // Progress is given as (total, downloaded); for example,
                                        // 5000 of 20000 bytes arrives as ProgressStatus(20000,
                                        // 5000).
                                        clone.setProgressStatus(new ProgressStatus(totalBytes, byteDownloaded));
                                        uiHandler.post(() -> mPropertiesAdapter.updateItem(position, clone));
                                    }
                                }
                        );
                    }
                }

                // Shows the activity progress bar and asks the activity view model to select the
                // property. The listener below hides the bar and, on success, navigates to the
                // inside home screen.
                private void selectPropertyAndOpenInsideHome(final int position, final PropertyListItem propertyListItem) {
                    Logger.d("selectPropertyAndOpenInsideHome: position=%s, propertyListItem=%s,  ", position, propertyListItem);
                    if (activityHandler != null) {
                        activityHandler.showProgressBar();
                    }

                    // to start the property selection procedure
                    selectPropertyListener = new MapApi.DefaultSelectPropertyListener() {
                        @Override
                        public void onPlotted(boolean isSuccess, int propertyId) {
                            Logger.d("onPlotted: isSuccess=%s, propertyId=%s,  ", isSuccess, propertyId);
                            Logger.dStacktrace("onPlotted: Stack trace");
                            // Calls the default listener's handling before the UI work is posted.
                            super.onPlotted(isSuccess, propertyId);
                            // Hides the progress bar whether or not plotting succeeded; navigation
                            // happens only when isSuccess is true.
                            uiHandler.post(() -> {
                                if (activityHandler != null) {
                                    activityHandler.hideProgressBar();
                                }
                                if (isSuccess) {
                                    onPropertySelect(propertyId);
                                } else {
                                    Logger.e("onMapDataPlotted: failed to select a property");
                                }
                            });
                        }

                        // The map's selected id is read only for the log line; navigation does not
                        // depend on it matching propertyId.
                        private void onPropertySelect(int propertyId) {
                            Integer selectedPropertyId = mapUiApi
                                    .getMapApi()
                                    .getSelectedPropertyId();
                            Logger.d(
                                    "onPropertySelect: propertyId=%s, "
                                            + "MapApi.selectedPropertyId=%s ",
                                    propertyId,
                                    selectedPropertyId
                            );
                            navigateToInsideHomeFragment();
                        }
                    };
                    activityViewModel.selectProperty(
                            propertyListItem
                                    .getPropertyInfo()
                                    .getPropertyId(),
                            selectPropertyListener
                    );


                }
            };

    /**
     * Does nothing while the fragment has no view. A null category opens the root category list,
     * and a non-null one opens that category's store list with the category passed as Gson JSON.
     */
    private void navigateToCategoryListFragment(final Category category) {
        if (getView() != null) {
            if (category == null) {
                // navigating to the root CategoryListFragment
                OutsideHomeFragmentDirections.ActionOutsideHomeFragmentToCategoryListFragment directions =
                        OutsideHomeFragmentDirections
                                .actionOutsideHomeFragmentToCategoryListFragment();
                NavigationHelper.navigateSafelyToAction(getView(), directions);
            } else if (category != null) {
                OutsideHomeFragmentDirections.ActionOutsideHomeFragmentToCategoryStoreListFragment directions =
                        OutsideHomeFragmentDirections
                                .actionOutsideHomeFragmentToCategoryStoreListFragment(
                                        new Gson().toJson(category)
                                );
                NavigationHelper.navigateSafelyToAction(getView(), directions);
            }
        }
    }

    /**
     * A null feed opens the feed screen without a feed id, and a non-null feed passes its campaign
     * id as feedUid. The bottom bar is hidden and the screen title turned off before navigating.
     */
    private void navigateToFeedFragment(final Feed feed) {
        Logger.d("navigateToFeedFragment: feedItem =%s", feed);
        if (getView() != null) {
            NavigationGraphDirections.ActionGlobalFeedFragment directions =
                    NavigationGraphDirections
                            .actionGlobalFeedFragment();
            if (feed != null) {
                directions.setFeedUid(feed.getCampaignId());
            }

            if (activityHandler != null) {
                activityHandler.hideBottombar();
            }
            directions.setShowScreenTitle(false);
            // Current property ids go over as JSON; if the LiveData holds no value yet, Gson
            // writes the string "null".
            directions.setPropertyIdsListJson(new Gson().toJson(activityViewModel.propertyIdsLiveData.getValue()));

            // Navigates directly through the NavController, unlike the other methods, which go
            // through NavigationHelper.
            Navigation
                    .findNavController(getView())
                    .navigate(directions);
        }
    }

    /**
     * Reached from the plotting callback after a successful selection and from the deeplink
     * observer when a property id is present.
     */
    private void navigateToInsideHomeFragment() {
        Logger.d("navigateToInsideHomeFragment ");
        NavDirections directions = OutsideHomeFragmentDirections
                .actionOutsideHomeFragmentToInsideHomeFragment();
        NavigationHelper.navigateSafelyToAction(getView(), directions);
    }

    private void navigateToPropertyList() {
        if (getView() != null) {
            NavigationGraphDirections.ActionGlobalPropertyListFragment directions =
                    NavigationGraphDirections
                            .actionGlobalPropertyListFragment();
            NavigationHelper.navigateSafelyToAction(getView(), directions);
        }
    }

    /**
     * Categories scroll horizontally; the adapter gets this fragment as its listener, so taps
     * reach onCategoryItemSelected.
     */
    private void setupCategoriesLayout() {
        // set properties of rvCategoryItem
        mBinding.categoryItemRecyclerView.setLayoutManager(
                new LinearLayoutManager(
                        getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                )
        );
        categoryItemsAdapter = new CategoryItemsAdapter(getContext(), this);
        mBinding.categoryItemRecyclerView.setAdapter(categoryItemsAdapter);
    }

    private void setupGridFeedsLayout() {
        // Passing the fragment as listener routes grid taps to onBoxFeedItemSelected.
        gridFeedItemsAdapter = new GridFeedItemsAdapter(OutsideHomeFragment.this);
        mBinding.rvGridFeeds.setAdapter(gridFeedItemsAdapter);
    }

    /**
     * Called from onCreateView before setupUI creates the adapters. The observers use
     * getViewLifecycleOwner, so LiveData delivers values only once the view lifecycle is started,
     * and by then the adapters exist.
     */
    private void setupObservers() {
        Logger.d("setupObservers:  ");
        //region deeplink search
        activityViewModel.getDeeplinkLiveData().observe(
                getViewLifecycleOwner(),
                deeplinkData -> {
                    Logger.d(
                            "getDeeplinkLiveData: onChange:  ",
                            deeplinkData
                    );
                    // A null value means there is no pending deeplink.
                    if (deeplinkData == null) {
                        return;
                    }
                    // A positive property id opens the inside home screen. The "/feeds" path opens
                    // the feed list and then resets the deeplink data, so it is not handled again
                    // when the observer fires anew. Other paths do nothing here.
                    if (deeplinkData.getPropertyId() > 0) {
                        // navigate to InsideHomeFragment
                        navigateToInsideHomeFragment();
                    } else if (deeplinkData.getFeaturePath().equals("/feeds")) {
                        // navigate to feed list
                        navigateToFeedFragment(null);
                        activityViewModel.resetDeeplinkData();
                    }
                }
        );
        //endregion

        //region Store Category
        // get the root categories of all known properties
        ArrayList<Integer> propertyIdsList = new ArrayList<>(
                mapUiApi
                        .getMapApi()
                        .getCoreApi()
                        .propertyManager()
                        .getAllIds()
        );
        // Root categories are requested for the property ids the property manager knows when the
        // observers are set up; they are copied into a list at that moment.
        viewModel.getRootCategoriesLiveData(propertyIdsList)
                .observe(
                getViewLifecycleOwner(),
                categoryItems -> {
                    Logger.d(
                            "setupObservers: rootCategories size:%d",
                            categoryItems.size()
                    );
                    // With categories, the list and its "view all" link are shown. With none, the
                    // empty view is shown and "view all" becomes INVISIBLE rather than GONE, so it
                    // keeps its space in the layout.
                    if (categoryItems.size() > 0) {
                        categoryItemsAdapter.setCategoryItems(categoryItems);
                        mBinding.categoryItemRecyclerView.setVisibility(View.VISIBLE);
                        mBinding.homeCategoriesViewAll.setVisibility(View.VISIBLE);
                        mBinding.emptyCategories.setVisibility(View.GONE);
                    } else {
                        mBinding.categoryItemRecyclerView.setVisibility(View.GONE);
                        mBinding.emptyCategories.setVisibility(View.VISIBLE);
                        mBinding.homeCategoriesViewAll.setVisibility(View.INVISIBLE);
                    }
                }
        );
        //endregion
        //region Malls
        activityViewModel
                .getPropertiesListItemsResultLiveData()
                .observe(
                        getViewLifecycleOwner(),
                        propertiesListItemsResult ->
                                mPropertiesAdapter.setItems(propertiesListItemsResult.propertyListItems)
                );
        //endregion

        //region Feed
        showFeedsProgressView();
        // The progress view is shown just before this, and every emission hides it, including a
        // null one. A null list then leaves the section as it is, an empty list shows the empty
        // views, and otherwise at most four feeds go to the grid; for example, seven feeds become
        // subList(0, 4), items 0 to 3.
        viewModel.getFeedsLiveData().observe(
                getViewLifecycleOwner(),
                feedItems -> {
                    mBinding.progressFeeds.setVisibility(View.GONE);
                    if (feedItems == null) {
                        return;
                    }
                    if (feedItems.isEmpty()) {
                        showEmptyFeedsViews();
                    } else {
                        if (feedItems.size() > 4) {
                            gridFeedItemsAdapter.setFeedItems(feedItems.subList(0, 4));
                        } else {
                            gridFeedItemsAdapter.setFeedItems(feedItems);
                        }
                        showFeedsRecyclerView();
                    }
                }
        );
        // Loading starts only after the observer is registered, using the current property ids
        // from the activity view model.
        viewModel.loadFeeds(activityViewModel.propertyIdsLiveData.getValue());
        //endregion

    }

    /**
     * Creates the category, feed and property adapters and sets the "view all" click handlers; the
     * malls list gets MallItemDecoration for item spacing.
     */
    private void setupUI() {
        setupCategoriesLayout();
        setupGridFeedsLayout();
        mBinding.homeFeedViewAll.setOnClickListener(view -> navigateToFeedFragment(null));

        //region Properties
        mPropertiesAdapter = new PropertyHorizontalListAdapterTest(propertyListAdapterListener);
        // The malls list has no layout manager set in this class.
        mBinding.outsideHomeMallsList.setAdapter(mPropertiesAdapter);
        mBinding.outsideHomeMallsList.addItemDecoration(new MallItemDecoration());
        mBinding.outsideHomeMallsViewAll.setOnClickListener(
                (view) -> navigateToPropertyList()
        );


        mBinding.homeCategoriesViewAll.setOnClickListener((view) -> {
            navigateToCategoryListFragment(null);
        });
        //endregion
    }

    /**
     * This and the next two methods each set all four feed views, so exactly one of progress,
     * empty view or grid is visible. The "view all" link shows only with the grid.
     */
    private void showEmptyFeedsViews() {
        Logger.d("showEmptyFeedsViews:  ");
        mBinding.progressFeeds.setVisibility(View.GONE);
        mBinding.homeFeedViewAll.setVisibility(View.GONE);
        mBinding.rvGridFeeds.setVisibility(View.GONE);

        mBinding.feedEmptyView.setVisibility(View.VISIBLE);
    }

    private void showFeedsProgressView() {
        Logger.d("showFeedsProgressView:  ");
        mBinding.homeFeedViewAll.setVisibility(View.GONE);
        mBinding.rvGridFeeds.setVisibility(View.GONE);

        mBinding.progressFeeds.setVisibility(View.VISIBLE);
        mBinding.feedEmptyView.setVisibility(View.GONE);
    }

    private void showFeedsRecyclerView() {
        Logger.d("showFeedsRecyclerView:  ");
        mBinding.homeFeedViewAll.setVisibility(View.VISIBLE);
        mBinding.rvGridFeeds.setVisibility(View.VISIBLE);

        mBinding.progressFeeds.setVisibility(View.GONE);
        mBinding.feedEmptyView.setVisibility(View.GONE);
    }

    public OutsideHomeFragment() {
    }

    /**
     * Fails fast unless the host activity implements LocationMarketingApiProvider, because
     * onCreate casts the activity to it.
     */
    @Override
    public void onAttach(Context context) {
        Logger.d("onAttach: context=%s,  ", context);
        super.onAttach(context);
        appContext = context.getApplicationContext();
        if (!(context instanceof LocationMarketingApiProvider)) {
            throw new IllegalStateException(
                    "activity must implement " + LocationMarketingApiProvider.class
            );
        }
    }

    /**
     * Opens the tapped feed and records a click-to-view marketing event under its campaign id.
     */
    @Override
    public void onBoxFeedItemSelected(final Feed feedItem) {
        Logger.d(
                "onFeedItemSelected: "
        );
        navigateToFeedFragment(feedItem);

        //region MarketingEvents
        CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(
                feedItem.getCampaignId(),
                MarketingEventType.VIEW_FEED,
                MarketingInteractionType.CLICK_VIEW_FEED
        );
        //endregion
    }

    @Override
    public void onCategoryItemSelected(final Category category) {
        Logger.d(
                "onCategoryItemSelected: %s",
                category
        );
        navigateToCategoryListFragment(category);
    }

    /**
     * The view model is scoped to this fragment and built by a factory that receives the
     * application, mapUiApi and the activity as LocationMarketingApiProvider.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("onCreate: savedInstanceState=%s,  ", savedInstanceState);
        final Application application = requireActivity().getApplication();
        final LocationMarketingApiProvider locationMarketingApiProvider =
                (LocationMarketingApiProvider) requireActivity();

        final ViewModelProvider viewModelProvider = new ViewModelProvider(
                this,
                OutsideHomeViewModel.createProvider(
                        application,
                        mapUiApi,
                        locationMarketingApiProvider
                )
        );
        viewModel = viewModelProvider.get(OutsideHomeViewModel.class);

    }

    /**
     * The order here matters: the binding must exist before the observers and UI setup touch
     * mBinding, and the view model is bound to the layout for data binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.d("onCreateView: inflater=%s, container=%s, savedInstanceState=%s,  ", inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.outside_home_fragment,
                container,
                false
        );
        mBinding.setViewmodel(viewModel);

        // load properties
        activityViewModel.loadProperties();

        setupObservers();
        setupUI();
        return mBinding.getRoot();
    }

    /**
     * Drops the reference to the pending selection listener together with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        selectPropertyListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("onResume:  ");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.d("onViewCreated: view=%s, savedInstanceState=%s,  ", view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);

        // An observer added to an activity lifecycle that is already past CREATED gets ON_CREATE
        // dispatched at once. It removes itself on that first call, so the toolbar, map container
        // and bar changes run once for each time the view is created. The screen is then reported
        // to analytics as "OUTDOOR:HOME".
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull final LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);
                if (activityHandler != null) {
                    activityHandler.hideMapContainer();
                    activityHandler.showToolbar();
                    activityHandler.enableInAppNotificationBar(true);
                    activityHandler.setToolbarHomeIconAsSideMenu();
                    activityHandler.hideBottombar();
                }

            }
        });
        //region analytics
        CalvitiaAnalyticsApi.getInstance().updateScreen(
                "OUTDOOR:HOME"
        );
        //endregion

    }
}
