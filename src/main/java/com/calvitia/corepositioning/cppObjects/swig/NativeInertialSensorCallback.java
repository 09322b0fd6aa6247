package com.calvitia.corepositioning.cppObjects.swig;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.InertialSensorCallback;

/**
 * Director base: native code holding this object calls back into the Java overrides of its
 * methods; the base methods call the native implementation.
 */
public class NativeInertialSensorCallback implements InertialSensorCallback {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected NativeInertialSensorCallback(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NativeInertialSensorCallback obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when owned; the zeroed handle makes a second call do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_NativeInertialSensorCallback(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared before delete, so disconnecting drops the handle without destroying the
    // native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    // After release, delete and the finalizer leave the native object alone; native code is told
    // as well.
    swigCMemOwn = false;
    CalvitiaCpp_WrapperJNI.NativeInertialSensorCallback_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CalvitiaCpp_WrapperJNI.NativeInertialSensorCallback_change_ownership(this, swigCPtr, true);
  }

  public NativeInertialSensorCallback() {
    // The native object is created first; director_connect then links it to this instance so
    // native calls reach overrides.
    this(CalvitiaCpp_WrapperJNI.new_NativeInertialSensorCallback(), true);
    CalvitiaCpp_WrapperJNI.NativeInertialSensorCallback_director_connect(this, swigCPtr, true, true);
  }

  public void startListening() {
    CalvitiaCpp_WrapperJNI.NativeInertialSensorCallback_startListening(swigCPtr, this);
  }

  public void stopListening() {
    CalvitiaCpp_WrapperJNI.NativeInertialSensorCallback_stopListening(swigCPtr, this);
  }

  public void addSensorData(Common.SensorType sensorType, double timestamp, FloatVector sensorData, int accuracy) {
    // sensorType must not be null, since only its swigValue is passed; sensorData travels by
    // handle, 0 when null.
    CalvitiaCpp_WrapperJNI.NativeInertialSensorCallback_addSensorData(swigCPtr, this, sensorType.swigValue(), timestamp, FloatVector.getCPtr(sensorData), sensorData, accuracy);
  }
}
