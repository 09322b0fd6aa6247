/*
 * Wraps a native record naming the previous and new zone of a zone change, built only from an
 * existing pointer. Getters return non-owning Zone wrappers, or null for a null pointer. There is
 * no finalizer, so nothing frees the record automatically.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class ZoneChangeConfirmationRequest {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected ZoneChangeConfirmationRequest(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ZoneChangeConfirmationRequest obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // When owned, the flag is cleared and the call throws before swigCPtr is zeroed. A second
        // delete then just zeroes the pointer.
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public void setPrevZone(Zone value) {
    CalvitiaCpp_WrapperJNI.ZoneChangeConfirmationRequest_prevZone_set(swigCPtr, this, Zone.getCPtr(value), value);
  }

  public Zone getPrevZone() {
    long cPtr = CalvitiaCpp_WrapperJNI.ZoneChangeConfirmationRequest_prevZone_get(swigCPtr, this);
    // false means the returned Zone does not free memory that belongs to this record.
    return (cPtr == 0) ? null : new Zone(cPtr, false);
  }

  public void setNewZone(Zone value) {
    CalvitiaCpp_WrapperJNI.ZoneChangeConfirmationRequest_newZone_set(swigCPtr, this, Zone.getCPtr(value), value);
  }

  public Zone getNewZone() {
    long cPtr = CalvitiaCpp_WrapperJNI.ZoneChangeConfirmationRequest_newZone_get(swigCPtr, this);
    return (cPtr == 0) ? null : new Zone(cPtr, false);
  }

}
