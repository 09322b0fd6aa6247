/*
 * Receives nearby-entity lists from positioning for the map fragment. A null list is ignored.
 * Otherwise MapFragment.handleNearbyEntityList gets the list, and if it returns false, the
 * fragment's pick-a-place handling runs instead.
 */
package com.calvitia.ui.map;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.calvitia.corepositioning.cppObjects.swig.SelectNearbyEntityList;
import com.calvitia.positioning.interfaces.SelectNearbyEntityListCallback;

final class NearbyEntityListCallback extends SelectNearbyEntityListCallback {

    final MapFragment mapFragment;

    /**
     * The lifecycle owner goes straight to the SelectNearbyEntityListCallback superclass.
     */
    NearbyEntityListCallback(MapFragment mapFragment, @NonNull LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.mapFragment = mapFragment;
    }

    @Override
    public void selectNearByEntity(final SelectNearbyEntityList nearbyEntityList) {

        if(nearbyEntityList == null)
            return;

        final boolean handled = MapFragment.handleNearbyEntityList(mapFragment, nearbyEntityList);
        if(!handled) { // not handled as an entity selection - fall back to picking a place
            mapFragment.processPickAPlaceOnMap();
        }
    }

}
