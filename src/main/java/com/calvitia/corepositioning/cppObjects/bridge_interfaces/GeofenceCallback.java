package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

public interface GeofenceCallback {
  void onGeofenceTriggered(int geofenceTriggered, String json);
}
