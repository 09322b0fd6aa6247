/*
 * Declares the operations fragments use to control the host activity's shared UI: toolbar title,
 * icon and menu, search view, map container, bottom bar, in-app notification bar and progress
 * indicator. Only the signatures are defined here, so the behaviour comes from the implementing
 * activity.
 */
package com.calvitia.template_core.ui;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.appcompat.widget.SearchView;

public interface ActivityHandler {

    void showToolbar();

    void hideToolbar();

    void setToolbarTitle(String title);

    /**
     * The home icon can be given either as a drawable resource id or as a Drawable, each with its
     * own click listener.
     */
    void setToolbarHomeIcon(@DrawableRes int drawableId, View.OnClickListener clickListener);

    void setToolbarHomeIcon(Drawable drawable, View.OnClickListener clickListener);

    void setToolbarHomeIconAsUp();

    void setToolbarHomeIconAsSideMenu();

    MenuItem getToolbarMenuItem(@IdRes int menuItemId);

    void setToolbarLogo(Drawable drawable);

    void enableInAppNotificationBar(boolean enable);

    SearchView expandSearchView();

    SearchView collapseSearchView();

    void launchSearchFragment();

    void showMapContainer();

    void hideMapContainer();

    void showBottombar(int customNoSelectionId);

    void hideBottombar();

    void showProgressBar();

    /**
     * Overload that also takes a message string alongside the progress indicator.
     */
    void showProgressBar(String message);

    void hideProgressBar();

    void onHomeClicked();
}
