/*
 * Callbacks for the six side menu entries, one method for each destination.
 */
package com.calvitia.template_core.ui.main.interfaces;

public interface IOnSideMenuItemClicked {

    void onHomeClicked();

    void onMapClicked();

    void onFeedClicked();

    void onExploreClicked();

    void onChangeBuildingClicked();

    void onSettingsClicked();
}
