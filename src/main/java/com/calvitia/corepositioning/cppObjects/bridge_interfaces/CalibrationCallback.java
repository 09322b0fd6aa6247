/*
 * Receives calibration results: a data package with an error code, and notice of an updated heat
 * map with a return code.
 */
package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.ObjectDataMap;

@SuppressWarnings({"JavaJniMissingFunction", "unused"})
public interface CalibrationCallback {

    void sendPackage(int iErrorCode, ObjectDataMap objectDataMap);

    void onUpdatedCalibrationHeatMap(int iRc);
}
