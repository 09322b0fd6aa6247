package com.calvitia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.CalvitiaCoreApi;

import java.util.HashSet;
import java.util.Set;

public class CalvitiaBaseApplication extends Application {

    CoreApi coreApi;

    @Override
    public void onCreate() {
        super.onCreate();

        // Releases the CoreApi once the last activity has been destroyed
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            // Keyed by activity instance, so two live instances of one activity class count twice
            // and each destroy removes only its own entry.
            private final Set<Activity> activityNames = new HashSet<>();

            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activityNames.add(activity);
                int size = activityNames.size();
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
                activityNames.remove(activity);
                int size = activityNames.size();
                // The core API is destroyed only when no tracked activity remains and the activity
                // is not being recreated; a later getCoreApi call creates a fresh one.
                if (activityNames.isEmpty() && !activity.isChangingConfigurations() && coreApi != null) {
                    coreApi.onDestroy();
                    coreApi = null;
                }
            }
        });
    }

    /**
     * Succeeds only while no core API is held; a second call throws instead of replacing the
     * existing instance.
     */
    public void setCoreApi(CoreApi coreApi) throws Exception {
        if (this.coreApi != null) {
            throw new Exception("CoreApi is already initialized");
        }
        this.coreApi = coreApi;
    }

    /**
     * Lazily creates the core API on first use and reuses it until the last activity is destroyed.
     */
    public CoreApi getCoreApi(Context context) {
        if (this.coreApi == null) {
            this.coreApi = CalvitiaCoreApi.newInstance(context);
        }
        return this.coreApi;
    }
}
