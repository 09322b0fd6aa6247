package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native CppRouteOptions; swigCPtr is its handle in the engine.
 */
public class CppRouteOptions {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CppRouteOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppRouteOptions obj) {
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
        CalvitiaCpp_WrapperJNI.delete_CppRouteOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CppRouteOptions() {
    // All flags keep the values chosen by the native constructor.
    this(CalvitiaCpp_WrapperJNI.new_CppRouteOptions__SWIG_0(), true);
  }

  public CppRouteOptions(boolean fromCurrentLocation, boolean accessibility) {
    // Flags not listed here keep the native constructor's values.
    this(CalvitiaCpp_WrapperJNI.new_CppRouteOptions__SWIG_2(fromCurrentLocation, accessibility), true);
  }

  public CppRouteOptions(boolean fromCurrentLocation, boolean accessibility, boolean revisitBuildings, boolean includeElevators, boolean includeEscalators) {
    // Arguments map by position. Swapping two booleans compiles but sets the wrong flags.
    this(CalvitiaCpp_WrapperJNI.new_CppRouteOptions__SWIG_3(fromCurrentLocation, accessibility, revisitBuildings, includeElevators, includeEscalators), true);
  }

  /**
   * fromCurrentLocation is the only flag with a getter here. The rest can only be set from Java.
   */
  public boolean getFromCurrentLocation() {
    return CalvitiaCpp_WrapperJNI.CppRouteOptions_fromCurrentLocation_get(swigCPtr, this);
  }

  public void setFromCurrentLocation(boolean fromCurrentLocation) {
    // Setters write straight to the native object's fields. Nothing is stored on the Java side.
    CalvitiaCpp_WrapperJNI.CppRouteOptions_fromCurrentLocation_set(swigCPtr, this, fromCurrentLocation);
  }

  public void setAccessibility(boolean accessibility) {
    CalvitiaCpp_WrapperJNI.CppRouteOptions_accessibility_set(swigCPtr, this, accessibility);
  }

  public void setIncludeElevators(boolean includeElevators) {
    CalvitiaCpp_WrapperJNI.CppRouteOptions_includeElevators_set(swigCPtr, this, includeElevators);
  }

  public void setIncludeEscalators(boolean includeEscalators) {
    CalvitiaCpp_WrapperJNI.CppRouteOptions_includeEscalators_set(swigCPtr, this, includeEscalators);
  }

  public void setOptimizeRoute(boolean optimizeRoute) {
    CalvitiaCpp_WrapperJNI.CppRouteOptions_optimizeRoute_set(swigCPtr, this, optimizeRoute);
  }

  public void setIncludeStairs(boolean includeStairs) {
    CalvitiaCpp_WrapperJNI.CppRouteOptions_includeStairs_set(swigCPtr, this, includeStairs);
  }

  public void setEmergency(boolean emergency) {
    CalvitiaCpp_WrapperJNI.CppRouteOptions_emergency_set(swigCPtr, this, emergency);
  }
}
