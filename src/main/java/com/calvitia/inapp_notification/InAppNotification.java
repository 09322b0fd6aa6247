package com.calvitia.inapp_notification;

import android.text.Spanned;

/**
 * One page of the in-app notification bar (an alert or a campaign); items are told apart by id.
 */
public interface InAppNotification {

    String getId();

    String getLogoUrl();

    int getFallbackLogoDrawableResource();

    String getTitle();

    Spanned getSubtitle();

    boolean autoDismiss();

    String getItemType();

    /**
     * Short description of the item for logs, e.g. "alert:42 Fire drill".
     */
    default String asString() {
        // String concatenation writes a null type, id or title as the text "null".
        return getItemType() + ":" + getId() + " " + getTitle();
    }
}
