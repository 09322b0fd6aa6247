/*
 * Singleton that records whether the map is in indoor mode, holding it both as a plain boolean
 * read at once and as LiveData posted to observers. initializeMode applies only its first call,
 * while goIndoor and goOutdoor switch the mode at any time.
 */
package com.calvitia.ui.managers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Helper class that keeps track of whether map is in an outdoor or indoor mode.  Essentially a wrapper for a boolean object.
 */
public class ModeManager {

    private static ModeManager instance;
    private MutableLiveData<Boolean> isInsideMode;
    /**
     * isInside returns this field at once, while the LiveData only changes when the post is
     * delivered, so the two can briefly differ.
     */
    private boolean isInside = false;
    private AtomicBoolean initialized = new AtomicBoolean(false);

    public synchronized static ModeManager getInstance() {
        if (instance == null) {
            instance = new ModeManager();
        }
        return instance;
    }

    private ModeManager() {
        // Observers see no value until a mode is first posted.
        isInsideMode = new MutableLiveData<>();
    }

    public LiveData<Boolean> isInsideMode() {
        return isInsideMode;
    }

    public boolean isInside() {
        return isInside;
    }

    public void initializeMode(boolean inside) {
        // A goIndoor or goOutdoor call made earlier does not set this flag, so the first
        // initializeMode still overrides it.
        if (initialized.get()) return;
        if (inside) {
            goIndoor();
        } else {
            goOutdoor();
        }
        initialized.set(true);
    }

    public void goIndoor() {
        isInside = true;
        isInsideMode.postValue(isInside);
    }

    public void goOutdoor() {
        isInside = false;
        isInsideMode.postValue(isInside);
    }
}
