package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.LicenceStatus;

public interface LicenceStatusCallback {
  void onLicenceStatusChanged(LicenceStatus status);
}
