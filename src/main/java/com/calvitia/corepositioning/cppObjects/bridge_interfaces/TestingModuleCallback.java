package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

public interface TestingModuleCallback {
  void onToastMessage(String message);
  void update(String key, String value);
}
