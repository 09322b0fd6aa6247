/*
 * Holds the SDK start-up settings in a single static slot: the foreground service notification
 * details, an optional simulator path and a walk speed multiplier. A Builder either creates a
 * fresh instance or edits an existing one in place. build returns that same object without storing
 * it, so callers must pass it to set before get can return it.
 */
package com.calvitia.positioning;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;

import java.util.List;

public class CalvitiaCoreDetail {
    private static CalvitiaCoreDetail instance;
    private CalvitiaForegroundServiceDetails foregroundServiceDetails;
    private List<MercatorZone> simulatorUserPath;
    /**
     * Defaults to 1.0f, so simulator walking speed is left unscaled unless the builder sets
     * another value.
     */
    private float simulatorWalkSpeedMultiplier = 1.0f;

    /**
     * The context is not used; only the default notification details are created here.
     */
    private CalvitiaCoreDetail(Context context) {
        foregroundServiceDetails = createDefaultNotificationDetail();
    }

    /**
     * Returns null until set has been called.
     */
    public static CalvitiaCoreDetail get() {
        return instance;
    }

    public static void set(CalvitiaCoreDetail calvitiaCoreDetail) {
        instance = calvitiaCoreDetail;
    }

    private CalvitiaForegroundServiceDetails createDefaultNotificationDetail() {
        return new CalvitiaForegroundServiceDetails(
                R.drawable.ic_default_notification_icon,
                R.string.foreground_service_notification_title,
                R.string.foreground_service_notification_content
        );

    }

    public CalvitiaForegroundServiceDetails getForegroundServiceDetails() {
        return this.foregroundServiceDetails;
    }

    public List<MercatorZone> getSimulatorUserPath() {
        return simulatorUserPath;
    }

    public float getSimulatorWalkSpeedMultiplier() {
        return simulatorWalkSpeedMultiplier;
    }

    public static class Builder {
        private CalvitiaCoreDetail details;

        public Builder(Context context) {
            this.details = new CalvitiaCoreDetail(context);
        }

        /**
         * The setters change the given object itself, so editing the instance returned by get
         * changes the live settings at once.
         */
        public Builder(CalvitiaCoreDetail calvitiaCoreDetail) {
            this.details = calvitiaCoreDetail;
        }

        public Builder setForegroundServiceDetails(CalvitiaForegroundServiceDetails details) {
            this.details.foregroundServiceDetails = details;
            return this;
        }

        public Builder setSimulatorUserPath(List<MercatorZone> simulatorUserPath) {
            this.details.simulatorUserPath = simulatorUserPath;
            return this;
        }

        public Builder setSimulatorWalkSpeedMultiplier(float simulatorSpeed) {
            this.details.simulatorWalkSpeedMultiplier = simulatorSpeed;
            return this;
        }

        /**
         * Writes onto whichever notification details the builder holds now, so call it after
         * setForegroundServiceDetails; a later replacement drops the activity class, and a null
         * replacement makes this throw.
         */
        public Builder setActivityName(Class<? extends AppCompatActivity> activityName) {
            this.details.foregroundServiceDetails.setActivityClass(activityName);
            return this;
        }


        public CalvitiaCoreDetail build() {
            return details;
        }
    }
}
