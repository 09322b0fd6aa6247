/*
 * Receives the MapPerspective and BaseMapStyle int values chosen in MapThemesPopup.
 */
package com.calvitia.ui.map;

public interface MapThemesPopupListener {
    void onMapPerspectiveSelected( int newPerspectiveValue );
    void onMapTypeSelected( int newMapTypeValue );
}
