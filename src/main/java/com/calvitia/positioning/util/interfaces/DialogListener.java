package com.calvitia.positioning.util.interfaces;

import android.app.Dialog;

/**
 * Receives the positive and negative button choices of a dialog.
 */
public interface DialogListener {
    /**
     * Both calls receive the dialog whose button was pressed.
     */
    void OnPositiveClick(Dialog dialog);

    void OnNegativeClick(Dialog dialog);
}
