/*
 * Runs an Android lifecycle service that owns one CalvitiaPrivateApi instance, promotes itself to
 * the foreground with a notification and initializes the core off the caller's thread. Clients
 * bind to get the service through its Binder and then call init. init starts foreground mode,
 * queues initialization on a single-thread executor and schedules a recurring write of the current
 * time into SharedPreferences. The static lastActiveTimestampMs reads that value back so the
 * WorkManager workers can tell whether the service is still active. A Stop action on the
 * notification comes back through onStartCommand, cancels the periodic worker and ends the
 * process.
 */
package com.calvitia.positioning;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.lifecycle.LifecycleService;

import com.calvitia.positioning.core.utils.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Foreground service.
 */
public class CalvitiaForegroundService extends LifecycleService {

    /**
     * Foreground service that hosts CalvitiaPrivateApi, runs its init on a background thread and
     * records a last-active timestamp every ten minutes for the workers.
     */
    public final String TAG = CalvitiaForegroundService.class.getSimpleName();

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Members
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private final CalvitiaForegroundServiceBinder binder = new CalvitiaForegroundServiceBinder();
    /**
     * Protected so subclasses can supply their own instance through newInstanceCalvitiaPrivateApi;
     * the init task reads it on the executor thread.
     */
    protected CalvitiaPrivateApi calvitiaPrivateApi;
    /**
     * Both executors are created lazily by init and shut down in onDestroy, so an init after
     * shutdown builds fresh ones.
     */
    private ExecutorService executor;
    private ScheduledExecutorService scheduler;

    /**
     * The NotificationManager used to create and delete notifications.
     */
    private NotificationManager notificationManager;

