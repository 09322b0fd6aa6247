/*
 * Callback contract with three no-argument hooks for down, up and cancel actions.
 */
package com.calvitia.ui.map.interfaces;

public interface OnMarkerEventListener {
    void onActionDown();
    void onActionUp();
    void onActionCancel();
}
