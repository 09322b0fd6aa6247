package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.StringVector;

public interface WirelessCallback {
  void startListeningGpsCellular();
  void startListeningWifi();
  void startListeningWifiConnectivity();
  void startListeningBle();
  void startListeningBle(StringVector bleAddresses);
  void stopListeningGpsCellular();
  void stopListeningWifi();
  void stopListeningWifiConnectivity();
  void stopListeningBle();
}
