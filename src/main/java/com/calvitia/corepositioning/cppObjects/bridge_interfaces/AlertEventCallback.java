package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

public interface AlertEventCallback {
  void onAlertEvent(int eventId, String eventName, String eventData);
}
