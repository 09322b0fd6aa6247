/*
 * Adds alert, deep link and promotion handling to the base map screen. onAttach takes the activity
 * handler and map UI API from the host, and onCreate needs that API to build the activity-scoped
 * MallmAppViewModel, an order the fragment lifecycle gives. onViewCreated sets the alert flag,
 * wires the alerts button and observes deep link data, which is handled on the main thread after a
 * delay. Each alert query fetches the AlertsManagerImpl instance anew, and choices in the alert
 * and entity dialogs lead to map navigation.
 */
package com.calvitia.template_core.ui.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.calvitia.alerts.AlertsManager;
import com.calvitia.alerts.AlertsManagerImpl;
import com.calvitia.alerts.datasource.local.BaseAlert;
import com.calvitia.alerts.datasource.local.ScheduledAlert;
import com.calvitia.alerts.datasource.remote.AlertsResponse;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;
import com.calvitia.alerts.ui.AlertsPartialFragment;
import com.calvitia.corepositioning.cppObjects.swig.MarketingEventType;
import com.calvitia.corepositioning.cppObjects.swig.MarketingInteractionType;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.locmarketing.model.PositiveButtonData;
import com.calvitia.locmarketing.ui.feed.HorizontalFeedFragment;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.positioning.deeplink.DeeplinkData;
import com.calvitia.template_core.IntentHelper;
import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.ActivityHandler;
import com.calvitia.template_core.ui.MallmAppViewModel;
import com.calvitia.template_core.ui.alerts.AlertsFilterUtils;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.map.MapFragment;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.map.ShowAlertsListListener;
import com.calvitia.ui.map.routing.steps.StepsFragment;
import com.calvitia.ui.map.selected_entity.EntityDetailFragment;
import com.calvitia.ui.models.beans.map.ItineraryStop;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Map screen that adds alerts, deep links and promotions on top of MapFragment. The host activity
 * must implement both ActivityHandler and CalvitiaMapUiApiProvider, or onAttach throws.
 */
public class TemplateCoreMapFragment extends MapFragment implements EntityDetailFragment.AdditionalFunctionListener, ShowAlertsListListener {
    /**
     * Activity-scoped view model shared with the host; it holds the deep link data and the core
     * API used by every alert query, and it is set only in onCreate.
     */
    private MallmAppViewModel activityViewModel;
    private ActivityHandler activityHandler;
    private MapUiApi mapUiApi;
    /**
     * Main-thread handler for delayed deep link work; its pending callbacks are removed in
     * onDestroyView so none run after the view is gone.
     */
    private final Handler deeplinkHandler = new Handler(Looper.getMainLooper());

    /**
     * Opens the alerts screen as a dialog for the currently selected property, navigating from the
     * current view.
     */
    private void navigateToAlertsFragment() {
        TemplateCoreMapFragmentDirections.ActionMapFragmentToAlertsDialogFragment action = TemplateCoreMapFragmentDirections.actionMapFragmentToAlertsDialogFragment(selectedPropertyId);
        action.setShowAsDialog(true);
        NavigationHelper.navigateSafelyToAction(getView(), action);
    }

