package com.calvitia.positioning.interfaces;

import androidx.lifecycle.LifecycleOwner;

import com.calvitia.corepositioning.cppObjects.swig.SelectNearbyEntityList;

/**
 * Receives the list of nearby entities the user may pick from. The list is only delivered while
 * the lifecycle owner is resumed.
 */
public abstract class SelectNearbyEntityListCallback {

    public final LifecycleOwner lifecycleOwner;

    public SelectNearbyEntityListCallback(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public abstract void selectNearByEntity(SelectNearbyEntityList nearbyEntityList);
}
