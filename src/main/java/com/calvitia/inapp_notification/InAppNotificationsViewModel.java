package com.calvitia.inapp_notification;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * View model of the notification bar. The items live in the fragment's adapter, so there is no
 * state to set up here.
 */
public class InAppNotificationsViewModel extends AndroidViewModel {

    public InAppNotificationsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Does nothing, so calling it again has no effect.
     */
    void init() {
    }
}
