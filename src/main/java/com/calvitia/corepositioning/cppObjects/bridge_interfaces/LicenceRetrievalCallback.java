package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

public interface LicenceRetrievalCallback {
  String getLicenceFromFile();
  boolean getLicenceFromServer(String licenceKey);
}
