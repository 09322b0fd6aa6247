package com.calvitia.ui.interfaces;

import android.app.Dialog;

/**
 * Receives the positive and negative button clicks of a dialog.
 */
public interface DialogListener {
    void onPositiveClick(Dialog dialog);

    void onNegativeClick(Dialog dialog);
}
