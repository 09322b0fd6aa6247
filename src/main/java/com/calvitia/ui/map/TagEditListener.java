/*
 * Passes a tag saved from the edit dialog to the map fragment's view model through updateTag,
 * unlike CreateTagPositionListener, which calls createTag for new tags.
 */
package com.calvitia.ui.map;

import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.map.tags.TagCreationDialogFragment;

final class TagEditListener implements TagCreationDialogFragment.Listener {
    final MapFragment mapFragment;

    TagEditListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onSaveClicked(final Tag tag) {
        // The cast requires mViewModel to hold a MapViewModel; any other type throws
        // ClassCastException.
        final MapViewModel mapViewModel = (MapViewModel ) mapFragment.mViewModel;
        mapViewModel.updateTag(tag);
    }
}
