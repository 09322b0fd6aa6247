/*
 * Exposes a native developer-options structure to Java through thin JNI wrappers. Each Java object
 * holds the address of a native object in swigCPtr and forwards every getter and setter to a
 * static native method, passing that address plus the wrapper itself. The top-level object groups
 * seven sub-structures, each reached through a getter that returns a non-owning view; Processing
 * in turn holds two RssSmoothing and two RssProcessing members. Objects built with a public
 * constructor own their native memory and free it on delete() or finalize(), while views returned
 * by getters never do. Two enums mirror native integer constants and translate them both ways with
 * swigValue() and swigToEnum().
 */
package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Root wrapper: every accessor reads or writes a field of the native object at swigCPtr, so the
 * Java object itself holds no option values.
 */
public class DeveloperOptionParams {
  /**
   * Native address of the wrapped object; 0 means no object, either because none was given or
   * because delete() has already run. It is transient because a raw address is meaningless outside
   * this process.
   */
  private transient long swigCPtr;
  /**
   * True when this wrapper is responsible for freeing the native object; delete() frees only when
   * it is set.
   */
  protected transient boolean swigCMemOwn;

  /**
   * Wraps an existing native address. With cMemoryOwn false, the wrapper never frees the memory,
   * which is how getters hand out views into a parent object.
   */
  protected DeveloperOptionParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Unwraps a wrapper to its raw address for passing to JNI; a null wrapper maps to 0 rather than
   * throwing.
   */
  protected static long getCPtr(DeveloperOptionParams obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Lets garbage collection release owned native memory when the caller never calls delete(); the
   * annotation silences the warning for the deprecated finalize().
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer cannot both pass the checks and free
   * the same native object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native delete, so a repeated call, even one reached after
      // the address is reset, never frees the memory a second time.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CalvitiaCpp_WrapperJNI.delete_DeveloperOptionParams(swigCPtr);
      }
      // Reset for both owning and non-owning wrappers, so every later delete() is a no-op.
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a fresh native object and takes ownership of it, so this instance must eventually be
   * deleted or finalized to release it.
   */
  public DeveloperOptionParams() {
    this(CalvitiaCpp_WrapperJNI.new_DeveloperOptionParams(), true);
  }

  /**
   * Sends only the address of value; a null value is passed as address 0 through getCPtr. Passing
   * this keeps the wrapper reachable during the native call, so its finalizer cannot free the
   * object mid-call.
   */
  public void setConfig(DeveloperOptionParams.Config value) {
    CalvitiaCpp_WrapperJNI.DeveloperOptionParams_config_set(swigCPtr, this, DeveloperOptionParams.Config.getCPtr(value));
  }

  /**
   * The returned Config is built with ownership false, so calling delete() on it only clears that
   * view's address and leaves the native member alone.
   */
  public DeveloperOptionParams.Config getConfig() {
    long cPtr = CalvitiaCpp_WrapperJNI.DeveloperOptionParams_config_get(swigCPtr, this);
    // A 0 address from native becomes null instead of a wrapper around nothing.
    return (cPtr == 0) ? null : new DeveloperOptionParams.Config(cPtr, false);
  }

  /**
   * Same pattern as setConfig: the native side receives the address of value, or 0 when value is
   * null.
   */
  public void setBle_adhoc(DeveloperOptionParams.BleAdhoc value) {
    CalvitiaCpp_WrapperJNI.DeveloperOptionParams_ble_adhoc_set(swigCPtr, this, DeveloperOptionParams.BleAdhoc.getCPtr(value));
  }

  /**
   * Returns a non-owning BleAdhoc view; each call makes a new Java wrapper, so two calls give
   * distinct objects over the same native address.
   */
  public DeveloperOptionParams.BleAdhoc getBle_adhoc() {
    long cPtr = CalvitiaCpp_WrapperJNI.DeveloperOptionParams_ble_adhoc_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DeveloperOptionParams.BleAdhoc(cPtr, false);
  }

  /**
   * Writes the fusion member from value's native address, with 0 for null.
   */
  public void setFusion(DeveloperOptionParams.Fusion value) {
    CalvitiaCpp_WrapperJNI.DeveloperOptionParams_fusion_set(swigCPtr, this, DeveloperOptionParams.Fusion.getCPtr(value));
  }

  /**
   * Non-owning Fusion view, or null when native reports address 0.
   */
  public DeveloperOptionParams.Fusion getFusion() {
    long cPtr = CalvitiaCpp_WrapperJNI.DeveloperOptionParams_fusion_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DeveloperOptionParams.Fusion(cPtr, false);
  }

