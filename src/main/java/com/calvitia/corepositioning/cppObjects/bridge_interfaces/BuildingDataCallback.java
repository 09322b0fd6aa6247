package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.CppBuildingData;

public interface BuildingDataCallback {
  void onBuildingDataReady(CppBuildingData buildingData);
  void onBuildingDataFailure(int error_code, String message);
}