    private void processDeeplink(DeeplinkData deeplinkData) {
        Logger.d("processDeeplink: deeplinkData=%s,  ", deeplinkData);
        String featurePath = deeplinkData.getFeaturePath();
        // Only three paths are handled; any other path leaves the stored deep link data as it is,
        // without a reset.
        switch (featurePath) {
            case "/alerts/emergency_alert":
                activityViewModel.resetDeeplinkData();
                break;
            case "/map/select": {
                int propertyId = deeplinkData.getPropertyId();
                int buildingId = deeplinkData.getBuildingId();
                int floorId = deeplinkData.getFloorId();
                int entityId = deeplinkData.getEntityId();
                Logger.d("processDeeplink: floorId =%s ", floorId);
                // A positive building id selects within that building: the entity when entityId is
                // not -1 and is found, otherwise the building and, when floorId is not -1, that
                // floor. For example, building 12, floor 3, entity -1 selects building 12 and then
                // floor 3.
                if (buildingId > 0) {
                    mapUiApi
                            .getMapApi().getCoreApi()
                            .buildingManager()
                            .getBuildingData(buildingId, buildingData -> {
                                if (buildingData != null) {
                                    Entity entity = entityId != -1 ? buildingData.getEntity(entityId) : null;
                                    if (entity != null) {
                                        ((MapViewModel) mViewModel).selectEntity(entity);
                                    } else {
                                        ((MapViewModel) mViewModel).selectBuilding(buildingData.getPropertyId(), buildingId);

                                        if (floorId != -1)
                                            ((MapViewModel) mViewModel).selectedFloor(buildingId, floorId);
                                    }
                                } else
                                    Logger.w("processDeeplink: buildingData was null");
                            });
                } else {
                    // Without a building id the whole property is downloaded and cached, and only
                    // an entity can be selected from it; when none is found, only a warning is
                    // logged.
                    mapUiApi.getMapApi().getCoreApi().propertyManager().downloadAndCache(propertyId, propertyData -> {
                        if (propertyData != null) {
                            Entity entity = propertyData.getEntity(entityId);
                            if (entity != null)
                                ((MapViewModel) mViewModel).selectEntity(entity);
                            else
                                Logger.w("processDeeplink: entity was null");
                        } else {
                            Logger.w("processDeeplink: propertyData was null");
                        }
                    });
                }
                // The reset happens right after the lookup starts, before its callback has run.
                activityViewModel.resetDeeplinkData();
                break;
            }
            case "/map/routing": {
                int propertyId = deeplinkData.getPropertyId();
                List<DeeplinkData.Destination> destinations = deeplinkData.getDestinations();
                // An empty destination list starts no routing, but the deep link is still reset
                // below.
                if (!destinations.isEmpty()) {
                    // Destinations are resolved to tags or search entities, each becomes an
                    // itinerary stop, and anything else is logged and dropped; for example, two
                    // resolved destinations give a request with three stops.
                    List<ItineraryStop> routingStops = MapViewModel.extractRoutingParams(mapUiApi.getMapApi().getCoreApi(), propertyId, destinations)
                            .stream()
                            .filter(Objects::nonNull)
                            .map(searchable -> {
                                ItineraryStop itineraryStop = null;
                                if (searchable instanceof Tag) {
                                    itineraryStop = ItineraryStop.createFromTag((Tag) searchable);
                                } else if (searchable instanceof SearchEntity) {
                                    itineraryStop = ItineraryStop.createFromSearchEntity((SearchEntity) searchable);
                                } else {
                                    Logger.w("processDeeplink: searchable was neither search entity nor tag.");
                                }
                                return itineraryStop;
                            }).filter(Objects::nonNull).collect(Collectors.toList());
                    // the route starts at the user, as the map's own routing requests do
                    routingStops.add(0, ItineraryStop.createFromMyLocation(getResources()));
                    ((MapViewModel) mViewModel).requestRouting(routingStops, null);
                }
                activityViewModel.resetDeeplinkData();
                break;
            }
        }
    }

    private void showAlertDialog(List<String> alertIds) {
        // The ids are copied into an ArrayList, the type newInstance takes.
        AlertsDialogFragment alertsDialogFragment = AlertsDialogFragment.newInstance(new ArrayList<>(alertIds));
        alertsDialogFragment.setListener(new AlertsDialogFragment.Listener() {
            @Override
            public void onItemClicked(BaseAlert alert) {
                // The stored alert JSON is parsed again on each click; Gson returns null for empty
                // input, and then the click does nothing.
                AlertsResponse.Alert parsedAlert = (new Gson()).fromJson(alert.json, AlertsResponse.Alert.class);
                if (parsedAlert == null)
                    return;
                // Only entity zones the alert marks as blocked are offered, so an alert without
                // any leaves the click with no effect.
                List<CmsEntityZone> eligibleEntityZones = AlertsFilterUtils.findAllBlockedEntityZones(parsedAlert.actionPayload.modifiedLocations);
                if (eligibleEntityZones.isEmpty())
                    return;

                // One zone navigates straight to its entity, resolved synchronously, and leaves
                // the alerts dialog open; two or more open a picker, and a choice there navigates
                // and dismisses the alerts dialog.
                if (eligibleEntityZones.size() == 1) {
                    CmsEntityZone cmsEntityZone = eligibleEntityZones.get(0);
                    Entity entity = mapUiApi.getMapApi().getCoreApi().propertyManager().getEntity(cmsEntityZone.pid, cmsEntityZone.bid, cmsEntityZone.fid, cmsEntityZone.eid);
                    NavigationHelper.navigateToMapFragment(getView(), entity);
                } else {
                    EntitiesDialogFragment entitiesDialogFragment = EntitiesDialogFragment.newInstance(eligibleEntityZones);
                    entitiesDialogFragment.setListener(new EntitiesDialogFragment.Listener() {
                        @Override
                        public void onClose() {

                        }

                        @Override
                        public void onItemSelected(int propertyId, int buildingId, int floorId, int entityId) {
                            NavigationHelper.navigateToMapFragment(getView(), propertyId, buildingId, floorId, entityId);
                            alertsDialogFragment.dismiss();
                        }
                    });
                    entitiesDialogFragment.show(getParentFragmentManager(), EntitiesDialogFragment.TAG);
                }
            }
        });

        alertsDialogFragment.show(getParentFragmentManager(), AlertsDialogFragment.TAG);
    }

