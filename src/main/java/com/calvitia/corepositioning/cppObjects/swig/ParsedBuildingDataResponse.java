package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native ParsedBuildingDataResponse; swigCPtr is its handle in the engine.
 */
public class ParsedBuildingDataResponse {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ParsedBuildingDataResponse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ParsedBuildingDataResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_ParsedBuildingDataResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each getter passes this so the proxy stays reachable for the duration of the native call.
   */
  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.ParsedBuildingDataResponse_getBuildingId(swigCPtr, this);
  }

  public int getVersion() {
    return CalvitiaCpp_WrapperJNI.ParsedBuildingDataResponse_getVersion(swigCPtr, this);
  }

  public ParsedBuildingDataItemVector getDataItems() {
    long cPtr = CalvitiaCpp_WrapperJNI.ParsedBuildingDataResponse_getDataItems(swigCPtr, this);
    // Null for a zero handle. A non-null vector is created owning, so its delete throws
    // UnsupportedOperationException.
    return (cPtr == 0) ? null : new ParsedBuildingDataItemVector(cPtr, true);
  }
}
