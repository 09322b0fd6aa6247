package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

public interface NetworkCallback {
  boolean downloadPropertyList();
  boolean downloadPropertyData(int propertyId);
  boolean downloadBuildingData(int propertyId);
  boolean downloadBuildingCalibrationHexs(int propertyId);
}
