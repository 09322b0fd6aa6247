/*
 * Single callback that reports whether an action, such as a connection check, succeeded.
 */
package com.calvitia.ui.interfaces;

public interface OnActionCompleteCallback {
    void onActionComplete(boolean success);
}
