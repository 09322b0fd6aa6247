/*
 * Handles the position the user picked on the map. It opens a TagCreationDialogFragment for that
 * position, and when the dialog saves a tag, it shows the tag pin on the map and asks the map
 * fragment's view model to create the tag.
 */
package com.calvitia.ui.map;

import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.positioning.core.network.property_metadata.StringsHelper;
import com.calvitia.ui.data.local.db.repositories.tags.Tag;
import com.calvitia.ui.map.tags.TagCreationDialogFragment;

final class CreateTagPositionListener implements ChooseUserPositionFragment.Listener {
    final MapFragment mapFragment;

    CreateTagPositionListener(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public void onUserPositionSet(final MercatorZone userPosition) {
        StringsHelper.asString(userPosition);

        final TagCreationDialogFragment tagCreationDialogFragment =
                TagCreationDialogFragment.newInstance(userPosition, new TagCreationDialogFragment.Listener() {
                    @Override
                    public void onSaveClicked(final Tag tag) {
                        onTagCreated(tag);
                    }
                });

        // Shown through the map fragment's child fragment manager, so the dialog belongs to that
        // fragment.
        tagCreationDialogFragment.show(mapFragment.getChildFragmentManager(), TagCreationDialogFragment.TAG);
    }

    private void onTagCreated(Tag tag) {
        // The pin is shown first, then createTag is called on the fragment's view model.
        mapFragment.showTagPinOnMap();
        mapFragment.mViewModel.createTag(tag);
    }

    /**
     * Cancelling the position choice has no effect here.
     */
    @Override
    public void onCancel() {
    }
}
