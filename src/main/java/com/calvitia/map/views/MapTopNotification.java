/*
 * Plain holder for one top-of-map notification: an int type, a message, and two flags that decide
 * whether the info and dismiss controls appear. The fields are public as well as reachable through
 * setters, so any holder can change them after construction. getDebugMessage turns the type into a
 * fixed label for logging.
 */
package com.calvitia.map.views;

public class MapTopNotification {
    public int notificationType;
    public String notificationMessage;
    public boolean isInfoAvailable;
    public boolean isDismissible;

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }

    public void setNotificationMessage(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public boolean isInfoAvailable() {
        return isInfoAvailable;
    }

    public void setInfoAvailable(boolean infoAvailable) {
        isInfoAvailable = infoAvailable;
    }

    public boolean isDismissible() {
        return isDismissible;
    }

    public void setDismissible(boolean dismissible) {
        isDismissible = dismissible;
    }

    public MapTopNotification(int notificationType, String notificationMessage, boolean isInfoAvailable, boolean isDismissible) {
        this.notificationType = notificationType;
        this.notificationMessage = notificationMessage;
        this.isInfoAvailable = isInfoAvailable;
        this.isDismissible = isDismissible;
    }

    public String getDebugMessage() {
        StringBuilder stringBuilder = new StringBuilder();

        // Case labels must be distinct compile-time constants, so the BaseMapFragment type codes
        // have to stay constant and unique for this switch to compile.
        switch(notificationType){
            case BaseMapFragment.TOP_NOTIFICATION_TYPE_UNRELIABLE_DATA_ERROR:
                stringBuilder.append("UNRELIABLE_DATA_ERROR");
                break;

            case BaseMapFragment.TOP_NOTIFICATION_TYPE_SDK_CONFIG_ALWAYS_ERROR:
                stringBuilder.append("SDK_CONFIG_ALWAYS_ERROR");
                break;

            case BaseMapFragment.TOP_NOTIFICATION_TYPE_MISSING_SENSOR_WARNING:
                stringBuilder.append("MISSING_SENSOR_WARNING");
                break;

            case BaseMapFragment.TOP_NOTIFICATION_TYPE_WIFI_THROTTLING_WARNING:
                stringBuilder.append("WIFI_THROTTLING_WARNING");
                break;

            case BaseMapFragment.TOP_NOTIFICATION_TYPE_COMPASS_ACCURACY_WARNING:
                stringBuilder.append("COMPASS_ACCURACY_WARNING");
                break;

            case BaseMapFragment.TOP_NOTIFICATION_TYPE_MISSING_SENSORS_ERROR:
                stringBuilder.append("MISSING_SENSORS_ERROR");
                break;

            default:
                // Any unlisted code falls to UNKNOWN, so a type added elsewhere still produces a
                // message.
                stringBuilder.append("UNKNOWN");
                break;
        }
        // Yields text like "WIFI_THROTTLING_WARNING - Scans limited"; a null message is appended
        // as the word null.
        stringBuilder.append(" - ").append(notificationMessage);

        return stringBuilder.toString();
    }
}
