/*
 * Single-method callback contract that an implementer receives for bottom sheet clicks.
 */
package com.calvitia.ui.map.interfaces;

public interface IMapUserActions {
    void bottomSheetClick();
}
