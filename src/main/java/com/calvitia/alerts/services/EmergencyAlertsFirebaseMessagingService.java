/*
 * Firebase messaging service that turns data-only pushes into emergency alert handling. Each
 * message's AlertJsonData entry is parsed into an emergency alert, and its Status entry decides
 * the action: ACTIVATED shows an in-app notification when the app was last in the foreground and a
 * system notification otherwise, while DEACTIVATED cancels that alert's system notification and,
 * in the foreground, posts the alert id for in-app removal. System notifications are keyed by
 * alert id as tag plus one fixed numeric id, so posting and removing stay paired.
 */
package com.calvitia.alerts.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.calvitia.alerts.EmergencyAlertNotification;
import com.calvitia.alerts.R;
import com.calvitia.alerts.datasource.remote.EmergencyAlertsResponse;
import com.calvitia.positioning.cppObjects.modules.background.CalvitiaBackgroundManager;

import java.util.Map;

@SuppressWarnings("unused")
public abstract class EmergencyAlertsFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Extra key under which the raw alert JSON is passed to the launched activity; it matches the
     * data key the payload is read from.
     */
    public static final String EXTRA_ALERT_JSON_DATA = "AlertJsonData";

    private NotificationManager notificationManager;

    private final String E_CHANNEL_ID = "EMERGENCY_ALERTS";
    private final String E_CHANNEL_NAME = "Emergency Alerts";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once per service instance before any message arrives; showEmergencyNotification
        // posts through it.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static final int NOT_PROVIDED_NOTIFICATION_ID = 15675;
    private static final String NOT_PROVIDED_NOTIFICATION_TAG = "";

    /**
     * Called after FCM provider generates new token
     *
     * @param token Generated token
     */
    @Override
    public abstract void onNewToken(@NonNull String token);

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        doOnMessageReceived(remoteMessage);
    }

    /**
     * Creating notification if needed inside onMessageReceived
     *
     * @param title   Title of the alert
     * @param message Message of the alert
     * @param intent (with extra 'EXTRA_ALERT_JSON_DATA') Activity will be run on notification clicked
     * @return Customized notification or null if nothing is configured.
     */
    public Notification onCreateNotification(String title, String message, Intent intent) {
        return null;
    }

    private Notification createNotification(String channelId, String title, String message, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // IMMUTABLE is required for PendingIntents from Android 12 on, and ONE_SHOT lets the
        // intent be sent only once.
        final int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        final PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, flags);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        return new NotificationCompat
                .Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_default_notification_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(contentIntent)
                .build();
    }

    private void doOnMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data != null) {
            data.forEach((key, value) -> {
            });
        }
        // Only data-only messages are handled here; messages carrying a notification payload go to
        // the default Firebase handling.
        if (remoteMessage.getNotification() == null) {
            Gson gson = new Gson();
            Map<String, String> dataMap = remoteMessage.getData();
            String emergencyAlertPayloadDataStr = dataMap.get("AlertJsonData");

            try {
                // Gson returns null for a missing AlertJsonData entry, which ends handling;
                // malformed JSON throws JsonSyntaxException, which is caught below and also drops
                // the message.
                EmergencyAlertsResponse.EmergencyAlert emergencyAlert = gson.fromJson(emergencyAlertPayloadDataStr, EmergencyAlertsResponse.EmergencyAlert.class);
                if (emergencyAlert == null) {
                    return;
                }
                PackageManager packageManager = getApplicationContext().getPackageManager();
                // Launch intent of this app; for EMERGENCY_ALERT messages it also carries the raw
                // JSON and a deep-link URI built from the short app name and the alert id.
                Intent intent = packageManager.getLaunchIntentForPackage(getPackageName());
                String alertType = dataMap.get("AlertType");
                if ("EMERGENCY_ALERT".equalsIgnoreCase(alertType)) {
                    intent.putExtra(EXTRA_ALERT_JSON_DATA, emergencyAlertPayloadDataStr);
                    intent.setData(Uri.parse("https://share.alerts.example/deeplink/" + createSimpleAppNameForDeeplink(getApplicationContext().getPackageName()) + "/alerts/emergency_alert?id=" + emergencyAlert.getId()));
                }

                String status = dataMap.get("Status");
                // The last known app state picks between an in-app and a system notification;
                // statuses other than ACTIVATED and DEACTIVATED do nothing.
                CalvitiaBackgroundManager.LastKnownState lastKnownState = CalvitiaBackgroundManager.getInstance().getLastKnownState();
                if ("DEACTIVATED".equalsIgnoreCase(status)) {
                    // Cancels by alert id as tag plus the fixed id, matching how
                    // showEmergencyNotification posted it.
                    removeNotification(emergencyAlert.getId());
                    if (lastKnownState == CalvitiaBackgroundManager.LastKnownState.FOREGROUND) {
                        InAppNotificationLiveDatas.DeactivatedLiveData.getInstance().post(emergencyAlert.getId());
                    }
                } else if ("ACTIVATED".equalsIgnoreCase(status)) {
                    if (lastKnownState == CalvitiaBackgroundManager.LastKnownState.FOREGROUND) {
                        EmergencyAlertNotification emergencyAlertNotification = new EmergencyAlertNotification(emergencyAlert, false);
                        InAppNotificationLiveDatas.ActivatedLiveData.getInstance().post(emergencyAlertNotification);
                    } else {
                        showEmergencyNotification(emergencyAlert.getId(), emergencyAlert.getLocalizedName(), emergencyAlert.getLocalizedMessage(), intent);
                    }
                }
            } catch (JsonSyntaxException ignored) {
            }
        } else {
            super.onMessageReceived(remoteMessage);
        }
    }

    private String createSimpleAppNameForDeeplink(String packageName) {
        // Lowercases only for matching; known package names map to short deep-link names, and any
        // other name is returned as given with its original case, e.g. Com.Example.App comes back
        // unchanged.
        String str = packageName.toLowerCase();
        switch (str) {
            case "com.calvitia.demo":
                return "sandbox";
            case "com.calvitia.fifaqatarnavigate":
                return "fifaqatarnavigate";
            case "com.calvitia.campusgo":
                return "campusgo";
            case "com.calvitia.stclairhealth":
                return "stclair";
            case "com.calvitia.ikea":
                return "calvitia_ikea";
            case "com.mall.mapp":
                return "mallmapp";
            default:
                return packageName;
        }
    }

    protected void showEmergencyNotification(String alertId, String title, String message, Intent intent) {
        // A subclass's own notification takes precedence; only when it returns null are the
        // default channel and notification built.
        Notification notification = onCreateNotification(title, message, intent);
        if (notification == null) {
            // Create notification channel only for Oreo and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from API 26, and a notification there must name an existing
                // channel, so the channel is created with high importance before posting.
                final NotificationChannel channel = new NotificationChannel(E_CHANNEL_ID, E_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(channel);
            }
            notification = createNotification(E_CHANNEL_ID, title, message, intent);
        }
        try {
            // Using the alert id as tag with one shared numeric id gives each alert its own slot,
            // so a repeat for the same id replaces the earlier notification; failures to post are
            // swallowed.
            notificationManager.notify(alertId, NOT_PROVIDED_NOTIFICATION_ID, notification);
        } catch (Exception ignored) {
        }
    }

    protected void removeNotification(String alertId) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(alertId, NOT_PROVIDED_NOTIFICATION_ID);
    }

    /**
     * Cancels a notification posted under the fixed tag constant with the given numeric id, rather
     * than under an alert id tag.
     */
    protected void removeNotification(int legacyNotificationId) {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOT_PROVIDED_NOTIFICATION_TAG, legacyNotificationId);
    }



}
