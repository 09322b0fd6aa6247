/*
 * Runs the single activity of a mall app. It builds the core, map and map-UI API objects, hands
 * them to the view models, and drives a navigation graph framed by a toolbar, a bottom bar and a
 * MotionLayout side menu. Startup is staged: onCreate builds the APIs and the UI, onHasNewVersion
 * either opens ForceUpdateActivity or starts SDK initialization, and onAppOpen shows the
 * disclaimer gate before the welcome flow or a home screen. The alert and marketing helpers are
 * created after the core API reports it is initialized, and alert changes for the selected
 * property are drawn on the map as highlights and small icons. Deeplinks, campaign clicks and
 * alert clicks usually select or download a property behind the progress overlay and navigate from
 * the map callback on the UI thread.
 */
package com.calvitia.template_mall.ui.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.calvitia.CalvitiaBaseApplication;
import com.calvitia.alerts.AlertsManager;
import com.calvitia.alerts.AlertsManagerImpl;
import com.calvitia.alerts.AlertsOnChangeListener;
import com.calvitia.alerts.EmergencyAlertNotification;
import com.calvitia.alerts.ScheduledAlertNotification;
import com.calvitia.alerts.datasource.local.ScheduledAlert;
import com.calvitia.alerts.datasource.remote.AlertsResponse;
import com.calvitia.alerts.datasource.remote.BaseAlert;
import com.calvitia.alerts.datasource.remote.CmsEntityZone;
import com.calvitia.alerts.datasource.remote.EmergencyAlertsResponse;
import com.calvitia.alerts.services.InAppNotificationLiveDatas;
import com.calvitia.alerts.ui.AlertsPartialFragment;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.MarketingEventType;
import com.calvitia.corepositioning.cppObjects.swig.MarketingInteractionType;
import com.calvitia.inapp_notification.InAppNotification;
import com.calvitia.inapp_notification.InAppNotificationsApi;
import com.calvitia.inapp_notification.CalvitiaInAppNotificationsApi;
import com.calvitia.locmarketing.CampaignNotification;
import com.calvitia.locmarketing.LocMarketing;
import com.calvitia.locmarketing.LocationMarketingApiProvider;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.locmarketing.ui.dialog.LocationOptionDialog;
import com.calvitia.locmarketing.ui.feed.FeedFragment;
import com.calvitia.map.MapApi;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.listeners.CalvitiaMapNotification;
import com.calvitia.map.models.plotting.SmallIcon;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.CalvitiaCoreApi;
import com.calvitia.positioning.CalvitiaCoreApiProvider;
import com.calvitia.positioning.CalvitiaInitCallback;
import com.calvitia.positioning.MessageType;
import com.calvitia.positioning.SdkError;
import com.calvitia.positioning.core.map_download.PropertyDownloadManager;
import com.calvitia.positioning.core.models.internal.DownloadStatus;
import com.calvitia.positioning.core.utils.LogTime;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.core.utils.common.Params;
import com.calvitia.positioning.core.utils.helpers.ErrorHelper;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.EntityZone;
import com.calvitia.positioning.coreObjects.ISearchable;
import com.calvitia.positioning.coreObjects.PropertyInfo;
import com.calvitia.positioning.coreObjects.SearchEntity;
import com.calvitia.positioning.deeplink.DeeplinkData;
import com.calvitia.template_core.IntentHelper;
import com.calvitia.template_core.NavigationGraphDirections;
import com.calvitia.template_core.data.repositories.CategoryRepository;
import com.calvitia.template_core.managers.PreferenceManager;
import com.calvitia.template_core.managers.UserAccountManager;
import com.calvitia.template_core.search.SearchAlertCallbackImpl;
import com.calvitia.template_core.search.SearchCoreSdkCallbackImpl;
import com.calvitia.template_core.search.SearchFeedCallbackImpl;
import com.calvitia.template_core.ui.ActivityHandler;
import com.calvitia.template_core.ui.MallmAppViewModel;
import com.calvitia.template_core.ui.alerts.AlertsFilterUtils;
import com.calvitia.template_core.ui.alerts.AlertsFragment;
import com.calvitia.template_core.ui.forceupdate.ForceUpdateActivity;
import com.calvitia.template_core.ui.login.LoginViewModel;
import com.calvitia.template_core.ui.map.EntitiesDialogFragment;
import com.calvitia.template_core.ui.splash.SplashScreenFragment;
import com.calvitia.template_core.ui.splash.SplashScreenFragmentDirections;
import com.calvitia.template_core.ui.welcome.WelcomeIntroFragment;
import com.calvitia.template_core.ui.welcome.WelcomeIntroFragmentDirections;
import com.calvitia.template_core.ui.welcome.WelcomeCalvitiaFragment;
import com.calvitia.template_core.ui.welcome.WelcomeCalvitiaFragmentDirections;
import com.calvitia.template_core.ui.welcome.WelcomePrivacyPolicyFragment;
import com.calvitia.template_core.ui.welcome.WelcomePrivacyPolicyFragmentDirections;
import com.calvitia.template_core.ui.welcome.WelcomeTermsFragment;
import com.calvitia.template_core.ui.welcome.WelcomeTermsFragmentDirections;
import com.calvitia.template_core.ui.welcome.model.WelcomePageTheme;
import com.calvitia.template_core.ui.welcome.model.WelcomePagerModel;
import com.calvitia.template_core.utils.EmergencyAlertProcessor;
import com.calvitia.template_core.utils.NavigationHelper;
import com.calvitia.template_mall.IOnSideMenuItemClicked;
import com.calvitia.template_mall.R;
import com.calvitia.template_mall.databinding.ActivityCalvitiaAppTemplateMainBinding;
import com.calvitia.ui.MapUiApi;
import com.calvitia.ui.CalvitiaMapUiApiProvider;
import com.calvitia.ui.CalvitiaSdkController;
import com.calvitia.ui.interfaces.OnActionCompleteCallback;
import com.calvitia.ui.managers.ModeManager;
import com.calvitia.ui.map.MapFragment;
import com.calvitia.ui.map.MapStatus;
import com.calvitia.ui.map.MapViewModel;
import com.calvitia.ui.map.routing.steps.StepsFragment;
import com.calvitia.ui.search.SearchCallbacksProvider;
import com.calvitia.ui_components.property.DisclaimerDialogFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * This activity demonstrates: <br/>
 * 1. Setting up Calvitia SDK (Geoplot, Positioning, etc.),<br/>
 * 2. Initializing Geoplot SDK <br/>
 */
