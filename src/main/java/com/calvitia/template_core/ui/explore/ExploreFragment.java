/*
 * Shows the searchable entities of one property, optionally narrowed to a category, and opens the
 * map on the entity the user picks. Arguments arrive as a property id and a category serialized to
 * JSON. onAttach decodes them, onCreate builds the ExploreViewModel and falls back to the map's
 * selected property, and onViewCreated starts the fetch and subscribes to its LiveData. Each list
 * emission rebuilds the ExploreAdapter, whose listener sends a click straight to a zone, to the
 * zone nearest the last known position, or through a chooser dialog. Every path ends in
 * startMapFragment, which switches the selected building before navigating to the map.
 */
package com.calvitia.template_core.ui.explore;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.network.property_metadata.model.Category;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.ExploreFragmentBinding;
import com.calvitia.template_core.ui.base.BaseFragment;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.ui.map.explore.ChooseEntityInABuildingDialogFragment;
import com.calvitia.ui.utils.helpers.AndroidHelper;

import java.util.List;
import java.util.Objects;

public class ExploreFragment extends BaseFragment {

    /**
     * View binding for explore_fragment; assigned in onCreateView and read by every observer
     * callback, so it must exist before setupObservers runs.
     */
    ExploreFragmentBinding mBinding;
    /**
     * Fragment-scoped model created in onCreate; besides the list data it supplies the CoreApi
     * used for positions and distances.
     */
    ExploreViewModel viewModel;
    /**
     * Replaced by a new instance on every list emission; also consulted when saving and restoring
     * state, where it may still be null.
     */
    ExploreAdapter mExploreAdapter;
    /**
     * Decoded from the categoryJson argument; null means no category, in which case the title
     * starts hidden and the model shows all entities.
     */
    private Category category;
    /**
     * -1 means no property was passed; onCreate then substitutes the map's selected property, and
     * onResume hides the bottom bar only if it is still -1.
     */
    private int propertyId = -1;

