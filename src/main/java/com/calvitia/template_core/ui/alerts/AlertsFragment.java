/*
 * Lists emergency and scheduled alerts for one property, either embedded in navigation or as a
 * full-screen dialog. onCreate reads the property id and the dialog flag and gets an
 * activity-scoped view model. onViewCreated builds one adapter per alert kind, attaches them,
 * subscribes to the view model and only then calls init. Tapping an emergency alert hands its
 * parsed payload to EmergencyAlertProcessor. Tapping a scheduled alert resolves its blocked zones
 * and asks the host's Listener to show one on the map.
 */
package com.calvitia.template_core.ui.alerts;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;
import com.calvitia.alerts.datasource.local.EmergencyAlert;
import com.calvitia.alerts.datasource.local.ScheduledAlert;
import com.calvitia.alerts.datasource.remote.AlertsResponse;
import com.calvitia.alerts.datasource.remote.BaseAlert;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;
import com.calvitia.alerts.datasource.remote.EmergencyAlertsResponse;
import com.calvitia.map.MapApi;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.template_core.R;
import com.calvitia.template_core.databinding.AlertsFragmentBinding;
import com.calvitia.template_core.ui.ActivityHandler;
import com.calvitia.template_core.ui.base.BaseDialogFragment;
import com.calvitia.template_core.ui.map.EntitiesDialogFragment;
import com.calvitia.template_core.utils.EmergencyAlertProcessor;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.ui.utils.helpers.AndroidHelper;

import java.util.List;

public class AlertsFragment extends BaseDialogFragment {
    /**
     * Holds -1 until onCreate reads the required argument.
     */
    private int propertyId = -1;
    /**
     * Read from the "showAsDialog" bundle key, defaulting to false. It selects toolbar setup or
     * full-screen sizing, and whether the dialog closes after a tap.
     */
    private boolean showAsDialog;

    /**
     * Set in onAttach only when the activity implements ActivityHandler; when it stays null, the
     * toolbar setup in onViewCreated is skipped.
     */
    private @Nullable ActivityHandler activityHandler;
    private @Nullable Listener listener;

    private AlertsFragmentBinding mBinding;
    private AlertsFragmentViewModel viewModel;
    private AlertsAdapter scheduledAlertsAdapter;
    private AlertsAdapter emergencyAlertsAdapter;

    /**
     * Implemented by the parent fragment or activity to show one entity, given by its property,
     * building, floor and entity ids.
     */
    public interface Listener {
        void showEntityOnMap(int propertyId, int buildingId, int floorId, int entityId);
    }

    /**
     * Arguments holding propertyId must be set before onCreate runs, since onCreate reads them.
     */
    public static AlertsFragment newInstance() {
        return new AlertsFragment();
    }

    /**
     * There are three outcomes. No blocked zone shows a message dialog. Exactly one zone goes
     * straight to the map. Two or more open EntitiesDialogFragment so the user picks one. The last
     * two both end at listener.showEntityOnMap.
     */
    private void processModifiedLocations(@NonNull List<BaseAlert.ActionPayload.ModifiedLocation> modifiedLocations) {
        Logger.d("processModifiedLocations: modifiedLocations=%s,  ", modifiedLocations);
        List<CmsEntityZone> blockedEntityZones = AlertsFilterUtils.findAllBlockedEntityZones(modifiedLocations);
        if (blockedEntityZones.isEmpty()) {
            Logger.w("processModifiedLocations: blockedEntityZones was empty ");
            new AlertDialog.Builder(getContext()).setMessage(R.string.no_blocked_areas_linked_to_this_alert).setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss()).show();
            return;
        }

