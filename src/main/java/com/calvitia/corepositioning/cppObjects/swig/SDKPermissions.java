package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native SDKPermissions; swigCPtr is its handle in the engine.
 */
public class SDKPermissions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected SDKPermissions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy gives handle 0.
   */
  protected static long getCPtr(SDKPermissions obj) {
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
   * An owning proxy cannot be deleted from Java, so this throws. Ownership is cleared first, so a
   * second call only zeroes the handle.
   */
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
   * The permission checks are static: they query the engine directly and need no instance.
   */
  public static boolean isGeofence() {
    return CalvitiaCpp_WrapperJNI.SDKPermissions_isGeofence();
  }

  public static boolean isMap() {
    return CalvitiaCpp_WrapperJNI.SDKPermissions_isMap();
  }

  public static boolean isPositioning() {
    return CalvitiaCpp_WrapperJNI.SDKPermissions_isPositioning();
  }

  public static boolean isRouting() {
    return CalvitiaCpp_WrapperJNI.SDKPermissions_isRouting();
  }
}
