/*
 * Callback interface with one method that receives the position of a clicked item.
 */
package com.calvitia.ui.map;

public interface MapThemesPopupFloatingListener {
    void onItemClicked(int itemPosition);
}
