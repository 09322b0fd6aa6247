package com.calvitia.ui.utils.notifiers.interfaces;

import com.calvitia.ui.utils.notifiers.CalvitiaAppNotification;

/**
 * Receiver for CalvitiaAppNotification posts, always called on the main thread.
 */
public interface OnAppNotifiedListener {
    void onAppNotified(CalvitiaAppNotification.Type type);
}