  /**
   * Writes the sources member from value's native address, with 0 for null.
   */
  public void setSources(DeveloperOptionParams.Sources value) {
    CalvitiaCpp_WrapperJNI.DeveloperOptionParams_sources_set(swigCPtr, this, DeveloperOptionParams.Sources.getCPtr(value));
  }

  /**
   * Non-owning Sources view, or null when native reports address 0.
   */
  public DeveloperOptionParams.Sources getSources() {
    long cPtr = CalvitiaCpp_WrapperJNI.DeveloperOptionParams_sources_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DeveloperOptionParams.Sources(cPtr, false);
  }

  /**
   * Writes the processing member from value's native address, with 0 for null.
   */
  public void setProcessing(DeveloperOptionParams.Processing value) {
    CalvitiaCpp_WrapperJNI.DeveloperOptionParams_processing_set(swigCPtr, this, DeveloperOptionParams.Processing.getCPtr(value));
  }

  /**
   * Non-owning Processing view; its own getters in turn return non-owning RssSmoothing and
   * RssProcessing views.
   */
  public DeveloperOptionParams.Processing getProcessing() {
    long cPtr = CalvitiaCpp_WrapperJNI.DeveloperOptionParams_processing_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DeveloperOptionParams.Processing(cPtr, false);
  }

  /**
   * Writes the visualizations member from value's native address, with 0 for null.
   */
  public void setVisualizations(DeveloperOptionParams.Visualizations value) {
    CalvitiaCpp_WrapperJNI.DeveloperOptionParams_visualizations_set(swigCPtr, this, DeveloperOptionParams.Visualizations.getCPtr(value));
  }

  /**
   * Non-owning Visualizations view, or null when native reports address 0.
   */
  public DeveloperOptionParams.Visualizations getVisualizations() {
    long cPtr = CalvitiaCpp_WrapperJNI.DeveloperOptionParams_visualizations_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DeveloperOptionParams.Visualizations(cPtr, false);
  }

  /**
   * Writes the toasts member from value's native address, with 0 for null.
   */
  public void setToasts(DeveloperOptionParams.Toasts value) {
    CalvitiaCpp_WrapperJNI.DeveloperOptionParams_toasts_set(swigCPtr, this, DeveloperOptionParams.Toasts.getCPtr(value));
  }

  /**
   * Non-owning Toasts view, or null when native reports address 0.
   */
  public DeveloperOptionParams.Toasts getToasts() {
    long cPtr = CalvitiaCpp_WrapperJNI.DeveloperOptionParams_toasts_get(swigCPtr, this);
    return (cPtr == 0) ? null : new DeveloperOptionParams.Toasts(cPtr, false);
  }

  /**
   * Device type stored in Config; its integer values come from native getters when the enum class
   * initializes, so the native library must be loaded before the enum is first touched, or the JNI
   * calls fail.
   */
  @SuppressWarnings("unused")
  public enum DevDeviceType {
    /**
     * Each constant uses the int constructor, so its value is whatever the native getter returns,
     * not its ordinal.
     */
    DEFAULT_DEVICE(CalvitiaCpp_WrapperJNI.DeveloperOptionParams_DEFAULT_DEVICE_get()),
    THROTTLED_ANDROID(CalvitiaCpp_WrapperJNI.DeveloperOptionParams_THROTTLED_ANDROID_get()),
    IOS(CalvitiaCpp_WrapperJNI.DeveloperOptionParams_IOS_get());

    /**
     * Integer sent to native code by Config.setDevice_type.
     */
    public final int swigValue() {
      return swigValue;
    }

