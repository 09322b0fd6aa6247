package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.ObjectDataMap;

public interface AnalyticsSessionCallback {
  void sendAnalyticsSessionPackage(int package_id, ObjectDataMap obj);
}
