package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of the native Colour; swigCPtr is its handle in the engine.
 */
public class Colour {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Colour(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Colour obj) {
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
   * Frees only an owned colour; the flag is cleared before the native call so the finalizer cannot
   * free it again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_Colour(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Colour(short r, short g, short b, short a) {
    this(CalvitiaCpp_WrapperJNI.new_Colour__SWIG_1(r, g, b, a), true);
  }

  /**
   * A null colour is passed as handle 0. The proxy is passed along with the handle so it stays
   * reachable until the native call returns.
   */
  public Colour(Colour colour, float alpha) {
    this(CalvitiaCpp_WrapperJNI.new_Colour__SWIG_2(Colour.getCPtr(colour), colour, alpha), true);
  }

  /**
   * Each channel getter reads the native field afresh; no channel value is kept on the Java side.
   */
  public short getR() {
    return CalvitiaCpp_WrapperJNI.Colour_r_get(swigCPtr, this);
  }

  public short getG() {
    return CalvitiaCpp_WrapperJNI.Colour_g_get(swigCPtr, this);
  }

  public short getB() {
    return CalvitiaCpp_WrapperJNI.Colour_b_get(swigCPtr, this);
  }

  public short getA() {
    return CalvitiaCpp_WrapperJNI.Colour_a_get(swigCPtr, this);
  }
}
