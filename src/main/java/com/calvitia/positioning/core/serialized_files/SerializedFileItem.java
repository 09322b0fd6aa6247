package com.calvitia.positioning.core.serialized_files;

/**
 * An item kept by SerializedFileManager, keyed by its id.
 */
public interface SerializedFileItem {

    /**
     * Used as the key, so it must be unique among one manager's items.
     */
    int getId();
}
