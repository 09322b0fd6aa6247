package com.calvitia.positioning.core.network.map_data;

/**
 * The methods of a MapDataDecodeRunnable task used to communicate with the thread pool.
 *
 */
interface TaskRunnableDecodeMethods {
    /**
     * Provides the task with the current decode Thread.
     * @param currentThread A Thread instance pointing to the current decode thread
     */
    void setDecodeThread(Thread currentThread);

    /**
     * Returns the map data bytes to store.
     * @return The map data bytes
     */
    byte[] getByteBuffer();

    /**
     * Sets the state of the decode task.
     *
     * @param state The current state of the task
     */
    void handleDecodeState(int state);

    /**
     * Get the language code (locale) for the user
     */
    int getLanguageCode();

    /**
     * Get the map data type (property or building)
     */
    int getMapDataType();

    /**
     * Get the id of the property or building the map data belongs to
     */
    int getMapDataId();

    /**
     * Get the item data type
     */
    int getItemDataType();

    /**
     * Get the version number of the item data
     */
    int getItemDataVersion();
}
