package com.calvitia.alerts.services;

import androidx.annotation.NonNull;

import com.calvitia.positioning.core.network.PostFirebaseToken;

/**
 * The app's messaging service (manifest entry with the com.google.firebase.MESSAGING_EVENT
 * filter): emergency alert pushes are handled by the base class, and each new token is posted to
 * the server the same way AlertsManager.sendFirebaseTokenForEmergencyAlerts does.
 */
public class DefaultEmergencyAlertsFirebaseMessagingService extends EmergencyAlertsFirebaseMessagingService {

    /**
     * Called on each token change; only the application context is passed on, never the service
     * itself.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        new PostFirebaseToken(getApplicationContext()).sendToServer(token);
    }
}
