/*
 * Global switches held as public static mutable fields; the AtomicBoolean ones can be read and
 * flipped across threads without locking, while showPropertyListOnMapLaunch is a plain boolean.
 */
package com.calvitia.ui.map;

import java.util.concurrent.atomic.AtomicBoolean;

public class UiParams {
    public static AtomicBoolean enableTagUI = new AtomicBoolean(true);
    public static AtomicBoolean enableSearchBar = new AtomicBoolean(true);
    public static AtomicBoolean enableEntitySelectionView = new AtomicBoolean(true);
    public static AtomicBoolean enableItinerary = new AtomicBoolean(true);
    public static AtomicBoolean enablePropertyListSelection = new AtomicBoolean(false);
    public static boolean showPropertyListOnMapLaunch = false;
}
