package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Proxy of a native vector of ParsedBuildingDataItem, seen from Java as a list.
 */
public class ParsedBuildingDataItemVector extends java.util.AbstractList<ParsedBuildingDataItem> implements java.util.RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected ParsedBuildingDataItemVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ParsedBuildingDataItemVector obj) {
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
        CalvitiaCpp_WrapperJNI.delete_ParsedBuildingDataItemVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ParsedBuildingDataItemVector() {
    this(CalvitiaCpp_WrapperJNI.new_ParsedBuildingDataItemVector__SWIG_0(), true);
  }

  public ParsedBuildingDataItem get(int index) {
    return new ParsedBuildingDataItem(CalvitiaCpp_WrapperJNI.ParsedBuildingDataItemVector_doGet(swigCPtr, this, index), false);
  }

  public ParsedBuildingDataItem set(int index, ParsedBuildingDataItem element) {
    return new ParsedBuildingDataItem(CalvitiaCpp_WrapperJNI.ParsedBuildingDataItemVector_doSet(swigCPtr, this, index, ParsedBuildingDataItem.getCPtr(element), element), true);
  }

  public boolean add(ParsedBuildingDataItem element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.ParsedBuildingDataItemVector_doAdd__SWIG_0(swigCPtr, this, ParsedBuildingDataItem.getCPtr(element), element);
    return true;
  }

  public void add(int index, ParsedBuildingDataItem element) {
    modCount++;
    CalvitiaCpp_WrapperJNI.ParsedBuildingDataItemVector_doAdd__SWIG_1(swigCPtr, this, index, ParsedBuildingDataItem.getCPtr(element), element);
  }

  public ParsedBuildingDataItem remove(int index) {
    modCount++;
    return new ParsedBuildingDataItem(CalvitiaCpp_WrapperJNI.ParsedBuildingDataItemVector_doRemove(swigCPtr, this, index), true);
  }

  protected void removeRange(int fromIndex, int toIndex) {
    modCount++;
    CalvitiaCpp_WrapperJNI.ParsedBuildingDataItemVector_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }

  public int size() {
    return CalvitiaCpp_WrapperJNI.ParsedBuildingDataItemVector_doSize(swigCPtr, this);
  }
}