    /**
     * The name of the {@link SharedPreferences} file and the key under which the service
     * periodically writes the timestamp of its last activity.
     */
    private static final String SHARED_PREF_FILE_NAME = "CalvitiaForegroundServicePref",
            KEY_LAST_ACTIVE_TIMESTAMP_MS = "LastActiveTimestampMs";


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Getters / Setters Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public CalvitiaPrivateApi getCalvitiaPrivateApi() {
        return calvitiaPrivateApi;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Service Lifecycle Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate() {
        super.onCreate();
        // Tears down any leftover instance before replacing it.
        if (calvitiaPrivateApi != null) {
            calvitiaPrivateApi.onDestroy();
            calvitiaPrivateApi = null;
        }
        calvitiaPrivateApi = newInstanceCalvitiaPrivateApi();
    }

    @Override
    public void onDestroy() {
        // shutdownNow interrupts a running init or timestamp task and drops queued ones; the core
        // is destroyed only after both executors have been told to stop.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        executor = null;

        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdownNow();
        }
        scheduler = null;

        if (calvitiaPrivateApi != null) {
            calvitiaPrivateApi.onDestroy();
        }
        calvitiaPrivateApi = null;

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // automatic service restart
            stopForeground(true);
            System.exit(0);
        } else {
            String action = intent.getAction();
            // Intents fired by the notification's Stop action carry this action; any other action
            // falls through to the default handling.
            if (STOP_SERVICE_ACTION.equals(action)) {
                calvitiaCoreStop();
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Cancels the notification and the unique periodic work so nothing restarts the core, then
     * leaves foreground mode and ends the whole process with System.exit.
     */
    private void calvitiaCoreStop() {
        if (notificationManager != null) {
            notificationManager.cancel(FOREGROUND_SERVICE_NOTIFICATION_ID);
        }
        CalvitiaCoreWorker.cancel(getApplicationContext());
        stopForeground(true);
        System.exit(0);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // LifecycleOwner overrides
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public IBinder onBind(Intent intent) {
        // Returns the local binder so a client in the same process can call
        // getCalvitiaForegroundService and then init.
        super.onBind(intent);
        return binder;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public void onPause() {
    }

    public void onResume() {
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////

    protected CalvitiaPrivateApi newInstanceCalvitiaPrivateApi() {
        return new CalvitiaPrivateApi(this);
    }

    /**
     * startForeground runs on the caller's thread before initialization is queued, so the
     * notification appears even while init is still running.
     */
    public void init(Context context, CoreApi.CoreInitCallback callback,
                     CalvitiaCoreDetail coreDetail) {

        // build notification and start in foreground
        Notification notification = createNotification(getApplicationContext(), coreDetail.getForegroundServiceDetails());
        startForeground(CalvitiaForegroundService.FOREGROUND_SERVICE_NOTIFICATION_ID, notification);
        if (executor == null|| executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(()-> initPrivateApi(context, coreDetail, callback));

        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }

        // An initial delay of 0 writes a timestamp at once, then again every 10 minutes. The
        // workers act only when the gap exceeds 10 whole minutes; for example, a value read back
        // 10 min 30 s after the write gives 10, so the worker skips init.
        scheduler.scheduleAtFixedRate(this::recordActiveTimestamp, 0, 10, TimeUnit.MINUTES);
    }


    private void initPrivateApi(Context context, CalvitiaCoreDetail coreDetail, CoreApi.CoreInitCallback callback) {

        // When the instance is null, as after onDestroy, init is skipped and the callback is never
        // called.
        if (calvitiaPrivateApi != null) {
            calvitiaPrivateApi.initializeCalvitiaPrivateApi(context, coreDetail, callback);
        }
    }

    private void recordActiveTimestamp() {
        SharedPreferences.Editor editor = getSharedPreferences(
                SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(KEY_LAST_ACTIVE_TIMESTAMP_MS, System.currentTimeMillis());
        // apply writes asynchronously, so the value may reach disk a moment after this returns;
        // the workers read it from the same preference file.
        editor.apply();
    }


    public static long lastActiveTimestampMs(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_FILE_NAME, Context.MODE_PRIVATE);
        // Returns 0 when nothing was ever written, so callers compute an age equal to the whole
        // epoch time and start the core.
        return sharedPreferences.getLong(KEY_LAST_ACTIVE_TIMESTAMP_MS, 0);
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Foreground Service Notification
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Returns the {@link Notification} used as the foreground service notification.
     */
    private Notification createNotification(Context context,
                                            CalvitiaForegroundServiceDetails details) {


        Notification.Builder builder;
        String channelId = "com.calvitia.positioning";
        // Notification channels exist from Android O on; earlier versions set low priority and
        // ongoing on the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CharSequence name = context.getString(R.string.channel_name_forground_service);
            NotificationChannel notificationChannel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            // The manager is only assigned on O and later, so calvitiaCoreStop cancels nothing on
            // older versions.
            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

            assert notificationManager != null;
            notificationManager.createNotificationChannel(notificationChannel);
            builder = new Notification.Builder(this, channelId)
                            .setCategory(Notification.CATEGORY_SERVICE);
        } else {
            // below version O
            builder = new Notification.Builder(this)
                            .setPriority(Notification.PRIORITY_LOW)
                            .setOngoing(true);
        }

        String contentTitle = getString(R.string.foreground_service_notification_title),
                contentText = getString(R.string.foreground_service_notification_content);
        Intent pendingIntentActivity =
                getPackageManager().getLaunchIntentForPackage(getPackageName());
        // getLaunchIntentForPackage can return null when the app has no launcher activity; the
        // content intent is then built from null unless the details replace it.
        if (pendingIntentActivity != null) {
            pendingIntentActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        int smallIconRes = 0;

        // Custom details override the icon, title and text by resource id. If no activity class
        // was set, Class.forName fails, the exception is logged and the launch intent is kept.
        if (details != null) {

            // replace vars from customized details...
            smallIconRes = details.getSmallIcon();
            contentText = context.getString(details.getContentText());
            contentTitle = context.getString(details.getContentTitle());

            try {

                pendingIntentActivity = new Intent(this, details.getActivityClass());
            } catch (Exception e) {
                Logger.wtf(e, "createForegroundServiceNotification: ");
            }
        }

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code 0 before
        // creating this one.
        int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                0, pendingIntentActivity, flags);

        // 0 means no icon was supplied, and a platform icon is then used instead.
        if (smallIconRes > 0) {
            builder.setSmallIcon(Icon.createWithResource(context, smallIconRes));
        } else {
            builder.setSmallIcon(Icon.createWithResource(context, android.R.drawable.ic_dialog_info));
        }
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setContentIntent(pendingIntent);

        // Construct action.
        Intent stopIntent = new Intent(this, CalvitiaForegroundService.class);
        // The action string ties this intent back to the STOP_SERVICE_ACTION check in
        // onStartCommand, which stops the core and the process.
        stopIntent.setAction(STOP_SERVICE_ACTION);
        flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent servicePendingIntent = PendingIntent.getService(this, 0, stopIntent, flags);
        Notification.Action action = new Notification.Action.Builder(Icon.createWithResource(context,
                android.R.drawable.ic_media_pause), context.getString(R.string.stop),
                servicePendingIntent).build();
        builder.addAction(action);

        return builder.build();
    }

    private static final String STOP_SERVICE_ACTION = "stopService";

    /**
     * The identifier for the notification displayed for the foreground service.
     */
    private static final int FOREGROUND_SERVICE_NOTIFICATION_ID = 148165;


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Inner Class
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public class CalvitiaForegroundServiceBinder extends Binder {
        /**
         * Returns the enclosing service instance, so this works only for clients bound from the
         * same process.
         */
        public CalvitiaForegroundService getCalvitiaForegroundService() {
            return CalvitiaForegroundService.this;
        }
    }
}
