/*
 * Shows a centered dialog of entity zones, grouped in an expandable list. The zones are passed to
 * newInstance, kept in the arguments as a JSON string, and parsed again after the view is created.
 * The parsed list and the core API go to EntitiesDialogFragmentViewModel, which answers through
 * two LiveData. One carries the grouped list for the adapter, and the other carries a direct
 * selection that is sent to the listener. From the list the user can open a child dialog to choose
 * a zone in a building. Either path ends with the chosen property, building, floor and entity ids
 * reaching the listener.
 */
package com.calvitia.template_core.ui.map;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calvitia.alerts.AlertsManagerImpl;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.EntitiesDialogFragmentBinding;
import com.calvitia.template_core.ui.base.BaseDialogFragment;
import com.calvitia.template_core.ui.explore.ExploreAdapter;
import com.calvitia.ui.map.explore.ChooseEntityInABuildingDialogFragment;
import com.calvitia.ui.map.explore.MultiLocationsSearchableDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class EntitiesDialogFragment extends BaseDialogFragment {

    /**
     * Argument key under which the zone list is stored as a JSON string.
     */
    private static final String ARG_ENTITYZONES_JSON = "ARG_ENTITYZONES_JSON";
    public static final String TAG = EntitiesDialogFragment.class.getName();

    private Listener listener;
    /**
     * Set in onCreate and passed to the view model in onViewCreated, so onCreate must run first.
     */
    private CalvitiaCoreApi calvitiaCoreApi;

    public interface Listener {
        void onItemSelected(int propertyId, int buildingId, int floorId, int entityId);

        void onClose();
    }

    private EntitiesDialogFragmentBinding binding;

    private EntitiesDialogFragmentViewModel viewModel;

    private ExploreAdapter exploreAdapter;

    /**
     * Handles the adapter's events: toggling a group, opening the building chooser, and viewing an
     * entity directly.
     */
    ExploreAdapter.ExploreAdapterListener adapterListener = new ExploreAdapter.ExploreAdapterListener() {
        @Override
        public void expandGroup(final ExploreAdapter.ExpandableGroupData data, boolean expand) {
            Logger.d("expandGroup ");
            exploreAdapter.toggleGroup(data);
        }

        @Override
        public void onChooseClicked(ISearchable isEntitySearched, int entityBuildingId) {
            Logger.d("onChooseClicked buildingId=%s", entityBuildingId);

            // This returns if the fragment has no view, for example after it has been torn down.
            if (getView() == null) return; // abort

            ChooseEntityInABuildingDialogFragment fragment;
            // An existing dialog under this tag is reused. It is shown again only if it is not
            // visible, and a new one is created only when none exists.
            FragmentManager fragmentManager = getChildFragmentManager();
            fragment = (ChooseEntityInABuildingDialogFragment) fragmentManager
                    .findFragmentByTag(MultiLocationsSearchableDialogFragment.TAG);
            if (null == fragment) {
                ChooseEntityInABuildingDialogFragment.newInstance(isEntitySearched,
                                entityBuildingId, mapUiApi.getMapApi().getCoreApi(),
                                chooseEntityInABuildingDialogFragmentListener)
                        .show(fragmentManager, MultiLocationsSearchableDialogFragment.TAG);
            } else if (!fragment.isVisible()) {
                fragment.show(fragmentManager, MultiLocationsSearchableDialogFragment.TAG);
            }
        }

        @Override
        public void onNearestClicked(ISearchable key) {
            Logger.d("SearchEntity");
        }

        @Override
        public void onViewClicked(int propertyId, int buildingId, int floorId, int entityId) {
            Logger.d("onViewClicked propertyId= " + propertyId
                    + " buildingId= " + buildingId
                    + " entityId= " + entityId);

            // dismissAllowingStateLoss closes the dialog even after state has been saved. The
            // listener is notified after the dismiss.
            EntitiesDialogFragment.this.dismissAllowingStateLoss();

            if (listener != null) {
                listener.onItemSelected(propertyId, buildingId, floorId, entityId);
            } else {
                Logger.w("onViewClicked: listener was null");
            }
        }
    };

    private final ChooseEntityInABuildingDialogFragment.Listener
            chooseEntityInABuildingDialogFragmentListener =
            new ChooseEntityInABuildingDialogFragment.Listener() {
                // A building id of -1 or the current building causes no switch. Example: if the
                // current building is 3, an entity in building 3 changes nothing, while one in
                // building 7 calls setSelectedBuilding(7).
                private void switchSelectedBuilding(int entityBuildingId) {
                    final int currentLocationBuildingId = mapUiApi.getMapApi()
                            .getSelectedLocation().getBuildingId();

                    if ((entityBuildingId == -1) || (currentLocationBuildingId == entityBuildingId)) {
                        return; // no need to switch building
                    }
                    mapUiApi.getMapApi().setSelectedBuilding(entityBuildingId);
                }

                @Override
                public void onViewClicked(EntityZone result, ISearchable isEntitySearched) {

                    // The building is switched before the view and listener check, so it changes
                    // even when no selection is reported.
                    switchSelectedBuilding(isEntitySearched.getBuildingId());
                    if (getView() == null
                            || listener == null) return; // abort

                    // If the user pressed the view button, return the selected item.
                    listener.onItemSelected(result.getPropertyId(), result.getBuildingId(),
                            result.getFloorId(), result.getEntityId());
                    // This dialog is dismissed only after the listener has received the ids.
                    dismiss();
                }
            };

    /**
     * Any non-null list is serialized; a null list leaves the argument absent, so
     * onViewCreated parses null and passes null on.
     */
    public static EntitiesDialogFragment newInstance(List<CmsEntityZone> entityZoneList) {

        Logger.d("newInstance: entityZoneList=%s, " +
                " ", entityZoneList);

        EntitiesDialogFragment fragment = new EntitiesDialogFragment();
        Bundle args = new Bundle();

        // A null list is left out of the arguments.
        if (entityZoneList != null) {
            // Gson turns the list into a JSON string, because the arguments hold it as a plain
            // string.
            args.putString(ARG_ENTITYZONES_JSON, new Gson().toJson(entityZoneList));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        calvitiaCoreApi = (CalvitiaCoreApi) activityViewModel.getCoreApi();

        ViewModelProvider.Factory factory = EntitiesDialogFragmentViewModel
                .createProvider(requireActivity().getApplication(),
                        AlertsManagerImpl.getInstance(getContext(), calvitiaCoreApi),
                        mapUiApi);

        viewModel = new ViewModelProvider(this, factory).get(EntitiesDialogFragmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.entities_dialog_fragment,
                container, false);


        binding.btnClose.setOnClickListener(view -> dismiss());

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Same sizing as the alerts dialog: 93% of the screen width and half its height, centered,
        // with a transparent background.
        Context context = getContext();
        if (context == null) {
            return;
        }

        Activity activity = (Activity) context;
        Dialog dialog = getDialog();
        if (activity == null || dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        DisplayMetrics displayMetrics = requireActivity().getResources().getDisplayMetrics();
        int mWidth = (int) (displayMetrics.widthPixels * 0.93);
        int mHeight = (int) (displayMetrics.heightPixels * 0.5);

        window.setGravity(Gravity.CENTER);
        window.setLayout(mWidth, mHeight);
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle arguments = getArguments();
        // Arguments are always set by newInstance, so this covers an instance created some other
        // way.
        if (arguments == null) {
            dismiss();
            return;
        }

        binding.noItemsMessage.setText(getText(R.string.no_entity_message));
        binding.tvHeading.setText(getText(R.string.no_active_entity_title));

        // Only the progress indicator shows until the view model publishes a list.
        binding.recyclerview.setVisibility(View.GONE);
        binding.noItemsMessage.setVisibility(View.GONE);
        binding.progress.setVisibility(View.VISIBLE);

        final String entityZoneJson = arguments.getString(ARG_ENTITYZONES_JSON);
        // The unchecked cast is needed because fromJson with a Type returns a generic object. The
        // TypeToken keeps the element type, so the items are parsed as CmsEntityZone.
        final List<CmsEntityZone> entitiesSelectedList =
                (List<CmsEntityZone>)
                        new Gson().fromJson(entityZoneJson,
                                new TypeToken<List<CmsEntityZone>>() {
                                }.getType());

        // Both observers are attached before the request is started. They are bound to the view
        // lifecycle and go away with the view.
        setUpObserver();
        viewModel.createEntitiesFromTargetWithCallback(entitiesSelectedList, calvitiaCoreApi);
    }

    /**
     * Each new list builds a fresh adapter with the nearest button hidden, replacing any earlier
     * one.
     */
    private void setUpAdapter(final List<ExploreAdapter.ExpandableGroupData> entitiesMap) {

        exploreAdapter = new ExploreAdapter(entitiesMap);
        exploreAdapter.hideNearestButton();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerview.setLayoutManager(linearLayoutManager);
        binding.recyclerview.setAdapter(exploreAdapter);
        exploreAdapter.setListener(adapterListener);
    }

    private void setUpObserver() {

        viewModel.getSelectEntityLiveData().observe(getViewLifecycleOwner(), selectEntityResult -> {
            if (selectEntityResult == null) return;  // ignore changes

            // Without a listener the selection is only logged and the dialog stays open.
            if (listener != null) {
                listener.onItemSelected(selectEntityResult.getPropertyId(),
                        selectEntityResult.getBuildingId(),
                        selectEntityResult.getFloorId(), selectEntityResult.getEntityId());
                dismissAllowingStateLoss();
            } else {
                Logger.w("setUpObserver: listener was null");
            }
        });

        viewModel.getListMutableLiveData().observe(getViewLifecycleOwner(), list -> {
            binding.progress.setVisibility(View.GONE);
            // A null or empty list shows the no-entities message and hides the list.
            if (list == null || list.isEmpty()) {
                binding.recyclerview.setVisibility(View.GONE);
                binding.noItemsMessage.setVisibility(View.VISIBLE);
            } else {
                setUpAdapter(list);
                binding.recyclerview.setVisibility(View.VISIBLE);
                binding.noItemsMessage.setVisibility(View.GONE);
            }
        });

    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
