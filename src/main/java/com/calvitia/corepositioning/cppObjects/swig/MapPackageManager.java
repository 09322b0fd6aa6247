/*
 * Wraps a native package manager that a Java caller creates and owns: the constructor allocates
 * it, delete frees it, and the other methods forward a layer name or a package id to JNI. Package
 * status crosses the boundary as an int. swigToEnum turns it into a PackageStatus on the way out,
 * and swigValue turns it back on the way in.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public class MapPackageManager {
  private transient long swigCPtr;
  /**
   * Protected, unlike the flag in MapDataManager, so subclasses can read or change ownership
   * directly.
   */
  protected transient boolean swigCMemOwn;

  protected MapPackageManager(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MapPackageManager obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_MapPackageManager(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a native object and takes ownership, so delete or finalization frees it.
   */
  public MapPackageManager() {
    this(CalvitiaCpp_WrapperJNI.new_MapPackageManager(), true);
  }

  public void setBaseMapLayer(String layerName) {
    CalvitiaCpp_WrapperJNI.MapPackageManager_setBaseMapLayer(swigCPtr, this, layerName);
  }

  public void mergePackage(String layerName, int packageId) {
    CalvitiaCpp_WrapperJNI.MapPackageManager_mergePackage(swigCPtr, this, layerName, packageId);
  }

  /**
   * Throws IllegalArgumentException if native code returns a number that no constant carries.
   */
  public MapPackageManager.PackageStatus getPackageStatus(int packageId) {
    return MapPackageManager.PackageStatus.swigToEnum(CalvitiaCpp_WrapperJNI.MapPackageManager_getPackageStatus(swigCPtr, this, packageId));
  }

  public void updatePackageStatus(int packageId, MapPackageManager.PackageStatus status) {
    CalvitiaCpp_WrapperJNI.MapPackageManager_updatePackageStatus(swigCPtr, this, packageId, status.swigValue());
  }

  /**
   * The constants take values 0 to 3 in declaration order, because each uses the no-argument
   * constructor, which reads and then increments the SwigNext counter.
   */
  public enum PackageStatus {
    eUnknown,
    eInProgress,
    eFailed,
    eDownloaded;

    public final int swigValue() {
      return swigValue;
    }

    /**
     * Fast path: index by value when the constant at that position carries it, so 2 gives eFailed
     * directly. Otherwise every constant is scanned, and a value none carries, such as 7, throws.
     */
    public static PackageStatus swigToEnum(int swigValue) {
      PackageStatus[] swigValues = PackageStatus.class.getEnumConstants();
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (PackageStatus swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      throw new IllegalArgumentException("No enum " + PackageStatus.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private PackageStatus() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Moves the counter past an explicit value, so any later no-argument constant continues from
     * it.
     */
    @SuppressWarnings("unused")
    private PackageStatus(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private PackageStatus(PackageStatus swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    private final int swigValue;

    /**
     * The counter sits in a nested class because an enum constructor may not read the enum's own
     * non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

}
