/*
 * Process-wide singleton that reports foreground or background state through an
 * AppLifecycleObserver registered on ProcessLifecycleOwner. init creates the observer once and
 * posts its registration to the main thread. stop clears the observer and posts its removal.
 * getLastKnownState decodes the observer's int state.
 */
package com.calvitia.positioning.cppObjects.modules.background;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

public class CalvitiaBackgroundManager {
    //region Fields
    private AppLifecycleObserver observer;
    private static CalvitiaBackgroundManager instance = null;
    //endregion

    //region Constructor
    private CalvitiaBackgroundManager() {
    }

    public static synchronized CalvitiaBackgroundManager getInstance() {
        if (instance == null) {
            instance = new CalvitiaBackgroundManager();
        }
        return instance;
    }
    //endregion

    //region Public Interface Methods
    public void init(CalvitiaBackgroundManagerListener listener) {
        // A repeated init keeps the first observer, along with the listener it was built with, and
        // ignores the new listener.
        if (observer == null) {
            observer = new AppLifecycleObserver(listener);
        }
        final AppLifecycleObserver toAdd = observer;
        // Lifecycle observers must be added on the main thread, so registration is posted to the
        // main Looper. The observer is copied into a local first, so a later stop cannot change
        // which one gets added.
        new Handler(Looper.getMainLooper()).post(()-> registerObserver(toAdd));
    }

    private void registerObserver(AppLifecycleObserver observer) {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }

    public void stop() {
        final AppLifecycleObserver toRemove = observer;
        // Clearing the field first makes getLastKnownState return UNKNOWN at once, before the
        // removal runs. A stop without init posts null, which unregisterObserver skips.
        observer = null;
        new Handler(Looper.getMainLooper()).post(()-> unregisterObserver(toRemove));
    }

    private void unregisterObserver(AppLifecycleObserver observer) {
        if (observer != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);
        }
    }
    //endregion

    //region Enums
    public enum LastKnownState {
        FOREGROUND,
        BACKGROUND,
        UNKNOWN,
    }
    //endregion

    //region Getters/Setters
    public LastKnownState getLastKnownState() {
        // State 0 maps to BACKGROUND and 1 to FOREGROUND. The initial -1, or a missing observer,
        // gives UNKNOWN.
        if (observer != null) {
            switch (observer.getState()) {
                case 0: {
                    return LastKnownState.BACKGROUND;
                }
                case 1: {
                    return LastKnownState.FOREGROUND;
                }
                default: {
                    return LastKnownState.UNKNOWN;
                }
            }
        }
        return LastKnownState.UNKNOWN;
    }
    //endregion

    //region Inner Classes
    public interface CalvitiaBackgroundManagerListener {
        void onAppForeground();
        void onAppBackground();
    }
    //endregion
}
