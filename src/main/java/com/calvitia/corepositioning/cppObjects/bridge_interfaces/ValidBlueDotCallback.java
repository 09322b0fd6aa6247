package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.ValidBlueDotErrorType;

public interface ValidBlueDotCallback {
  void onValidBlueDotStateChange(ValidBlueDotErrorType errorType);
}
