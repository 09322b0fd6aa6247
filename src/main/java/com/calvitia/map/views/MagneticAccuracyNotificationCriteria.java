package com.calvitia.map.views;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class MagneticAccuracyNotificationCriteria {

    //region Accuracy
    /**
     * <p>Accuracy definition of {@link #ACCURACY_UNRELIABLE},
     * {@link #ACCURACY_LOW},
     * {@link #ACCURACY_MEDIUM}.
     * is equivalent to
     * {@link android.hardware.SensorManager#SENSOR_STATUS_UNRELIABLE SensorManager.SENSOR_STATUS_UNRELIABLE(0)},
     * {@link android.hardware.SensorManager#SENSOR_STATUS_ACCURACY_LOW SensorManager.SENSOR_STATUS_ACCURACY_LOW(1)},
     * {@link android.hardware.SensorManager#SENSOR_STATUS_ACCURACY_MEDIUM SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM(2)}</p>
     */
    public static final int ACCURACY_UNRELIABLE = 0;

    /**
     * <p>Accuracy definition of {@link #ACCURACY_UNRELIABLE},
     * {@link #ACCURACY_LOW},
     * {@link #ACCURACY_MEDIUM}.
     * is equivalent to
     * {@link android.hardware.SensorManager#SENSOR_STATUS_UNRELIABLE SensorManager.SENSOR_STATUS_UNRELIABLE(0)},
     * {@link android.hardware.SensorManager#SENSOR_STATUS_ACCURACY_LOW SensorManager.SENSOR_STATUS_ACCURACY_LOW(1)},
     * {@link android.hardware.SensorManager#SENSOR_STATUS_ACCURACY_MEDIUM SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM(2)}</p>
     */
    public static final int ACCURACY_LOW = 1;

    /**
     * <p>Accuracy definition of {@link #ACCURACY_UNRELIABLE},
     * {@link #ACCURACY_LOW},
     * {@link #ACCURACY_MEDIUM}.
     * is equivalent to
     * {@link android.hardware.SensorManager#SENSOR_STATUS_UNRELIABLE SensorManager.SENSOR_STATUS_UNRELIABLE(0)},
     * {@link android.hardware.SensorManager#SENSOR_STATUS_ACCURACY_LOW SensorManager.SENSOR_STATUS_ACCURACY_LOW(1)},
     * {@link android.hardware.SensorManager#SENSOR_STATUS_ACCURACY_MEDIUM SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM(2)}</p>
     */
    public static final int ACCURACY_MEDIUM = 2;

    /**
     * <p>Accuracy definition of {@link #ACCURACY_UNRELIABLE},
     * {@link #ACCURACY_LOW},
     * {@link #ACCURACY_MEDIUM}.
     * is equivalent to
     * {@link android.hardware.SensorManager#SENSOR_STATUS_UNRELIABLE SensorManager.SENSOR_STATUS_UNRELIABLE(0)},
     * {@link android.hardware.SensorManager#SENSOR_STATUS_ACCURACY_LOW SensorManager.SENSOR_STATUS_ACCURACY_LOW(1)},
     * {@link android.hardware.SensorManager#SENSOR_STATUS_ACCURACY_MEDIUM SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM(2)}</p>
     */
    public static final int ACCURACY_HIGH = 3;

    /**
     * Values follow the SensorManager status codes 0 to 3, so raw sensor accuracy can be passed in
     * directly.
     */
    @IntDef(
            value = {
                    ACCURACY_UNRELIABLE,
                    ACCURACY_LOW,
                    ACCURACY_MEDIUM,
                    ACCURACY_HIGH
            },
            flag = true
    )

    @Retention(RetentionPolicy.SOURCE)
    public @interface Accuracy {
    }

    //endregion Accuracy
    //region frequency

    /**
     * <p>Dialog should be shown once, on first evaluation.</p>
     */
    public static final int DIALOG_SHOW_ONCE = 0;

    /**
     * <p>Dialog should be shown on every evaluation.</p>
     */
    public static final int DIALOG_SHOW_ALWAYS = 10;

    /**
     * <p>Dialog should never be shown on any evaluation.</p>
     */
    public static final int DIALOG_SHOW_NEVER = 20;

    @IntDef(
            value = {
                DIALOG_SHOW_ONCE,
                DIALOG_SHOW_ALWAYS,
                DIALOG_SHOW_NEVER
            },
            flag = true
    )

    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogFrequency {
    }

    /**
     * <p>Top bar should be shown on every evaluation
     * <b>only</b> if dialog is not also shown.</p>
     */
    public static final int TOP_BAR_SHOW_WHEN_NO_DIALOG = 0;

    /**
     * <p>Top bar should be shown on every evaluation.</p>
     */
    public static final int TOP_BAR_SHOW_ALWAYS = 10;

    /**
     * <p>Top bar should never be shown on any evaluation.</p>
     */
    public static final int TOP_BAR_SHOW_NEVER = 20;

    @IntDef(
            value = {
                TOP_BAR_SHOW_WHEN_NO_DIALOG,
                TOP_BAR_SHOW_ALWAYS,
                TOP_BAR_SHOW_NEVER
            },
            flag = true
    )

    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationBarFrequency {
    }

    //endregion
    //region Display Type

    /**
     * This accuracy should not be displayed at all
     */
    public static final int DISPLAY_TYPE_NONE = 30;

    /**
     * This accuracy should be displayed in a dialog
     */
    public static final int DISPLAY_TYPE_DIALOG = 10;

    /**
     * This accuracy should be displayed in a top bar
     */
    public static final int DISPLAY_TYPE_TOP_BAR = 20;

    /**
     * This accuracy should be displayed in a dialog and top bar
     */
    public static final int DISPLAY_TYPE_BOTH_DIALOG_AND_TOP_BAR = 40;

    /**
     * DISPLAY_TYPE_BOTH_DIALOG_AND_TOP_BAR is absent here, but shouldShowDialog and
     * shouldShowTopBar both accept it.
     */
    @IntDef(
            value = {
                DISPLAY_TYPE_DIALOG,
                DISPLAY_TYPE_TOP_BAR,
                DISPLAY_TYPE_NONE
            },
            flag = true
    )

    @Retention(RetentionPolicy.SOURCE)
    public @interface DisplayType {
    }

    //endregion Display Type
    private static boolean dialogShown;
    /**
     * Starts as DIALOG_SHOW_ONCE; with the constructor's defaults no accuracy maps to a dialog
     * type, so no dialog appears unless the Builder changes a mapping.
     */
    private int dialogDisplayFrequency = DIALOG_SHOW_ONCE;
    private int notificationBarDisplayFrequency = TOP_BAR_SHOW_WHEN_NO_DIALOG;
    /**
     * Maps each accuracy level to its display type; a level with no entry is treated as
     * DISPLAY_TYPE_NONE and shows nothing.
     */
    private final Map<Integer, Integer> accuracyDisplayTypes = new HashMap<>();

    public MagneticAccuracyNotificationCriteria() {
        // high accuracy is not displayed; lower levels go to the top bar
        accuracyDisplayTypes.put(ACCURACY_HIGH, DISPLAY_TYPE_NONE);
        accuracyDisplayTypes.put(ACCURACY_MEDIUM, DISPLAY_TYPE_TOP_BAR);
        accuracyDisplayTypes.put(ACCURACY_LOW, DISPLAY_TYPE_TOP_BAR);
        accuracyDisplayTypes.put(ACCURACY_UNRELIABLE, DISPLAY_TYPE_TOP_BAR);
    }

    public int getDialogDisplayFrequency() {
        return dialogDisplayFrequency;
    }

    public int getNotificationBarDisplayFrequency() {
        return notificationBarDisplayFrequency;
    }

    static void markDialogShown() {
        dialogShown = true;
    }

    /**
     * Returns the mapped type, or DISPLAY_TYPE_NONE when no mapping exists for the given accuracy.
     */
    public int getDisplayType(@Accuracy int accuracy) {
        Integer value = accuracyDisplayTypes.get(accuracy);
        return value != null
                ? value
                : DISPLAY_TYPE_NONE;
    }

    final boolean shouldShowTopBar(@Accuracy int accuracy) {
        Integer value = accuracyDisplayTypes.get(accuracy);
        if (value == null) {
            return false;
        }
        // DISPLAY_TYPE_DIALOG and DISPLAY_TYPE_NONE both fail this test; only the two types that
        // include the top bar pass.
        boolean valueAllowsDisplay =
                value == DISPLAY_TYPE_TOP_BAR
                        || value == DISPLAY_TYPE_BOTH_DIALOG_AND_TOP_BAR;
        switch (notificationBarDisplayFrequency) {
            case TOP_BAR_SHOW_ALWAYS: {
                return valueAllowsDisplay;
            }
            case TOP_BAR_SHOW_WHEN_NO_DIALOG: {
                // Checks the dialog first, so with the default frequency an accuracy that maps to
                // both dialog and top bar shows only the dialog until it is marked shown, then
                // only the top bar.
                return valueAllowsDisplay && !shouldShowDialog(accuracy);
            }
            // Covers TOP_BAR_SHOW_NEVER and any value outside the three frequency constants, so an
            // unknown frequency hides the top bar.
            default: {
                return false;
            }
        }
    }

    final boolean shouldShowDialog(@Accuracy int accuracy) {
        Integer value = accuracyDisplayTypes.get(accuracy);
        if (value == null) {
            return false;
        }
        boolean valueAllowsDisplay =
                value == DISPLAY_TYPE_BOTH_DIALOG_AND_TOP_BAR
                        || value == DISPLAY_TYPE_DIALOG;
        switch (dialogDisplayFrequency) {
            case DIALOG_SHOW_ALWAYS: {
                return valueAllowsDisplay;
            }
            case DIALOG_SHOW_ONCE: {
                // Once markDialogShown has run, this case stays false for all later evaluations,
                // whatever the accuracy.
                return valueAllowsDisplay && !dialogShown;
            }
            // Covers DIALOG_SHOW_NEVER and any unknown frequency value, which all suppress the
            // dialog.
            default: {
                return false;
            }
        }
    }

    public static class Builder {

        private final MagneticAccuracyNotificationCriteria criteria;

        /**
         * Start a new builder.
         */
        public Builder() {
            criteria = new MagneticAccuracyNotificationCriteria();
        }

        /**
         * @param dialogDisplayFrequency Indicate how often the dialog should be shown.
         */
        public Builder setDialogDisplayFrequency(@DialogFrequency int dialogDisplayFrequency) {
            criteria.dialogDisplayFrequency = dialogDisplayFrequency;
            return this;
        }

        /**
         * @param notificationBarDisplayFrequency Indicate how often the notification bar should be shown.
         */
        public Builder setNotificationBarDisplayFrequency(@NotificationBarFrequency int notificationBarDisplayFrequency) {
            criteria.notificationBarDisplayFrequency = notificationBarDisplayFrequency;
            return this;
        }

        /**
         * @param accuracy    The accuracy level that determines which display type to show.
         * @param displayType The notification type to display when accuracy level is reached.
         */
        public Builder setAccuracyDisplayType(@Accuracy int accuracy, @DisplayType int displayType) {
            // Replaces any earlier or default mapping for the same accuracy, since the map holds
            // one type per key.
            criteria.accuracyDisplayTypes.put(accuracy, displayType);
            return this;
        }

        /**
         * Build the Criteria object with the values the builder holds.
         */
        public MagneticAccuracyNotificationCriteria build() {
            // Returns the same instance each time, so setter calls made after build also change
            // criteria that were already built.
            return criteria;
        }
    }

}
