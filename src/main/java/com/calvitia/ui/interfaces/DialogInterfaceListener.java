/*
 * Receives a dialog's positive and negative clicks along with its DialogInterface.
 */
package com.calvitia.ui.interfaces;

import android.content.DialogInterface;

public interface DialogInterfaceListener {
    void OnPositiveClick(DialogInterface dialogInterface);
    void OnNegativeClick(DialogInterface dialogInterface);
}
