package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.FloatVector;

public interface InertialSensorCallback {
  void startListening();
  void stopListening();
  void addSensorData(Common.SensorType sensorType, double timestamp, FloatVector sensorData, int accuracy);
}