    /**
     * Packs the arguments with ExploreFragmentArgs, the same form the navigation graph uses, so
     * onAttach reads them the same way however the fragment was created. The category travels as a
     * Gson JSON string, e.g. propertyId 12 plus a category gives a bundle with propertyId=12 and
     * categoryJson holding its JSON.
     */
    public static ExploreFragment newInstance(int propertyId, Category category) {

        Logger.d("newInstance: category=%s,  ", category);
        Gson gson = new Gson();
        String categoryJson = gson.toJson(category);
        Bundle args = new ExploreFragmentArgs.Builder()
                .setPropertyId(propertyId)
                .setCategoryJson(categoryJson)
                .build()
                .toBundle();

        ExploreFragment fragment = new ExploreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both observers use the view lifecycle owner, so they stop when the view is destroyed and are
     * registered afresh each time onViewCreated runs.
     */
    private void setupObservers() {
        Logger.d("setupObservers: ");
        // A non-empty title from the model overrides the category name set in onViewCreated; an
        // empty or null one hides the header.
        viewModel.getTitleLiveData().observe(getViewLifecycleOwner(), title -> {
            if (!TextUtils.isEmpty(title)) {
                mBinding.title.setText(title);
                mBinding.title.setVisibility(View.VISIBLE);
            } else {
                mBinding.title.setVisibility(View.GONE);
            }
        });

        viewModel.getExploreListLiveData().observe(getViewLifecycleOwner(), searchEntities -> {
            Logger.d("setupObservers: getExploreListLiveData  %s", searchEntities != null ? searchEntities.size() : -1);
            // Three display states: null shows only the progress bar, an empty list shows only the
            // no-items view, and any entries show only the recycler.
            if (searchEntities == null) {
                mBinding.exploreRecycler.setVisibility(View.GONE);
                mBinding.exploreNoItems.setVisibility(View.GONE);
                mBinding.progressBar.setVisibility(View.VISIBLE);
            } else if (searchEntities.isEmpty()) {
                mBinding.exploreRecycler.setVisibility(View.GONE);
                mBinding.exploreNoItems.setVisibility(View.VISIBLE);
                mBinding.progressBar.setVisibility(View.GONE);
            } else {
                mBinding.exploreNoItems.setVisibility(View.GONE);
                mBinding.exploreRecycler.setVisibility(View.VISIBLE);
                mBinding.progressBar.setVisibility(View.GONE);
            }
            // The adapter and its data are rebuilt from scratch on each emission, and the recycler
            // is scrolled back to the top once the new adapter is set.
            List<ExploreAdapter.ExpandableGroupData> dataItems = ExploreAdapter.createDataItems(searchEntities, viewModel.getCoreApi());
            mExploreAdapter = new ExploreAdapter(dataItems);

            mExploreAdapter.setListener(new ExploreAdapter.ExploreAdapterListener() {
                @Override
                public void expandGroup(ExploreAdapter.ExpandableGroupData group, boolean shouldj) {
                    // Posting to the recycler's queue makes the toggle run after the current click
                    // or layout pass has finished rather than in the middle of it.
                    mBinding.exploreRecycler.post(() -> {
                        mExploreAdapter.toggleGroup(group);
                    });
                }

                @Override
                public void onViewClicked(int propertyId, int buildingId, int floorId, int entityId) {
                    startMapFragment(propertyId, buildingId, floorId, entityId);
                }

                // Opens the map at the zone of the entity closest to the device's last known
                // position, or shows an error dialog when there is no position or no zone with a
                // location.
                @Override
                public void onNearestClicked(ISearchable searchEntity) {

                    CoreApi coreApi = viewModel.getCoreApi();
                    Position lastKnownPosition = coreApi.locationManager().getLastKnownPosition();

                    // Without a position no distance can be computed, so the user is told and
                    // nothing else happens.
                    if (lastKnownPosition==null){
                        new AlertDialog.Builder(getContext())
                                .setCancelable(true)
                                .setTitle(getContext().getString(R.string.error))
                                .setMessage(getContext().getString(R.string.not_determine_position))
                                .setPositiveButton(R.string.ok, (dialog, which) -> {
                                    dialog.dismiss();
                                }).show();
                        return;
                    }

                    // Null zones and zones without a location are dropped before comparing, and
                    // the smallest getDistance wins; e.g. zones at 12.0 and 4.5 from the position
                    // yield the 4.5 one, and with no usable zones the result is null.
                    EntityZone closestEntityZone = searchEntity.getEntityZones().stream()
                            .filter(Objects::nonNull)
                            .filter(entityZone -> entityZone.getLocation() != null)
                            .min((o1, o2) -> {
                                Double distance1 = coreApi.utilities().getDistance(lastKnownPosition, o1.getLocation());
                                Double distance2 = coreApi.utilities().getDistance(lastKnownPosition, o2.getLocation());
                                return Double.compare(distance1, distance2);
                            }).orElse(null);

                    Logger.d("onNearestClicked: searchEntity=%s,  closestEntityZone=%s", searchEntity.getName(), closestEntityZone);
                    if (closestEntityZone == null) {
                        // The entity name is appended directly after the resource text.
                        String message = getContext().getString(R.string.could_not_find_nearest) + searchEntity.getName();
                        new AlertDialog.Builder(getContext())
                                .setCancelable(true)
                                .setTitle(getContext().getString(R.string.error))
                                .setMessage(message)
                                .setPositiveButton(R.string.ok, (dialog, which) -> {
                                    dialog.dismiss();
                                }).show();
                    } else {
                        startMapFragment(closestEntityZone.getPropertyId(), closestEntityZone.getBuildingId(), closestEntityZone.getFloorId(), closestEntityZone.getEntityId());
                    }
                }

                // Lets the user pick among the entity's zones in a dialog hosted by the child
                // fragment manager; the chosen zone's ids feed startMapFragment just as a direct
                // click does.
                @Override
                public void onChooseClicked(ISearchable searchEntity, int entityZones) {

                    ChooseEntityInABuildingDialogFragment.newInstance(searchEntity, entityZones, viewModel.getCoreApi(),
                            (EntityZone finalEntityZone, ISearchable chosenSearchEntity) -> {
                                startMapFragment(finalEntityZone.getPropertyId(), finalEntityZone.getBuildingId(), finalEntityZone.getFloorId(), finalEntityZone.getEntityId());
                            }).show(getChildFragmentManager(), null);
                }

                // Common end point of every click path; the building is switched first so the map
                // already has the target building selected when it opens.
                private void startMapFragment(int pId, int bId, int fId, int entityId) {
                    Logger.d("startMapFragment: propertyId=%s, buildingId=%s, entityId=%s,  ", pId, bId, entityId);
                    switchSelectedBuilding(bId);
                    // A click can arrive after the view is gone, and findNavController needs the
                    // view, so in that case the request is only logged.
                    if (getView() != null) {
                        NavController navController = Navigation.findNavController(getView());
                        Logger.d("startMapFragment =%s, navController.getCurrentDestination().getId() ", navController.getCurrentDestination().getId());
                        // Navigating only while explore_fragment is the current destination keeps
                        // a second quick click, arriving after the first has already moved to the
                        // map, from pushing another map screen.
                        if (navController.getCurrentDestination().getId() == R.id.explore_fragment) {

                            NavigationGraphDirections.ActionGlobalMapFragment mapFragmentInsidePropertyActionGlobalMapFragment = NavigationGraphDirections.actionGlobalMapFragment();
                            mapFragmentInsidePropertyActionGlobalMapFragment.setPropertyId(pId);
                            mapFragmentInsidePropertyActionGlobalMapFragment.setBuildingId(bId);
                            mapFragmentInsidePropertyActionGlobalMapFragment.setFloorId(fId);
                            mapFragmentInsidePropertyActionGlobalMapFragment.setEntityId(entityId);
                            NavigationHelper.navigateSafelyToAction(navController, mapFragmentInsidePropertyActionGlobalMapFragment);
                        }
                    } else {
                        Logger.w("startMapFragment: getView was null");
                    }

                }
            });
            mBinding.exploreRecycler.setAdapter(mExploreAdapter);
            mBinding.exploreRecycler.scrollToPosition(0);
        });
    }

    /**
     * Changes the map's selected building only for a real id (not -1) that differs from the
     * building of the current selected location. E.g. with selected building 3, an id of 3 or -1
     * does nothing and an id of 7 selects building 7.
     */
    final void switchSelectedBuilding(int buildingIdEntityZone) {

        Logger.d("switchSelectedBuilding: entityBuildingId=%s,  ", buildingIdEntityZone);

        int selectedLocationBuilding = mapUiApi.getMapApi().getSelectedLocation().getBuildingId();
        if (buildingIdEntityZone != -1 && (selectedLocationBuilding != buildingIdEntityZone)) {
            mapUiApi.getMapApi().setSelectedBuilding(buildingIdEntityZone);
        }
    }


    /**
     * Arguments are decoded here because onAttach precedes onCreate, so propertyId is already set
     * when onCreate checks it; with no arguments the fields keep null and -1.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getArguments() != null) {

            ExploreFragmentArgs args = ExploreFragmentArgs.fromBundle(getArguments());
            Logger.d("onCreateView: args %s", args);

            String categoryJson = args.getCategoryJson();
            Gson gson = new Gson();
            // Gson returns null for a null JSON string, so a missing categoryJson leaves category
            // null.
            category = gson.fromJson(categoryJson, Category.class);

            // fromBundle reports -1 when the bundle lacks propertyId.
            propertyId = args.getPropertyId();
        }
    }

    /**
     * The model is scoped to this fragment and survives configuration changes; the factory hands
     * the application and mapUiApi to its private constructor.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Application application = requireActivity().getApplication();
        viewModel = new ViewModelProvider(this, ExploreViewModel.createProvider(application, mapUiApi)).get(ExploreViewModel.class);

        // Falls back to the property currently selected on the map when no argument supplied one.
        if (propertyId == -1) {
            propertyId = mapUiApi.getMapApi().getSelectedPropertyId();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.explore_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom bar, with explore as its selected item, is shown only when a property is
        // known.
        if (propertyId == -1) {
            activityHandler.hideBottombar();
        } else {
            activityHandler.showBottombar(R.id.explore_fragment);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        // The adapter writes its own state into outState before super runs; before the first list
        // emission there is no adapter and nothing to save.
        if (mExploreAdapter != null) {
            mExploreAdapter.onSaveInstanceState(outState);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Adding an observer to an activity already past creation replays onCreate immediately,
        // and the observer removes itself there, so the map container is hidden and the toolbar
        // titled once per view creation.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                // This will only ever be run once in the lifecycle of the owner
                getActivity().getLifecycle().removeObserver(this);
                // activityHandler can be null here, in which case the activity-level changes are
                // skipped.
                if (activityHandler != null) {
                    activityHandler.hideMapContainer();
                    activityHandler.setToolbarTitle(getString(R.string.explore));
                }
            }
        });

        AndroidHelper.hideKeyboard(requireActivity());

        // Shows the category name at once, before any title arrives from the model.
        if (category != null) {
            mBinding.title.setText(category.getName());
            mBinding.title.setVisibility(View.VISIBLE);
        } else {
            mBinding.title.setVisibility(View.GONE);
        }

        mBinding.exploreRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // init starts the asynchronous fetch before the observers are added; LiveData hands its
        // latest posted value to observers added later, so an early result is not lost.
        viewModel.init(propertyId, category);
        setupObservers();


        // Reports the explore list screen with the resolved property id, which may be the map's
        // selected property rather than the argument.
        CalvitiaAnalyticsApi.getInstance().updateScreen("INDOOR:EXPLORE_LIST",
                new CalvitiaAnalyticsApi.AnalyticsBundleBuilder()
                        .setPropertyId(propertyId)
                        .build());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restores adapter state only if an adapter already exists at this point; one created by a
        // later list emission starts without it.
        if (mExploreAdapter != null) {
            mExploreAdapter.onRestoreInstanceState(savedInstanceState);
        }
    }
}
