package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.ZoneChangeConfirmationRequest;

public interface ZoneChangeConfirmationCallback {
  void onZoneChangeConfirmationRequest(ZoneChangeConfirmationRequest req);
}
