/*
 * Adapts a stored scheduled alert to the in-app notification interface. The stored json is parsed
 * once, in the constructor, into an alert model, and the title and HTML message are read from that
 * model. The id comes from the stored alertId rather than from the parsed JSON.
 */
package com.calvitia.alerts;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.Gson;
import com.calvitia.alerts.datasource.local.ScheduledAlert;
import com.calvitia.alerts.datasource.remote.AlertsResponse;
import com.calvitia.inapp_notification.InAppNotification;

public class ScheduledAlertNotification implements InAppNotification {
    
    private final ScheduledAlert scheduledAlert;
    private final AlertsResponse.Alert alert;
    private final boolean autoDismiss;

    public ScheduledAlertNotification(
            ScheduledAlert scheduledAlert,
            boolean autoDismiss
    ) {
        this.scheduledAlert = scheduledAlert;
        // The JSON is parsed eagerly, so malformed JSON makes Gson throw JsonSyntaxException from
        // this constructor.
        this.alert = new Gson().fromJson(
                scheduledAlert.json,
                AlertsResponse.Alert.class
        );
        this.autoDismiss = autoDismiss;
    }

    @Override
    public String getId() {
        return scheduledAlert.alertId;
    }

    @Override
    public String getLogoUrl() {
        return null;
    }

    @Override
    public int getFallbackLogoDrawableResource() {
        return R.drawable.ic_alert_colored;
    }

    @Override
    public String getTitle() {
        return alert.getLocalizedName();
    }

    @Override
    public Spanned getSubtitle() {
        // The localized message is treated as HTML in legacy mode, the same way as
        // EmergencyAlertNotification.
        return Html.fromHtml(
                alert.getLocalizedMessage(),
                Html.FROM_HTML_MODE_LEGACY
        );
    }

    @Override
    public boolean autoDismiss() {
        return autoDismiss;
    }

    @Override
    public String getItemType() {
        // Shares the "alert" item type with emergency alerts.
        return "alert";
    }
}