    /**
     * Pushes whether the property has any ongoing alert to the map view model, using postValue so
     * it can be called from any thread.
     */
    protected void alertsCheck(int selectedPropertyId) {
        Logger.d("alertsCheck Core Template");
        boolean hasAlert = hasAlerts(selectedPropertyId);
        ((MapViewModel) mViewModel).hasAlertAvailable().postValue(hasAlert);
    }

    /**
     * Posts the ids of all ongoing alerts for the property to the map view model, in the order the
     * alerts manager returns them.
     */
    protected void getAlertByPropertyId(int selectedPropertyId) {
        AlertsManager alertsManager = AlertsManagerImpl.getInstance(getContext(), (CalvitiaCoreApi) activityViewModel.getCoreApi());
        final List<ScheduledAlert> ongoingAlerts = alertsManager.getOngoingAlertsForProperty(selectedPropertyId);
        Logger.d("hasAlerts: selectedEntity=%s, %s alerts found ", selectedPropertyId, ongoingAlerts.size());
        List<String> alertsIds = ongoingAlerts.stream().map(alert -> alert.alertId).collect(Collectors.toList());
        Logger.d("hasAlerts: alertsIds=%s, %s alerts found ", alertsIds, alertsIds.size());
        ((MapViewModel) mViewModel).getAlertsIdsList().postValue(alertsIds);
    }

    @Nullable
    @Override
    public Fragment getAlertsPartialFragment(Entity selectedEntity) {
        // Returns null, meaning no alert section, when there is no entity or none of its ongoing
        // alerts is configured for list view.
        if (selectedEntity == null) {
            Logger.w("getAlertsPartialFragment: selectedEntity was null");
            return null;
        }

        AlertsManager alertsManager = AlertsManagerImpl.getInstance(getContext(), (CalvitiaCoreApi) activityViewModel.getCoreApi());
        final List<ScheduledAlert> ongoingAlerts = alertsManager.getOngoingAlertsForEntity(selectedEntity.getPropertyId(),
                selectedEntity.getBuildingId(), selectedEntity.getFloorId(), selectedEntity.getEntityId());
        List<BaseAlert> alertsWithListView = ongoingAlerts.stream().filter(BaseAlert::isConfigurationListView).collect(Collectors.toList());
        Logger.d("getAlertsPartialFragment: selectedEntity=%s, ongoingAlertsForEntity.size %s  ", selectedEntity, ongoingAlerts.size());
        if (alertsWithListView.isEmpty()) {
            Logger.w("getAlertsPartialFragment: alertsWithListView was empty");
            return null;
        }
        return AlertsPartialFragment.newInstance(alertsWithListView, true);
    }

