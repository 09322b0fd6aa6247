/*
 * Shows the list of properties, lets the user filter them by radius, downloads a property's data
 * on tap and opens an already downloaded property inside the home screen. onCreateView asks the
 * activity view model to load properties and reads an optional propertyId argument; when one is
 * given, only that property is listed. Taps go through the adapter listener: a downloaded item
 * blocks further touches and selects the property, an item still downloading is ignored, and any
 * other item starts a download whose progress is shown on a clone of the item. Download and
 * selection callbacks are moved to the main thread through uiHandler before they touch views or
 * the adapter. The touch blocker, progress bar and adapter are shared by the click, callback and
 * observer paths.
 */
package com.calvitia.template_core.ui.properties;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitia.map.MapApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;
import com.calvitia.template_core.data.models.property.PropertyListItem;
import com.calvitia.template_core.databinding.PropertyListFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.properties.adapters.PropertyListVerticalAdapterTest;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.template_core.utils.ProgressStatus;
import com.calvitia.ui.utils.helpers.AndroidHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment to select property from all available properties
 * List of properties could be filtered by some specific settings
 */
public class PropertyListFragment extends BaseFragment  {
    private PropertyListFragmentBinding mBinding;
    private PropertyListVerticalAdapterTest mAdapter;
    private Context appContext;
    /**
     * Download and selection callbacks are passed through this main-thread handler before they
     * update the adapter, views or toasts.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds -1 when no property was requested, which is the default PropertyListFragmentArgs gives
     * a missing argument.
     */
    private int mPropertyId;
    /**
     * The single item-touch listener currently installed by disableRecyclerView; kept so it can be
     * removed before a new one is added.
     */
    private RecyclerView.OnItemTouchListener touchBlocker;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The application context is kept for toasts posted from download and selection callbacks.
        appContext = context.getApplicationContext();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.d("onCreate: ");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Logger.d("onCreateView: ");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.property_list_fragment,
                container, false);

        // Loading starts here; the list is filled later by the observers set up in onViewCreated.
        activityViewModel.loadProperties();
        activityViewModel.goOutdoorMode();

        if (getArguments() != null) {
            PropertyListFragmentArgs args = PropertyListFragmentArgs.fromBundle(getArguments());
            mPropertyId = args.getPropertyId();
            Logger.d("onCreateView: argument propertyId =%s,  ", mPropertyId);

        }

        AndroidHelper.hideKeyboard(requireActivity());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.d("onViewCreated: ");

        // The toolbar and bars are set from an activity lifecycle observer that removes itself
        // after its first onCreate call, so the setup runs once.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);
                if (activityHandler != null) {
                    activityHandler.setToolbarTitle(getString(R.string.properties));
                    activityHandler.hideBottombar();
                    activityHandler.hideMapContainer();
                }
            }
        });
        setupUI();
        setupObservers();
        // Clears any progress bar and touch block left over, so the list starts accepting taps.
        hideProgress();
        CalvitiaAnalyticsApi.getInstance().updateScreen("OUTDOOR:PROPERTY_LIST");
    }

    /**
     * Routes a tap by the item's download status: select the property, ignore the tap, or start a
     * download.
     */
    PropertyListVerticalAdapterTest.PropertyListVerticalAdapterListener listener =
            new PropertyListVerticalAdapterTest.PropertyListVerticalAdapterListener() {
                @Override
                public void onClick(int position, PropertyListItem propertyListItem) {
                    Logger.d("onClick: position=%s, propertyListItem=%s,  ",
                            position, propertyListItem);

                    DownloadStatus downloadStatus = propertyListItem.getDownloadStatus();

                    // Downloaded
                    if (downloadStatus.getStatus() == DownloadStatus.DOWNLOADED) {
                        disableRecyclerView(true);
                        selectPropertyAndOpenInsideHome(position, propertyListItem);

                    } else if (downloadStatus.getStatus() == DownloadStatus.IN_PROGRESS) {
                        //  Not start download again
                        return;
                    } else {
                        // Start download
                        PropertyListItem clone = propertyListItem.clone();
                        clone.setDownloadStatus(new DownloadStatus(DownloadStatus.IN_PROGRESS));
                        clone.setProgressStatus(new ProgressStatus(100, 0));
                        uiHandler.post(() -> mAdapter.updateItem(position, clone));

                        activityViewModel.startPropertyDownload(getActivity(), propertyListItem.getPropertyInfo().getPropertyId(), new PropertyDownloadManager.Listener() {

                            @Override
                            public void onComplete(int propertyId) {
                                //  Check the requested propertyId to avoid setting the status of another property
                                if (propertyListItem.getPropertyInfo() == null ||
                                        propertyListItem.getPropertyInfo().getPropertyId() == propertyId) {
                                    clone.setDownloadStatus(new DownloadStatus(DownloadStatus.DOWNLOADED));
                                    uiHandler.post(() -> {
                                        // The row is found again by property id, since the list
                                        // can be refilled or filtered while the download runs.
                                        updateShownItem(propertyId, clone);
                                        hideProgress();
                                    });

                                }
                            }

                            @Override
                            public void onFail(int propertyId, Exception error) {
                                //  Check the requested propertyId to avoid setting the status of another property
                                if (propertyListItem.getPropertyInfo() == null ||
                                        propertyListItem.getPropertyInfo().getPropertyId() == propertyId) {

                                    Logger.e(error, "onFail: ");

                                    // On failure the row takes whatever status the view model now
                                    // holds for this property rather than a fixed value.
                                    DownloadStatus downloadStatusByPropertyId = activityViewModel.getDownloadStatusByPropertyId(propertyId);
                                    clone.setDownloadStatus(downloadStatusByPropertyId);
                                    uiHandler.post(() -> {
                                        Toast.makeText(appContext, R.string.download_failed,
                                                Toast.LENGTH_SHORT).show();
                                        updateShownItem(propertyId, clone);
                                        hideProgress();
                                    });
                                }
                            }

                            @Override
                            public void onProgress(int propertyId, int progress, int max) {
                                //  Check the requested propertyId to avoid setting the status of another property
                                if (propertyListItem.getPropertyInfo() == null ||
                                        propertyListItem.getPropertyInfo().getPropertyId() == propertyId) {
                                    DownloadStatus downloadStatus = new DownloadStatus(DownloadStatus.IN_PROGRESS);
                                    clone.setDownloadStatus(downloadStatus);

                                    // Progress is stored as ProgressStatus(max, progress), the
                                    // same order used for the starting value of 100 and 0.
                                    ProgressStatus progressStatus = new ProgressStatus(max, progress);
                                    clone.setProgressStatus(progressStatus);
                                    uiHandler.post(() -> updateShownItem(propertyId, clone));
                                }
                            }
                        });
                    }
                }
            };

    /**
     * Updates the row of the given property in the shown list; nothing when it is not shown
     */
    private void updateShownItem(int propertyId, PropertyListItem update) {
        // An index of -1 means the property is not in the shown list, and the update is dropped.
        int index = mAdapter.indexOf(propertyId);
        if (index != -1) {
            mAdapter.updateItem(index, update);
        }
    }

    /**
     * Prevent to select other property item after the property item is selected
     */
    private void disableRecyclerView(boolean disable) {
        Logger.d("disableRecyclerView: %s", disable);
        // Replace the previous listener so an earlier block does not stay active
        if (touchBlocker != null) {
            mBinding.propertyListRecycler.removeOnItemTouchListener(touchBlocker);
        }
        touchBlocker = new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                return disable;
            }
        };
        mBinding.propertyListRecycler.addOnItemTouchListener(touchBlocker);
    }

    /**
     * Hide the progress bar
     */
    private void hideProgress() {
        Logger.d("hideProgress: ");
        activityHandler.hideProgressBar();
        disableRecyclerView(false);
    }

    /**
     * Shows progress and blocks the list; the view model then selects the property and reports
     * back through the listener. The fragment goes inside the home screen only when plotting
     * succeeds; on failure a toast is shown and the list is unblocked.
     */
    private void selectPropertyAndOpenInsideHome(int position, PropertyListItem propertyListItem) {
        Logger.d("selectPropertyAndOpenInsideHome: position=%s, propertyListItem=%s,  ",
                position, propertyListItem);

        showProgress();

        // Without a view there is nothing to navigate from, so the progress and the touch block
        // are undone at once.
        if (getView() == null) {
            hideProgress();
            return;
        }

        activityViewModel.selectProperty(propertyListItem.getPropertyInfo().getPropertyId(), new MapApi.DefaultSelectPropertyListener() {

            // Checks the view again because the fragment may have lost its view by the time the
            // selection finishes.
            private void onPropertySelect(int propertyId) {
                Logger.d("onPropertySelect: propertyId %s", propertyId);
                if (getView() == null)
                    return;

                NavigationHelper.navigateSafelyToAction(getView(), NavigationGraphDirections.actionGlobalInsideHomeFragment());
            }

            @Override
            public void onCached(boolean status, int propertyId) {
                super.onCached(status, propertyId);
            }

            @Override
            public void onPlotted(boolean status, int propertyId) {
                super.onPlotted(status, propertyId);
                // onPlotted is handled on the main thread: progress is hidden first, then the
                // fragment navigates or shows the error.
                uiHandler.post(() -> {
                    hideProgress();
                    if (status)
                        onPropertySelect(propertyListItem.getPropertyInfo().getPropertyId());
                    else {
                        Logger.e("onPlotted: failed to select a property");
                        Toast.makeText(appContext,
                                getString(R.string.error_selecting_property), Toast.LENGTH_LONG).show();

                    }
                });
            }
        });
    }

    /**
     * Observe the connection state and the filtered properties
     */
    private void setupObservers() {
        Logger.d("setupObservers: ");
        activityViewModel.getConnectionLiveData().observe(getViewLifecycleOwner(), isConnected -> {
            if (!isConnected) {
                //  disconnected
                mBinding.noConnectionSign.setVisibility(View.VISIBLE);

            } else {
                //  connected
                mBinding.noConnectionSign.setVisibility(View.GONE);
            }
        });

        activityViewModel.getFilteredProperties().observe(getViewLifecycleOwner(), propertyListItems -> {
            Logger.d("getFilteredProperties().observe : propertyListItems=%s", propertyListItems);
            if (propertyListItems != null) {
                mAdapter.providePropertyList(propertyListItems);
            }
        });
    }


    /**
     * Setup the UI
     */
    private void setupUI() {
        Logger.d("setupUI: ");

        mAdapter = new PropertyListVerticalAdapterTest(listener);
        mBinding.propertyListRecycler.setAdapter(mAdapter);

        activityViewModel.getPropertiesListItemsResultLiveData().observe(getViewLifecycleOwner(), (propertiesListItemsResult) -> {

            Logger.d("getPropertiesListItemsResultLiveData().observe " +
                    "propertiesListItemsResult=%s,mPropertyId=%s", propertiesListItemsResult, mPropertyId);
            if (propertiesListItemsResult != null) {
                // provide the adapter with the new list

                List<PropertyListItem> propertyList = null;

                //  When a propertyId was passed in, only that property item is shown
                //  and the radius filter button is hidden
                if (mPropertyId != -1) {

                    // If no item matches the requested id, orElse gives null and the one-element
                    // list holds that null.
                    PropertyListItem propertyListItemSelected = propertiesListItemsResult.propertyListItems.stream().
                            filter(propertyListItem -> propertyListItem.getPropertyInfo().getPropertyId() == mPropertyId).
                            findFirst().
                            orElse(null);

                    propertyList = new ArrayList<>();
                    propertyList.add(propertyListItemSelected);

                    mBinding.radiusFilterLayout.propertyListRadiusBtn.setVisibility(View.GONE);

                } else {
                    propertyList = propertiesListItemsResult.propertyListItems;
                    mBinding.radiusFilterLayout.propertyListRadiusBtn.setVisibility(View.VISIBLE);
                }

                mAdapter.providePropertyList(propertyList);

                int seekbarMax = 1000;

                //  Set SeekBar's max in the value of the result
                //  The incoming maxRadius is the longest distance, increased by 10
                if (propertiesListItemsResult.maxRadius > 0) {
                    seekbarMax = propertiesListItemsResult.maxRadius + 10;

                }
                Logger.d("setupUI: seekBarMax %s", seekbarMax);
                mBinding.radiusFilterLayout.seekbarRadius.setMax(seekbarMax);

                int currentProgress = mBinding.radiusFilterLayout.seekbarRadius.getProgress();

                //  Set SeekBar's progress in the value of the result
                //  If it already equals the user input radius, don't change the progress
                if (currentProgress != propertiesListItemsResult.userInputRadius) {
                    mBinding.radiusFilterLayout.seekbarRadius.setProgress(propertiesListItemsResult.userInputRadius);
                    mBinding.radiusFilterLayout.tvRadiusValue.setText(getString(R.string.km, propertiesListItemsResult.userInputRadius));
                }
            }
        });

        //  Set up the SeekBar's listener
        mBinding.radiusFilterLayout.seekbarRadius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label and ask the view model for a new radius, which
                // then arrives back through the observers.
                if (fromUser) {
                    //  update the TextView's content
                    mBinding.radiusFilterLayout.tvRadiusValue.setText(getString(R.string.km, progress));
                    //  tell ViewModel to update the result
                    activityViewModel.changeRadius(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Display the current location
        String name = activityViewModel.getMapUiApi().getLocationLongName();
        mBinding.radiusFilterLayout.tvMyLocation.setText(name);

        // Set up the ImageButton's listener
        mBinding.radiusFilterLayout.propertyListRadiusBtn.setOnClickListener(v -> {
            //  show or hide the radius filters
            if (mBinding.radiusFilterLayout.propertyListRadiusGroup.getVisibility() == View.VISIBLE) {
                mBinding.radiusFilterLayout.propertyListRadiusGroup.setVisibility(View.GONE);
            } else {
                mBinding.radiusFilterLayout.propertyListRadiusGroup.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Show the progress bar
     */
    private void showProgress() {
        Logger.d("showProgress: ");
        activityHandler.showProgressBar();
        disableRecyclerView(true);
    }

}
