package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.IntHashSet;

public interface NearbyLocationChangeCallback {
  void addNearbyProperties(IntHashSet propertiesToDownload);
  void removeNearbyProperties(IntHashSet propertiesToUnload);
}