        MapApi mapApi = mapUiApi.getMapApi();
        if (blockedEntityZones.size() == 1) {
            CmsEntityZone zone = blockedEntityZones.get(0);
            // Resolves the zone's four ids to an Entity through the property manager, then passes
            // the entity's own ids to the listener.
            Entity entity = mapApi.getCoreApi().propertyManager().getEntity(zone.pid, zone.bid, zone.fid, zone.eid);
            listener.showEntityOnMap(entity.getPropertyId(), entity.getBuildingId(), entity.getFloorId(), entity.getEntityId());
        } else {
            EntitiesDialogFragment dialogFragment = EntitiesDialogFragment.newInstance(blockedEntityZones);
            dialogFragment.setListener(
                    new EntitiesDialogFragment.Listener() {
                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onItemSelected(int propertyId, int buildingId, int floorId, int entityId) {
                            listener.showEntityOnMap(propertyId, buildingId, floorId, entityId);
                        }
                    });
            // Shown on the parent fragment manager, whereas the safe-area chooser below uses the
            // child manager.
            dialogFragment.show(getParentFragmentManager(), EntitiesDialogFragment.TAG);
        }
    }

    /**
     * Must run after the binding and both adapters exist, since the callbacks use them. The
     * observers are tied to the view lifecycle. The spinner shown here is hidden by the first
     * non-null emergency list, scheduled list or error event.
     */
    private void setupObservers() {
        Logger.d("setupObservers:  ");
        showLoading(true);
        // A null PropertyInfo leaves the name view unchanged, while an empty name hides it.
        viewModel.getPropertyInfoLiveData().observe(getViewLifecycleOwner(), (PropertyInfo propertyInfo) -> {
            if (propertyInfo != null) {
                String propertyName = propertyInfo.getLongName();
                if (!TextUtils.isEmpty(propertyName)) {
                    mBinding.tvPropertyName.setText(propertyName);
                    mBinding.tvPropertyName.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvPropertyName.setVisibility(View.GONE);
                }
            }
        });

        viewModel.getEmergencyAlertsLiveData().observe(getViewLifecycleOwner(), emergencyAlerts -> {
            Logger.d("setupObservers: getEmergencyAlertsLiveData %s", emergencyAlerts);
            if (emergencyAlerts == null) return;
            showLoading(false);
            // An empty emergency list hides the section header and clears the adapter, so rows
            // set earlier are removed.
            if (emergencyAlerts.isEmpty()) {
                mBinding.tvEmergencyAlerts.setVisibility(View.GONE);
                emergencyAlertsAdapter.setItems(emergencyAlerts);
            } else {
                mBinding.tvEmergencyAlerts.setVisibility(View.VISIBLE);
                emergencyAlertsAdapter.setItems(emergencyAlerts);
            }
        });
        // Shows the empty-state view only when the view model reports zero rows in total; any
        // other count hides it.
        viewModel.totalRows.observe(getViewLifecycleOwner(), totalRows -> {
            Logger.d("setupObservers: totalRows %s ", totalRows);
            if (totalRows == 0) {
                mBinding.alertsNoItems.setVisibility(View.VISIBLE);
            } else {
                mBinding.alertsNoItems.setVisibility(View.GONE);
            }
        });

        viewModel.getAlertsLiveData().observe(getViewLifecycleOwner(), alerts -> {
            if (alerts == null) return;
            Logger.d("setupObservers: getAlertsLiveData onChange alertsList size %s", alerts.size());
            showLoading(false);
            // An empty scheduled list only hides the list and its header without calling setItems,
            // so the adapter keeps its earlier rows behind the GONE view.
            if (alerts.size() == 0) {
                mBinding.alertsRecycler.setVisibility(View.GONE);
                mBinding.tvScheduledAlerts.setVisibility(View.GONE);
            } else {
                scheduledAlertsAdapter.setItems(alerts);

                mBinding.alertsRecycler.setVisibility(View.VISIBLE);
                mBinding.tvScheduledAlerts.setVisibility(View.VISIBLE);
            }
        });
        viewModel.getErrorEventLiveData().observe(getViewLifecycleOwner(), event -> {
            if (event == null) return;
            // A message is shown only when get returns one, but the spinner is hidden either way.
            String errorMessage = event.get();
            if (errorMessage != null)
                Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
            showLoading(false);
        });
    }

    private void setupUI() {
        Logger.d("setupUI:  ");
        mBinding.alertsRecycler.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // Reports this screen name to analytics each time the view is set up.
        CalvitiaAnalyticsApi.getInstance().updateScreen("INDOOR:ALERTS_LIST");
    }

    /**
     * Picking an arbitrary location navigates to the map with that location. Picking an entity
     * zone navigates with the zone's property, building, floor and entity ids.
     */
    private void showChooseDesignatedSafeAreaDialogFragment(@NonNull List<BaseAlert.ActionPayload.RouteToLocation> routeToLocations) {
        ChooseDesignatedSafeAreaDialogFragment.newInstance(routeToLocations, new ChooseDesignatedSafeAreaDialogFragment.Listener() {
            @Override
            public void onArbitraryLocationSelected(@NonNull BaseAlert.ActionPayload.RouteToLocation.ArbitraryLocation location) {
                NavigationHelper.navigateToMapFragment(getView(), location, true);
            }

            @Override
            public void onEntityZoneSelected(@NonNull CmsEntityZone selectedEntityZone) {
                NavigationHelper.navigateToMapFragment(getView(), selectedEntityZone.pid, selectedEntityZone.bid, selectedEntityZone.fid, selectedEntityZone.eid, true);
            }
        }).show(getChildFragmentManager(), ChooseDesignatedSafeAreaDialogFragment.TAG);
    }

    private void showLoading(boolean show) {
        if (show) mBinding.progressBar.setVisibility(View.VISIBLE);
        else mBinding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Logger.d("onAttach: context=%s, instanceof Listener =%s ", context, context instanceof Listener);

        // A missing ActivityHandler is only logged, whereas a missing Listener below throws. So
        // the first is optional and the second is required.
        if (getActivity() instanceof ActivityHandler)
            activityHandler = (ActivityHandler) getActivity();
        else
            Logger.w("onAttach: parent activity %s should implement %s", getActivity(), ActivityHandler.class.getName());

        // The parent fragment is preferred when both it and the activity implement Listener.
        if (getParentFragment() instanceof Listener) {
            listener = (Listener) getParentFragment();
        } else if (getActivity() instanceof Listener) {
            listener = (Listener) getActivity();
        } else {
            String cannotUseMessage = String.format("to use %s, the parent fragment (%s) or activity (%s) should implement %s",
                    getClass().getSimpleName(), getParentFragment(), getActivity(), Listener.class.getName());
            throw new IllegalStateException(cannotUseMessage);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.d("onCreate: savedInstanceState=%s,  ", savedInstanceState);
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // fromBundle throws IllegalArgumentException when propertyId is absent, so the fragment
        // cannot be created without it.
        AlertsFragmentArgs args = AlertsFragmentArgs.fromBundle(arguments);
        propertyId = args.getPropertyId();
        showAsDialog = arguments.getBoolean("showAsDialog", false);
        Logger.d("onCreate: savedInstanceState=%s, showAsDialog %s ", savedInstanceState, showAsDialog);
        Application application = requireActivity().getApplication();

        // Scoped to the activity, so this fragment gets the same view model instance the activity
        // already holds for this class, and it outlives the fragment's view.
        viewModel = new ViewModelProvider(getActivity(),
                AlertsFragmentViewModel.createProvider(application, mapUiApi))
                .get(AlertsFragmentViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d("onCreateView: inflater=%s, container=%s, savedInstanceState=%s,  ", inflater, container, savedInstanceState);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.alerts_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only dialog mode stretches the window to full screen; this is done here, after the
        // dialog has been created.
        if (showAsDialog) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.d("onViewCreated: view=%s, savedInstanceState=%s,  ", view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        // In embedded mode, toolbar setup waits for the activity lifecycle to reach CREATED. If it
        // already has, the observer is called as soon as it is added. The observer then removes
        // itself, so the setup runs once.
        if (!showAsDialog) {
            getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onCreate(@NonNull LifecycleOwner owner) {
                    getActivity().getLifecycle().removeObserver(this);
                    if (activityHandler != null) {
                        activityHandler.setToolbarTitle(getString(R.string.alerts));
                        activityHandler.hideBottombar();
                        activityHandler.hideMapContainer();
                        activityHandler.setToolbarHomeIconAsUp();
                    }
                }
            });
        }

        AndroidHelper.hideKeyboard(requireActivity());
        // Captured here and reused by every emergency alert click.
        NavController navController = NavHostFragment.findNavController(this);
        Logger.d("onViewCreated: navController=%s,  ", navController);
        emergencyAlertsAdapter = new AlertsAdapter(new AlertsAdapter.Listener() {
            private void processEmergencyAlertOnClick(@NonNull EmergencyAlert emergencyAlert) {
                // The stored JSON is parsed into the emergency response type at click time. It is
                // then handed, with the activity, property manager and NavController, to a new
                // EmergencyAlertProcessor.
                EmergencyAlertsResponse.EmergencyAlert emergencyAlertResponse = new Gson().fromJson(emergencyAlert.json, EmergencyAlertsResponse.EmergencyAlert.class);
                FragmentActivity fragmentActivity = getActivity();
                CoreApi.PropertyManager propertyManager = mapUiApi.getMapApi().getCoreApi().propertyManager();

                Logger.d("processEmergencyAlertOnClick: emergencyAlert=%s,  navController=%s", emergencyAlert, navController);

                EmergencyAlertProcessor emergencyAlertProcessor = new EmergencyAlertProcessor(
                        fragmentActivity,
                        propertyManager,
                        navController);
                emergencyAlertProcessor.processEmergencyAlertOnClick(emergencyAlertResponse);
            }

            @Override
            public void onItemClicked(@NonNull com.calvitia.alerts.datasource.local.BaseAlert baseAlert, int absoluteAdapterPosition) {
                Logger.d("onItemClicked: alert=%s, absoluteAdapterPosition=%s,  ", baseAlert, absoluteAdapterPosition);
                // The cast relies on this adapter being fed only from the emergency alerts live
                // data.
                EmergencyAlert alert = (EmergencyAlert) baseAlert;
                processEmergencyAlertOnClick(alert);
                if (showAsDialog) {
                    // In dialog mode the dialog closes after a tap; dismissAllowingStateLoss lets
                    // this happen even after state has been saved.
                    dismissAllowingStateLoss();
                }
            }
        });
        scheduledAlertsAdapter = new AlertsAdapter(new AlertsAdapter.Listener() {
            @Override
            public void onItemClicked(@NonNull com.calvitia.alerts.datasource.local.BaseAlert baseAlert, int absoluteAdapterPosition) {
                Logger.d("onItemClicked: alert=%s, absoluteAdapterPosition=%s,  ", baseAlert, absoluteAdapterPosition);
                // The cast relies on this adapter being fed only from the scheduled alerts live
                // data. The JSON is re-parsed to reach the action payload's modified locations.
                ScheduledAlert alert = (ScheduledAlert) baseAlert;
                AlertsResponse.Alert alertResponse = new Gson().fromJson(alert.json, AlertsResponse.Alert.class);

                processModifiedLocations(alertResponse.actionPayload.modifiedLocations);
                if (showAsDialog) {
                    dismissAllowingStateLoss();
                }
            }
        });
        // The adapters are attached before the observers start, so the first list delivered is
        // shown.
        mBinding.alertsRecycler.setAdapter(scheduledAlertsAdapter);
        mBinding.emergencyAlertsRecycler.setAdapter(emergencyAlertsAdapter);

        setupObservers();
        setupUI();

        // Called last, after the observers exist, with the property id read in onCreate.
        viewModel.init(propertyId);
    }
}