    @Nullable
    @Override
    public Fragment getPromotionsFragment() {
        int selectedPropertyId = mViewModel.getSelectedPropertyId();
        Entity selectedEntity = mViewModel.getSelectedEntity();

        // The feed is requested for the selected property and, when an entity is selected, its
        // name key; the third argument is passed as null.
        HorizontalFeedFragment fragment = HorizontalFeedFragment.newInstance(selectedPropertyId,
                selectedEntity != null ? selectedEntity.getEntityNameKey() : null,
                null);
        fragment.setListener(new HorizontalFeedFragment.Listener() {
            @Override
            public void onFeedSelected(Feed feed) {
                PositiveButtonData positiveButtonData = feed.getPositiveButtonData();
                // A NAVIGATE action resolves the destination entity asynchronously and shows its
                // bottom sheet; any other action opens the feed's website.
                if (positiveButtonData.getAction().equals("NAVIGATE")) {
                    // The first non-null destination is used and any others are ignored.
                    HomeEntity firstDestination = positiveButtonData.getHomeEntity().stream().filter(Objects::nonNull).findFirst().orElse(null);
                    if (firstDestination != null) {
                        // The EntityZone is built from the destination's property, building, floor
                        // and entity ids, in that order.
                        EntityZone entityZone = new EntityZone(firstDestination.getPropertyId(), firstDestination.getBuildingId(), firstDestination.getFloorId(), firstDestination.getEntityId());
                        mapUiApi.getMapApi().getCoreApi()
                                .propertyManager()
                                .getEntity(entityZone, entity -> {
                                    showEntitySelectedBottomSheet(entity);
                                });
                    } else {
                        Logger.w("onFeedSelected: could not find a matching entity");
                    }


                } else {
                    IntentHelper.launchWebsiteIntent(getContext(), feed);
                }


            }

            @Override
            public void onFeedShareClicked(Feed feed) {
                // Sharing needs the activity, so the click does nothing once the fragment is
                // detached.
                if (getActivity() != null)
                    IntentHelper.launchFeedShareIntent(getActivity(), mapUiApi.getMapApi().getCoreApi(), feed);

            }

            @Override
            public void onFeedViewed(Feed feed) {
                // Each feed view records a marketing analytics event under the feed's campaign id.
                CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(feed.getCampaignId(), MarketingEventType.VIEW_FEED, MarketingInteractionType.CLICK_VIEW_FEED);
            }

            @Override
            public void onTotalFeeds(int size) {
                // getChildFragmentManager throws when the fragment is not attached, so a count
                // that arrives after detach is ignored.
                if (!isAdded())
                    return;

                FragmentManager manager = getChildFragmentManager();
                Logger.d("onTotalFeeds: getChildFragmentManager %s, size:", manager, size);
                // The entity detail sheet, if present, is told to show promotions only when at
                // least one feed exists; a count of 0 passes false.
                EntityDetailFragment entityFragment = (EntityDetailFragment) manager.findFragmentByTag(EntityDetailFragment.TAG);
                if (entityFragment != null)
                    entityFragment.showPromotions(size != 0);

            }

        });

        return fragment;

    }

    @Override
    public boolean hasAlerts(Entity selectedEntity) {
        // Looks up ongoing alerts by the entity's property, building, floor and entity ids; a null
        // entity counts as having none.
        if (selectedEntity == null) {
            Logger.w("hasAlerts: selectedEntity was null");
            return false;
        }
        AlertsManager alertsManager = AlertsManagerImpl.getInstance(getContext(), (CalvitiaCoreApi) activityViewModel.getCoreApi());
        final List<ScheduledAlert> ongoingAlerts = alertsManager.getOngoingAlertsForEntity(selectedEntity.getPropertyId(),
                selectedEntity.getBuildingId(), selectedEntity.getFloorId(), selectedEntity.getEntityId());
        Logger.d("hasAlerts: selectedEntity=%s, %s alerts found ", selectedEntity, ongoingAlerts.size());
        return ongoingAlerts.size() > 0;
    }

    // region - LifeCycles -
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both checks throw IllegalStateException, so a host missing either interface fails at
        // attach time rather than later.
        if (!(getActivity() instanceof ActivityHandler)) {
            throw new IllegalStateException("activity must implement " + ActivityHandler.class);
        }

        activityHandler = (ActivityHandler) getActivity();

        if (!(context instanceof CalvitiaMapUiApiProvider)) {
            throw new IllegalStateException("activity must implement " + CalvitiaMapUiApiProvider.class);
        }
        // The UI API is stored here because onCreate passes it to the view model factory.
        mapUiApi = ((CalvitiaMapUiApiProvider) requireActivity()).provideCalvitiaUiApi();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.d("onCreate: savedInstanceState=%s,  ", savedInstanceState);
        super.onCreate(savedInstanceState);

