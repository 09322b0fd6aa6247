/*
 * Wraps a native record holding the confirmed zone and the timer-elapsed zone of a zone change.
 * Its setters and getters pass Zone pointers to the native library.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class ZoneChangeConfirmationResponse {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected ZoneChangeConfirmationResponse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ZoneChangeConfirmationResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  /**
   * The new record is owned by this wrapper, so the first delete() on it throws
   * UnsupportedOperationException and only a second call clears the pointer.
   */
  public ZoneChangeConfirmationResponse() {
    this(CalvitiaCpp_WrapperJNI.new_ZoneChangeConfirmationResponse(), true);
  }

  public void setConfirmedZone(Zone value) {
    CalvitiaCpp_WrapperJNI.ZoneChangeConfirmationResponse_confirmedZone_set(swigCPtr, this, Zone.getCPtr(value), value);
  }

  public Zone getConfirmedZone() {
    long cPtr = CalvitiaCpp_WrapperJNI.ZoneChangeConfirmationResponse_confirmedZone_get(swigCPtr, this);
    // Returns null when the native field holds pointer 0. Otherwise it returns a Zone wrapper that
    // does not free the native zone.
    return (cPtr == 0) ? null : new Zone(cPtr, false);
  }

  public void setTimerElapsedZone(Zone value) {
    CalvitiaCpp_WrapperJNI.ZoneChangeConfirmationResponse_timerElapsedZone_set(swigCPtr, this, Zone.getCPtr(value), value);
  }

  public Zone getTimerElapsedZone() {
    long cPtr = CalvitiaCpp_WrapperJNI.ZoneChangeConfirmationResponse_timerElapsedZone_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Zone(cPtr, false);
  }

}
