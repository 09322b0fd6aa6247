/*
 * Callback that receives a new height value for the map's top notification bar.
 */
package com.calvitia.map.listeners;

public interface MapTopNotificationBarHeightListener {
    void onMapTopNotificationBarHeightChange(int height);
}
