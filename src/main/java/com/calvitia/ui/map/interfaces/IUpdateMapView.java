/*
 * Callback contract that takes an integer visibility value for two separate views.
 */
package com.calvitia.ui.map.interfaces;

public interface IUpdateMapView {
    void setMapUIViewVisibility(int visibility);
    void setMapViewVisibility(int visibility);
}
