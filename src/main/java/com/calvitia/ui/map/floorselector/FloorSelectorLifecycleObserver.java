package com.calvitia.ui.map.floorselector;

import androidx.lifecycle.LifecycleObserver;

/**
 * Base class for objects observing a {@link androidx.lifecycle.Lifecycle}; it declares no
 * callbacks of its own.
 */
abstract class FloorSelectorLifecycleObserver implements LifecycleObserver {
}
