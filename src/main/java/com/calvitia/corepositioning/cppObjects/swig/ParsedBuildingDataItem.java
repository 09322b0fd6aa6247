package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native ParsedBuildingDataItem; swigCPtr is its handle in the engine.
 */
public class ParsedBuildingDataItem {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ParsedBuildingDataItem(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ParsedBuildingDataItem obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwn = own;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that delete from user code and from finalize cannot both free the object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_ParsedBuildingDataItem(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public int getDataVersion() {
    return CalvitiaCpp_WrapperJNI.ParsedBuildingDataItem_getDataVersion(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.ParsedBuildingDataItem_getBuildingId(swigCPtr, this);
  }

  public ByteArray getCompressedData() {
    long cPtr = CalvitiaCpp_WrapperJNI.ParsedBuildingDataItem_getCompressedData(swigCPtr, this);
    // Null when the engine returns a zero handle; a non-null result owns its own native object and
    // needs its own delete.
    return (cPtr == 0) ? null : new ByteArray(cPtr, true);
  }

  public int getDataType() {
    return CalvitiaCpp_WrapperJNI.ParsedBuildingDataItem_getDataType(swigCPtr, this);
  }
}
