package com.calvitia.template_mall;

/**
 * Adds profile, welcome and logout actions to the side-menu callbacks defined in template_core.
 */
public interface IOnSideMenuItemClicked extends com.calvitia.template_core.ui.main.interfaces.IOnSideMenuItemClicked {
    void onProfileClicked();
    void onWelcomeClicked();
    void onLogoutClicked();
}
