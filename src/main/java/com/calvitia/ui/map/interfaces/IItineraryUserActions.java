/*
 * Callback contract for itinerary actions: opening route options, a destination search for a stop
 * at a given position, swapping items, two tag operations, and stop removal.
 */
package com.calvitia.ui.map.interfaces;

import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.models.beans.map.ItineraryStop;

public interface IItineraryUserActions {
    void onRouteOptionsButtonClicked();
    void showChooseDestinationSearchDialogFragment(ItineraryStop stop, int position);
    void onSwapItineraryItemsClicked();
    void addTagToItinerary(Tag tag);
    void setStartTagToItinerary(Tag tag);
    void onStopRemoved(ItineraryStop stop);
}
