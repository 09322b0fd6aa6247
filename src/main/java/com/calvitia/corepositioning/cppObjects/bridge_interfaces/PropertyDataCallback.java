package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.CppPropertyData;

public interface PropertyDataCallback {
  void onPropertyDataReady(CppPropertyData propertyData);
  void onPropertyDataFailure(int error_code, String message);
}
