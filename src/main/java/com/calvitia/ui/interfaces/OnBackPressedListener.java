/*
 * Callback through which a component handles the back button press.
 */
package com.calvitia.ui.interfaces;

public interface OnBackPressedListener {
    void onBackPressed();
}
