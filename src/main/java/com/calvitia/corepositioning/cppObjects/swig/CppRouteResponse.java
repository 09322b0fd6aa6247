/*
 * Wraps a native routing result whose accessors each forward swigCPtr to CalvitiaCpp_WrapperJNI.
 * The numeric error code is mapped through the nested SDKErrorType. Collection results are wrapped
 * with ownership false, while the current route is wrapped with ownership true. delete, reached by
 * hand or from finalize, frees the native object at most once.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class CppRouteResponse {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppRouteResponse(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppRouteResponse obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing swigCMemOwn before the native delete and zeroing swigCPtr after it makes repeat calls
   * do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_CppRouteResponse(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppRouteResponse() {
    this(CalvitiaCpp_WrapperJNI.new_CppRouteResponse(), true);
  }

  public CppRouteVector getRoutes() { return new CppRouteVector(CalvitiaCpp_WrapperJNI.CppRouteResponse_getRoutes(swigCPtr, this), false); }

  public CppRoute getCurRoute() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteResponse_getCurRoute(swigCPtr, this);
    // A 0 from native maps to null, so callers must check before use.
    return (cPtr == 0) ? null : new CppRoute(cPtr, true);
  }

  public boolean isSuccessful() { return CalvitiaCpp_WrapperJNI.CppRouteResponse_isSuccessful(swigCPtr, this); }

  public String getError() { return CalvitiaCpp_WrapperJNI.CppRouteResponse_getError(swigCPtr, this); }

  public SDKErrorType getErrorType() { return CppRouteResponse.SDKErrorType.swigToEnum(CalvitiaCpp_WrapperJNI.CppRouteResponse_getErrorType(swigCPtr, this)); }

  public StringVector getAlertIds() { return new StringVector(CalvitiaCpp_WrapperJNI.CppRouteResponse_getAlertIds(swigCPtr, this), false); }

  /**
   * Constants take codes 0 to 8 in declaration order, from NO_FAILURE to
   * UNKNOWN_USER_POSITION_POSITIONING, through the counter in SwigNext.
   */
  public enum SDKErrorType {
    NO_FAILURE,
    OUTSIDE_PROPERTY,
    INVALID_START_PT,
    INVALID_DESTINATION,
    ALERT_BLOCKING_ROUTE,
    MISCELLANEOUS,
    NO_ROUTING_PERMISSIONS,
    UNKNOWN_USER_POSITION_WAYFINDING,
    UNKNOWN_USER_POSITION_POSITIONING;

    public final int swigValue() {
      return swigValue;
    }

    public static SDKErrorType swigToEnum(int swigValue) {
      SDKErrorType[] swigValues = SDKErrorType.class.getEnumConstants();
      // When the code is a valid index whose constant carries that same code, it is returned
      // directly; for example, 4 gives ALERT_BLOCKING_ROUTE. Otherwise every constant is scanned,
      // and an unknown code such as 9 throws IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (SDKErrorType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + SDKErrorType.class + " with value " +
          swigValue);
    }

    @SuppressWarnings("unused")
    private SDKErrorType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private SDKErrorType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private SDKErrorType(SDKErrorType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * An enum constructor cannot read the enum's own non-constant static fields, so the running
     * counter lives in this nested class.
     */
    private static class SwigNext {

      private static int next = 0;
    }
  }
}