public class CalvitiaMallTemplateMainActivity extends AppCompatActivity implements
        NavController.OnDestinationChangedListener, IOnSideMenuItemClicked, CalvitiaMapUiApiProvider,
        CalvitiaCoreApiProvider, LocationMarketingApiProvider, FeedFragment.FeedFragmentListener,
        AlertsFragment.Listener, SplashScreenFragment.SplashScreenFragmentListener, StepsFragment.Listener,
        WelcomeCalvitiaFragment.WelcomeCalvitiaFragmentListener, WelcomeIntroFragment.WelcomeIntroFragmentListener,
        WelcomeTermsFragment.WelcomeTermsFragmentListener, WelcomePrivacyPolicyFragment.WelcomePrivacyPolicyFragmentListener, SearchCallbacksProvider, ActivityHandler {
    /**
     * Receives clicks and views from the in-app notification bar. getInAppNotificationApi passes
     * it in when it builds the bar, and it sorts items by their concrete type: campaign, scheduled
     * alert or emergency alert.
     */
    private final CalvitiaInAppNotificationsApi.Listener inAppNotificationListener = new CalvitiaInAppNotificationsApi.Listener() {

        // Parses the alert's stored JSON with Gson and collects the blocked entity zones from its
        // modified locations. Zero zones do nothing and one zone opens the map directly. Two or
        // more zones let the user pick one in EntitiesDialogFragment. This path calls
        // navigateToMapFragment without first selecting and drawing the property.
        private void showAlertEntityOnMap(ScheduledAlert alert) {
            AlertsResponse.Alert alertResponse = new Gson().fromJson(alert.json, AlertsResponse.Alert.class);
            List<CmsEntityZone> blockedEntityZones =
                    AlertsFilterUtils.findAllBlockedEntityZones(alertResponse.actionPayload.modifiedLocations);
            // An alert that blocks no entity zone gives no map target, so the click ends here
            // without navigating.
            if (blockedEntityZones.isEmpty()) {
                return;
            }

            // For example, a single zone with pid 4, bid 1, fid 2 and eid 90 opens the map on
            // exactly those ids.
            if (blockedEntityZones.size() == 1) {
                CmsEntityZone entityZone = blockedEntityZones.get(0);
                CalvitiaMallTemplateMainActivity.this.navigateToMapFragment(entityZone.pid, entityZone.bid, entityZone.fid, entityZone.eid);
            } else {
                // With several zones the picker dialog decides the target, and its onItemSelected
                // callback reaches the same navigateToMapFragment as the single-zone branch.
                EntitiesDialogFragment entitiesDialogFragment = EntitiesDialogFragment.newInstance(blockedEntityZones);
                entitiesDialogFragment.setListener(new EntitiesDialogFragment.Listener() {
                    @Override
                    public void onItemSelected(int propertyId, int buildingId, int floorId, int entityId) {
                        CalvitiaMallTemplateMainActivity.this.navigateToMapFragment(propertyId, buildingId, floorId, entityId);
                    }

                    // Closing the picker without a choice leaves the current screen as it is.
                    @Override
                    public void onClose() {

                    }
                });
                entitiesDialogFragment.show(getSupportFragmentManager(), EntitiesDialogFragment.TAG);
            }
        }

        // Sorts the clicked item by type. Campaigns log a click-details analytics event and then
        // open either a pop-up or the feed. Scheduled alerts are loaded by id and shown on the
        // map. Emergency alerts go to EmergencyAlertProcessor. An item of any other type is
        // ignored.
        @Override
        public void onInAppNotificationClick(InAppNotification inAppNotification) {
            Logger.d("onInAppNotificationClick: inAppNotification=%s,  ", inAppNotification);
            if (inAppNotification instanceof CampaignNotification) {
                CampaignNotification campaignNotification = (CampaignNotification) inAppNotification;
                Campaign campaign = campaignNotification.getCampaign();

                // log event for analytics
                CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(
                        campaign._id
                        , MarketingEventType.VIEW_FEED
                        , MarketingInteractionType.CLICK_VIEW_DETAILS
                );

                // If the map is the screen currently shown, the campaign opens as a pop-up over
                // the map so the map stays in place. From any other screen the feed opens with
                // this campaign id preselected.
                final Fragment primaryNavigationFragment = getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
                if (primaryNavigationFragment instanceof MapFragment) {
                    locMarketing.showPopUpDialog(CalvitiaMallTemplateMainActivity.this, campaign._id);
                } else {
                    navigateToFeedFragment(campaign._id);
                }
                // Returning here ends campaign handling before the alert type checks below.
                return;
            }

            // The notification carries only the alert id, so the full alert row is fetched by id
            // before its entities can be located.
            if (inAppNotification instanceof ScheduledAlertNotification) {
                final String alertId = inAppNotification.getId();
                // the alert comes on the alerts manager's worker thread; the map opens on the main thread
                alertsManager.fetchScheduledAlertsById(alertId, alert -> runOnUiThread(() -> {
                    showAlertEntityOnMap(alert);
                }));
                return;
            }

            // A new EmergencyAlertProcessor is built for each click. It is given the property
            // manager and navController, so it can look up the alert's property and navigate on
            // its own.
            if (inAppNotification instanceof EmergencyAlertNotification) {
                EmergencyAlertProcessor alertProcessor = new EmergencyAlertProcessor(
                        CalvitiaMallTemplateMainActivity.this,
                        coreApi.propertyManager(),
                        navController
                );
                EmergencyAlertNotification emergencyAlertNotification =
                        (EmergencyAlertNotification) inAppNotification;
                EmergencyAlertsResponse.EmergencyAlert emergencyAlert =
                        emergencyAlertNotification.getEmergencyAlert();
                alertProcessor.processEmergencyAlertOnClick(emergencyAlert);
            }

        }

        // Counterpart of the click handler for items that were displayed without being tapped.
        // Campaigns record a view-with-no-action analytics event, and scheduled alerts are only
        // logged. A null item is logged and ignored.
        @Override
        public void onViewed(InAppNotification itemViewed) {
            Logger.d("onViewed: itemViewed=%s,  ", itemViewed);
            if (itemViewed == null) {
                Logger.w("onViewed: itemViewed was null, returning");
                return;
            }

            if (itemViewed instanceof CampaignNotification) {
                CampaignNotification campaignNotification = (CampaignNotification) itemViewed;

                // log event for analytics
                CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(
                        campaignNotification.getCampaign()._id
                        , MarketingEventType.VIEW_FEED
                        , MarketingInteractionType.VIEW_NO_ACTION
                );
                return;
            }

            if (itemViewed instanceof ScheduledAlertNotification) {
                ScheduledAlertNotification scheduledAlertNotification = (ScheduledAlertNotification) itemViewed;
                String alertId = scheduledAlertNotification.getId();
                Logger.d("onViewed: alertId=%s,  ", alertId);
            }

        }
    };
    /**
     * Receives choices from LocationOptionDialog. Both the multi-location marketing path and
     * onFeedSelected pass it in, and either choice ends in navigateToMapFragmentAndSelectEntity.
     */
    private final LocationOptionDialog.LocationOptioningListener locationOptioningListener = new LocationOptionDialog.LocationOptioningListener() {
        @Override
        public void navigateClosestLocationClicked(LocationOptionDialog locationOptionDialog) {
            // Without a home search entity there is no property, building or floor to open, so the
            // click does nothing.
            SearchEntity homeSearchEntity = locationOptionDialog.getHomeSearchEntity();

            if (homeSearchEntity != null) {
                int propertyId = homeSearchEntity.getPropertyId();
                int buildingId = homeSearchEntity.getBuildingId();
                int floorId = homeSearchEntity.getFloorId();
                HomeEntity homeEntity = locationOptionDialog.getEntityInfo();
                // When the dialog has no entity info, -1 is passed on as the entity id, while the
                // property, building and floor still come from the search entity.
                int entityId = -1;
                if (homeEntity != null) {
                    entityId = homeEntity.getEntityId();
                }

                navigateToMapFragmentAndSelectEntity(propertyId, buildingId, floorId, entityId);
            }
        }

        @Override
        public void navigateSelectedLocationClicked(EntityZone entityZone, Common.MapDataType mapDataType) {
            navigateToMapFragmentAndSelectEntity(entityZone.getPropertyId(), entityZone.getBuildingId(), entityZone.getFloorId(), entityZone.getEntityId());
        }
    };
    // Views
    private ActivityCalvitiaAppTemplateMainBinding mBinding;
    // Manager objects
    private NavController navController;
    /**
     * Private preferences file that stores the disclaimer-accepted flag. isCompletedWelcomeIntro
     * opens the same file by name to read the welcome-intro flag.
     */
    private SharedPreferences pref;
    /**
     * The three API objects form a chain: mapApi is built from coreApi, and mapUiApi from mapApi.
     * initCalvitiaSdkObjects fills them in that order.
     */
    private CoreApi coreApi;
    private MapApi mapApi;
    private MapUiApi mapUiApi;
    /**
     * Built in onCreate through factories that take mapUiApi. Together with mMapViewModel and
     * mLoginViewModel it shares that one mapUiApi instance.
     */
    private MallmAppViewModel mViewModel;
    private LoginViewModel mLoginViewModel;
    private MapViewModel mMapViewModel;
    /**
     * Stays null until setupLocMarketingSdk runs. That happens after SDK initialization, or lazily
     * from getLocationMarketingSdk and onNewIntent.
     */
    private LocMarketing locMarketing;
    /**
     * Assigned in setupAlertSdk, which runs from onCoreInitialized and only when coreApi is a
     * CalvitiaCoreApi.
     */
    private AlertsManager alertsManager;
    /**
     * Holds the listener currently registered with alertsManager. registerAlertsCallback
     * unregisters the old one before creating a new one, so only one property's alerts are tracked
     * at a time.
     */
    private AlertsOnChangeListener alertCallback;
    /**
     * Built on first use by getInAppNotificationApi and reused afterwards.
     */
    private InAppNotificationsApi _inAppNotificationApi;
    /**
     * The three search callbacks are each created on the first call to their getter and cached for
     * later calls.
     */
    private SearchCoreSdkCallbackImpl searchCoreSdkCallback;
    private SearchAlertCallbackImpl searchAlertCallback;
    private SearchFeedCallbackImpl searchFeedCallback;
    /**
     * Last known expanded height of the app bar. prepareToolbar captures it, hideToolbar updates
     * it before collapsing, and showToolbar restores it.
     */
    private int appBarHeight;
    /**
     * Feature flags with their defaults. enableWelcomeScreen is read in
     * continueToOpenAppAfterDisclaimerAccepted and onWelcomeClicked, and enableProfileLoginScreen
     * in onWelcomeComplete. enablePropertyFilter is read in onSuccess, the two location flags in
     * onCoreInitialized, and showDisclaimerDialog in onAppOpen.
     */
    private boolean enableWelcomeScreen = true;
    private boolean enableProfileLoginScreen = true;
    private boolean enablePropertyFilter = false;
    private boolean enablePostUserPositionAnalytics = true;
    private boolean restrictBackgroundGpsScanning = false;
    private boolean showDisclaimerDialog = false;
    /**
     * Welcome-flow content that welcome fragments read through the overridden getters. Each stays
     * null until its setter is called.
     */
    private WelcomePageTheme welcomePageTheme;
    private WelcomePagerModel welcomeScreenDetails;
    private List<WelcomePagerModel> welcomePagerList;
    /**
     * Cached in onCreate and used by onActivityResult to forward results to the attached
     * fragments.
     */
    private FragmentManager fragmentManager;

    /**
     * These setters only store a flag. A flag takes effect only if it is set before the step that
     * reads it, such as SDK initialization or onAppOpen.
     */
    public void enableWelcomeScreen(boolean flag) {
        this.enableWelcomeScreen = flag;
    }

    public void enableProfileLoginScreen(boolean flag) {
        this.enableProfileLoginScreen = flag;
    }

    public void enablePropertyFilter(boolean flag) {
        this.enablePropertyFilter = flag;
    }

    public void enablePostUserPosition(boolean flag) {
        this.enablePostUserPositionAnalytics = flag;
    }

    protected void restrictBackgroundGpsScanning(boolean flag) {
        this.restrictBackgroundGpsScanning = flag;
    }

    /**
     * Returns whatever setWelcomePagerList stored last, or null if it was never called.
     */
    @Override
    public List<WelcomePagerModel> getWelcomePagerList() {
        return welcomePagerList;
    }

    public void setWelcomePagerList(List<WelcomePagerModel> welcomePagerList) {
        this.welcomePagerList = welcomePagerList;
    }

    @Override
    public WelcomePagerModel getWelcomeScreenDetails() {
        return welcomeScreenDetails;
    }

    public void setWelcomeScreenDetails(WelcomePagerModel welcomeScreenDetails) {
        this.welcomeScreenDetails = welcomeScreenDetails;
    }

    @Override
    public WelcomePageTheme getWelcomePageThemeDetail() {
        return welcomePageTheme;
    }

    public void setWelcomePageThemeDetails(WelcomePageTheme welcomePageTheme) {
        this.welcomePageTheme = welcomePageTheme;
    }

    /**
     * The order inside onCreate matters. The API objects come first because the view model
     * factories take mapUiApi. The layout comes next because setupUI looks up views and the nav
     * host in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Params.initialize(this);
        Application application = getApplication();
        // Note: setting up these required variables is needed before mViewModel can be created
        initCalvitiaSdkObjects(); // sets up base versions of CoreApi, MapApi, and MapUiApi
        // mapUiApi must already be built by initCalvitiaSdkObjects, because the MallmAppViewModel
        // factory takes it as an argument; swapping these two lines would hand the factory a null.
        mViewModel = new ViewModelProvider(this, MallmAppViewModel.createProvider(application, mapUiApi)).get(MallmAppViewModel.class);
        // mBinding stays null until this call, which is why many UI helpers below return early
        // when it is null.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_calvitia_app_template_main);
        // The map and login view models are created with the same mapUiApi as mViewModel.
        mMapViewModel = new ViewModelProvider(this, MapViewModel.createProvider(application, mapUiApi)).get(MapViewModel.class);
        mLoginViewModel = new ViewModelProvider(this, LoginViewModel.createProvider(application, mapUiApi)).get(LoginViewModel.class);
        mBinding.setViewmodel(mViewModel);
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views
        // while the activity is active.
        mBinding.setLifecycleOwner(this);
        fragmentManager = getSupportFragmentManager();

        // MODE_PRIVATE keeps the file readable by this app alone. The same file name is opened
        // again in isCompletedWelcomeIntro.
        pref = getSharedPreferences("CALVITIA_PREFERENCES", Context.MODE_PRIVATE);
        // setupUI registers this activity as a destination listener. That listener reads
        // mViewModel, so the view model has to exist before this call.
        setupUI();

        Logger.d("onCreate: savedInstanceState=%s,  ", savedInstanceState);
        Logger.d("onCreate: getIntent getData=%s,  ", getIntent().getData());
    }

    private void setupDebugInfo() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d("onStart: ");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Tears down the helpers created during startup, each behind a null check because alerts and
     * marketing exist only after SDK initialization. mapUiApi is destroyed before mapApi, and
     * coreApi is left alone because it may be the instance held by the application.
     */
    @Override
    protected void onDestroy() {
        Logger.d("onDestroy: ");
        if (alertsManager != null) {
            alertsManager.onDestroy();
        }
        if (locMarketing != null) {
            locMarketing.onDestroy();
        }
        if (mapUiApi != null) {
            mapUiApi.onDestroy();
        }
        if (mapApi != null) {
            mapApi.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Make the app compatible with Google Play services to communicate the device's status,
        // is resumed.
        GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this);

    }

    /**
     * Calling this again is harmless: each null check fills only a missing field and keeps
     * existing instances. onNewIntent depends on this when it re-runs setup.
     */
    private void initCalvitiaSdkObjects() {
        if (coreApi == null) {
            Application application = getApplication();
            if (application instanceof CalvitiaBaseApplication) {
                CalvitiaBaseApplication calvitiaBaseApplication =
                        (CalvitiaBaseApplication) application;
                // When the application class is a CalvitiaBaseApplication, its shared core API is
                // reused. If none exists yet, a new one is created and stored back for later
                // activities.
                coreApi = calvitiaBaseApplication.getCoreApi(this);
                if (coreApi == null) {
                    coreApi = CalvitiaCoreApi.newInstance(this);
                    try {
                        // If storing the instance fails, the error is logged and the activity
                        // keeps its own new instance.
                        calvitiaBaseApplication.setCoreApi(coreApi); // might cast exception
                    } catch (Exception ignored) {
                        Logger.e(ErrorHelper.getError(ignored));
                    }
                }
            } else {
                // An application that is not a CalvitiaBaseApplication gets no shared instance, so
                // each creation here builds a fresh CoreApi.
                coreApi = CalvitiaCoreApi.newInstance(this);
            }
        }

        // mapApi wraps coreApi, so it must be created after the core API branch above.
        if (mapApi == null) {
            mapApi = CalvitiaMapApi.newInstance(this, coreApi);
        }

        // mapUiApi wraps mapApi. Both mapUiApi.initializeCalvitiaSDK and the view model factories
        // use it.
        if (mapUiApi == null) {
            mapUiApi = CalvitiaSdkController.newInstance(this, mapApi);
        }
    }

    /**
     * Each call builds a new LocMarketing and overwrites the field. The listener passed in maps
     * campaign actions to map navigation, a browser intent, or the in-app notification bar.
     */
    private void setupLocMarketingSdk(CoreApi coreApi) {
        Logger.d("setupLocMarketingSdk: ");
        locMarketing = new LocMarketing(getApplicationContext(), coreApi, new LocMarketing.LocMarketingListener() {
            @Override
            public void navigateToMap(String campaignId, List<HomeEntity> locations) {
                Logger.d("navigateToMap: ");

                // Exactly one location goes straight to the map. Any other count, zero included,
                // opens LocationOptionDialog with locationOptioningListener.
                if (locations.size() == 1) {
                    HomeEntity homeEntity = locations.get(0);
                    final int propertyId = homeEntity.getPropertyId();
                    final int buildingId = homeEntity.getBuildingId();
                    final int floorId = homeEntity.getFloorId();
                    final int entityId = homeEntity.getEntityId();

                    navigateToMapFragmentAndSelectEntity(propertyId, buildingId, floorId, entityId);
                } else {
                    LocationOptionDialog locationOptionDialog = LocationOptionDialog.newInstance(coreApi,
                            locations, locationOptioningListener
                    );
                    locationOptionDialog.show(getSupportFragmentManager(), LocationOptionDialog.TAG);
                }

                // The campaign is marked as shown after either branch has started, so a
                // multi-location campaign counts as shown even if the user dismisses the dialog.
                locMarketing.markAsShown(campaignId);
            }

            @Override
            public void openWebsite(String campaignId, String url) {
                Logger.d("openWebsite: %s", url);

                // The campaign is marked as shown before the launch, so a failed launch still
                // counts as shown.
                locMarketing.markAsShown(campaignId);

                // startActivity throws ActivityNotFoundException when no installed app handles the
                // URL. The catch logs it and leaves the user on the current screen.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception ex) {
                    Logger.e(ex, "openWebsite: ");
                }
            }

            @Override
            public void showInInAppNotificationBar(Campaign campaign) {
                Logger.d("showFeedsBar: %s", campaign);
                // A campaign without creatives has nothing to display in the bar, so it is
                // skipped.
                if (campaign.creatives.isEmpty()) {
                    Logger.w("showInFeedsBar: campaign did not have any creatives. returning.");
                    return;
                }
                CampaignNotification inAppNotification = new CampaignNotification(campaign);
                // Passes false as the second argument, which the activated-event observer below
                // computes as isAutoDismiss. Campaign items therefore stay in the bar.
                getInAppNotificationApi().showInInAppNotificationBar(inAppNotification, false);
            }
        });
    }

    /**
     * Does nothing unless coreApi is a CalvitiaCoreApi, because AlertsManagerImpl.getInstance is
     * given that type. Otherwise it wires four sources into the notification bar and the map:
     * at-location alerts, property changes, and deactivated and activated events.
     */
    private void setupAlertSdk(CoreApi coreApi) {
        Logger.d("setupAlertSdk: coreApi=%s,  ", coreApi);
        if (coreApi instanceof CalvitiaCoreApi) {
            alertsManager = AlertsManagerImpl.getInstance(
                    getApplicationContext(),
                    (CalvitiaCoreApi) coreApi
            );
            // When the user arrives at an alert's location, the alert is shown in the bar as a
            // ScheduledAlertNotification with true as the auto-dismiss argument.
            alertsManager.setUserAtLocationCallback((alert, autoDismissAfterEnter) -> {
                Logger.d("onNotifyAlert: alert=%s, autoDismiss=%s,  ", alert, autoDismissAfterEnter);
                ScheduledAlertNotification scheduledAlertNotification = new ScheduledAlertNotification(alert, autoDismissAfterEnter);
                getInAppNotificationApi().showInInAppNotificationBar(scheduledAlertNotification, true);
            });

            // Map property changes re-register the alert listener, so map highlighting follows the
            // property currently shown. Other notification types, null ids and ids of zero or
            // below are ignored.
            CalvitiaMapNotification.addListener((type, extraData) -> {
                if (type == CalvitiaMapNotification.Type.propertyChange) {
                    Integer propertyId = (Integer) extraData;
                    Logger.d("onMapNotified: type=%s,  propertyId %s", type, propertyId);
                    if (propertyId != null && propertyId > 0) {
                        registerAlertsCallback(propertyId);
                    }
                }
            });

            // Observing with this activity as lifecycle owner stops delivery once the activity is
            // destroyed. A deactivated alert id removes that item from the bar, and a null id
            // changes nothing.
            InAppNotificationLiveDatas.DeactivatedLiveData.getInstance().observe(this, event -> {
                if (event == null) {
                    return;
                }

                String alertId = event.get();
                if (alertId != null) {
                    getInAppNotificationApi().removeFromInAppNotificationBar(alertId);
                }
            });

            // Scheduled and emergency alerts arriving through this LiveData auto-dismiss. Any
            // other notification type is shown without auto-dismiss.
            InAppNotificationLiveDatas.ActivatedLiveData.getInstance().observe(this, event -> {
                if (event == null) {
                    Logger.w("setupAlertSdk: inAppNotificationEvent was null");
                    return;
                }

                InAppNotification inAppNotification = event.get();
                if (inAppNotification == null) {
                    Logger.d("setupAlertSdk: inAppNotification was null");
                    return;
                }

                boolean isAutoDismiss = false;
                if (inAppNotification instanceof ScheduledAlertNotification || inAppNotification instanceof EmergencyAlertNotification) {
                    isAutoDismiss = true;
                }
                getInAppNotificationApi().showInInAppNotificationBar(inAppNotification, isAutoDismiss);
            });
        }
    }

    /**
     * Fetches the Firebase messaging token asynchronously. On success it is sent to the alerts
     * manager for emergency alerts, and a failed task is only logged.
     */
    private void processFirebaseToken(CoreApi coreApi) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Logger.w("processFirebaseToken: getToken failed");
                return;
            }

            String token = task.getResult();
            Logger.d("processFirebaseToken: token received");
            AlertsManagerImpl.getInstance(getApplicationContext(), coreApi)
                    .sendFirebaseTokenForEmergencyAlerts(getApplicationContext(), token);
        });
    }

    /**
     * Swaps the alert listener to the given property: a null id is ignored, the previous listener
     * is unregistered, and a new one bound to propertyId is registered.
     */
    private void registerAlertsCallback(Integer propertyId) {
        Logger.d("registerAlertsCallback: propertyId=%s,  ", propertyId);
        if (propertyId == null) {
            Logger.w("registerAlertsCallback: propertyId was null");
            return;
        }

        if (alertCallback != null) {
            Logger.d("registerAlertsCallback: unregistering before registering.. %s", propertyId);
            alertsManager.unregisterListener(alertCallback);
        }

        // The listener is created with propertyId, and its callbacks compare that id with the
        // map's selected property before drawing.
        alertCallback = new AlertsOnChangeListener(propertyId) {
            @Override
            public void onChangeInOngoingAlerts(Set<ScheduledAlert> beforeChangeOngoingAlerts, Set<ScheduledAlert> afterChangeOngoingAlerts) {
                Logger.d("onChangeInOngoingAlerts: before %s, after=%s,  ",
                        beforeChangeOngoingAlerts.stream().map(e -> e.alertId).collect(Collectors.joining(", ")),
                        afterChangeOngoingAlerts.stream().map(e -> e.alertId).collect(Collectors.joining(", "))
                );

                // mapApi is null before initCalvitiaSdkObjects has run and after it is cleared, so
                // nothing can be drawn then.
                if (mapApi == null) {
                    Logger.w("onChangeInOngoingAlerts: mapApi was null");
                    return;
                }

                // equals compares the property ids by value. Changes are drawn only while the map
                // still shows this listener's property.
                if (propertyId.equals(mapApi.getSelectedPropertyId())) {
                    // Example: before {A, B} and after {B, C} give added {C} and removed {A}.
                    // Membership uses ScheduledAlert's equals and hashCode.
                    Set<ScheduledAlert> newAddedAlerts = diffAdded(beforeChangeOngoingAlerts, afterChangeOngoingAlerts);
                    Set<ScheduledAlert> newRemovedAlerts = diffRemoved(beforeChangeOngoingAlerts, afterChangeOngoingAlerts);

                    if (!newAddedAlerts.isEmpty()) {
                        highlightRelatedEntities(mapApi, newAddedAlerts);
                        addSmallIcons(mapApi, newAddedAlerts);
                    }

                    if (!newRemovedAlerts.isEmpty()) {
                        removeHighlightFromRelatedEntities(mapApi, newRemovedAlerts);
                        removeSmallIcons(mapApi, newRemovedAlerts);
                    }
                } else {
                    // Alert changes for a property other than the one the map shows are logged and
                    // not drawn.
                    Logger.w("onChangeInOngoingAlerts: not changing highlighting because selectedPropertyId is %s, not %s ..",
                            mapApi.getSelectedPropertyId(), propertyId);
                }
            }

            // Copies after and removes the entries of before, so neither input set is changed.
            private Set<ScheduledAlert> diffAdded(Set<ScheduledAlert> before, Set<ScheduledAlert> after) {
                Set<ScheduledAlert> addedAlerts = new HashSet<>(after);
                addedAlerts.removeAll(before);

                Logger.d("diffAdded: result=%s ", addedAlerts);
                return addedAlerts;
            }

            // Mirror of diffAdded: copies before and removes the entries of after.
            private Set<ScheduledAlert> diffRemoved(Set<ScheduledAlert> before, Set<ScheduledAlert> after) {
                Set<ScheduledAlert> deletedAlerts = new HashSet<>(before);
                deletedAlerts.removeAll(after);

                Logger.d("diffRemoved: result=%s  ", deletedAlerts);
                return deletedAlerts;
            }

            // Resolves each alert style's entity zones to map entities through the property
            // manager, dropping zones that resolve to null. The lists are grouped by entity style,
            // and each group is highlighted with its style's fill color.
            private void highlightRelatedEntities(MapApi mapApi, Set<ScheduledAlert> alertRows) {
                Logger.d("highlightRelatedEntities: mapApi=%s, alertRows size=%s,  ", mapApi, alertRows.size());
                Gson gson = new Gson();

                // Keyed by entity style, so each style gets one highlightEntities call with its
                // own color.
                Map<BaseAlert.ActionPayload.Style.EntityStyle, List<Entity>> mapOfStyleToEntityZones = new HashMap<>();

                for (ScheduledAlert alertRow : alertRows) {
                    AlertsResponse.Alert alert = gson.fromJson(alertRow.json, AlertsResponse.Alert.class);

                    alert.actionPayload.styles.forEach(style -> {
                        mapOfStyleToEntityZones.put(style.entityStyle, style.locations
                                .getEntityZones()
                                .stream()
                                .map(cmsEntityZone -> {
                                    return mapApi.getCoreApi()
                                            .propertyManager()
                                            .getEntity(
                                                    cmsEntityZone.pid,
                                                    cmsEntityZone.bid,
                                                    cmsEntityZone.fid,
                                                    cmsEntityZone.eid
                                            );
                                })
                                .filter(entity -> Objects.nonNull(entity))
                                .collect(Collectors.toList()));
                    });
                }

                // One highlight call per style key, using that style's fill color.
                mapOfStyleToEntityZones.forEach((entityStyle, entityZones) -> {
                    mapApi.highlightEntities(entityZones, entityStyle.fill.color);
                });
            }

            // Resolves the same entities as highlightRelatedEntities but puts them in one flat
            // list. Styles do not matter for removal, so a single removeEntityHighlight call
            // clears them all.
            private void removeHighlightFromRelatedEntities(MapApi mapApi, Set<ScheduledAlert> alertRows) {
                Logger.d("removeHighlightFromRelatedEntities: mapApi=%s, alertRows size=%s,  ", mapApi, alertRows.size());
                Gson gson = new Gson();

                List<Entity> relatedEntities = new ArrayList<>();

                for (ScheduledAlert alertRow : alertRows) {
                    AlertsResponse.Alert alert = gson.fromJson(alertRow.json, AlertsResponse.Alert.class);

                    alert.actionPayload.styles.forEach(style -> {
                        List<Entity> entityZones = style.locations
                                .getEntityZones()
                                .stream()
                                .map(cmsEntityZone -> {
                                    return mapApi.getCoreApi()
                                            .propertyManager()
                                            .getEntity(
                                                    cmsEntityZone.pid,
                                                    cmsEntityZone.bid,
                                                    cmsEntityZone.fid,
                                                    cmsEntityZone.eid
                                            );
                                })
                                .filter(entity -> Objects.nonNull(entity))
                                .collect(Collectors.toList());
                        relatedEntities.addAll(entityZones);
                    });
                }

                mapApi.removeEntityHighlight(relatedEntities);
            }
        };

        // Registered only after construction, so the listener starts receiving changes for the new
        // property here.
        alertsManager.registerListener(alertCallback);
    }

    /**
     * Builds one alert icon per entity. Each alert's JSON is parsed, its style locations are
     * flattened to entity zones, null zones are dropped, the zones are resolved to entities, and
     * unresolved entities are skipped. All icons go to the map in one addIcons call.
     */
    private void addSmallIcons(MapApi mapApi, Set<ScheduledAlert> addedAlerts) {
        Logger.d("addSmallIcons: mapApi=%s, addedAlerts=%s,  ", mapApi, addedAlerts);
        List<SmallIcon> smallIcons = addedAlerts.stream()
                .map(e -> {
                    Gson gson = new Gson();
                    return gson.fromJson(e.json, AlertsResponse.Alert.class);
                })
                .flatMap(e -> e.actionPayload.styles.stream())
                .flatMap(e -> e.locations.getEntityZones().stream())
                .filter(cmsEntityZone -> Objects.nonNull(cmsEntityZone))
                .map(cmsEntityZone -> {
                    return coreApi.propertyManager()
                            .getEntity(
                                    cmsEntityZone.pid,
                                    cmsEntityZone.bid,
                                    cmsEntityZone.fid,
                                    cmsEntityZone.eid
                            );
                })
                .filter(entity -> Objects.nonNull(entity))
                .map(entity -> SmallIcon.from(null, R.drawable.ic_alert_colored, entity)
                ).collect(Collectors.toList());

        mapApi.addIcons(getBaseContext(), smallIcons);
    }

    /**
     * Builds icons exactly as addSmallIcons does: the same drawable for the same entities.
     * removeIcons therefore receives icons built from the same values that were added.
     */
    private void removeSmallIcons(MapApi mapApi, Set<ScheduledAlert> removedAlerts) {
        Logger.d("removeSmallIcons: mapApi=%s, removedAlerts=%s,  ", mapApi, removedAlerts);

        List<SmallIcon> smallIcons = removedAlerts
                .stream()
                .map(e -> {
                    Gson gson = new Gson();
                    return gson.fromJson(e.json, AlertsResponse.Alert.class);
                })
                .flatMap(e -> e.actionPayload.styles.stream())
                .flatMap(e -> e.locations.getEntityZones().stream())
                .filter(cmsEntityZone -> Objects.nonNull(cmsEntityZone))
                .map(cmsEntityZone -> {
                    return coreApi.propertyManager()
                            .getEntity(
                                    cmsEntityZone.pid,
                                    cmsEntityZone.bid,
                                    cmsEntityZone.fid,
                                    cmsEntityZone.eid);
                })
                .filter(entity -> Objects.nonNull(entity))
                .map(entity -> SmallIcon.from(null, R.drawable.ic_alert_colored, entity))
                .collect(Collectors.toList());
        mapApi.removeIcons(smallIcons);
    }

    /**
     * Sets the navigation graph on the nav_content host and registers this activity for
     * destination changes. It then prepares the toolbar, search view and side menu, and installs
     * the bottom bar listeners.
     */
    private void setupUI() {
        Logger.d("setupUI:  ");
        // initialize navigation controler
        navController = Navigation.findNavController(this, R.id.nav_content);
        NavGraph navGraph = navController.getNavInflater().inflate(R.xml.navigation_graph);

        navController.setGraph(navGraph);
        // If a destination is already set, NavController calls the listener right away, and
        // onDestinationChanged reads mViewModel, which onCreate has already created.
        navController.addOnDestinationChangedListener(this);

        // prepareToolbar records appBarHeight before anything can hide the toolbar.
        prepareToolbar();
        setToolbarHomeIconAsSideMenu();


        initSearchView();
        mBinding.sideMenu.setListener(this);
        mBinding.sideMenu.sideMenuClose.setOnClickListener(v -> closeSideMenu());
        mBinding.sideMenu.sideMenuBackgroundClickable.setOnClickListener(v -> closeSideMenu());
        mBinding.bottomNavigationView.setOnItemReselectedListener(item -> {
            // Don't use the default implementation which is simply popping back until
            // it reaches the root fragment on the stack.
        });
        // Both branches navigate the same way, but the map tab shows the progress overlay first.
        // Returning true marks the tapped item as selected.
        mBinding.bottomNavigationView.setOnItemSelectedListener((item) -> {
            Logger.d("setOnNavigationItemSelectedListener: %s %s", item.getItemId(), item.getTitle());
            if (item.getItemId() == R.id.map_fragment) {
                showProgressBar();
                NavigationUI.onNavDestinationSelected(item, navController);
            } else {
                NavigationUI.onNavDestinationSelected(item, navController);
            }

            return true;
        });
    }

    /**
     * Captures the app bar's layout height as appBarHeight, the value showToolbar later restores.
     * Lifting the SearchView's width limit lets the expanded search field take the full toolbar
     * width.
     */
    private void prepareToolbar() {
        Logger.d("prepareToolbar:  ");
        appBarHeight = mBinding.appBarLayout.getLayoutParams().height;
        SearchView searchView = (SearchView) mBinding.toolbar.getMenu().findItem(R.id.menu_item_search).getActionView();
        if (searchView != null) {
            searchView.setMaxWidth(Integer.MAX_VALUE);
        }
    }

    /**
     * Called once the app is ready to open. Observers are attached first. Then the disclaimer gate
     * runs only when showDisclaimerDialog is set, and it is skipped once the acceptance flag is
     * stored.
     */
    @Override
    public void onAppOpen() {
        Logger.d("onAppOpen: ");

        setupObservers();
        if (showDisclaimerDialog) {
            boolean acceptedPropertyDisclaimer = pref.getBoolean("ACCEPT_PROPERTY_DISCLAIMER", false);
            if (acceptedPropertyDisclaimer) {
                continueToOpenAppAfterDisclaimerAccepted();
            } else {
                String disclaimerMessage = getString(R.string.property_disclaimer_message);
                // Accepting stores the flag with apply, which writes asynchronously, and then
                // continues the same path as an earlier acceptance.
                DisclaimerDialogFragment disclaimerDialogFragment = DisclaimerDialogFragment.newInstance(() -> {
                    SharedPreferences.Editor prefEditor = pref.edit();
                    prefEditor.putBoolean("ACCEPT_PROPERTY_DISCLAIMER", true);
                    prefEditor.apply();

                    continueToOpenAppAfterDisclaimerAccepted();
                }, disclaimerMessage);

                disclaimerDialogFragment.show(getSupportFragmentManager(), null);
            }
        } else {
            continueToOpenAppAfterDisclaimerAccepted();
        }

    }

    /**
     * This flow is somewhat complex so wrote down the steps here;
     * <p>
     * 1. User accepts disclaimer.
     * 2. Check if user has completed welcome intro or not
     * 2.1 If user hasn't completed welcome intro navigate user to welcome intro flow
     * 3. Otherwise;  init sdks, decide user screen on re-enter app
     */
    private void continueToOpenAppAfterDisclaimerAccepted() {
        Logger.d("continueToOpenAppAfterDisclaimerAccepted:  ");

        // The welcome flow opens only when the intro is not completed and the welcome screen is
        // enabled. With enableWelcomeScreen false, the app skips welcome even on a first launch.
        if (!isCompletedWelcomeIntro() && enableWelcomeScreen) {
            navigateToWelcomeCalvitiaFragment();
        } else {
            // Manually init sdk objects onAppOpen
            if (coreApi.isInitialized()) {
                // Marketing and the Firebase token are set up here only if the core API already
                // reports it is initialized. If it does not, marketing is built later on demand by
                // getLocationMarketingSdk.
                setupLocMarketingSdk(coreApi);
                processFirebaseToken(coreApi);
            } else {
                Logger.w("continueToOpenAppAfterDisclaimerAccepted: coreApi is not initialized yet. " +
                        "Cannot setup locMarketing and Alert sdk ");
            }

            // handle deeplink data
            Uri uri = getIntent().getData();
            // The same launch intent is read twice: its data URI for the deeplink and its extras
            // for alert JSON.
            final Intent intent = getIntent();

            Logger.d("continueToOpenAppAfterDisclaimerAccepted: uri=%s", uri);
            Logger.d("continueToOpenAppAfterDisclaimerAccepted: hasExtra EXTRA_ALERT_JSON_DATA %s ", intent.hasExtra("AlertJsonData"));

            // When processDeeplink returns false, home opens at once. Otherwise the match callback
            // opens home, after downloading and selecting the deeplink's property when its id is
            // positive. Home opens even when that download fails.
            if (!coreApi.processDeeplink(uri, deeplinkData -> {
                Logger.d("continueToOpenAppAfterDisclaimerAccepted onDeeplinkMatch: deeplinkData=%s,  ", deeplinkData);
                // The alert extra can replace the property id before the positive-id check below,
                // so an emergency alert can choose which property is downloaded.
                updateDeeplinkDataWithAlertExtra(intent, deeplinkData);
                mViewModel.setDeeplinkLiveData(deeplinkData);

                if (deeplinkData.getPropertyId() > 0) {
                    downloadAndSelectProperty(deeplinkData.getPropertyId(), isSuccessful -> {
                        openInsideOrOutsideHomeFragment();
                    });
                } else {
                    openInsideOrOutsideHomeFragment();
                }
            })) {
                openInsideOrOutsideHomeFragment();
            }
        }

        // The debug text view is hidden in both branches.
        mBinding.tvDebug.setVisibility(View.GONE);
    }

    /**
     * Fills in the caller's DeeplinkData in place from the "AlertJsonData" extra. The emergency
     * alert's property id and its raw JSON are copied in. Without the extra, or with JSON that
     * fails to parse, the data is left unchanged.
     */
    private void updateDeeplinkDataWithAlertExtra(Intent intent, DeeplinkData outDeeplinkData) {
        Logger.d("updateDeeplinkDataWithAlertExtra: intent=%s, outDeeplinkData=%s,  ", intent, outDeeplinkData);
        // add alert json data to deeplinkData
        String alertJsonData = intent.getStringExtra("AlertJsonData");
        if (alertJsonData == null) {
            Logger.w("updateDeeplinkDataWithAlertExtra: no String extra for EXTRA_ALERT_JSON_DATA");
            return;
        }

        Gson gson = new Gson();
        try {
            // Parsing here only serves to read the property id. The unparsed string is what is
            // stored as the payload.
            EmergencyAlertsResponse.EmergencyAlert emergencyAlert = gson.fromJson(alertJsonData, EmergencyAlertsResponse.EmergencyAlert.class);
            outDeeplinkData.setPropertyId(emergencyAlert.getPropertyId());
            outDeeplinkData.setPayloadJsonData(alertJsonData);
        } catch (JsonSyntaxException jsonSyntaxException) {
            // Malformed JSON is logged, and the deeplink continues with its original property id.
            Logger.e(jsonSyntaxException, "continueToOpenAppAfterDisclaimerAccepted: ");
        }
    }

    /**
     * Navigates to the fragment matching the deeplink's feature path.
     */
    private void navigateToRelevantFragment(DeeplinkData deeplinkData) {
        Logger.d("navigateToRelevantFragment: deeplinkData=%s,  ", deeplinkData);
        // The nav host's primary navigation fragment is the screen currently shown, and the feed
        // case needs to know it.
        final Fragment primaryNavigationFragment = getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();

        // Both map paths open the map the same way. The feed path passes the data to a feed
        // already on screen, or opens the feed with no campaign. Any other path does nothing.
        switch (deeplinkData.getFeaturePath()) {
            case "/map/routing":
                navigateToMapFragment(deeplinkData);
                break;
            case "/map/select":
                navigateToMapFragment(deeplinkData);
                break;
            case "/feeds":
                if (primaryNavigationFragment instanceof FeedFragment) {
                    ((FeedFragment) primaryNavigationFragment).setDeeplinkData(deeplinkData);
                } else {
                    navigateToFeedFragment(null);
                }
                break;
        }

    }

    /**
     * Opens the map through the global action unless it is already the current screen. The
     * deeplink data itself is only logged here, because setDeeplinkLiveData has already been
     * called with it.
     */
    private void navigateToMapFragment(DeeplinkData deeplinkData) {
        final Fragment primaryNavigationFragment = getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        Logger.d("navigateToMapFragment: deeplinkData=%s, primaryNavigationFragment=%s,  ",
                deeplinkData, primaryNavigationFragment);

        if (primaryNavigationFragment instanceof MapFragment) {
            Logger.d("navigateToMapFragment: already on MapFragment ");
        } else {
            // navigateSafelyToAction reports whether navigation happened. The result is logged and
            // not acted on.
            boolean result = NavigationHelper.navigateSafelyToAction(navController, NavigationGraphDirections.actionGlobalMapFragment());
            Logger.d("navigateToMapFragment: result=%s,  ", result);
        }
    }

    /**
     * Returns the fragment in the nav_content container. Its child fragment manager holds the
     * destination fragments.
     */
    private NavHostFragment getNavHostFragment() {
        return (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_content);
    }

    /**
     * Shows the progress overlay, then selects the property right away if it is downloaded, or
     * downloads it first. Each path hides the overlay and reports success to callback on the UI
     * thread, and a failed download reports false. callback is called without a null check, so it
     * must be non-null.
     */
    private void downloadAndSelectProperty(int propertyId, OnActionCompleteCallback callback) {
        Logger.d("downloadAndSelectProperty: propertyId=%s, callback=%s,  ", propertyId, callback);
        showProgressBar();
        boolean isDownloaded = mViewModel.isPropertyIdDownloaded(propertyId);
        Logger.d("downloadAndSelectProperty : isDownloaded=%s propertyId %s", isDownloaded, propertyId);

        if (isDownloaded) {
            mMapViewModel.selectProperty(propertyId, new MapApi.DefaultSelectPropertyListener() {
                @Override
                public void onPlotted(boolean success, int selectedPropertyId) {
                    Logger.d("onPlotted: isSuccess=%s, propertyId=%s,  ", success, selectedPropertyId);
                    super.onPlotted(success, selectedPropertyId);
                    // onPlotted may arrive off the main thread, so the overlay and the callback
                    // move to the UI thread.
                    runOnUiThread(() -> {
                        hideProgressBar();
                        callback.onActionComplete(success);
                    });
                }
            });
        } else {
            // After the download completes, selection goes through mMapViewModel as in the
            // downloaded branch.
            mViewModel.startPropertyDownload(this, propertyId, new PropertyDownloadManager.Listener() {
                @Override
                public void onComplete(int propertyId) {
                    Logger.d("onComplete: propertyId=%s,  ", propertyId);
                    mMapViewModel.selectProperty(propertyId, new MapApi.DefaultSelectPropertyListener() {
                        @Override
                        public void onPlotted(boolean isSuccess, int selectedPropertyId) {
                            Logger.d("onPlotted: isSuccess=%s, propertyId=%s,  ", isSuccess, selectedPropertyId);
                            super.onPlotted(isSuccess, selectedPropertyId);
                            runOnUiThread(() -> {
                                hideProgressBar();
                                callback.onActionComplete(isSuccess);
                            });
                        }
                    });
                }

                // A download failure is logged, and the caller receives false after the overlay is
                // hidden.
                @Override
                public void onFail(int propertyId, Exception e) {
                    Logger.w(e, "onFail: propertyId %s", propertyId);
                    runOnUiThread(() -> {
                        hideProgressBar();
                        callback.onActionComplete(false);
                    });
                }
            });
        }
    }

    /**
     * Picks the home screen from ModeManager's inside flag. The inside home shows the bottom bar,
     * and the outside home hides it.
     */
    private void openInsideOrOutsideHomeFragment() {
        Logger.d("openInsideOrOutsideHomeFragment:  ");
        if (ModeManager.getInstance().isInside()) {
            navigateToInsideHomeFragment();
        } else {
            navigateToOutsideHomeFragment();
        }
    }

    private void navigateToSearchFragment() {
        Logger.d("navigateToSearchFragment: ");
        // Without a current destination nothing is known about where to navigate from, so the
        // request is dropped.
        if (navController.getCurrentDestination() == null) {
            Logger.w("navigateToSearchFragment: currentDestination is null");
            return;
        }
        // Opening search while already on the search screen would stack a second copy, so that
        // case is skipped.
        if (navController.getCurrentDestination().getId() != R.id.search_fragment) {
            Integer selectedPropertyId;
            // From the outside home, -1 is passed as the property id. From any other screen the
            // map's selected property id is used.
            if (navController.getCurrentDestination().getId() == R.id.outside_home_fragment) {
                selectedPropertyId = -1;
            } else {
                selectedPropertyId = this.mapApi.getSelectedPropertyId();
            }
            Logger.d("navigateToSearchFragment: selectedPropertyId=%s", selectedPropertyId);

            NavigationGraphDirections.ActionGlobalSearchFragment actionGlobalSearchFragment =
                    NavigationGraphDirections.actionGlobalSearchFragment(selectedPropertyId);
            navController.navigate(actionGlobalSearchFragment);
        }
    }

    /**
     * Handles intents delivered to the running activity. Unlike at app open, a deeplink with a
     * positive property id navigates only if the download and selection succeed. Intents that are
     * not deeplinks go to marketing when LocMarketing can handle them, and to the superclass
     * otherwise.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Logger.d("onNewIntent: intent =%s", intent);
        if (!coreApi.processDeeplink(intent.getData(), deeplinkData -> {
            Logger.d("processDeeplink: deeplinkData=%s,  ", deeplinkData);

            updateDeeplinkDataWithAlertExtra(intent, deeplinkData);

            mViewModel.setDeeplinkLiveData(deeplinkData);
            if (deeplinkData.getPropertyId() > 0) {
                downloadAndSelectProperty(deeplinkData.getPropertyId(), isSuccessful -> {
                    if (isSuccessful) {
                        navigateToRelevantFragment(deeplinkData);
                    }
                });
            } else {
                navigateToRelevantFragment(deeplinkData);
            }
        })) {
            // this was not from a type of url notification
            Logger.d("onNewIntent: data=%s,  ", intent.getDataString());
            // Checks if this is a click of a marketing notification and passes the relevant part of
            // the intent to the loc marketing sdk for handling
            if (LocMarketing.canHandle(intent)) {
                // If marketing already exists it takes the intent at once. Otherwise the API
                // objects and the SDK are set up first, and the intent is handed over only when
                // initialization succeeds.
                if (locMarketing != null) {
                    locMarketing.onNewIntent(intent);
                } else {
                    initCalvitiaSdkObjects();
                    setupCalvitiaSdk(isSuccessful -> {
                        if (isSuccessful) {
                            setupLocMarketingSdk(coreApi);
                            locMarketing.onNewIntent(intent);
                        }
                    });
                }
            } else {
                super.onNewIntent(intent);
            }
        }
    }

    /**
     * Attaches observers for inside/outside mode, the settings click and connectivity. All of them
     * use this activity as lifecycle owner.
     */
    private void setupObservers() {
        mViewModel.getIsInside().observe(this, (isInside) -> {
            Logger.d("setupObservers: isInside=%s", isInside);

            new CategoryRepository(coreApi);

            // Reacts to mode changes based on the current screen. Leaving a property from the
            // inside home goes to the outside home. Explore and feed pop back to the outside home.
            // The outside home and the property list only log.
            NavDestination currentDestination = this.navController.getCurrentDestination();
            if (currentDestination != null) {
                int destinationId = currentDestination.getId();
                if (destinationId == R.id.outside_home_fragment) {
                    if (isInside) {
                        Logger.d("setupObservers: skipping navController.navigate(PropertyListFragmentDirections.actionPropertyListFragmentToInsideHomeFragment()) in CalvitiaAppTempalteMainActivity. onPropertySelect should work.");
                    }
                } else if (destinationId == R.id.property_list_fragment) {
                    if (isInside) {
                        Logger.d("setupObservers: skipping navController.navigate(PropertyListFragmentDirections.actionPropertyListFragmentToInsideHomeFragment()) in CalvitiaAppTempalteMainActivity. onPropertySelect should work.1");
                    }
                } else if (destinationId == R.id.inside_home_fragment) {
                    if (!isInside) {
                        navController.navigate(NavigationGraphDirections.actionGlobalOutsideHomeFragment());
                    }
                } else if (destinationId == R.id.explore_fragment) {
                    if (!isInside) {
                        // popBackStack with inclusive false removes the screens above
                        // outside_home_fragment and keeps it on top.
                        navController.popBackStack(R.id.outside_home_fragment, false);
                    }
                } else if (destinationId == R.id.feed_fragment) {
                    if (!isInside) {
                        navController.popBackStack(R.id.outside_home_fragment, false);
                    }
                }
            }
        });

        // A false value is ignored, and true opens settings.
        mViewModel.isSettingsOptionsClicked().observe(this, (isSettingsOptionsClicked) -> {
            if (isSettingsOptionsClicked) {
                this.navController.navigate(R.id.settings_fragment);
            }
        });

        // Each change to connected re-runs initPositioningOrPropertiesSetup, so a reconnect
        // repeats the setup.
        mViewModel.getConnectionLiveData().observe(this, isConnected -> {
            Logger.d("setupObservers: isConnected  %s", isConnected);
            if (isConnected) {
                mViewModel.initPositioningOrPropertiesSetup();
            }
        });
    }

    /**
     * The default is false, so a fresh install counts as not having completed the intro. This
     * class reads the flag but does not write it.
     */
    private boolean isCompletedWelcomeIntro() {
        SharedPreferences pref = getSharedPreferences("CALVITIA_PREFERENCES", Context.MODE_PRIVATE);
        return pref.getBoolean("COMPLETE_WELCOME_INTRO", false);
    }

    private void setMapViewVisibility(int visibility) {
        mapUiApi.setMapViewVisibility(visibility);
    }

    // region ::CalvitiaMapUiApiProvider
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Logger.i("onRequestPermissionsResult: ");
        // mapUiApi sees permission results first, and the superclass receives them only when it
        // reports them as unhandled.
        final boolean handled = mapUiApi.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!handled) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The map UI is told about configuration changes after the superclass has handled them.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.i("onConfigurationChanged");
        mapUiApi.onConfigurationChanged(this, newConfig);
    }

    /**
     * Handles Google sign-in and registration results, then forwards request code 200 to the
     * attached fragments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UserAccountManager.GOOGLE_SIGN_IN || requestCode == UserAccountManager.GOOGLE_REGISTER) {
            // The overlay is hidden right after handleGoogleAccountAccessResult returns, so it
            // spans only the synchronous part of that call.
            showProgressBar();
            new UserAccountManager(this.coreApi).handleGoogleAccountAccessResult(this
                    , data, mLoginViewModel, requestCode);
            hideProgressBar();
        }
        if (requestCode == 200) {
            List<Fragment> fragments = fragmentManager.getFragments();
            if (!fragments.isEmpty()) {
                // Walks the fragments from last to first and gives the result to each non-null
                // one. The list is fetched again on every iteration.
                for (int i = fragments.size() - 1; i >= 0; i--) {
                    Fragment f = fragmentManager.getFragments().get(i);
                    if (f != null) {
                        f.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

// endregion

    // region ::WelcomeCalvitiaFragmentListener


    @Override
    public void navigateToWelcomeTermsFragment() {
        // Does nothing without a current destination or when terms is already shown. The
        // directions come from WelcomeCalvitiaFragmentDirections, so this expects the welcome
        // screen to be current.
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination == null) return;

        if (currentDestination.getId() != R.id.welcome_terms_fragment) {
            navController.navigate(WelcomeCalvitiaFragmentDirections.actionWelcomeCalvitiaFragmentToWelcomeTermsFragment());
            mBinding.bottomNavigationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToWelcomePrivacyPolicyFragment() {
        // Same pattern as the terms navigation: skipped when privacy policy is already shown, and
        // the bottom bar is hidden.
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination == null) return;
        if (currentDestination.getId() != R.id.welcome_privacy_policy_fragment) {
            navController.navigate(WelcomeCalvitiaFragmentDirections.actionWelcomeCalvitiaFragmentToWelcomePrivacyPolicyFragment());
            mBinding.bottomNavigationView.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToWelcomeIntroFragment() {
        // Same pattern again for the intro screen, which hides the bottom bar.
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination == null) return;
        if (currentDestination.getId() != R.id.welcome_intro_fragment) {
            navController.navigate(WelcomeCalvitiaFragmentDirections.actionWelcomeCalvitiaFragmentToWelcomeIntroFragment());
            mBinding.bottomNavigationView.setVisibility(View.GONE);
        }
    }
    // endregion


    // region ::WelcomeCalvitiaFragmentListener
    @Override
    public void navigateToWelcomeCalvitiaFragment() {
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination == null) return;
        // Picks the action by the current screen. The splash screen opens the global welcome
        // graph, and terms or privacy policy return to welcome. From any other screen nothing is
        // navigated, but the bottom bar is still hidden.
        if (currentDestination.getId() != R.id.welcome_calvitia_fragment) {
            if (currentDestination.getId() == R.id.splash_screen_fragment) {
                navController.navigate(NavigationGraphDirections.actionGlobalWelcomeGraph());
            } else if (currentDestination.getId() == R.id.welcome_terms_fragment) {
                navController.navigate(WelcomeTermsFragmentDirections.actionWelcomeTermsFragmentToWelcomeCalvitiaFragment());
            } else if (currentDestination.getId() == R.id.welcome_privacy_policy_fragment) {
                navController.navigate(WelcomePrivacyPolicyFragmentDirections.actionWelcomePrivacyPolicyFragmentToWelcomeCalvitiaFragment());
            }
            mBinding.bottomNavigationView.setVisibility(View.GONE);
        }
    }

    // endregion

    private void initSearchView() {
        Logger.d("initSearchView: ");
        // The toolbar search view acts as an entry point: gaining focus opens the search screen,
        // and typing happens there.
        MenuItem searchItem = mBinding.toolbar.getMenu().findItem(R.id.menu_item_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setIconifiedByDefault(true);

        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                navigateToSearchFragment();
            }
        });
    }

    /**
     * A user counts as logged in when the preference manager holds a non-null id.
     */
    private boolean isUserLoggedIn() {
        return PreferenceManager.getInstance(getApplicationContext()).getCalvitiaId() != null;
    }

    // region ::LocationMarketingApiProvider
    @Override
    public void getLocationMarketingSdk(Consumer<LocMarketing> callback) {
        Logger.d("getLocationMarketingSdk: callback=%s,  ", callback);
        // Three cases: an existing instance is handed over at once; with an initialized core API,
        // marketing is built synchronously; otherwise SDK setup runs first and marketing is built
        // from its callback.
        if (locMarketing == null) {
            Logger.w("getLocationMarketingSdk: locMarketing was null. trying to re-setup.");
            if (coreApi.isInitialized()) {
                setupLocMarketingSdk(coreApi);
                callback.accept(locMarketing);
            } else {
                Logger.w("getLocationMarketingSdk: coreApi.isInitialized was false. trying to re-setup calvitia sdk then setup locMarketing.");

                // setupCalvitiaSdk returns without calling back when mBinding is null, and in that
                // case callback is not called here either.
                setupCalvitiaSdk(isSuccessful -> {
                    setupLocMarketingSdk(coreApi);
                    callback.accept(locMarketing);
                });
            }
        } else {
            callback.accept(locMarketing);
        }
    }

    @Override
    public SearchAlertCallback getSearchAlertCallback() {
        // Built on the first call and cached. It captures the current alertsManager, so later
        // calls return the same object even if alertsManager changes.
        if (searchAlertCallback == null) {
            searchAlertCallback = new SearchAlertCallbackImpl(getApplication(),
                    coreApi
                    , alertsManager, new SearchAlertCallbackImpl.Listener() {
                // Mirrors showAlertEntityOnMap: several blocked zones open the picker dialog, and
                // a choice opens the map through navigateToMapFragment.
                @Override
                public void showEntitiesDialogFragment(List<CmsEntityZone> blockedEntityZones) {
                    EntitiesDialogFragment entitiesDialogFragment = EntitiesDialogFragment.newInstance(blockedEntityZones);
                    entitiesDialogFragment.setListener(new EntitiesDialogFragment.Listener() {
                        @Override
                        public void onItemSelected(int propertyId, int buildingId, int floorId, int entityId) {
                            CalvitiaMallTemplateMainActivity.this.navigateToMapFragment(propertyId, buildingId, floorId, entityId);
                        }

                        @Override
                        public void onClose() {

                        }
                    });

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    if (fragmentManager != null) {
                        entitiesDialogFragment.show(fragmentManager, EntitiesDialogFragment.TAG);
                    }
                }

                @Override
                public void navigateToMapFragment(int propertyId, int buildingId, int floorId, int entityId) {
                    CalvitiaMallTemplateMainActivity.this.navigateToMapFragment(propertyId, buildingId, floorId, entityId);
                }
            });
        }
        return searchAlertCallback;
    }

    @Override
    public SearchCoreSdkCallback getSearchCoreSdkCallback() {
        // Cached on first call. navController must already be set by setupUI when this first runs.
        if (searchCoreSdkCallback == null) {
            searchCoreSdkCallback = new SearchCoreSdkCallbackImpl(mViewModel, navController);
        }
        return searchCoreSdkCallback;
    }

    /**
     * Other components get the activity's core API from here.
     */
    @Override
    public CoreApi provideCalvitiaCoreApi() {
        return coreApi;
    }

    @Override
    public SearchFeedCallback getSearchFeedCallback() {
        if (searchFeedCallback == null) {
            // openFeed is overridden so feed results from search open the feed screen with that
            // campaign preselected.
            searchFeedCallback = new SearchFeedCallbackImpl(getApplication(), this) {
                @Override
                public void openFeed(String campaignId) {
                    navigateToFeedFragment(campaignId);
                }
            };
        }
        return searchFeedCallback;
    }

    /**
     * A null campaign id leaves the feed uid argument at its default. The screen title is hidden,
     * and nothing happens if navController is not set yet.
     */
    private void navigateToFeedFragment(String campaignId) {
        NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment
                = NavigationGraphDirections.actionGlobalFeedFragment();
        if (campaignId != null) {
            actionGlobalFeedFragment.setFeedUid(campaignId);
        }

        actionGlobalFeedFragment.setShowScreenTitle(false);
        if (navController != null) {
            navController.navigate(actionGlobalFeedFragment);
        }
    }

    private InAppNotificationsApi getInAppNotificationApi() {
        Logger.d("getInAppNotificationApi:  ");
        // Built once, bound to the inAppNotificationsContainer view and inAppNotificationListener.
        // It looks the container up by id, so it needs the content view to be set.
        if (_inAppNotificationApi == null) {
            FragmentContainerView inAppNotificationsContainer = findViewById(R.id.inAppNotificationsContainer);
            _inAppNotificationApi = new CalvitiaInAppNotificationsApi(getSupportFragmentManager(),
                    inAppNotificationsContainer,
                    inAppNotificationListener
            );
        }

        return _inAppNotificationApi;
    }

    /**
     * Shows or hides the notification bar container with VISIBLE or GONE. It does nothing before
     * the binding exists.
     */
    @Override
    public void enableInAppNotificationBar(boolean flag) {
        Logger.d("enableInAppNotificationBar: %s", flag);
        if (mBinding == null) {
            return;
        }

        FragmentContainerView inAppNotificationsContainer = mBinding.inAppNotificationsContainer;
        if (inAppNotificationsContainer != null) {
            if (flag) {
                inAppNotificationsContainer.setVisibility(View.VISIBLE);
            } else {
                inAppNotificationsContainer.setVisibility(View.GONE);
            }
        }
    }

    // region ::AlertsFragmentListener

    @Override
    public Fragment getAlertsFragment(List<String> alertIds) {
        // Always false here, and passed to AlertsPartialFragment as its second argument.
        boolean allRelatedAlertsAreShownEvenIfTheyShouldHaveBeenAutoDismissed = false;
        // Keeps ScheduledAlert rows configured for the list view. For example, ids for one
        // emergency alert and two scheduled alerts, one of them list-view, produce a fragment with
        // one alert.
        List<ScheduledAlert> scheduledAlerts = alertsManager.fetchAlertsByAlertIds(alertIds).stream()
                .filter(e -> e instanceof ScheduledAlert)
                .filter(e -> ((ScheduledAlert) e).isConfigurationListView())
                .map(e -> (ScheduledAlert) e)
                .collect(Collectors.toList());
        return AlertsPartialFragment.newInstance(scheduledAlerts, allRelatedAlertsAreShownEvenIfTheyShouldHaveBeenAutoDismissed
        );
    }

    // endregion

    // region ::FeedFragmentListener


    @Override
    public void onFeedSelected(@NonNull Feed feed) {
        // Feeds with the "NAVIGATE" action go to the map or a location picker and log a
        // click-view-map analytics event. Every other action opens the website intent.
        Logger.d("onFeedSelected: campaignId %s", feed.getCampaignId());
        if (feed.getPositiveButtonData().getAction().equals("NAVIGATE")) {
            List<HomeEntity> locations = feed.getPositiveButtonData().getHomeEntity();
            // A single location opens the map, or downloads the property first. Any other count
            // opens LocationOptionDialog.
            if (locations.size() == 1) {

                HomeEntity entity = locations.get(0);

                final int propertyId = entity.getPropertyId();
                final int buildingId = entity.getBuildingId();
                final int floorId = entity.getFloorId();
                final int destinationId = entity.getEntityId();
                // If the property is not downloaded, the user is sent to the property list with it
                // preselected, and the map opens once the download event for this property
                // arrives.
                if (provideCalvitiaCoreApi().propertyManager().getDownloadStatus(propertyId).getStatus() == DownloadStatus.NOT_DOWNLOADED) {
                    NavDestination navDestination = navController.getCurrentDestination();
                    // The observer and navigation are added only when the current screen is not
                    // already the property list. With no current destination, nothing happens.
                    if (navDestination != null && navDestination.getId() != R.id.property_list_fragment) {
                        // This anonymous observer is given the activity as lifecycle owner, and it
                        // removes itself with removeObserver(this) once its property arrives.
                        mViewModel.getPropertyDownloadedEvent().observe(CalvitiaMallTemplateMainActivity.this, new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer downloadedPropertyId) {
                                // Comparing Integer with int unboxes, so the ids are compared by
                                // value. Events for other properties are ignored and the observer
                                // stays attached.
                                if (downloadedPropertyId == null || downloadedPropertyId != propertyId) return;
                                // Removing the observer first makes the map navigation run once
                                // per selection.
                                mViewModel.getPropertyDownloadedEvent().removeObserver(this);
                                // Pops the property list so the feed is on top again before the
                                // map is pushed.
                                navController.popBackStack(R.id.feed_fragment, false);
                                navigateToMapFragmentAndSelectEntity(propertyId, buildingId, floorId, destinationId);
                            }
                        });

                        NavigationGraphDirections.ActionGlobalPropertyListFragment actionGlobalPropertyListFragment = NavigationGraphDirections.actionGlobalPropertyListFragment();
                        actionGlobalPropertyListFragment.setPropertyId(propertyId);
                        navController.navigate(actionGlobalPropertyListFragment);
                    }
                } else {
                    // A downloaded property goes straight to the map and entity.
                    navigateToMapFragmentAndSelectEntity(propertyId, buildingId, floorId, destinationId);
                }
            } else {
                LocationOptionDialog locationOptionDialog = LocationOptionDialog.newInstance(mViewModel.getCoreApi(),
                        locations, locationOptioningListener
                );
                locationOptionDialog.show(getSupportFragmentManager(), LocationOptionDialog.TAG);
            }
            // The analytics event is logged for every "NAVIGATE" feed, whichever branch ran above.
            CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(
                    feed.getCampaignId(),
                    MarketingEventType.VIEW_FEED,
                    MarketingInteractionType.CLICK_VIEW_MAP
            );
        } else {
            IntentHelper.launchWebsiteIntent(this, feed);
        }
    }

    /**
     * Sharing is delegated to IntentHelper along with the core API.
     */
    @Override
    public void onFeedShareClicked(@NonNull Feed feed) {
        IntentHelper.launchFeedShareIntent(this, coreApi, feed);
    }

    /**
     * Records a view-with-no-action analytics event for the feed's campaign.
     */
    @Override
    public void onFeedViewed(Feed feed) {
        CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(
                feed.getCampaignId(),
                MarketingEventType.VIEW_FEED,
                MarketingInteractionType.VIEW_NO_ACTION
        );
    }

    @Override
    public void onFeedFragmentViewCreated(int propertyId) {
        // propertyId -1 selects the home layout. A selected map location overrides that with its
        // own property id: a fragment id of 12 with a selected location whose property is -1 still
        // gets the home layout.
        boolean shouldSetHomeAsDefaultTitle = propertyId == -1;
        if (mapApi.getSelectedLocation() != null) {
            shouldSetHomeAsDefaultTitle = mapApi.getSelectedLocation().getPropertyId() == -1;
        } else {
            Logger.d("onFeedFragmentViewCreated: selected location is null");
        }
        // The home layout shows the toolbar without a bottom bar. A property layout sets the
        // property's long name as the title, or just shows the toolbar if the property info is
        // missing, and checks the feed tab.
        if (shouldSetHomeAsDefaultTitle) {
            showToolbar();
            hideBottombar();
        } else {
            PropertyInfo propertyInfo = coreApi.propertyManager().getInfo(propertyId);
            if (propertyInfo != null) {
                setToolbarTitle(propertyInfo.getLongName());
            } else {
                showToolbar();
            }
            showBottombar(R.id.feed_fragment);
        }
    }

    // endregion

    private void navigateToMapFragmentAndSelectEntity(int propertyId, int buildingId, int floorId, int entityId) {
        // The overlay is hidden in the callback on the UI thread, just before navigating.
        showProgressBar();
        // plottedPropertyId from the callback is used rather than the one requested, so the map
        // opens on whatever property was actually plotted. Navigation runs even when plotting
        // failed.
        mapApi.selectPropertyAndDrawIfNeeded(propertyId, new MapApi.DefaultSelectPropertyListener() {
            @Override
            public void onPlotted(boolean isSuccess, int plottedPropertyId) {
                super.onPlotted(isSuccess, plottedPropertyId);
                runOnUiThread(() -> {
                    hideProgressBar();
                    navigateToMapFragment(plottedPropertyId, buildingId, floorId, entityId);
                });
            }
        });
    }

    /**
     * Stores the property on the map view model first. If another screen is current, the map opens
     * with all four ids as arguments. If the map is already shown, MapFragment selects the entity
     * in place. A null destination also takes the in-place branch.
     */
    private void navigateToMapFragment(int propertyId, int buildingId, int floorId, int entityId) {
        Logger.d("navigateToMapFragment: propertyId=%s, buildingId=%s, floorId=%s, entityId=%s,  ",
                propertyId, buildingId, floorId, entityId);
        mMapViewModel.setPropertyId(propertyId);
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() != R.id.map_fragment) {
            Logger.d("navigateToMapFragment: 1");
            NavigationGraphDirections.ActionGlobalMapFragment actionGlobalMapFragment =
                    NavigationGraphDirections.actionGlobalMapFragment();
            actionGlobalMapFragment.setPropertyId(propertyId);
            actionGlobalMapFragment.setBuildingId(buildingId);
            actionGlobalMapFragment.setFloorId(floorId);
            actionGlobalMapFragment.setEntityId(entityId);
            navController.navigate(actionGlobalMapFragment);
        } else {
            Logger.d("navigateToMapFragment: already on MapFragment. selecting entity...");
            Fragment primaryNavigationFragment = getNavHostFragment().getChildFragmentManager().getPrimaryNavigationFragment();
            // The in-place branch expects MapFragment as the primary fragment, and any other type
            // is logged as an error.
            if (primaryNavigationFragment instanceof MapFragment) {
                ((MapFragment) primaryNavigationFragment).selectEntity(propertyId, buildingId, floorId, entityId);
            } else {
                Logger.e("navigateToMapFragment: primaryNavigationFragment was of type "
                        + (primaryNavigationFragment == null ? "null" : primaryNavigationFragment.getClass().toString()));
            }
        }
    }

    /**
     * Hides the bottom bar with GONE. It does nothing before the binding exists.
     */
    @Override
    public void hideBottombar() {
        Logger.d("hideBottombar: ");
        if (mBinding == null) {
            return;
        }

        BottomNavigationView bottomNavigationView = mBinding.bottomNavigationView;
        if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the app bar by setting its height to 0 instead of changing its visibility. It
     * saves the current height first so showToolbar can restore it.
     */
    @Override
    public void hideToolbar() {
        Logger.d("hideToolbar: ");
        if (mBinding == null) {
            return;
        }

        AppBarLayout appBarLayout = mBinding.appBarLayout;
        if (appBarLayout == null) {
            Logger.w("showToolbar: appBarLayout was null");
            return;
        }

        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        int height = layoutParams.height;
        // A repeat call sees height 0 and returns, so the saved height is not overwritten with 0.
        if (height == 0) {
            Logger.d("hideToolbar: already hidden");
            return;
        }

        // Example: an expanded height of 168 is saved here, and showToolbar later sets the layout
        // height back to 168.
        appBarHeight = height;
        layoutParams.height = 0;
        mBinding.appBarLayout.setLayoutParams(layoutParams);
        mBinding.appBarLayout.requestLayout();
    }

    @Override
    public MapUiApi provideCalvitiaUiApi() {
        return mapUiApi;
    }

    /**
     * Logs out through the view model, hides the logout item right away and closes the side menu.
     */
    @Override
    public void onLogoutClicked() {
        mViewModel.logoutUser();
        mBinding.sideMenu.tvSideMenuLogout.setVisibility(View.GONE);
        closeSideMenu();
    }

    @Override
    public void onBackPressed() {
        Logger.d("onBackPressed: ");

        // reset deeplink intentRoute flag here because in other case deeplink screen had opened and this click will be a click of top most deeplink screen
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("isDeepLink") && getIntent().getExtras().getBoolean("isDeepLink")) {
            getIntent().getExtras().putBoolean("isDeepLink", false);
        }
        NavDestination currentDestination = navController.getCurrentDestination();

        // The side menu counts as open when the MotionLayout is at its end state. Back then closes
        // the menu instead of navigating.
        if (mBinding.sideMenu.sideMenuParent.getCurrentState() == mBinding.sideMenu.sideMenuParent.getEndState()) {
            closeSideMenu();
        } else {
            handleBackpress(currentDestination);
        }
    }

    /**
     * Back by screen: the inside home switches to outdoor mode, the outside home finishes the
     * activity, crop image returns to profile, and profile acts like the home item. Everything
     * else uses default back handling.
     */
    private void handleBackpress(NavDestination currentDestination) {
        // The map status is only logged and does not change which branch runs.
        MapStatus mapStatus = mMapViewModel.getMapStatusLiveData().getValue();
        Logger.d("onBackPressed: mapStatus %s", mapStatus != null ? mapStatus.name() : "null");

        if (currentDestination != null && currentDestination.getId() == R.id.inside_home_fragment) {
            Logger.d("onBackPressed:  going outdoor mode");
            // Switching to outdoor mode leads the isInside observer in setupObservers to move from
            // the inside home to the outside home.
            mViewModel.goOutdoorMode();
        } else if (currentDestination != null && currentDestination.getId() == R.id.outside_home_fragment) {
            Logger.d("onBackPressed:  finish");
            finish();
        } else if (currentDestination != null && currentDestination.getId() == R.id.crop_image_fragment) {
            Logger.d("onBackPressed:  navigate to profile fragment");
            navController.navigate(R.id.profile_fragment);
        } else if (currentDestination != null && currentDestination.getId() == R.id.profile_fragment) {
            Logger.d("onBackPressed:  onHomeClicked");
            onHomeClicked();
        } else {
            Logger.d("onBackPressed: nothing matched. super.onBackPressed.");
            super.onBackPressed();
        }
    }

    /**
     * Switching to outdoor mode here leads the isInside observer to navigate away from inside
     * screens.
     */
    @Override
    public void onChangeBuildingClicked() {
        mViewModel.goOutdoorMode();
        closeSideMenu();
    }

    @Override
    public void onFeedClicked() {
        Logger.d("onFeedClicked: ");
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != R.id.feed_fragment) {
            // The nav argument is a string, so the property id list is serialized as JSON; for
            // example, ids 3 and 7 become "[3,7]".
            String json = new Gson().toJson(mViewModel.propertyIdsLiveData.getValue());
            NavigationGraphDirections.ActionGlobalFeedFragment actionGlobalFeedFragment =
                    NavigationGraphDirections.actionGlobalFeedFragment();
            actionGlobalFeedFragment.setShowScreenTitle(false);
            actionGlobalFeedFragment.setPropertyIdsListJson(json);
            navController.navigate(actionGlobalFeedFragment);
        }
        closeSideMenu();
    }

    @Override
    public void onMapClicked() {
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != R.id.map_fragment) {
            // The map screen opens only while inside a property. The side menu closes in every
            // case.
            if (mViewModel.isInsideAProperty()) {
                NavOptions options = new NavOptions.Builder()
                        .setEnterAnim(R.anim.nav_default_enter_anim)
                        .setExitAnim(R.anim.nav_default_exit_anim)
                        .build();
                navController.navigate(R.id.map_fragment, null, options);
            }
        }
        closeSideMenu();
    }

    @Override
    public void onExploreClicked() {
        Logger.d("onExploreClicked: ");
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != R.id.explore_fragment) {
            // Explore, like the map, opens only while inside a property.
            if (mViewModel.isInsideAProperty()) {
                NavOptions options = new NavOptions.Builder()
                        .setEnterAnim(R.anim.nav_default_enter_anim)
                        .setExitAnim(R.anim.nav_default_exit_anim)
                        .build();
                navController.navigate(R.id.explore_fragment, null, options);
            }
        }
        closeSideMenu();
    }

    @Override
    public void onHomeClicked() {
        Logger.d("onHomeClicked: ");
        if (mBinding == null) {
            return;
        }

        // Skipped when either home screen is already current. Otherwise the inside or outside home
        // opens according to the view model's mode.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != R.id.inside_home_fragment && navController.getCurrentDestination().getId() != R.id.outside_home_fragment) {
            NavOptions options = new NavOptions.Builder()
                    .setEnterAnim(R.anim.nav_default_enter_anim)
                    .setExitAnim(R.anim.nav_default_exit_anim)
                    .build();
            if (mViewModel.isInsideAProperty()) {
                navController.navigate(R.id.inside_home_fragment, null, options);
            } else {
                navController.navigate(R.id.outside_home_fragment, null, options);
            }
        }
        closeSideMenu();
    }

    @Override
    public void onSettingsClicked() {
        // Settings opens with the default enter and exit animations unless it is already current.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != R.id.settings_fragment) {
            NavOptions options = new NavOptions.Builder()
                    .setEnterAnim(R.anim.nav_default_enter_anim)
                    .setExitAnim(R.anim.nav_default_exit_anim)
                    .build();
            navController.navigate(R.id.settings_fragment, null, options);
        }
        closeSideMenu();
    }

    /**
     * Opens profile when logged in, or login otherwise. Unlike the other menu handlers, it closes
     * the side menu only if the menu is open.
     */
    @Override
    public void onProfileClicked() {
        if (isUserLoggedIn()) {
            navController.navigate(NavigationGraphDirections.actionGlobalProfileFragment());
        } else {
            navController.navigate(NavigationGraphDirections.actionGlobalLoginFragment());
        }

        if (mBinding.sideMenu.sideMenuParent.getCurrentState() == mBinding.sideMenu.sideMenuParent.getEndState()) {
            closeSideMenu();
        }
    }

    /**
     * Does nothing when the welcome screen is disabled. Otherwise the toolbar is hidden before
     * entering the welcome graph, and the bottom bar is hidden after.
     */
    @Override
    public void onWelcomeClicked() {
        // hide toolbar and bottom bar
        if (enableWelcomeScreen) {
            hideToolbar();
            navController.navigate(NavigationGraphDirections.actionGlobalWelcomeGraph());
            hideBottombar();
            closeSideMenu();
        }
    }

    /**
     * The side menu's MotionLayout start state is closed and its end state is open.
     */
    private void openSideMenu() {
        mBinding.sideMenu.sideMenuParent.transitionToEnd();
    }

    private void closeSideMenu() {
        mBinding.sideMenu.sideMenuParent.transitionToStart();
    }

    /**
     * Closes the side menu and runs callBack when a transition completes. It replaces any
     * transition listener previously set on the side menu.
     */
    private void closeSideMenu(OnActionCompleteCallback callBack) {

        mBinding.sideMenu.sideMenuParent.setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {

            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {

            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                callBack.onActionComplete(true);
            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {

            }
        });
        closeSideMenu();
    }

    /**
     * Uses the same end-state test as onBackPressed to decide between closing and opening.
     */
    private void toggleSideMenu() {
        if (mBinding.sideMenu.sideMenuParent.getCurrentState() == mBinding.sideMenu.sideMenuParent.getEndState()) {
            closeSideMenu();
        } else {
            openSideMenu();
        }
    }

    /**
     * Sets the side menu items for the current screen and mode. Logout follows login state, and
     * feed and settings hide on their own screens. Inside a property, map and change-building are
     * shown, and home and explore hide on their own screens. Outside, map, explore and
     * change-building are hidden, and home hides on the outside home.
     */
    private void sideMenuIsInside(boolean isInside, NavDestination navDestination) {

        if (isUserLoggedIn()) {
            mBinding.sideMenu.tvSideMenuLogout.setVisibility(View.VISIBLE);
        } else {
            mBinding.sideMenu.tvSideMenuLogout.setVisibility(View.GONE);
        }

        if (navDestination.getId() == R.id.feed_fragment) {
            mBinding.sideMenu.tvSideMenuNewsFeed.setVisibility(View.GONE);
        } else {
            mBinding.sideMenu.tvSideMenuNewsFeed.setVisibility(View.VISIBLE);
        }

        if (navDestination.getId() == R.id.settings_fragment) {
            mBinding.sideMenu.tvSideMenuSettings.setVisibility(View.GONE);
        } else {
            mBinding.sideMenu.tvSideMenuSettings.setVisibility(View.VISIBLE);
        }

        // Hide or show explore and map options based on "isInside" mode.
        if (isInside) {
            mBinding.sideMenu.tvSideMenuMap.setVisibility(View.VISIBLE);
            mBinding.sideMenu.tvSideMenuChangeBuilding.setVisibility(View.VISIBLE);

            if (navDestination.getId() == R.id.inside_home_fragment) {
                mBinding.sideMenu.tvSideMenuHome.setVisibility(View.GONE);
            } else {
                mBinding.sideMenu.tvSideMenuHome.setVisibility(View.VISIBLE);
            }

            if (navDestination.getId() == R.id.explore_fragment) {
                mBinding.sideMenu.tvSideMenuExplore.setVisibility(View.GONE);
            } else {
                mBinding.sideMenu.tvSideMenuExplore.setVisibility(View.VISIBLE);
            }
        } else {
            mBinding.sideMenu.tvSideMenuMap.setVisibility(View.GONE);
            mBinding.sideMenu.tvSideMenuExplore.setVisibility(View.GONE);
            mBinding.sideMenu.tvSideMenuChangeBuilding.setVisibility(View.GONE);

            if (navDestination.getId() == R.id.outside_home_fragment) {
                mBinding.sideMenu.tvSideMenuHome.setVisibility(View.GONE);
            } else {
                mBinding.sideMenu.tvSideMenuHome.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination navDestination, @Nullable Bundle bundle) {
        Logger.i("onDestinationChanged dest=%s", navDestination.getLabel());
        // The side menu is rebuilt on every destination change, using the view model's inside
        // state at that moment.
        sideMenuIsInside(mViewModel.isInsideAProperty(), navDestination);
    }

    /**
     * Runs Calvitia SDK initialization.
     */
    public void setupCalvitiaSdk(OnActionCompleteCallback callback) {
        // Starts SDK initialization on the map container, and callback receives the outcome when
        // it is non-null. Without a binding it returns before starting, and callback is not
        // called.
        Logger.i("::setupCalvitiaSdk");
        if (mBinding == null) {
            return;
        }

        final FrameLayout flMapContent = mBinding.flMapContent;

        // The total timer ends in onSuccess and the core timer ends in onCoreInitialized. The map
        // timer is started and ended by key in onCoreInitialized and onMapInitialized.
        final LogTime.Ref sdkTotalInitializeLogRef = LogTime.getInstance().start(LogTime.LogTimeKey.CORE_PLUS_MAP_PLUS_MAPUI_SDK_INITIALIZE);
        final LogTime.Ref coreSdkInitializeLogRef = LogTime.getInstance().start(LogTime.LogTimeKey.CORE_SDK_INITIALIZE);

        mapUiApi.initializeCalvitiaSDK(this, flMapContent, new CalvitiaInitCallback() {
            @Override
            public void onCoreInitialized() {
                Logger.i("onCoreInitialized: ");
                // Alerts are set up as soon as the core is ready, before the map finishes
                // initializing.
                setupAlertSdk(coreApi);

                // Both settings come from flags the activity holds, so their setters must be
                // called before setupCalvitiaSdk to take effect.
                coreApi.analyticsManager().enableLocationReporting(enablePostUserPositionAnalytics);
                coreApi.restrictOffPremiseBackgroundLocationScanning(restrictBackgroundGpsScanning);

                coreSdkInitializeLogRef.end();
                LogTime.getInstance().start(LogTime.LogTimeKey.MAP_SDK_INITIALIZE);
                // The map view model is initialized once the core is ready, which is also when map
                // timing starts.
                if (mMapViewModel != null) {
                    mMapViewModel.init();
                } else {
                    Logger.w("onCoreInitialized: mMapViewModel was null ");
                }
            }

            @Override
            public void onMapInitialized() {
                Logger.i("onMapInitialized: ");
                LogTime.getInstance().end(LogTime.LogTimeKey.MAP_SDK_INITIALIZE);
            }

            @Override
            public void onSuccess() {
                sdkTotalInitializeLogRef.end();
                Logger.i("::setupCalvitiaSdk ::onSuccess");
                // The country code and the property filter flag are set before mViewModel.init
                // runs, so init sees both values.
                String userCountryCode = getUserCountryCode(CalvitiaMallTemplateMainActivity.this);
                Logger.d("onSuccess: userCountryCode %s", userCountryCode);
                Logger.recordCustomKey("country", userCountryCode);
                mViewModel.setUserCountryCode(userCountryCode);
                mViewModel.setEnablePropertiesFilter(enablePropertyFilter);
                mViewModel.init();

                if (callback != null) {
                    callback.onActionComplete(true);
                }
            }

            // The failure is passed to the view model, and callback receives false.
            @Override
            public void onFailure(SdkError sdkError) {
                Logger.w("::setupCalvitiaSdk ::onFailure sdkError=%s", sdkError);
                mViewModel.sdkInitFailure(sdkError);

                if (callback != null) {
                    callback.onActionComplete(false);
                }
            }

            @Override
            public void onMessage(MessageType messageType, String message) {
                Logger.d("onMessage: messageType=%s, message=%s,  ", messageType, message);
                // Two message types map to progress strings. Any other type passes null to
                // setStartupProgressMessage.
                String displayText = null;
                switch (messageType) {
                    case CHECK_LICENCE: {
                        displayText = getString(R.string.validating_licence);
                        break;
                    }
                    case PREPARE_PROPERTY_LIST: {
                        displayText = getString(R.string.fetching_properties);
                        break;
                    }
                    default: {
                        break;
                    }
                }

                mViewModel.setStartupProgressMessage(displayText);
            }

            private void logSearchableLocations(List<ISearchable> searchables) {
                for (ISearchable searchable : searchables) {
                    searchable.getLocations(coreApi
                            , cmsEntityZones -> Logger.d("onSuccess: xys %s   size:%s", cmsEntityZones.stream().map(e -> e.getX() + " " + e.getY()).collect(Collectors.joining(",")), cmsEntityZones.size()));
                }
            }
        });

    }

    /**
     * Country code from the last known location; falls back to the network country.
     */
    private String getUserCountryCode(Context context) {
        // Prefers the best enabled low-power, coarse-accuracy provider. If none is enabled, it
        // tries the network provider's last location and then GPS. The first reverse-geocoded
        // address supplies the country code.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        // With enabledOnly true, getBestProvider returns only an enabled provider, or null when
        // none matches.
        String bestProvider = locationManager.getBestProvider(criteria, true);

        Location lastKnownLocation;
        if (bestProvider != null) {
            Logger.d("getUserCountryCode: using %s", bestProvider);
            lastKnownLocation = locationManager.getLastKnownLocation(bestProvider);
        } else {
            lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (lastKnownLocation == null) {
                lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        }

        // The empty string marks "no code yet" for the fallback check below.
        String userCountryCode = "";
        if (lastKnownLocation != null) {
            double latitude = lastKnownLocation.getLatitude();
            double longitude = lastKnownLocation.getLongitude();
            Geocoder geocoder = new Geocoder(context);
            try {
                // Geocoder.getFromLocation blocks while it resolves and throws IOException when
                // the lookup service is unavailable. That case is logged and falls through to the
                // fallback.
                List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    Logger.d("getUserCountryCode: address %s ", address);
                    if (address.getCountryCode() != null) {
                        userCountryCode = address.getCountryCode();
                    }
                }
            } catch (IOException e) {
                Logger.w(e, "getUserCountryCode: ");
            }
        }

        // No location, no address, a null code or a lookup error all leave the code empty and lead
        // to the telephony fallback.
        if (TextUtils.isEmpty(userCountryCode)) {
            Logger.w("getUserCountryCode: userLocation is null");
            Logger.w("onSuccess: Could not get userCountryCode via LocationManager, using TelephonyManager.");
            // getNetworkCountryIso returns a lowercase ISO code such as "us", while
            // Address.getCountryCode gives uppercase such as "US". It can be empty when the device
            // is not on a network.
            userCountryCode = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        }
        return userCountryCode;
    }

    /**
     * Read in onAppOpen, so it must be set before that callback to take effect.
     */
    public void showDisclaimerDialog(boolean flag) {
        showDisclaimerDialog = flag;
    }

    /**
     * A newer version opens ForceUpdateActivity and finishes this activity. Otherwise SDK
     * initialization starts with no completion callback.
     */
    @Override
    public void onHasNewVersion(boolean hasNewVersion) {
        Logger.d("onHasNewVersion: hasNewVersion=%s,  ", hasNewVersion);
        if (hasNewVersion) {
            startActivity(new Intent(getApplicationContext(), ForceUpdateActivity.class));
            finish();
        } else {
            setupCalvitiaSdk(null);
        }
    }

    /**
     * Sets the menu icon, whose click toggles the side menu. setToolbarHomeIconAsUp restores this
     * icon after its back action.
     */
    @Override
    public void setToolbarHomeIconAsSideMenu() {
        Logger.d("setToolbarHomeIconAsSideMenu: ");
        if (mBinding == null) {
            return;
        }

        AppBarLayout appBarLayout = mBinding.appBarLayout;
        if (appBarLayout == null) {
            Logger.w("showToolbar: appBarLayout was null");
            return;
        }

        mBinding.toolbar.setNavigationIcon(R.drawable.ic_menu_24px);
        mBinding.toolbar.setNavigationOnClickListener(v -> {
            toggleSideMenu();
        });
    }

    /**
     * Sets a back arrow whose click restores the menu icon first and then pops the back stack, so
     * the arrow lasts for one back step.
     */
    @Override
    public void setToolbarHomeIconAsUp() {
        Logger.d("setToolbarHomeIconAsUp: ");
        if (mBinding == null) {
            return;
        }

        AppBarLayout appBarLayout = mBinding.appBarLayout;
        if (appBarLayout == null) {
            Logger.w("showToolbar: appBarLayout was null");
            return;
        }

        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24);
        mBinding.toolbar.setNavigationOnClickListener(v -> {
            setToolbarHomeIconAsSideMenu();
            navController.popBackStack();
        });
    }

    /**
     * With the login screen enabled, welcome ends at login. Otherwise it goes straight to a home
     * screen.
     */
    @Override
    public void onWelcomeComplete() {
        if (enableProfileLoginScreen) {
            navigateToLoginFragment();
        } else {
            navigateFromWelcomeToMallMapp();
        }
    }

    private void navigateFromWelcomeToMallMapp() {
        if (navController == null) {
            Logger.e("navigateFromWelcomeToMallMapp: navController was null");
            return;
        }

        // The home choice here uses mMapViewModel's inside state.
        if (mMapViewModel.isInsideAProperty()) {
            navController.navigate(NavigationGraphDirections.actionGlobalInsideHomeFragment());
        } else {
            navController.navigate(NavigationGraphDirections.actionGlobalOutsideHomeFragment());
        }
    }

    private void navigateToLoginFragment() {
        if (navController == null) {
            Logger.e("navigateFromWelcomeToMallMapp: navController was null");
            return;
        }

        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination == null) return;

        if (currentDestination.getId() != R.id.login_fragment) {
            // Login is reached from the splash screen or the welcome intro. From other screens
            // nothing is navigated, but the bottom bar is still hidden.
            if (currentDestination.getId() == R.id.splash_screen_fragment) {
                navController.navigate(SplashScreenFragmentDirections.actionSplashScreenFragmentToLoginFragment());
            } else if (currentDestination.getId() == R.id.welcome_intro_fragment) {
                navController.navigate(WelcomeIntroFragmentDirections.actionWelcomeIntroFragmentToLoginFragment());
            }
            mBinding.bottomNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the outside home unless it is already current, and hides the bottom bar.
     */
    private void navigateToOutsideHomeFragment() {

        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination == null) return;

        if (currentDestination.getId() != R.id.outside_home_fragment) {
            NavigationGraphDirections.ActionGlobalOutsideHomeFragment directions = NavigationGraphDirections.actionGlobalOutsideHomeFragment();
            navController.navigate(directions);
            mBinding.bottomNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the inside home unless it is already current, and shows the bottom bar.
     */
    private void navigateToInsideHomeFragment() {
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination == null) return;

        if (currentDestination.getId() != R.id.inside_home_fragment) {
            navController.navigate(NavigationGraphDirections.actionGlobalInsideHomeFragment());
            mBinding.bottomNavigationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the title and then restores the app bar height, so a title set while the toolbar was
     * collapsed becomes visible.
     */
    @Override
    public void setToolbarTitle(String title) {
        Logger.d("setToolbarTitle: %s", title);
        if (mBinding == null) {
            return;
        }

        AppBarLayout appBarLayout = mBinding.appBarLayout;
        if (appBarLayout == null) {
            Logger.w("showToolbar: appBarLayout was null");
            return;
        }


        mBinding.toolbar.setTitle(title);

        showToolbar();
    }

    /**
     * Sets the toolbar logo and, like the title setter, shows the toolbar.
     */
    @Override
    public void setToolbarLogo(Drawable drawable) {
        Logger.d("setToolbarIcon: %s", drawable);
        if (mBinding == null) {
            return;
        }

        AppBarLayout appBarLayout = mBinding.appBarLayout;
        if (appBarLayout == null) {
            Logger.w("showToolbar: appBarLayout was null");
            return;
        }

        mBinding.toolbar.setLogo(drawable);

        showToolbar();
    }

    /**
     * Replaces the navigation icon and its click listener. Unlike the title and logo setters, it
     * does not call showToolbar.
     */
    @Override
    public void setToolbarHomeIcon(Drawable drawable, View.OnClickListener onClickListener) {
        Logger.d("setToolbarHomeIcon: drawable=%s, onClickListener=%s", drawable, onClickListener);
        if (mBinding == null) {
            return;
        }

        AppBarLayout appBarLayout = mBinding.appBarLayout;
        if (appBarLayout == null) {
            Logger.w("showToolbar: appBarLayout was null");
            return;
        }

        mBinding.toolbar.setNavigationIcon(drawable);

        mBinding.toolbar.setNavigationOnClickListener(onClickListener);
    }

    /**
     * Resource-id variant of the icon setter above, with the same checks.
     */
    @Override
    public void setToolbarHomeIcon(int resourceId, View.OnClickListener onClickListener) {
        Logger.d("setToolbarHomeIcon:drawableResId=%s, onClickListener=%s", resourceId, onClickListener);
        if (mBinding == null) {
            return;
        }

        AppBarLayout appBarLayout = mBinding.appBarLayout;
        if (appBarLayout == null) {
            Logger.w("showToolbar: appBarLayout was null");
            return;
        }

        mBinding.toolbar.setNavigationIcon(resourceId);

        mBinding.toolbar.setNavigationOnClickListener(onClickListener);
    }

    /**
     * Restores appBarHeight when the app bar is collapsed. A positive height means it is already
     * showing, so nothing changes.
     */
    @Override
    public void showToolbar() {
        Logger.d("showToolbar: ");
        if (mBinding == null) {
            return;
        }

        AppBarLayout appBarLayout = mBinding.appBarLayout;
        if (appBarLayout == null) {
            Logger.w("showToolbar: appBarLayout was null");
            return;
        }

        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        if (layoutParams.height > 0) {
            Logger.d("showToolbar: already showing");
            return;
        }

        layoutParams.height = appBarHeight;
        mBinding.appBarLayout.setLayoutParams(layoutParams);
        mBinding.appBarLayout.requestLayout();
    }

    /**
     * Map visibility is delegated to mapUiApi through setMapViewVisibility.
     */
    @Override
    public void showMapContainer() {
        Logger.d("showMapContainer: ");
        if (mBinding == null) {
            return;
        }

        setMapViewVisibility(View.VISIBLE);
    }

    @Override
    public void hideMapContainer() {
        Logger.d("hideMapContainer: ");
        if (mBinding == null) {
            return;
        }

        setMapViewVisibility(View.GONE);
    }

    /**
     * Opens the map on the given entity after its property is selected and drawn.
     */
    @Override
    public void showEntityOnMap(int propertyId, int buildingId, int floorId, int entityId) {
        navigateToMapFragmentAndSelectEntity(propertyId, buildingId, floorId, entityId);
    }

    /**
     * Shows the bottom bar and checks the item for menuId if it is not checked yet. An id missing
     * from the menu leaves the selection as it is.
     */
    @Override
    public void showBottombar(int menuId) {
        Logger.d("showBottombar: menuId %s", menuId);
        if (mBinding == null) {
            return;
        }

        BottomNavigationView bottomNavigationView = mBinding.bottomNavigationView;
        if (bottomNavigationView != null) {
            bottomNavigationView.setVisibility(View.VISIBLE);
            MenuItem menuItem = mBinding.bottomNavigationView.getMenu().findItem(menuId);
            if (menuItem != null && !menuItem.isChecked()) {
                menuItem.setChecked(true);
            }
        }
    }

    // region ::ActivityHandler
    @Override
    public void hideProgressBar() {
        // The progress overlay is a container in the layout. Hiding it sets it to GONE.
        Logger.dStacktrace("hideProgressBar: Stack trace");

        if (mBinding == null) {
            return;
        }

        mBinding.progressBarContainer.setVisibility(View.GONE);
    }

    /**
     * Shows the overlay with the caller's message. The no-argument overload uses the default
     * loading string.
     */
    @Override
    public void showProgressBar(String progressMessage) {
        Logger.dStacktrace("showProgressBar: Stack trace , message=" + progressMessage);
        if (mBinding == null) {
            return;
        }

        mBinding.progressMessage.setText(progressMessage);
        mBinding.progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressBar() {
        Logger.dStacktrace("showProgressBar: Stack trace");
        if (mBinding == null) {
            return;
        }

        mBinding.progressMessage.setText(getString(R.string.loading));
        mBinding.progressBarContainer.setVisibility(View.VISIBLE);
    }

    // endregion

    // region ::SearchCallbackProvider

    @Override
    public SearchView expandSearchView() {
        // Returns the search view right away. Focus is requested from the callback of
        // closeSideMenu, after the side menu's transition completes.
        Logger.d("expandSearchView: ");
        if (mBinding == null) {
            return null;
        }

        final Menu menu = mBinding.toolbar.getMenu();
        MenuItem menuItem = menu.findItem(R.id.menu_item_search);
        SearchView searchView = ((SearchView) menuItem.getActionView());
        // The focus request waits for the close transition; gaining focus then opens the search
        // screen through initSearchView's listener.
        closeSideMenu((isComplete) -> {
            searchView.requestFocus();
        });
        return searchView;
    }

    @Override
    public SearchView collapseSearchView() {
        Logger.d("collapseSearchView: ");
        if (mBinding == null) {
            return null;
        }
        final Menu menu = mBinding.toolbar.getMenu();
        MenuItem menuItem = menu.findItem(R.id.menu_item_search);
        // Collapses the menu item's action view and then the SearchView itself, and returns the
        // view.
        menuItem.collapseActionView();
        SearchView searchView = ((SearchView) menuItem.getActionView());
        searchView.onActionViewCollapsed();
        return searchView;
    }

    /**
     * Opens the search screen through the same guarded navigation the search view uses.
     */
    @Override
    public void launchSearchFragment() {
        if (mBinding == null) {
            return;
        }

        navigateToSearchFragment();
    }

    /**
     * Returns null when the binding is missing or the id is not in the toolbar menu.
     */
    @Override
    public MenuItem getToolbarMenuItem(int menuItemId) {
        Logger.d("getToolbarMenuItem: menuItemId=%s", menuItemId);
        if (mBinding == null) {
            return null;
        }
        final Menu menu = mBinding.toolbar.getMenu();
        return menu.findItem(menuItemId);
    }

    // endregion

}
