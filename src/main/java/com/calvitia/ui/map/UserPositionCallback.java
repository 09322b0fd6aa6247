/*
 * Wraps another ChooseUserPositionFragment.Listener. Both outcomes, a set position or a cancel, go
 * to the wrapped listener first. Then six map controls in the fragment binding get back the
 * visibilities given to the constructor, and the child back stack is popped.
 */
package com.calvitia.ui.map;

import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;

// Backups current map status and restores it after user position has been set
final class UserPositionCallback implements ChooseUserPositionFragment.Listener {
    final MapFragment mapFragment;
    final ChooseUserPositionFragment.Listener listener;
    /**
     * Each value is a View visibility constant that restoreViews applies unchanged to its matching
     * control in the fragment binding.
     */
    final int speechVisibility;
    final int mapOptionsVisibility;
    final int mapTagsVisibility;
    final int assistedPositioningVisibility;
    final int searchVisibility;
    final int alertsVisibility;

    UserPositionCallback(MapFragment mapFragment, ChooseUserPositionFragment.Listener listener, int speechVisibility, int mapOptionsVisibility, int mapTagsVisibility, int assistedPositioningVisibility, int searchVisibility, int alertsVisibility) {
        this.mapFragment = mapFragment;
        this.listener = listener;
        this.speechVisibility = speechVisibility;
        this.mapOptionsVisibility = mapOptionsVisibility;
        this.mapTagsVisibility = mapTagsVisibility;
        this.assistedPositioningVisibility = assistedPositioningVisibility;
        this.searchVisibility = searchVisibility;
        this.alertsVisibility = alertsVisibility;
    }

    @Override
    public void onUserPositionSet(final MercatorZone userPosition) {
        // The wrapped listener runs before the views are restored, so it still sees the controls
        // as they were while the position was being chosen.
        listener.onUserPositionSet(userPosition);
        restoreViews();
    }

    @Override
    public void onCancel() {
        // A cancel restores the same views as a set position does, so either way out leaves the
        // map controls as they were captured.
        listener.onCancel();
        restoreViews();
    }

    private void restoreViews() {
        mapFragment.mBinding.speechChkBox.setVisibility(speechVisibility);
        mapFragment.mBinding.ibMapOptions.setVisibility(mapOptionsVisibility);
        mapFragment.mBinding.mapTags.setVisibility(mapTagsVisibility);
        mapFragment.mBinding.assistedPositioningBtn.setVisibility(assistedPositioningVisibility);
        mapFragment.mBinding.btnSearch.setVisibility(searchVisibility);
        mapFragment.mBinding.btnAlertsMapNew.setVisibility(alertsVisibility);

        // popBackStackImmediate pops synchronously, so the top entry of the child back stack is
        // gone before this callback returns; if the back stack is empty, nothing is popped.
        mapFragment.getChildFragmentManager().popBackStackImmediate();
    }
}
