package com.calvitia.positioning.cppObjects.modules.background;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * Holds the last lifecycle state as an int that CalvitiaBackgroundManager decodes.
 */
final class AppLifecycleObserver implements LifecycleObserver {
    //region Fields
    private final CalvitiaBackgroundManager.CalvitiaBackgroundManagerListener listener;
    // -1 unknown, 0 background, 1 foreground
    private int state = -1;
    //endregion

    //region Constructor
    AppLifecycleObserver(CalvitiaBackgroundManager.CalvitiaBackgroundManagerListener listener) {
        this.listener = listener;
    }
    //endregion

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onAppStart() {
        state = 1;
        listener.onAppForeground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppStop() {
        state = 0;
        listener.onAppBackground();
    }

    //region Getters/Setters
    public final int getState() {
        return state;
    }
    //endregion
}
