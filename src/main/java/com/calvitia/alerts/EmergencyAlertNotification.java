/*
 * Adapts an emergency alert from the remote response to the in-app notification interface. The id,
 * title and HTML message are read from the alert on each call, and fixed values are used for the
 * logo and item type.
 */
package com.calvitia.alerts;

import android.text.Html;
import android.text.Spanned;

import com.calvitia.alerts.datasource.remote.EmergencyAlertsResponse;
import com.calvitia.inapp_notification.InAppNotification;

public class EmergencyAlertNotification implements InAppNotification {

    private final EmergencyAlertsResponse.EmergencyAlert emergencyAlert;
    private final boolean autoDismiss;

    public EmergencyAlertNotification(
            EmergencyAlertsResponse.EmergencyAlert emergencyAlert,
            boolean autoDismiss
    ) {
        this.emergencyAlert = emergencyAlert;
        this.autoDismiss = autoDismiss;
    }

    @Override
    public String getId() {
        return emergencyAlert.getId();
    }

    @Override
    public String getLogoUrl() {
        // No logo URL is given; a drawable resource is offered instead through
        // getFallbackLogoDrawableResource.
        return null;
    }

    @Override
    public int getFallbackLogoDrawableResource() {
        return R.drawable.ic_alert_colored;
    }

    @Override
    public String getTitle() {
        return emergencyAlert.getLocalizedName();
    }

    @Override
    public Spanned getSubtitle() {
        // The localized message is treated as HTML. FROM_HTML_MODE_LEGACY separates block elements
        // with two newlines.
        return Html.fromHtml(
                emergencyAlert.getLocalizedMessage(), Html.FROM_HTML_MODE_LEGACY
        );
    }

    @Override
    public boolean autoDismiss() {
        return autoDismiss;
    }

    @Override
    public String getItemType() {
        // Uses the same item type string as ScheduledAlertNotification, so both kinds are reported
        // as alerts.
        return "alert";
    }

    public EmergencyAlertsResponse.EmergencyAlert getEmergencyAlert() {
        return emergencyAlert;
    }
}
