package com.calvitia.positioning.core.models.beans;

/**
 * One entry of the DataCapture/GetPackageList/ answer.
 */
public class DataCaptureInfo {
}
