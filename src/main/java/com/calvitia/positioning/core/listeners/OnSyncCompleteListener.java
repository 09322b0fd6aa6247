/*
 * Callback contract for code that is told when a sync has finished.
 */
package com.calvitia.positioning.core.listeners;

public interface OnSyncCompleteListener {
    void onSyncComplete();
}
