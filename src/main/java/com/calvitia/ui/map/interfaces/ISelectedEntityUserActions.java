/*
 * Callback contract with two actions: a tag click, and adding an ItineraryStop.
 */
package com.calvitia.ui.map.interfaces;

import com.calvitia.ui.models.beans.map.ItineraryStop;

public interface ISelectedEntityUserActions {
    void onTagClicked();
    void onAddToItineraryClicked(ItineraryStop newItineraryStop);
}
