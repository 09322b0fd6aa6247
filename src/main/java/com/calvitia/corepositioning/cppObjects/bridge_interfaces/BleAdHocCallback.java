package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.BleAdHocProp;

public interface BleAdHocCallback {
  void startAdvertisingBleAdHoc(byte[] data);
  void stopAdvertisingBleAdHoc();
  void startListeningBleAdHoc();
  void stopListeningBleAdHoc();
  void onBleAdHocDataReady(BleAdHocProp adHocProp, byte[] data);
}
