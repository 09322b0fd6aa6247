/*
 * Callbacks that add, remove, show or hide a CustomMapWidget identified by a string key.
 */
package com.calvitia.ui.mapwidget;

public interface CalvitiaDevelopListener {
    void injectCustomMapView(String key, CustomMapWidget customMapWidget);
    void removeCustomMapView(String key);
    void showCustomMapView(String key);
    void hideCustomMapView(String key);

}
