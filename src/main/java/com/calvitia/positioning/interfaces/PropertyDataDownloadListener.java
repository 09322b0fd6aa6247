package com.calvitia.positioning.interfaces;

import com.calvitia.corepositioning.cppObjects.swig.CppPropertyData;

/**
 * Receives the deserialised data of a property, or null when it could not be loaded, and the
 * progress of its download.
 */
public interface PropertyDataDownloadListener {

    void onPropertyDataReady(CppPropertyData propertyData);

    /**
     * Progress is given as a count, current out of total, not as a percentage.
     */
    void onPropertyDataProgress(int current, int total);
}
