/*
 * Shows the buildings of one property and lets the user open a building on the map or change its
 * favorite state. onCreate picks the property id, taking it from the navigation arguments when it
 * is positive and otherwise from the map's selected property, then gets a fragment-scoped
 * BuildingViewModel. onViewCreated creates the adapter before registering observers, because the
 * list observer calls setItems on it, and only then calls init. Adapter callbacks come back
 * through the BuildingAdapterListener methods, which navigate or forward to the view model. The
 * host activity must implement ActivityHandler.
 */
package com.calvitia.template_core.ui.buildings;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.BuildingsFragmentBinding;
import com.calvitia.template_core.ui.ActivityHandler;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.ui.buildings.adapters.BuildingsAdapter;
import com.calvitia.template_core.ui.insidehome.buildingList.BuildingListItem;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.ui.utils.helpers.AndroidHelper;

public class BuildingsFragment extends BaseFragment implements BuildingsAdapter.BuildingAdapterListener {

    private BuildingViewModel viewModel;
    private BuildingsFragmentBinding mBinding;

    private BuildingsAdapter mBuildingsAdapter;

    /**
     * -1 means no property has been chosen yet. onCreate always replaces it or throws.
     */
    private int selectedPropertyId = -1;

    private boolean showScreenTitle;

    /**
     * Observers are tied to the view lifecycle, so they are dropped when the view is destroyed and
     * added again when it is recreated. The loading indicator shown here is hidden by the first
     * list value or by any error event.
     */
    private void setupObservers() {
        showLoading(true);
        viewModel.getBuildingListLiveData().observe(getViewLifecycleOwner(), buildingListItems -> {
            showLoading(false);
            // For an empty list the adapter is not updated. Only the recycler is hidden and the
            // empty placeholder shown.
            if (buildingListItems.size() == 0) {
                mBinding.buildingsNoItems.setVisibility(View.VISIBLE);
                mBinding.buildingsRecycler.setVisibility(View.GONE);
            } else {
                mBuildingsAdapter.setItems(buildingListItems);
                mBinding.buildingsNoItems.setVisibility(View.GONE);
                mBinding.buildingsRecycler.setVisibility(View.VISIBLE);
            }
        });
        viewModel.getErrorEventLiveData().observe(getViewLifecycleOwner(), consumableEvent -> {
            if (consumableEvent == null) {
                return;
            }
            // A null message shows no toast, but the loading indicator is still hidden.
            String consumableEventMessage = consumableEvent.get();
            if (consumableEventMessage != null) {
                Toast.makeText(getContext(), consumableEventMessage, Toast.LENGTH_LONG).show();
            }
            showLoading(false);
        });
    }

    private void setupUI() {
        mBinding.buildingsRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Reports this screen to analytics under a fixed screen name.
        CalvitiaAnalyticsApi.getInstance().updateScreen("INDOOR:BUILDING_LIST");
    }

    private void showLoading(boolean show) {
        if (show) {
            mBinding.progressBar.setVisibility(View.VISIBLE);
        } else {
            mBinding.progressBar.setVisibility(View.GONE);
        }
    }

    private ActivityHandler activityHandler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host cannot supply the toolbar, bottom bar and map container calls
        // made in onViewCreated.
        if (!(context instanceof ActivityHandler)) {
            throw new IllegalStateException("activity must implement " + ActivityHandler.class);
        }
        activityHandler = (ActivityHandler) requireActivity();
    }

    @Override
    public void onBuildingItemClicked(BuildingListItem buildingListItem) {
        // The generated navigation action carries the clicked item's property and building ids to
        // the map screen.
        BuildingsFragmentDirections.ActionBuildingsFragmentToMapFragment action = BuildingsFragmentDirections.actionBuildingsFragmentToMapFragment();
        action.setPropertyId(buildingListItem.getPropertyId());
        action.setBuildingId(buildingListItem.getBuildingId());
        NavigationHelper.navigateSafelyToAction(getView(), action);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Use BuildingsFragmentArgs to retrieve arguments passed with the built-in
        // support from the Android Navigation Architectural Component.
        Bundle arguments = getArguments();
        if (arguments != null) {
            final BuildingsFragmentArgs args = BuildingsFragmentArgs.fromBundle(arguments);
            int argPropertyId = args.getPropertyId();
            // Only positive ids are accepted. The default -1 from BuildingsFragmentArgs, and also
            // 0, fall through to the map's selected property.
            if (argPropertyId > 0) {
                selectedPropertyId = argPropertyId;
            }
            showScreenTitle = args.getShowScreenTitle();
        }

        // With neither an argument nor a selected property, the screen cannot be built, so this
        // throws.
        if (selectedPropertyId == -1) {
            Integer selectedProperty = mapUiApi.getMapApi().getSelectedPropertyId();
            if (selectedProperty == null) {
                throw new IllegalStateException("selectedPropertyId was null.");
            }
            this.selectedPropertyId = selectedProperty;
        }

        Application application = requireActivity().getApplication();
        // The provider is scoped to this fragment, so the same view model survives configuration
        // changes. The factory, and with it selectedPropertyId, is used only when the instance is
        // first created.
        viewModel = new ViewModelProvider(this, BuildingViewModel.createProvider(application, selectedPropertyId, mapUiApi)).get(BuildingViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached here, because the fragment's container attaches the returned
        // root itself.
        mBinding =  DataBindingUtil.inflate(inflater, R.layout.buildings_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSetBuildingAsFavorite(int propertyId, int buildingId, String buildingName, boolean isFavorite) {
        this.viewModel.setBuildingAsFavorite(propertyId, buildingId, buildingName, isFavorite);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adding an observer to a lifecycle replays events up to its current state, so onCreate
        // runs at once if the activity is already created. The observer removes itself, so the
        // toolbar, bottom bar and map container are set once for each view creation.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                getActivity().getLifecycle().removeObserver(this);
                activityHandler.setToolbarTitle(getString(R.string.buildings));
                activityHandler.showBottombar(R.id.buildings_fragment);
                activityHandler.hideMapContainer();
            }
        });
        // Whether the in-layout title is shown comes only from the navigation argument, which
        // defaults to false.
        if (showScreenTitle) {
            mBinding.screenTitle.setVisibility(View.VISIBLE);
        }
        else {
            mBinding.screenTitle.setVisibility(View.GONE);
        }

        AndroidHelper.hideKeyboard(requireActivity());

        // This fragment is the adapter's listener, so item clicks and favorite toggles land in
        // onBuildingItemClicked and onSetBuildingAsFavorite.
        mBuildingsAdapter = new BuildingsAdapter(this);

        mBinding.buildingsRecycler.setAdapter(mBuildingsAdapter);

        // Create the observer which updates the recycler component's items.
        setupObservers();

        setupUI();

        // Runs after the observers are registered. Its result or error arrives later through
        // postValue.
        viewModel.init();

    }
}