        // Scoping the provider to the activity returns the same MallmAppViewModel to every
        // fragment of that activity; the factory is used only when none exists yet.
        activityViewModel = new ViewModelProvider(getActivity(), MallmAppViewModel.createProvider(getActivity().getApplication(), mapUiApi)).get(MallmAppViewModel.class);
    }

    @Override
    public void onDestroyView() {
        Logger.d("onDestroyView:  ");
        // Dropping pending callbacks stops a delayed deep link from acting on a view that no
        // longer exists.
        deeplinkHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d("onStart:  ");
        // onStart and onStop show and hide the map container as a pair, so it is visible while
        // this fragment is started.
        if (activityHandler != null)
            activityHandler.showMapContainer();
    }

    @Override
    public void onStop() {
        Logger.d("onStop:  ");
        if (activityHandler != null)
            activityHandler.hideMapContainer();
        super.onStop();

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logger.d("onViewCreated: view=%s, savedInstanceState=%s,  ", view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);

        if (activityHandler != null) {
            // The host's progress bar is hidden once the map view exists.
            activityHandler.hideProgressBar();
        }

        // A new observer is added on every view creation and removes itself once its onCreate has run. Its onCreate fires
        // on registration only while the activity is at least created, since lifecycle observers
        // catch up on past states.
        getActivity().getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                Logger.d("onCreate: owner=%s,  ", owner);
                owner.getLifecycle().removeObserver(this);
                if (activityHandler != null) {
                    activityHandler.hideToolbar();
                    activityHandler.showMapContainer();
                    activityHandler.hideBottombar();
                }
            }

        });


        // selectedPropertyId comes from the base map fragment; the alert flag is refreshed for it
        // on each view creation.
        alertsCheck(selectedPropertyId);

        View alertFAB = view.findViewById(R.id.btnAlertsMapNew);
        // The alerts button may be absent from the layout, and then no click handler is set.
        if (alertFAB != null)
            alertFAB.setOnClickListener(v -> {
                navigateToAlertsFragment();
            });

        // The observer is tied to the view lifecycle, so it stops with the view; each non-null
        // value schedules its own delayed run, so two values in quick succession are both
        // processed.
        activityViewModel.getDeeplinkLiveData().observe(getViewLifecycleOwner(), deeplinkData -> {
            Logger.d("onViewCreated: deeplinkLiveData onChange ", deeplinkData);
            if (deeplinkData == null)
                return;
            // Process the deeplink after a 500 ms delay on the main thread.
            deeplinkHandler.postDelayed(() -> {
                processDeeplink(deeplinkData);
            }, 500);
        });

    }

    @Override
    protected void setShowAlertsListListener(StepsFragment stepsFragment) {
        // Registers this fragment so the steps screen's alert requests arrive in showAlertsList.
        stepsFragment.setShowAlertsListListener(this);
    }

    @Override
    public void showAlertDialogForEntity(Entity selectedEntity) {
        Logger.d("showAlertDialogForEntity: selectedEntity=%s,  ", selectedEntity);
        AlertsManager alertsManager = AlertsManagerImpl.getInstance(getContext(), (CalvitiaCoreApi) activityViewModel.getCoreApi());
        final List<ScheduledAlert> ongoingAlerts = alertsManager.getOngoingAlertsForEntity(selectedEntity.getPropertyId(),
                selectedEntity.getBuildingId(), selectedEntity.getFloorId(), selectedEntity.getEntityId());

        // An entity with no ongoing alerts still opens the dialog, with an empty id list.
        showAlertDialog(ongoingAlerts.stream().map(alert -> alert.alertId).collect(Collectors.toList()));
    }


    @Override
    public void showAlertsList(List<String> alertsIdsList) {
        Logger.d("showAlertsList: alertIds=%s,  ", alertsIdsList);
        showAlertDialog(alertsIdsList);
    }
    // endregion

    protected boolean hasAlerts(int selectedPropertyId) {
        // Property-wide counterpart of hasAlerts(Entity): true when the property has at least one
        // ongoing alert.
        AlertsManager alertsManager = AlertsManagerImpl.getInstance(getContext(), (CalvitiaCoreApi) activityViewModel.getCoreApi());
        final List<ScheduledAlert> ongoingAlerts = alertsManager.getOngoingAlertsForProperty(selectedPropertyId);
        Logger.d("hasAlerts: selectedEntity=%s, %s alerts found ", selectedPropertyId, ongoingAlerts.size());
        return ongoingAlerts.size() > 0;
    }
}
