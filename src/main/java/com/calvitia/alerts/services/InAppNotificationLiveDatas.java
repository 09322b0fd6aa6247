/*
 * Holds two app-wide LiveData channels, one carrying newly activated in-app notifications and one
 * carrying ids of deactivated alerts; the messaging service posts to them while the app is in the
 * foreground, and each value is wrapped in a ConsumableEvents event.
 */
package com.calvitia.alerts.services;

import androidx.lifecycle.LiveData;

import com.calvitia.inapp_notification.InAppNotification;
import com.calvitia.positioning.ConsumableEvents;

@SuppressWarnings("WeakerAccess")
public class InAppNotificationLiveDatas {

    private InAppNotificationLiveDatas() {
    }

    public static class ActivatedLiveData extends LiveData<ConsumableEvents.Event<InAppNotification>> {

        private static ActivatedLiveData instance;

        private ActivatedLiveData() {
        }

        /**
         * Lazily creates the single instance; synchronization keeps two threads from creating
         * separate instances that posters and observers would not share.
         */
        public static synchronized ActivatedLiveData getInstance() {
            if (instance == null) {
                instance = new ActivatedLiveData();
            }
            return instance;
        }

        public void post(InAppNotification inAppNotification) {
            // postValue may be called from any thread and delivers on the main thread; if several
            // posts land before delivery, only the last one reaches observers.
            postValue(new ConsumableEvents.Event<>(inAppNotification));
        }

    }


    public static class DeactivatedLiveData extends LiveData<ConsumableEvents.Event<String>> {

        private static DeactivatedLiveData instance;

        private DeactivatedLiveData() {
        }

        public static synchronized DeactivatedLiveData getInstance() {
            if (instance == null) {
                instance = new DeactivatedLiveData();
            }
            return instance;
        }

        public void post(String emergencyAlertId) {
            postValue(new ConsumableEvents.Event<>(emergencyAlertId));
        }

    }

}
