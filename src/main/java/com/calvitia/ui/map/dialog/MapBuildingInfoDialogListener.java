/*
 * Callback the host implements to close a building info dialog.
 */
package com.calvitia.ui.map.dialog;

public interface MapBuildingInfoDialogListener
{
    void dismissBuildingInfoDialog(MapBuildingInfoFragment mapBuildingInfoFragment);
}
