/*
 * Keeps tag pins in step with the tags list fragment. Pins are shown when the list is created, and
 * on destruction they are removed unless the tag option is still showing.
 */
package com.calvitia.ui.map;

import com.calvitia.ui.map.tags.TagsListFragment;

final class TagsListCallback implements TagsListFragment.Listener {
    final MapFragment mapFragment;

    TagsListCallback(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onTagsListFragmentCreated() {
        mapFragment.showTagPinOnMap();
    }

    @Override
    public void onTagsListFragmentDestroyed() {
        final MapViewModel mapViewModel = (MapViewModel ) mapFragment.mViewModel;
        // A null LiveData value counts as "not showing", so the markers are removed in that case
        // too.
        final Boolean isTagOptionDisplay = mapViewModel.getShowTagOptionLiveData().getValue();
        if( isTagOptionDisplay == null || !isTagOptionDisplay ) {
            mapFragment.removeAllTagMarkers(); // remove custom pins on the map if Tag option is not opened
        }
    }
}
