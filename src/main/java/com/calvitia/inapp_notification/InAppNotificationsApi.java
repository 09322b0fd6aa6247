/*
 * Contract for adding a notification to the bar, at the front or the back, and for removing one by
 * id.
 */
package com.calvitia.inapp_notification;

import androidx.annotation.NonNull;

public interface InAppNotificationsApi {

    void showInInAppNotificationBar(@NonNull InAppNotification item, boolean first);
    public void removeFromInAppNotificationBar(@NonNull String id);
}
