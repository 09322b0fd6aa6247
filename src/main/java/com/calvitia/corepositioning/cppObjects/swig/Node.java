package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native Node; swigCPtr is its handle in the engine.
 */
public class Node implements IMercatorZone {
  /**
   * Native handle; 0 once deleted or when wrapping null. Accessors pass it to the engine as is.
   */
  private transient long swigCPtr;
  /**
   * True only when this proxy must free the native object on delete.
   */
  protected transient boolean swigCMemOwn;

  protected Node(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Node obj) {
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
   * Idempotent: ownership is cleared before the native delete, so a second call or a later
   * finalize never frees twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_Node(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns this object's handle seen through the named interface; the caller gets no ownership of
   * it.
   */
  public long IMercator_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Node_IMercator_GetInterfaceCPtr(swigCPtr);
  }

  public long IMercatorZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Node_IMercatorZone_GetInterfaceCPtr(swigCPtr);
  }

  public long IPoint_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Node_IPoint_GetInterfaceCPtr(swigCPtr);
  }

  public long IZone_GetInterfaceCPtr() {
    return CalvitiaCpp_WrapperJNI.Node_IZone_GetInterfaceCPtr(swigCPtr);
  }

  public double getX() {
    // Passing this keeps the proxy reachable, so its finalizer cannot free the native object
    // during the call.
    return CalvitiaCpp_WrapperJNI.Node_getX(swigCPtr, this);
  }

  public double getY() {
    return CalvitiaCpp_WrapperJNI.Node_getY(swigCPtr, this);
  }

  public double getZ() {
    return CalvitiaCpp_WrapperJNI.Node_getZ(swigCPtr, this);
  }

  public int getPropertyId() {
    return CalvitiaCpp_WrapperJNI.Node_getPropertyId(swigCPtr, this);
  }

  public int getBuildingId() {
    return CalvitiaCpp_WrapperJNI.Node_getBuildingId(swigCPtr, this);
  }

  public int getFloorId() {
    return CalvitiaCpp_WrapperJNI.Node_getFloorId(swigCPtr, this);
  }

  public int getNodeId() {
    return CalvitiaCpp_WrapperJNI.Node_getNodeId(swigCPtr, this);
  }

  public int getEntityId() {
    return CalvitiaCpp_WrapperJNI.Node_getEntityId(swigCPtr, this);
  }

  public Common.MapDataType getMapDataType() {
    return Common.MapDataType.swigToEnum(CalvitiaCpp_WrapperJNI.Node_getMapDataType(swigCPtr, this));
  }
}
