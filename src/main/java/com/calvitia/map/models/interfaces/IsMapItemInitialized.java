package com.calvitia.map.models.interfaces;

/**
 * Lets a map item report and reset its initialized state.
 */
public interface IsMapItemInitialized {
    /**
     * Reinitialize the map item
     */
    void reInitialize();

    /**
     * Is the map item initialized
     * @return true if initialized
     */
    boolean isInitialized();

    /**
     * Set the map item initialization status
     * @param initialized new value
     */
    void setInitialized(boolean initialized);
}