    /**
     * Maps a native integer back to a constant. For example, if the constants carry 0, 1 and 2,
     * input 1 passes the bounds check and swigValues[1] matches, so it returns without scanning.
     */
    public static DevDeviceType swigToEnum(int swigValue) {
      DevDeviceType[] swigValues = DevDeviceType.class.getEnumConstants();
      // Fast path that works whenever a constant's value equals its ordinal; the equality check
      // keeps it from returning the wrong constant when values are not sequential.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      // Fallback linear scan for values that are out of ordinal range or out of ordinal order.
      for (DevDeviceType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // Reached when no constant carries the value; with three constants, input 5 fails the bounds
      // check, matches nothing in the scan, and ends here.
      throw new IllegalArgumentException("No enum " + DevDeviceType.class + " with value " + swigValue);
    }

    /**
     * A constant declared without a value would take the counter's next number; after IOS(v), for
     * example, that would be v + 1.
     */
    @SuppressWarnings("unused")
    private DevDeviceType() {
      this.swigValue = SwigNext.next++;
    }

    /**
     * Besides storing the value, it moves the counter to value + 1, so a following value-less
     * constant continues from here.
     */
    @SuppressWarnings("unused")
    private DevDeviceType(int swigValue) {
      this.swigValue = swigValue;
      SwigNext.next = swigValue+1;
    }

    /**
     * Copies another constant's value and, like the int constructor, sets the counter just past
     * it.
     */
    @SuppressWarnings("unused")
    private DevDeviceType(DevDeviceType swigEnum) {
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    /**
     * Fixed per constant; this is the number exchanged with native code, not the ordinal.
     */
    private final int swigValue;

    /**
     * Holds the counter in a nested class because Java forbids an enum constructor from reading
     * the enum's own non-constant static fields.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * RSS calculation method stored in RssProcessing; same two-way mapping as DevDeviceType, with
   * values fetched from native when the enum class initializes.
   */
  @SuppressWarnings("unused")
  public enum RssCalcType {
    /**
     * The value of each constant comes from its native getter, so the order here need not match
     * the native numbering.
     */
    DEFAULT_RSS_CALC(CalvitiaCpp_WrapperJNI.DeveloperOptionParams_DEFAULT_RSS_CALC_get()),
    GC(CalvitiaCpp_WrapperJNI.DeveloperOptionParams_GC_get()),
    WNN(CalvitiaCpp_WrapperJNI.DeveloperOptionParams_WNN_get());

    /**
     * Integer sent to native code by RssProcessing.setRss_calc_type.
     */
    public final int swigValue() {
      return swigValue;
    }

    /**
     * Same lookup as DevDeviceType.swigToEnum: ordinal fast path, then scan, then
     * IllegalArgumentException for an unknown value.
     */
    public static RssCalcType swigToEnum(int swigValue) {
      RssCalcType[] swigValues = RssCalcType.class.getEnumConstants();
      // The equality check guards the shortcut when native values differ from ordinals; for
      // example, values 2, 0, 1 would fail it at index 0 and fall through to the scan.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (RssCalcType swigEnum : swigValues)
        if (swigEnum.swigValue == swigValue)
          return swigEnum;
      // Thrown, for example, by getRss_calc_type when the native field holds an integer that none
      // of the three constants carries.
      throw new IllegalArgumentException("No enum " + RssCalcType.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused")
    private RssCalcType() {
      this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused")
    private RssCalcType(int swigValue) {
      this.swigValue = swigValue;
      // Keeps the counter one past the last explicit value so later value-less constants stay in
      // sequence.
      SwigNext.next = swigValue+1;
    }

    @SuppressWarnings("unused")
    private RssCalcType(RssCalcType swigEnum) {
      // Shares the referenced constant's value and moves the counter past it.
      this.swigValue = swigEnum.swigValue;
      SwigNext.next = this.swigValue+1;
    }

    /**
     * Fixed per constant; the number exchanged with native code.
     */
    private final int swigValue;

    /**
     * Counter kept outside the enum body for the same static-access reason as in DevDeviceType.
     */
    private static class SwigNext {
      private static int next = 0;
    }
  }

  /**
   * Smoothing settings for one RSS stream; Processing holds one for Wi-Fi and one for BLE, and
   * hands out non-owning views of them.
   */
  public static class RssSmoothing {
    /**
     * Native address of the smoothing struct; 0 once deleted or when none was supplied.
     */
    private transient long swigCPtr;
    /**
     * Whether delete() should free the native struct; false for views obtained from Processing
     * getters.
     */
    private transient boolean swigCMemOwn;

    /**
     * Wraps an existing native address; ownership is decided by the caller.
     */
    protected RssSmoothing(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    /**
     * Null-safe unwrap used by Processing setters: a null argument becomes address 0.
     */
    protected static long getCPtr(RssSmoothing obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Changes whether this wrapper will free the native object, for callers that transfer
     * responsibility for the memory to or from native code.
     */
    protected void swigSetCMemOwn(boolean own) {
      swigCMemOwn = own;
    }

    /**
     * Frees owned native memory at garbage collection if delete() was never called.
     */
    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    /**
     * Synchronized so concurrent callers, including the finalizer, free owned memory only once.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          // Cleared before freeing so a repeated delete cannot free again.
          swigCMemOwn = false;
          CalvitiaCpp_WrapperJNI.delete_DeveloperOptionParams_RssSmoothing(swigCPtr);
        }
        // Later calls see 0 and skip all work.
        swigCPtr = 0;
      }
    }

    /**
     * Allocates an owned native smoothing struct.
     */
    public RssSmoothing() {
      this(CalvitiaCpp_WrapperJNI.new_DeveloperOptionParams_RssSmoothing(), true);
    }

    /**
     * Boolean flags pass straight through JNI; nothing is cached on the Java side, so getters
     * always read the current native value.
     */
    public void setUse_linear_avg(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_RssSmoothing_use_linear_avg_set(swigCPtr, this, value);
    }

    public boolean getUse_linear_avg() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_RssSmoothing_use_linear_avg_get(swigCPtr, this);
    }

    public void setUse_dynamic_smoothing_window(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_RssSmoothing_use_dynamic_smoothing_window_set(swigCPtr, this, value);
    }

    public boolean getUse_dynamic_smoothing_window() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_RssSmoothing_use_dynamic_smoothing_window_get(swigCPtr, this);
    }

    /**
     * Besides the address, value itself is passed so it stays reachable, and cannot be finalized,
     * while native code reads from it; a null value gives address 0.
     */
    public void setSmooth_params(RssConstantParams value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_RssSmoothing_smooth_params_set(swigCPtr, this, RssConstantParams.getCPtr(value), value);
    }

    /**
     * Returns a non-owning RssConstantParams view into this struct, or null when native reports
     * address 0.
     */
    public RssConstantParams getSmooth_params() {
      long cPtr = CalvitiaCpp_WrapperJNI.DeveloperOptionParams_RssSmoothing_smooth_params_get(swigCPtr, this);
      return (cPtr == 0) ? null : new RssConstantParams(cPtr, false);
    }
  }

  /**
   * Per-stream RSS settings: the calculation type and a float threshold; Processing holds one for
   * Wi-Fi and one for BLE.
   */
  public static class RssProcessing {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    /**
     * Wraps an existing native address; ownership is decided by the caller.
     */
    protected RssProcessing(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    /**
     * Null-safe unwrap: a null wrapper gives address 0.
     */
    protected static long getCPtr(RssProcessing obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Switches whether delete() frees the native struct.
     */
    protected void swigSetCMemOwn(boolean own) {
      swigCMemOwn = own;
    }

    /**
     * Frees owned native memory at garbage collection if delete() was never called.
     */
    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    /**
     * Synchronized, frees owned memory at most once, then zeroes the address.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          CalvitiaCpp_WrapperJNI.delete_DeveloperOptionParams_RssProcessing(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Allocates an owned native RssProcessing struct.
     */
    public RssProcessing() {
      this(CalvitiaCpp_WrapperJNI.new_DeveloperOptionParams_RssProcessing(), true);
    }

    /**
     * Sends the enum's native integer; unlike the struct setters, a null value throws
     * NullPointerException from value.swigValue() before any native call.
     */
    public void setRss_calc_type(DeveloperOptionParams.RssCalcType value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_RssProcessing_rss_calc_type_set(swigCPtr, this, value.swigValue());
    }

    /**
     * Converts the stored integer back through swigToEnum, so an integer matching no constant
     * raises IllegalArgumentException here.
     */
    public DeveloperOptionParams.RssCalcType getRss_calc_type() {
      return DeveloperOptionParams.RssCalcType.swigToEnum(CalvitiaCpp_WrapperJNI.DeveloperOptionParams_RssProcessing_rss_calc_type_get(swigCPtr, this));
    }

    /**
     * The float is stored as given; this wrapper applies no range check.
     */
    public void setRel_prob_th(float value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_RssProcessing_rel_prob_th_set(swigCPtr, this, value);
    }

    public float getRel_prob_th() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_RssProcessing_rel_prob_th_get(swigCPtr, this);
    }
  }

  /**
   * Container for the Wi-Fi and BLE smoothing and RSS settings; each getter returns a non-owning
   * view into this native struct.
   */
  public static class Processing {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    /**
     * Wraps an existing native address; ownership is decided by the caller.
     */
    protected Processing(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    /**
     * Null-safe unwrap: a null wrapper gives address 0.
     */
    protected static long getCPtr(Processing obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Switches whether delete() frees the native struct.
     */
    protected void swigSetCMemOwn(boolean own) {
      swigCMemOwn = own;
    }

    /**
     * Frees owned native memory at garbage collection if delete() was never called.
     */
    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    /**
     * Synchronized, frees owned memory at most once, then zeroes the address.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          CalvitiaCpp_WrapperJNI.delete_DeveloperOptionParams_Processing(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Allocates an owned native Processing struct.
     */
    public Processing() {
      this(CalvitiaCpp_WrapperJNI.new_DeveloperOptionParams_Processing(), true);
    }

    /**
     * Passes value's native address, or 0 when value is null, for the Wi-Fi smoothing member.
     */
    public void setWifi_smoothing(DeveloperOptionParams.RssSmoothing value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Processing_wifi_smoothing_set(swigCPtr, this, DeveloperOptionParams.RssSmoothing.getCPtr(value));
    }

    /**
     * Non-owning view; deleting it does not free the member inside this struct.
     */
    public DeveloperOptionParams.RssSmoothing getWifi_smoothing() {
      long cPtr = CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Processing_wifi_smoothing_get(swigCPtr, this);
      return (cPtr == 0) ? null : new DeveloperOptionParams.RssSmoothing(cPtr, false);
    }

    /**
     * Passes value's native address, or 0 for null, for the Wi-Fi RSS member.
     */
    public void setWifi_rss(DeveloperOptionParams.RssProcessing value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Processing_wifi_rss_set(swigCPtr, this, DeveloperOptionParams.RssProcessing.getCPtr(value));
    }

    /**
     * Non-owning RssProcessing view, or null when native reports address 0.
     */
    public DeveloperOptionParams.RssProcessing getWifi_rss() {
      long cPtr = CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Processing_wifi_rss_get(swigCPtr, this);
      return (cPtr == 0) ? null : new DeveloperOptionParams.RssProcessing(cPtr, false);
    }

    /**
     * Same as the Wi-Fi smoothing setter, but for the BLE member.
     */
    public void setBle_smoothing(DeveloperOptionParams.RssSmoothing value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Processing_ble_smoothing_set(swigCPtr, this, DeveloperOptionParams.RssSmoothing.getCPtr(value));
    }

    /**
     * Non-owning view of the BLE smoothing member, or null on address 0.
     */
    public DeveloperOptionParams.RssSmoothing getBle_smoothing() {
      long cPtr = CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Processing_ble_smoothing_get(swigCPtr, this);
      return (cPtr == 0) ? null : new DeveloperOptionParams.RssSmoothing(cPtr, false);
    }

    /**
     * Passes value's native address, or 0 for null, for the BLE RSS member.
     */
    public void setBle_rss(DeveloperOptionParams.RssProcessing value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Processing_ble_rss_set(swigCPtr, this, DeveloperOptionParams.RssProcessing.getCPtr(value));
    }

    /**
     * Non-owning view of the BLE RSS member, or null on address 0.
     */
    public DeveloperOptionParams.RssProcessing getBle_rss() {
      long cPtr = CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Processing_ble_rss_get(swigCPtr, this);
      return (cPtr == 0) ? null : new DeveloperOptionParams.RssProcessing(cPtr, false);
    }
  }

  /**
   * Holds the fusion settings, of which the only field is a string naming the particle weighting
   * scheme.
   */
  public static class Fusion {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    /**
     * Wraps an existing native address; ownership is decided by the caller.
     */
    protected Fusion(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    /**
     * Null-safe unwrap: a null wrapper gives address 0.
     */
    protected static long getCPtr(Fusion obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Switches whether delete() frees the native struct.
     */
    protected void swigSetCMemOwn(boolean own) {
      swigCMemOwn = own;
    }

    /**
     * Frees owned native memory at garbage collection if delete() was never called.
     */
    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    /**
     * Synchronized, frees owned memory at most once, then zeroes the address.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          CalvitiaCpp_WrapperJNI.delete_DeveloperOptionParams_Fusion(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Allocates an owned native Fusion struct.
     */
    public Fusion() {
      this(CalvitiaCpp_WrapperJNI.new_DeveloperOptionParams_Fusion(), true);
    }

    /**
     * The Java string is handed to JNI as is; any conversion to the native string type happens on
     * the native side.
     */
    public void setParticle_weighting_scheme(String value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Fusion_particle_weighting_scheme_set(swigCPtr, this, value);
    }

    /**
     * Returns the string produced by the native getter; it is not cached here.
     */
    public String getParticle_weighting_scheme() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Fusion_particle_weighting_scheme_get(swigCPtr, this);
    }
  }

  /**
   * Boolean switches that each name one input source; every accessor reads or writes the native
   * struct directly.
   */
  public static class Sources {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    /**
     * Wraps an existing native address; ownership is decided by the caller.
     */
    protected Sources(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    /**
     * Null-safe unwrap: a null wrapper gives address 0.
     */
    protected static long getCPtr(Sources obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Switches whether delete() frees the native struct.
     */
    protected void swigSetCMemOwn(boolean own) {
      swigCMemOwn = own;
    }

    /**
     * Frees owned native memory at garbage collection if delete() was never called.
     */
    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    /**
     * Synchronized, frees owned memory at most once, then zeroes the address.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          CalvitiaCpp_WrapperJNI.delete_DeveloperOptionParams_Sources(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Allocates an owned native Sources struct.
     */
    public Sources() {
      this(CalvitiaCpp_WrapperJNI.new_DeveloperOptionParams_Sources(), true);
    }

    /**
     * Each setter and getter pair in this class maps to one boolean field; values are not
     * validated or combined on the Java side.
     */
    public void setUse_gps(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_gps_set(swigCPtr, this, value);
    }

    public boolean getUse_gps() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_gps_get(swigCPtr, this);
    }

    public void setUse_wifi_rss(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_wifi_rss_set(swigCPtr, this, value);
    }

    public boolean getUse_wifi_rss() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_wifi_rss_get(swigCPtr, this);
    }

    public void setUse_wifi_connectivity(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_wifi_connectivity_set(swigCPtr, this, value);
    }

    public boolean getUse_wifi_connectivity() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_wifi_connectivity_get(swigCPtr, this);
    }

    public void setUse_wifi_handoff(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_wifi_handoff_set(swigCPtr, this, value);
    }

    public boolean getUse_wifi_handoff() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_wifi_handoff_get(swigCPtr, this);
    }

    public void setUse_ble_rss(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_ble_rss_set(swigCPtr, this, value);
    }

    public boolean getUse_ble_rss() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_ble_rss_get(swigCPtr, this);
    }

    public void setUse_ble_proximity(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_ble_proximity_set(swigCPtr, this, value);
    }

    public boolean getUse_ble_proximity() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_ble_proximity_get(swigCPtr, this);
    }

    public void setRun_ble_building_detection(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_run_ble_building_detection_set(swigCPtr, this, value);
    }

    public boolean getRun_ble_building_detection() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_run_ble_building_detection_get(swigCPtr, this);
    }

    public void setUse_inertials(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_inertials_set(swigCPtr, this, value);
    }

    public boolean getUse_inertials() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_inertials_get(swigCPtr, this);
    }

    public void setUse_mag_field(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_mag_field_set(swigCPtr, this, value);
    }

    public boolean getUse_mag_field() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_mag_field_get(swigCPtr, this);
    }

    public void setUse_barometer(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_barometer_set(swigCPtr, this, value);
    }

    public boolean getUse_barometer() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Sources_use_barometer_get(swigCPtr, this);
    }
  }

  /**
   * Boolean switches, one per plot; like the other groups, all state lives in the native struct.
   */
  public static class Visualizations {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    /**
     * Wraps an existing native address; ownership is decided by the caller.
     */
    protected Visualizations(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    /**
     * Null-safe unwrap: a null wrapper gives address 0.
     */
    protected static long getCPtr(Visualizations obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Switches whether delete() frees the native struct.
     */
    protected void swigSetCMemOwn(boolean own) {
      swigCMemOwn = own;
    }

    /**
     * Frees owned native memory at garbage collection if delete() was never called.
     */
    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    /**
     * Synchronized, frees owned memory at most once, then zeroes the address.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          CalvitiaCpp_WrapperJNI.delete_DeveloperOptionParams_Visualizations(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Allocates an owned native Visualizations struct.
     */
    public Visualizations() {
      this(CalvitiaCpp_WrapperJNI.new_DeveloperOptionParams_Visualizations(), true);
    }

    /**
     * Each flag here is an independent boolean; this wrapper does not consult
     * Config.getEnable_visualizations when reading or writing it.
     */
    public void setPlot_gps(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_gps_set(swigCPtr, this, value);
    }

    public boolean getPlot_gps() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_gps_get(swigCPtr, this);
    }

    public void setPlot_wifi_connectivity(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_wifi_connectivity_set(swigCPtr, this, value);
    }

    public boolean getPlot_wifi_connectivity() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_wifi_connectivity_get(swigCPtr, this);
    }

    public void setPlot_wifi_rss_heatmap(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_wifi_rss_heatmap_set(swigCPtr, this, value);
    }

    public boolean getPlot_wifi_rss_heatmap() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_wifi_rss_heatmap_get(swigCPtr, this);
    }

    public void setPlot_wifi_rss_ellipse(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_wifi_rss_ellipse_set(swigCPtr, this, value);
    }

    public boolean getPlot_wifi_rss_ellipse() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_wifi_rss_ellipse_get(swigCPtr, this);
    }

