package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.ObjectDataMap;

public interface MobileAnalyticsCallback {
  void sendMobileAnalyticsPackage(int package_id, ObjectDataMap obj);
}
