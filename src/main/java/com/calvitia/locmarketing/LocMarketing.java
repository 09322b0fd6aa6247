/*
 * Connects the positioning core's marketing callbacks to the host app. When the core asks for
 * marketing content, it answers with campaign JSON from NotifyRepository. When the core reports a
 * marketing event, it tells geofence listeners once per distinct event, then either hands the
 * campaign to the host's in-app bar (app in foreground) or posts a system notification (app in
 * background). The foreground flag is updated by a listener that the constructor registers on
 * CoreApi. Campaigns shown as a notification or popup dialog go into an in-memory set, so later
 * events for them stop early. A tap on a posted notification returns an intent that onNewIntent
 * decodes into opening a website or a map, logging an analytics event.
 */
package com.calvitia.locmarketing;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.calvitia.corepositioning.cppObjects.bridge_interfaces.MarketingEventCallback;
import com.calvitia.corepositioning.cppObjects.swig.MarketingDataCallback;
import com.calvitia.corepositioning.cppObjects.swig.MarketingEventType;
import com.calvitia.corepositioning.cppObjects.swig.MarketingInteractionType;
import com.calvitia.locmarketing.datasource.NotifyRepository;
import com.calvitia.locmarketing.datasource.remote.response.Campaign;
import com.calvitia.locmarketing.model.Feed;
import com.calvitia.locmarketing.model.HomeEntity;
import com.calvitia.locmarketing.model.PopupNotify;
import com.calvitia.locmarketing.model.PositiveButtonData;
import com.calvitia.locmarketing.ui.dialog.LocationOptionDialog;
import com.calvitia.locmarketing.ui.dialog.NotifyDialogFragment;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.interfaces.AppForegroundBackgroundListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public class LocMarketing {
    /**
     * Action set on notification launch intents by NotificationHelper; canHandle and onNewIntent
     * match incoming intents against it.
     */
    static final String LOC_MARKETING_NOTIFICATION_ACTION_NAME = "com.calvitia.notification";
    private final CoreApi coreApi;
    /**
     * Campaign ids already shown, held in memory only, so a new instance starts with none;
     * onMarketingEvent checks it before showing anything.
     */
    private final Set<String> alreadyShownCampaigns = new HashSet<>();
    private final NotifyRepository notifyRepository;
    private final Context mContext;
    private final NotificationHelper notificationHelper;
    /**
     * Created lazily by getExecutorService and created again after onDestroy shuts it down.
     */
    private ExecutorService mExecutorService;
    /**
     * Starts true, so events that arrive before the first background callback take the foreground
     * path.
     */
    private final AtomicBoolean appIsForeground = new AtomicBoolean(true);
    /**
     * Last popup created by showPopUpDialog, checked so a second popup is not opened while this
     * one is still visible.
     */
    private NotifyDialogFragment notifyDialogFragment;

    /**
     * Registered with the core's marketing manager as the constructor's last step; the core calls
     * both methods.
     */
    private final MarketingEventCallback marketingEventCallback = new MarketingEventCallback() {
        @Override
        public void onMarketingContentRequest(int propertyId, MarketingDataCallback marketingDataCallback) {
            // Answers asynchronously: a non-empty JSON string is passed on with success true,
            // while null or empty reports failure with an empty string.
            notifyRepository.getCampaignsResponse(propertyId, json -> {
                if (!TextUtils.isEmpty(json)) {
                    marketingDataCallback.onMarketingDataReady(propertyId, true, json);
                } else {
                    marketingDataCallback.onMarketingDataReady(propertyId, false, "");
                }
            });
        }

        @Override
        public void onMarketingEvent(int propertyId, String triggerId, String campaignId) {
            // Equality uses all three values, so the same campaign reached through another trigger
            // or property is a new event for listeners.
            MarketingEvent event = new MarketingEvent(propertyId, triggerId, campaignId);
            // Listeners hear each distinct event once per instance; a repeat still goes on to the
            // shown-campaign check below.
            if (!alreadyNotifiedMarketingEvents.contains(event)) {
                alreadyNotifiedMarketingEvents.add(event);
                geofenceEventListeners.forEach(listener -> listener.onGeofenceEvent(propertyId, triggerId, campaignId));
            }
            // Check if campaign should be shown
            if (isMarkedAsShown(campaignId)) {
                return;
            }

            // Foreground sends the campaign to the host's in-app bar; background posts a system
            // notification instead.
            if (appIsForeground.get()) {
                notifyRepository.getCampaign(campaignId, campaign -> {
                    if (campaign != null) {
                        String title = campaign.creatives.get(0).getLocalizedTitle();

                        // The listener is called on the main looper, whatever thread the
                        // repository callback runs on.
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        mainHandler.post(() -> {
                            // This path does not call markAsShown, so a later event for the same
                            // campaign reaches the in-app bar again unless the host marks it.
                            locMarketingListener.showInInAppNotificationBar(campaign);
                        });
                    }
                });
            } else {
                // Only this background path goes through the campaign's canShowNow check before
                // showing.
                showNotification(campaignId);
            }
        }
    };

    /**
     * Keeps the reference to list of marketing events that were already notified.
     */
    private final List<MarketingEvent> alreadyNotifiedMarketingEvents = new CopyOnWriteArrayList<>();

    /**
     * Copy-on-write, so adding or removing a listener during dispatch does not disturb the
     * iteration in progress.
     */
    private final List<GeofenceEventListener> geofenceEventListeners = new CopyOnWriteArrayList<>();
    private final LocMarketingListener locMarketingListener;

    /**
     * Keeps the application context rather than the given one, so no Activity is held. Campaign
     * loading for every property id known to the core starts before the marketing listener is
     * registered.
     */
    public LocMarketing(Context context, CoreApi coreApi, LocMarketingListener locMarketingListener) {
        this.locMarketingListener = locMarketingListener;
        this.coreApi = coreApi;
        mContext = context.getApplicationContext();
        notifyRepository = new NotifyRepository(mContext);
        List<Integer> propertyIds = new ArrayList<>(coreApi.propertyManager().getAllIds());
        notifyRepository.loadCampaigns(propertyIds);
        notificationHelper = new NotificationHelper(mContext);
        coreApi.setAppForegroundBackgroundListener(new AppForegroundBackgroundListener() {
            @Override
            public void onAppBackground() {
                appIsForeground.set(false);

            }

            @Override
            public void onAppForeground() {
                appIsForeground.set(true);
            }
        });
        coreApi.isInitialized();
        coreApi.marketingManager().addMarketingEventListener(marketingEventCallback);
    }

    /**
     * Only intents carrying the notification action give true; an intent with no action gives
     * false.
     */
    public static boolean canHandle(Intent intent) {
        return LOC_MARKETING_NOTIFICATION_ACTION_NAME.equals(intent.getAction());
    }

    /**
     * A single thread, so requests from getFeedsAsync(int, Callback) start in the order they were
     * submitted.
     */
    private ExecutorService getExecutorService() {
        if (mExecutorService == null || mExecutorService.isShutdown()) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        return mExecutorService;
    }

    /**
     * Gives up if the campaign is missing or canShowNow is false. It marks the campaign as shown
     * only when NotificationHelper returned a notification, so a campaign with no creatives stays
     * eligible.
     */
    private void showNotification(String campaignId) {
        notifyRepository.getCampaign(campaignId, (campaign) -> {
            if (campaign == null) {
                return;
            }
            if (!campaign.canShowNow()) {
                return;
            }

            //rotate the notification id
            int notificationId = new Random().nextInt(256);
            // The random id, from 0 to 255, is also the PendingIntent request code and travels in
            // the intent extras, so onNewIntent can cancel this notification.
            Notification notification = notificationHelper.createNotification(campaign, notificationId);
            if (notification != null) {
                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                // Push notification
                notificationManager.notify(notificationId, notification);
                //Save the campaign as already shown
                markAsShown(campaignId);
            }
        });
    }

    public void addGeofenceEventListener(GeofenceEventListener geofenceEventListener) {
        geofenceEventListeners.add(geofenceEventListener);
    }

    /**
     * Passes the consumer through to the repository's asynchronous lookup.
     */
    public void findCampaign(String campaignId, Consumer<Campaign> campaignConsumer) {
        notifyRepository.getCampaign(campaignId, campaignConsumer::accept);
    }

    /**
     * Synchronous: reads one property's campaigns on the calling thread and converts them to
     * feeds.
     */
    public List<Feed> getFeeds(int propertyId) {
        List<Campaign> campaigns = notifyRepository.getCampaigns(propertyId);
        return FeedsHelper.parseCampaignsToFeeds(campaigns, coreApi);
    }

    /**
     * Delegates with a maxCount of -1.
     */
    public void getFeedsAsync(List<Integer> propertyIds, Callback cb) {
        this.getFeedsAsync(propertyIds, -1, cb);
    }

    /**
     * A null id never counts as shown.
     */
    boolean isMarkedAsShown(String campaignId) {
        if (campaignId == null) return false;
        return alreadyShownCampaigns.contains(campaignId);
    }

    public void markAsShown(String campaignId) {
        if (campaignId != null) {
            alreadyShownCampaigns.add(campaignId);
        }
    }

    /**
     * Interrupts any queued feed work; a later getFeedsAsync(int, Callback) call builds a fresh
     * executor. The marketing and foreground listeners registered in the constructor stay
     * registered.
     */
    public void onDestroy() {
        if (mExecutorService != null && !mExecutorService.isShutdown()) {
            mExecutorService.shutdownNow();
        }
        mExecutorService = null;
        if(notifyRepository != null) {
            notifyRepository.onDestroy();
        }
    }

    /**
     * Handles a tap on a notification from showNotification: cancels it by the id in the extras
     * (-1 when absent), decodes the positive button data with Gson, then dispatches on its action.
     */
    public void onNewIntent(Intent intent) {
        if (LocMarketing.LOC_MARKETING_NOTIFICATION_ACTION_NAME.equals(intent.getAction())) {
            int notificationId = intent.getIntExtra(NotificationHelper.EXTRA_NOTIFICATION_ID, -1);
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(mContext);
            notificationManagerCompat.cancel(notificationId);

            // get data from notification which was sent
            //  via NotificationBuilder, which is used in NotificationHelper
            String positiveButtonDataJson = intent.getStringExtra(NotificationHelper.EXTRA_POSITIVE_ACTION_DATA_JSON);
            Gson gson = new Gson();
            PositiveButtonData positiveButtonData = gson.fromJson(positiveButtonDataJson, PositiveButtonData.class);
            String campaignId = intent.getStringExtra(NotificationHelper.EXTRA_CAMPAIGN_ID);
            // Only "WEBSITE" and "NAVIGATE" are acted on; for any other action the notification is
            // cancelled and nothing more happens.
            if ("WEBSITE".equals(positiveButtonData.getAction())) {
                locMarketingListener.openWebsite(campaignId, positiveButtonData.getWebsiteURL());
                CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(campaignId, MarketingEventType.VIEW_PUSH_NOTIFICATION, MarketingInteractionType.CLICK_VIEW_WEBSITE);
            } else if ("NAVIGATE".equals(positiveButtonData.getAction())) {
                List<HomeEntity> homeEntities = positiveButtonData.getHomeEntity();
                locMarketingListener.navigateToMap(campaignId, homeEntities);
                CalvitiaAnalyticsApi.getInstance().addMarketingAnalyticsEvent(campaignId, MarketingEventType.VIEW_PUSH_NOTIFICATION, MarketingInteractionType.CLICK_VIEW_MAP);
            }
        }
    }

    public void removeGeofenceEventListener(GeofenceEventListener geofenceEventListener) {
        geofenceEventListeners.remove(geofenceEventListener);
    }

    /**
     * Builds a new FeedsHelper on each call.
     */
    public void showFeeds(ViewGroup container, int propertyId) {
        new FeedsHelper(coreApi, notifyRepository).showFeeds(container, propertyId);
    }

    /**
     * Runs inside the repository callback and posts the dialog creation to the main looper; the
     * activity must be a FragmentActivity for the cast below.
     */
    public void showPopUpDialog(Activity activity, String campaignId) {
        notifyRepository.getCampaign(campaignId, (campaign) -> {
            if (campaign == null) {
                return;
            }
            if (!campaign.canShowNow()) {
                return;
            }

            PopUpNotifyHelper popUpNotifyHelper = new PopUpNotifyHelper(coreApi);
            PopupNotify popupNotify = popUpNotifyHelper.getPopupNotify(campaign);
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            FragmentManager fm = fragmentActivity.getSupportFragmentManager();
            // Stops if either dialog is already attached to the fragment manager, so a popup never
            // stacks on another popup or on the location option dialog.
            NotifyDialogFragment existingNotifyDialog = (NotifyDialogFragment) fm.findFragmentByTag(NotifyDialogFragment.TAG);
            LocationOptionDialog locationOptionDialog = (LocationOptionDialog) fm.findFragmentByTag(LocationOptionDialog.TAG);
            if (existingNotifyDialog != null) {
                return;
            }
            if (locationOptionDialog != null) {
                return;
            }
            if (popupNotify != null && !fragmentActivity.isFinishing()) {
                // Also checks this instance's own last dialog, in case it is still showing.
                if (notifyDialogFragment == null || notifyDialogFragment.getDialog() == null || !notifyDialogFragment.getDialog().isShowing()) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> {
                        notifyDialogFragment = NotifyDialogFragment.newInstance(mContext, popupNotify);
                        notifyDialogFragment.setListener(locMarketingListener);
                        notifyDialogFragment.show(fm, NotifyDialogFragment.TAG);
                        // The campaign is marked as shown only once the dialog has actually been
                        // shown on the main thread.
                        markAsShown(campaignId);
                    });
                }

            }
        });
    }

    /**
     * A null list gives an empty result at once, without calling the repository.
     */
    public void getFeedsAsync(List<Integer> propertyIds, int maxCount, Callback cb) {
        if (propertyIds == null) {
            cb.onFeedsResult(new ArrayList<>());
            return;
        }

        notifyRepository.getCampaigns(propertyIds, maxCount, (campaigns) -> {
            List<Feed> result = FeedsHelper.parseCampaignsToFeeds(campaigns, coreApi);
            cb.onFeedsResult(result);
        });
    }

    /**
     * Unlike the list overload, the repository call starts on the executor thread; the callback
     * then runs on whatever thread the repository uses.
     */
    public void getFeedsAsync(int propertyId, Callback callback) {
        getExecutorService().execute(() -> {
            notifyRepository.getCampaigns(propertyId, (campaigns) -> {
                List<Feed> result = FeedsHelper.parseCampaignsToFeeds(campaigns, coreApi);
                callback.onFeedsResult(result);
            });
        });
    }

    public interface Callback {
        void onFeedsResult(List<Feed> feeds);
    }

    public interface GeofenceEventListener {
        void onGeofenceEvent(int propertyId, String triggerId, String campaignId);
    }

    /**
     * LocMarketing operations listener
     */
    public interface LocMarketingListener {

        /**
         * Implement this method in host app to open navigation screen
         */
        void navigateToMap(String campaignId, List<HomeEntity> homeEntityList);

        /**
         * Implement this method in host app to open website
         */
        void openWebsite(String campaignId, String url);

        /**
         * Implement it to show the in-app notification bar
         *
         * @param campaign to show
         */
        void showInInAppNotificationBar(Campaign campaign);
    }

    /**
     * This class is a wrapper to have the three event values for marketing geofence event.
     */
    static class MarketingEvent {
        int propertyId;
        String triggerId;
        String campaignId;

        public MarketingEvent(int propertyId, String triggerId, String campaignId) {
            this.propertyId = propertyId;
            this.triggerId = triggerId;
            this.campaignId = campaignId;
        }

        /**
         * Compares the same three fields that hashCode uses, so contains on the notified-events
         * list finds repeats.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof MarketingEvent)) return false;
            MarketingEvent that = (MarketingEvent) o;
            return propertyId == that.propertyId &&
                    triggerId.equals(that.triggerId) &&
                    campaignId.equals(that.campaignId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(propertyId, triggerId, campaignId);
        }
    }


}