    public void setPlot_mag_field_heatmap(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_mag_field_heatmap_set(swigCPtr, this, value);
    }

    public boolean getPlot_mag_field_heatmap() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_mag_field_heatmap_get(swigCPtr, this);
    }

    public void setPlot_ble_rss_heatmap(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_ble_rss_heatmap_set(swigCPtr, this, value);
    }

    public boolean getPlot_ble_rss_heatmap() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_ble_rss_heatmap_get(swigCPtr, this);
    }

    public void setPlot_ble_rss_ellipse(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_ble_rss_ellipse_set(swigCPtr, this, value);
    }

    public boolean getPlot_ble_rss_ellipse() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_ble_rss_ellipse_get(swigCPtr, this);
    }

    public void setPlot_ble_adhoc(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_ble_adhoc_set(swigCPtr, this, value);
    }

    public boolean getPlot_ble_adhoc() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_ble_adhoc_get(swigCPtr, this);
    }

    public void setPlot_beacon_proximity(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_beacon_proximity_set(swigCPtr, this, value);
    }

    public boolean getPlot_beacon_proximity() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_beacon_proximity_get(swigCPtr, this);
    }

    public void setPlot_fused_position(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_fused_position_set(swigCPtr, this, value);
    }

    public boolean getPlot_fused_position() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_fused_position_get(swigCPtr, this);
    }

    public void setPlot_particles(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_particles_set(swigCPtr, this, value);
    }

    public boolean getPlot_particles() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_particles_get(swigCPtr, this);
    }

    public void setPlot_predicted_path(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_predicted_path_set(swigCPtr, this, value);
    }

    public boolean getPlot_predicted_path() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_predicted_path_get(swigCPtr, this);
    }

    public void setPlot_inertials_delta_gyro(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_inertials_delta_gyro_set(swigCPtr, this, value);
    }

    public boolean getPlot_inertials_delta_gyro() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_inertials_delta_gyro_get(swigCPtr, this);
    }

    public void setPlot_inertials_eskf(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_inertials_eskf_set(swigCPtr, this, value);
    }

    public boolean getPlot_inertials_eskf() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_inertials_eskf_get(swigCPtr, this);
    }

    public void setPlot_inertials_traj_graph(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_inertials_traj_graph_set(swigCPtr, this, value);
    }

    public boolean getPlot_inertials_traj_graph() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_inertials_traj_graph_get(swigCPtr, this);
    }

    public void setPlot_geofences(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_geofences_set(swigCPtr, this, value);
    }

    public boolean getPlot_geofences() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_geofences_get(swigCPtr, this);
    }

    public void setPlot_mixed_hex_grid(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_mixed_hex_grid_set(swigCPtr, this, value);
    }

    public boolean getPlot_mixed_hex_grid() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Visualizations_plot_mixed_hex_grid_get(swigCPtr, this);
    }
  }

  /**
   * Two boolean switches, one per toast.
   */
  public static class Toasts {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    /**
     * Wraps an existing native address; ownership is decided by the caller.
     */
    protected Toasts(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    /**
     * Null-safe unwrap: a null wrapper gives address 0.
     */
    protected static long getCPtr(Toasts obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Switches whether delete() frees the native struct.
     */
    protected void swigSetCMemOwn(boolean own) {
      swigCMemOwn = own;
    }

    /**
     * Frees owned native memory at garbage collection if delete() was never called.
     */
    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    /**
     * Synchronized, frees owned memory at most once, then zeroes the address.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          CalvitiaCpp_WrapperJNI.delete_DeveloperOptionParams_Toasts(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Allocates an owned native Toasts struct.
     */
    public Toasts() {
      this(CalvitiaCpp_WrapperJNI.new_DeveloperOptionParams_Toasts(), true);
    }

    /**
     * Read and written directly in native memory; this wrapper does not check
     * Config.getEnable_toasts.
     */
    public void setToast_ble_adhoc_rx_power(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Toasts_toast_ble_adhoc_rx_power_set(swigCPtr, this, value);
    }

    public boolean getToast_ble_adhoc_rx_power() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Toasts_toast_ble_adhoc_rx_power_get(swigCPtr, this);
    }

    public void setToast_barometer(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Toasts_toast_barometer_set(swigCPtr, this, value);
    }

    public boolean getToast_barometer() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Toasts_toast_barometer_get(swigCPtr, this);
    }
  }

  /**
   * Two boolean run switches, one for advertising and one for the listener, stored natively.
   */
  public static class BleAdhoc {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    /**
     * Wraps an existing native address; ownership is decided by the caller.
     */
    protected BleAdhoc(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    /**
     * Null-safe unwrap: a null wrapper gives address 0.
     */
    protected static long getCPtr(BleAdhoc obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Switches whether delete() frees the native struct.
     */
    protected void swigSetCMemOwn(boolean own) {
      swigCMemOwn = own;
    }

    /**
     * Frees owned native memory at garbage collection if delete() was never called.
     */
    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    /**
     * Synchronized, frees owned memory at most once, then zeroes the address.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          CalvitiaCpp_WrapperJNI.delete_DeveloperOptionParams_BleAdhoc(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Allocates an owned native BleAdhoc struct.
     */
    public BleAdhoc() {
      this(CalvitiaCpp_WrapperJNI.new_DeveloperOptionParams_BleAdhoc(), true);
    }

    /**
     * The advertise and listener flags are set independently; nothing here ties them together.
     */
    public void setRun_ble_adhoc_advertise(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_BleAdhoc_run_ble_adhoc_advertise_set(swigCPtr, this, value);
    }

    public boolean getRun_ble_adhoc_advertise() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_BleAdhoc_run_ble_adhoc_advertise_get(swigCPtr, this);
    }

    public void setRun_ble_adhoc_listener(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_BleAdhoc_run_ble_adhoc_listener_set(swigCPtr, this, value);
    }

    public boolean getRun_ble_adhoc_listener() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_BleAdhoc_run_ble_adhoc_listener_get(swigCPtr, this);
    }
  }

  /**
   * Top-level switches plus the device type; the enable flags live alongside the groups they name
   * but are not applied to those groups by this wrapper.
   */
  public static class Config {
    private transient long swigCPtr;
    private transient boolean swigCMemOwn;

    /**
     * Wraps an existing native address; ownership is decided by the caller.
     */
    protected Config(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }

    /**
     * Null-safe unwrap used by DeveloperOptionParams.setConfig; a null Config gives address 0.
     */
    protected static long getCPtr(Config obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Switches whether delete() frees the native struct.
     */
    protected void swigSetCMemOwn(boolean own) {
      swigCMemOwn = own;
    }

    /**
     * Frees owned native memory at garbage collection if delete() was never called.
     */
    @SuppressWarnings("deprecation")
    protected void finalize() {
      delete();
    }

    /**
     * Synchronized, frees owned memory at most once, then zeroes the address.
     */
    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          CalvitiaCpp_WrapperJNI.delete_DeveloperOptionParams_Config(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

    /**
     * Allocates an owned native Config struct.
     */
    public Config() {
      this(CalvitiaCpp_WrapperJNI.new_DeveloperOptionParams_Config(), true);
    }

    /**
     * Each boolean pair below reads or writes one native field with no Java-side caching.
     */
    public void setConfig_data_sources(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_config_data_sources_set(swigCPtr, this, value);
    }

    public boolean getConfig_data_sources() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_config_data_sources_get(swigCPtr, this);
    }

    public void setConfig_data_processing(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_config_data_processing_set(swigCPtr, this, value);
    }

    public boolean getConfig_data_processing() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_config_data_processing_get(swigCPtr, this);
    }

    public void setConfig_data_fusion(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_config_data_fusion_set(swigCPtr, this, value);
    }

    public boolean getConfig_data_fusion() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_config_data_fusion_get(swigCPtr, this);
    }

    public void setConfig_ble_adhoc(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_config_ble_adhoc_set(swigCPtr, this, value);
    }

    public boolean getConfig_ble_adhoc() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_config_ble_adhoc_get(swigCPtr, this);
    }

    public void setEnable_visualizations(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_enable_visualizations_set(swigCPtr, this, value);
    }

    public boolean getEnable_visualizations() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_enable_visualizations_get(swigCPtr, this);
    }

    public void setEnable_toasts(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_enable_toasts_set(swigCPtr, this, value);
    }

    public boolean getEnable_toasts() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_enable_toasts_get(swigCPtr, this);
    }

    public void setRecord_analytics(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_record_analytics_set(swigCPtr, this, value);
    }

    public boolean getRecord_analytics() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_record_analytics_get(swigCPtr, this);
    }

    public void setRecord_cpp_internal_state(boolean value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_record_cpp_internal_state_set(swigCPtr, this, value);
    }

    public boolean getRecord_cpp_internal_state() {
      return CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_record_cpp_internal_state_get(swigCPtr, this);
    }

    /**
     * Stores the enum's native integer; a null value throws NullPointerException before reaching
     * native code.
     */
    public void setDevice_type(DeveloperOptionParams.DevDeviceType value) {
      CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_device_type_set(swigCPtr, this, value.swigValue());
    }

    /**
     * Maps the stored integer back with swigToEnum; an integer no DevDeviceType constant carries
     * raises IllegalArgumentException.
     */
    public DeveloperOptionParams.DevDeviceType getDevice_type() {
      return DeveloperOptionParams.DevDeviceType.swigToEnum(CalvitiaCpp_WrapperJNI.DeveloperOptionParams_Config_device_type_get(swigCPtr, this));
    }
  }

}
