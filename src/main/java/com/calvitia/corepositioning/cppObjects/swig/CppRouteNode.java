/*
 * Wraps a native route node under a Node base, forwarding each getter to CalvitiaCpp_WrapperJNI
 * with the raw pointer and the wrapper itself. Enum results go through swigToEnum, and object
 * results come back in new wrappers that own their memory.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class CppRouteNode extends Node {
  private transient long swigCPtr;
  private transient boolean swigCMemOwnDerived;

  protected CppRouteNode(long cPtr, boolean cMemoryOwn) {
    // Node always owns the upcast pointer, while cMemoryOwn only decides whether this class frees
    // swigCPtr.
    super(CalvitiaCpp_WrapperJNI.CppRouteNode_SWIGSmartPtrUpcast(cPtr), true);
    swigCMemOwnDerived = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CppRouteNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void swigSetCMemOwn(boolean own) {
    swigCMemOwnDerived = own;
    super.swigSetCMemOwn(own);
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The flag is cleared and the pointer zeroed before anything else, so a repeat call frees
    // nothing twice; Node.delete still runs on every call.
    if (swigCPtr != 0) {
      if (swigCMemOwnDerived) {
        swigCMemOwnDerived = false;
        CalvitiaCpp_WrapperJNI.delete_CppRouteNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public CppRouteNode() {
    this(CalvitiaCpp_WrapperJNI.new_CppRouteNode__SWIG_0(), true);
  }

  public CppRouteNode(CppRouteNode node) {
    // getCPtr turns a null node into pointer 0 before the native copy is made.
    this(CalvitiaCpp_WrapperJNI.new_CppRouteNode__SWIG_1(CppRouteNode.getCPtr(node), node), true);
  }

  public boolean isKeyPoint() {return CalvitiaCpp_WrapperJNI.CppRouteNode_isKeyPoint(swigCPtr, this);}

  public float getMapRotationAngle() { return CalvitiaCpp_WrapperJNI.CppRouteNode_getMapRotationAngle__SWIG_0(swigCPtr, this); }

  public InstructionType getInstructionType() { return InstructionType.swigToEnum(CalvitiaCpp_WrapperJNI.CppRouteNode_getInstructionType(swigCPtr, this)); }

  public TransitionType getTransitionType() { return TransitionType.swigToEnum(CalvitiaCpp_WrapperJNI.CppRouteNode_getTransitionType(swigCPtr, this)); }

  public String getLandmarkName() {return CalvitiaCpp_WrapperJNI.CppRouteNode_getLandmarkName(swigCPtr, this); }

  public IntVector getLandmarkEntityIds() { return new IntVector(CalvitiaCpp_WrapperJNI.CppRouteNode_getLandmarkEntityIds(swigCPtr, this), true); }

  public int getTransitionDestinationFloorId() { return CalvitiaCpp_WrapperJNI.CppRouteNode_getTransitionDestinationFloorId(swigCPtr, this); }

  public float getMapRotationAngle(IPoint position) {
    // A null position throws NullPointerException before the native call is made.
    return CalvitiaCpp_WrapperJNI.CppRouteNode_getMapRotationAngle__SWIG_1(swigCPtr, this, position.IPoint_GetInterfaceCPtr(), position);
  }

  public DistanceTime requestEstimate() {
    long cPtr = CalvitiaCpp_WrapperJNI.CppRouteNode_requestEstimate(this.swigCPtr, this);
    // A native pointer of 0 yields null instead of a wrapper.
    return (cPtr == 0) ? null : new DistanceTime(cPtr, true);
  }
}
