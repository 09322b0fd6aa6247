/*
 * Callback a view calls to inflate its own layout into itself.
 */
package com.calvitia.ui_components.property;

public interface OnInflateLayout {

    void onInflateLayout();
}
