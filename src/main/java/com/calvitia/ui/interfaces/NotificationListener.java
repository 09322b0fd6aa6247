package com.calvitia.ui.interfaces;

import android.app.Dialog;

/**
 * Notified when a dialog is dismissed.
 */
public interface NotificationListener {
    /**
     * Called with the dialog that was dismissed.
     */
    void onDismiss(Dialog dialog);
}
