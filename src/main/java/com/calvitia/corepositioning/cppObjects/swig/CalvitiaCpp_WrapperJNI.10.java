package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Static native method declarations that bridge to the C++ side, covering map
 * iterators, polygons, polylines, positions, properties, RSS parameters, SDK
 * modes and permissions, string containers, timestamps, trajectories,
 * transition types, and vector wrappers.
 */
public class CalvitiaCpp_WrapperJNI {

  /**
   * Every instance call passes the native address as a long plus the Java proxy that owns it. The
   * proxy argument keeps that owner reachable until the call returns, so the native object cannot
   * be freed in the middle of the call.
   */
  public final static native boolean PointMapIterator_hasNext(long jarg1, PointMapIterator jarg1_);
  /**
   * Advances the native cursor. Pair it with hasNext so the cursor never moves past the end.
   */
  public final static native void PointMapIterator_next(long jarg1, PointMapIterator jarg1_);
  /**
   * Moves the cursor back to the first entry, so a map can be walked again without a new iterator.
   */
  public final static native void PointMapIterator_reset(long jarg1, PointMapIterator jarg1_);
  public final static native boolean PointMap_containsKey(long jarg1, PointMap jarg1_, int jarg2);
  public final static native boolean PointMap_empty(long jarg1, PointMap jarg1_);
  /**
   * Returns a native address for the caller to wrap. Check containsKey first if a missing key must
   * be told apart from a present one.
   */
  public final static native long PointMap_get(long jarg1, PointMap jarg1_, int jarg2);
  /**
   * The returned iterator points into this map. The map must stay alive, and unchanged, for as
   * long as the iterator is used.
   */
  public final static native long PointMap_getIterator(long jarg1, PointMap jarg1_);
  /**
   * Size comes back as a long because the native count is unsigned. doSize on the vector types
   * returns an int instead.
   */
  public final static native long PointMap_size(long jarg1, PointMap jarg1_);
  public final static native long PolygonHighlight_getPrimaryPolygon(long jarg1, PolygonHighlight jarg1_);
  public final static native long PolygonHighlight_getSecondaryPolygons(long jarg1, PolygonHighlight jarg1_);
  public final static native long PolygonHighlight_getTertiaryPolygons(long jarg1, PolygonHighlight jarg1_);
  /**
   * The polygon is passed by native address together with its proxy, for the same reachability
   * reason as the receiver.
   */
  public final static native void PolygonHighlight_setPrimaryPolygon(long jarg1, PolygonHighlight jarg1_, long jarg2, MercatorVector jarg2_);
  /**
   * Reads the key of the entry the cursor is on. Only call it after hasNext has returned true.
   */
  public final static native int PolygonMapIterator_getKey(long jarg1, PolygonMapIterator jarg1_);
  /**
   * Returns the address of the current entry's value. It lives inside the map, so it must not
   * outlive the map.
   */
  public final static native long PolygonMapIterator_getValue(long jarg1, PolygonMapIterator jarg1_);
  public final static native boolean PolygonMapIterator_hasNext(long jarg1, PolygonMapIterator jarg1_);
  public final static native void PolygonMapIterator_next(long jarg1, PolygonMapIterator jarg1_);
  public final static native void PolygonMapIterator_reset(long jarg1, PolygonMapIterator jarg1_);
  public final static native boolean PolygonMap_containsKey(long jarg1, PolygonMap jarg1_, int jarg2);
  public final static native boolean PolygonMap_empty(long jarg1, PolygonMap jarg1_);
  public final static native long PolygonMap_get(long jarg1, PolygonMap jarg1_, int jarg2);
  public final static native long PolygonMap_getIterator(long jarg1, PolygonMap jarg1_);
  public final static native long PolygonMap_size(long jarg1, PolygonMap jarg1_);
  public final static native int PolylineMapIterator_getKey(long jarg1, PolylineMapIterator jarg1_);
  public final static native long PolylineMapIterator_getValue(long jarg1, PolylineMapIterator jarg1_);
  public final static native boolean PolylineMapIterator_hasNext(long jarg1, PolylineMapIterator jarg1_);
  public final static native void PolylineMapIterator_next(long jarg1, PolylineMapIterator jarg1_);
  public final static native void PolylineMapIterator_reset(long jarg1, PolylineMapIterator jarg1_);
  public final static native boolean PolylineMap_containsKey(long jarg1, PolylineMap jarg1_, int jarg2);
  public final static native boolean PolylineMap_empty(long jarg1, PolylineMap jarg1_);
  public final static native long PolylineMap_get(long jarg1, PolylineMap jarg1_, int jarg2);
  public final static native long PolylineMap_getIterator(long jarg1, PolylineMap jarg1_);
  public final static native long PolylineMap_size(long jarg1, PolylineMap jarg1_);
  public final static native int PositionVectorMapIterator_getKey(long jarg1, PositionVectorMapIterator jarg1_);
  public final static native long PositionVectorMapIterator_getValue(long jarg1, PositionVectorMapIterator jarg1_);
  public final static native boolean PositionVectorMapIterator_hasNext(long jarg1, PositionVectorMapIterator jarg1_);
  public final static native void PositionVectorMapIterator_next(long jarg1, PositionVectorMapIterator jarg1_);
  public final static native void PositionVectorMapIterator_reset(long jarg1, PositionVectorMapIterator jarg1_);
  public final static native boolean PositionVectorMap_containsKey(long jarg1, PositionVectorMap jarg1_, int jarg2);
  public final static native boolean PositionVectorMap_empty(long jarg1, PositionVectorMap jarg1_);
  public final static native long PositionVectorMap_get(long jarg1, PositionVectorMap jarg1_, int jarg2);
  public final static native long PositionVectorMap_getIterator(long jarg1, PositionVectorMap jarg1_);
  public final static native long PositionVectorMap_size(long jarg1, PositionVectorMap jarg1_);
  /**
   * Capacity is the reserved storage, not the element count. Use doSize or isEmpty for the count.
   */
  public final static native long PositionVector_capacity(long jarg1, PositionVector jarg1_);
  public final static native void PositionVector_clear(long jarg1, PositionVector jarg1_);
  /**
   * Appends to the end. The __SWIG_1 form below inserts at a given index instead.
   */
  public final static native void PositionVector_doAdd__SWIG_0(long jarg1, PositionVector jarg1_, long jarg2, Position jarg2_);
  /**
   * The index comes first, then the element. Elements from that index onward shift up by one.
   */
  public final static native void PositionVector_doAdd__SWIG_1(long jarg1, PositionVector jarg1_, int jarg2, long jarg3, Position jarg3_);
  public final static native long PositionVector_doGet(long jarg1, PositionVector jarg1_, int jarg2);
  /**
   * Removes the element at the index and returns the address of the removed value.
   */
  public final static native long PositionVector_doRemove(long jarg1, PositionVector jarg1_, int jarg2);
  /**
   * Removes a span given by two indices, a start and an end.
   */
  public final static native void PositionVector_doRemoveRange(long jarg1, PositionVector jarg1_, int jarg2, int jarg3);
  /**
   * Replaces the element at the index and returns the address of the value it held before.
   */
  public final static native long PositionVector_doSet(long jarg1, PositionVector jarg1_, int jarg2, long jarg3, Position jarg3_);
  public final static native int PositionVector_doSize(long jarg1, PositionVector jarg1_);
  public final static native boolean PositionVector_isEmpty(long jarg1, PositionVector jarg1_);
  /**
   * Reserving only grows capacity. It does not change the size.
   */
  public final static native void PositionVector_reserve(long jarg1, PositionVector jarg1_, long jarg2);
  /**
   * Turns the builder's accumulated fields into a Position and returns its native address.
   */
  public final static native long Position_Builder_build(long jarg1, Position.Builder jarg1_);
  /**
   * Each builder setter returns the builder's native address, so calls can be chained on the same
   * builder.
   */
  public final static native long Position_Builder_setAccuracyTime(long jarg1, Position.Builder jarg1_, long jarg2, ITimestamp jarg2_);
  /**
   * There are two overloads: one takes an accuracy object by address, the other a plain float.
   */
  public final static native long Position_Builder_setAccuracy__SWIG_0(long jarg1, Position.Builder jarg1_, long jarg2, IAccuracy jarg2_);
  public final static native long Position_Builder_setAccuracy__SWIG_1(long jarg1, Position.Builder jarg1_, float jarg2);
  public final static native long Position_Builder_setBuildingId(long jarg1, Position.Builder jarg1_, int jarg2);
  public final static native long Position_Builder_setCovXY(long jarg1, Position.Builder jarg1_, float jarg2);
  public final static native long Position_Builder_setFloorId(long jarg1, Position.Builder jarg1_, int jarg2);
  public final static native long Position_Builder_setMercator(long jarg1, Position.Builder jarg1_, long jarg2, IPoint jarg2_);
  public final static native long Position_Builder_setPropertyId(long jarg1, Position.Builder jarg1_, int jarg2);
  public final static native long Position_Builder_setTimestamp(long jarg1, Position.Builder jarg1_, double jarg2);
  public final static native long Position_Builder_setVarX(long jarg1, Position.Builder jarg1_, float jarg2);
  public final static native long Position_Builder_setVarY(long jarg1, Position.Builder jarg1_, float jarg2);
  public final static native long Position_Builder_setX(long jarg1, Position.Builder jarg1_, double jarg2);
  public final static native long Position_Builder_setY(long jarg1, Position.Builder jarg1_, double jarg2);
  public final static native long Position_Builder_setZ(long jarg1, Position.Builder jarg1_, double jarg2);
  public final static native long Position_Builder_setZone(long jarg1, Position.Builder jarg1_, long jarg2, IZone jarg2_);
  /**
   * Each GetInterfaceCPtr call takes an object address and returns the address viewed as the named
   * base interface. With several native base types that address can differ from the input, so the
   * raw long must not be reused as the interface pointer.
   */
  public final static native long Position_IAccuracyTime_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IAccuracy_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IMercatorTime_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IMercatorZone_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IMercator_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IPoint_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IPosition_GetInterfaceCPtr(long jarg1);
  public final static native long Position_ITimestamp_GetInterfaceCPtr(long jarg1);
  public final static native long Position_IZone_GetInterfaceCPtr(long jarg1);
  /**
   * This overload takes no argument. The __SWIG_1 form below takes one float argument.
   */
  public final static native float Position_getAccuracy__SWIG_0(long jarg1, Position jarg1_);
  public final static native float Position_getAccuracy__SWIG_1(long jarg1, Position jarg1_, float jarg2);
  public final static native int Position_getBuildingId(long jarg1, Position jarg1_);
  public final static native float Position_getCovXY(long jarg1, Position jarg1_);
  public final static native int Position_getFloorId(long jarg1, Position jarg1_);
  public final static native float Position_getMercatorAccuracy(long jarg1, Position jarg1_);
  public final static native int Position_getPropertyId(long jarg1, Position jarg1_);
  public final static native double Position_getTimestamp(long jarg1, Position jarg1_);
  public final static native float Position_getVarX(long jarg1, Position jarg1_);
  public final static native float Position_getVarY(long jarg1, Position jarg1_);
  public final static native double Position_getX(long jarg1, Position jarg1_);
  public final static native double Position_getY(long jarg1, Position jarg1_);
  public final static native double Position_getZ(long jarg1, Position jarg1_);
  public final static native void Position_setAccuracy__SWIG_0(long jarg1, Position jarg1_, float jarg2);
  /**
   * Takes two floats, unlike the one-float setter above.
   */
  public final static native void Position_setAccuracy__SWIG_1(long jarg1, Position jarg1_, float jarg2, float jarg3);
  public final static native void Position_setBuildingId(long jarg1, Position jarg1_, int jarg2);
  public final static native void Position_setCovXY(long jarg1, Position jarg1_, float jarg2);
  public final static native void Position_setFloorId(long jarg1, Position jarg1_, int jarg2);
  public final static native void Position_setPropertyId(long jarg1, Position jarg1_, int jarg2);
  public final static native void Position_setTimestamp(long jarg1, Position jarg1_, double jarg2);
  public final static native void Position_setVarX(long jarg1, Position jarg1_, float jarg2);
  public final static native void Position_setVarY(long jarg1, Position jarg1_, float jarg2);
  public final static native void Position_setX(long jarg1, Position jarg1_, double jarg2);
  public final static native void Position_setY(long jarg1, Position jarg1_, double jarg2);
  public final static native void Position_setZ(long jarg1, Position jarg1_, double jarg2);
  /**
   * Enum values are read from the native side at run time. This keeps the Java constants equal to
   * the native ones, even if the native numbering changes.
   */
  public final static native int PositioningMode_MODE_CALIBRATION_get();
  public final static native int PositioningMode_MODE_INFO_get();
  public final static native int PositioningMode_MODE_POSITIONING_get();
  public final static native int PositioningMode_MODE_WAYFINDING_get();
  public final static native int PositioningMode_UNKNOWN_MODE_get();
  /**
   * Looks up one entity by integer key. The map getter below returns the whole map by address.
   */
  public final static native long PropertyEntities_getEntity(long jarg1, PropertyEntities jarg1_, int jarg2);
  public final static native long PropertyEntities_getEntityMap(long jarg1, PropertyEntities jarg1_);
  public final static native int PropertyEntities_getPropertyId(long jarg1, PropertyEntities jarg1_);
  public final static native int PropertyInfoMapIterator_getKey(long jarg1, PropertyInfoMapIterator jarg1_);
  public final static native long PropertyInfoMapIterator_getValue(long jarg1, PropertyInfoMapIterator jarg1_);
  public final static native boolean PropertyInfoMapIterator_hasNext(long jarg1, PropertyInfoMapIterator jarg1_);
  public final static native void PropertyInfoMapIterator_next(long jarg1, PropertyInfoMapIterator jarg1_);
  public final static native void PropertyInfoMapIterator_reset(long jarg1, PropertyInfoMapIterator jarg1_);
  public final static native boolean PropertyInfoMap_containsKey(long jarg1, PropertyInfoMap jarg1_, int jarg2);
  public final static native boolean PropertyInfoMap_empty(long jarg1, PropertyInfoMap jarg1_);
  public final static native long PropertyInfoMap_get(long jarg1, PropertyInfoMap jarg1_, int jarg2);
  public final static native long PropertyInfoMap_getIterator(long jarg1, PropertyInfoMap jarg1_);
  public final static native long PropertyInfoMap_size(long jarg1, PropertyInfoMap jarg1_);
  public final static native long PropertyPoints_getPointMap(long jarg1, PropertyPoints jarg1_);
  public final static native int PropertyPoints_getPropertyId(long jarg1, PropertyPoints jarg1_);
  /**
   * Offsets come back as doubles alongside the property id. They are read separately from the
   * point map.
   */
  public final static native double PropertyPoints_getXOffset(long jarg1, PropertyPoints jarg1_);
  public final static native double PropertyPoints_getYOffset(long jarg1, PropertyPoints jarg1_);
  public final static native long PropertyPolygons_getPolygonMap(long jarg1, PropertyPolygons jarg1_);
  public final static native long PropertyPolygons_getPropertyBoundary(long jarg1, PropertyPolygons jarg1_);
  public final static native int PropertyPolygons_getPropertyId(long jarg1, PropertyPolygons jarg1_);
  public final static native double PropertyPolygons_getXOffset(long jarg1, PropertyPolygons jarg1_);
  public final static native double PropertyPolygons_getYOffset(long jarg1, PropertyPolygons jarg1_);
  public final static native long PropertyPolylines_getPolylineMap(long jarg1, PropertyPolylines jarg1_);
  public final static native int PropertyPolylines_getPropertyId(long jarg1, PropertyPolylines jarg1_);
  public final static native double PropertyPolylines_getXOffset(long jarg1, PropertyPolylines jarg1_);
  public final static native double PropertyPolylines_getYOffset(long jarg1, PropertyPolylines jarg1_);
  /**
   * These are read-only field getters on a native struct. There are no matching setters here.
   */
  public final static native float RssConstantParams_apNotFoundMean_get(long jarg1, RssConstantParams jarg1_);
  public final static native float RssConstantParams_apNotFoundVar_get(long jarg1, RssConstantParams jarg1_);
  /**
   * Values ending in _ms are whole milliseconds, held as ints.
   */
  public final static native int RssConstantParams_defaultRssSmoothingTimeWindow_ms_get(long jarg1, RssConstantParams jarg1_);
  public final static native int RssConstantParams_defaultRssSmoothingUpdateInterval_ms_get(long jarg1, RssConstantParams jarg1_);
  /**
   * This is a count, held as an int. The neighbouring mean and variance limits are floats.
   */
  public final static native int RssConstantParams_minNumRssAps_get(long jarg1, RssConstantParams jarg1_);
  public final static native float RssConstantParams_minRssMean_get(long jarg1, RssConstantParams jarg1_);
  public final static native float RssConstantParams_minRssVar_get(long jarg1, RssConstantParams jarg1_);
  /**
   * The permission checks take no object handle. They answer from native static state shared by
   * the whole process.
   */
  public final static native boolean SDKPermissions_isCalibration();
  public final static native boolean SDKPermissions_isDeveloper();
  public final static native boolean SDKPermissions_isGeofence();
  public final static native boolean SDKPermissions_isMap();
  public final static native boolean SDKPermissions_isMapCustomization();
  public final static native boolean SDKPermissions_isPositioning();
  public final static native boolean SDKPermissions_isPromotions();
  public final static native boolean SDKPermissions_isRouting();
  /**
   * SDK modes are read from the native side, like the positioning modes above.
   */
  public final static native int SdkMode_SDK_CALIBRATION_get();
  public final static native int SdkMode_SDK_DATA_CAPTURE_get();
  public final static native int SdkMode_SDK_KIOSK_get();
  public final static native int SdkMode_SDK_NAVIGATION_get();
  public final static native int SdkMode_SDK_SIMULATOR_get();
  public final static native boolean SelectNearbyEntityList_empty(long jarg1, SelectNearbyEntityList jarg1_);
  public final static native long SelectNearbyEntityList_getEntityZoneDistances(long jarg1, SelectNearbyEntityList jarg1_);
  public final static native boolean StringHashSetIterator_hasNext(long jarg1, StringHashSetIterator jarg1_);
  /**
   * Returns the next string and advances at once. There is no separate getKey, and no reset for
   * this iterator.
   */
  public final static native String StringHashSetIterator_next(long jarg1, StringHashSetIterator jarg1_);
  public final static native void StringHashSet_clear(long jarg1, StringHashSet jarg1_);
  public final static native boolean StringHashSet_containsKey(long jarg1, StringHashSet jarg1_, String jarg2);
  public final static native boolean StringHashSet_empty(long jarg1, StringHashSet jarg1_);
  public final static native long StringHashSet_getIterator(long jarg1, StringHashSet jarg1_);
  /**
   * Inserting a string already in the set leaves one copy, as the name set implies.
   */
  public final static native void StringHashSet_insert(long jarg1, StringHashSet jarg1_, String jarg2);
  /**
   * Returns whether a string was actually removed. It is false when the string was absent.
   */
  public final static native boolean StringHashSet_remove(long jarg1, StringHashSet jarg1_, String jarg2);
  public final static native long StringHashSet_size(long jarg1, StringHashSet jarg1_);
  /**
   * Adds every string of the other set into this one. The other set is passed by address and
   * proxy.
   */
  public final static native void StringHashSet_unionWith(long jarg1, StringHashSet jarg1_, long jarg2, StringHashSet jarg2_);
  public final static native String StringMapIterator_getKey(long jarg1, StringMapIterator jarg1_);
  public final static native long StringMapIterator_getValue(long jarg1, StringMapIterator jarg1_);
  public final static native boolean StringMapIterator_hasNext(long jarg1, StringMapIterator jarg1_);
  public final static native void StringMapIterator_next(long jarg1, StringMapIterator jarg1_);
  public final static native void StringMapIterator_reset(long jarg1, StringMapIterator jarg1_);
  public final static native boolean StringMap_containsKey(long jarg1, StringMap jarg1_, String jarg2);
  public final static native boolean StringMap_empty(long jarg1, StringMap jarg1_);
  /**
   * Map keys cross the boundary as Java Strings. Values come back as native addresses.
   */
  public final static native long StringMap_get(long jarg1, StringMap jarg1_, String jarg2);
  public final static native long StringMap_getIterator(long jarg1, StringMap jarg1_);
  public final static native long StringMap_size(long jarg1, StringMap jarg1_);
  public final static native String StringVal_get(long jarg1, StringVal jarg1_);
  public final static native void StringVal_set(long jarg1, StringVal jarg1_, String jarg2);
  public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
  public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
  /**
   * String elements are converted across the boundary on each call, not held by reference.
   */
  public final static native void StringVector_doAdd__SWIG_0(long jarg1, StringVector jarg1_, String jarg2);
  public final static native void StringVector_doAdd__SWIG_1(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native String StringVector_doGet(long jarg1, StringVector jarg1_, int jarg2);
  public final static native String StringVector_doRemove(long jarg1, StringVector jarg1_, int jarg2);
  public final static native void StringVector_doRemoveRange(long jarg1, StringVector jarg1_, int jarg2, int jarg3);
  /**
   * Returns the string that was replaced.
   */
  public final static native String StringVector_doSet(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native int StringVector_doSize(long jarg1, StringVector jarg1_);
  public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
  public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
  /**
   * Same interface-address adjustment as the Position interfaces above.
   */
  public final static native long Timestamp_ITimestamp_GetInterfaceCPtr(long jarg1);
  public final static native double Timestamp_getTimestamp(long jarg1, Timestamp jarg1_);
  public final static native void Timestamp_setTimestamp(long jarg1, Timestamp jarg1_, double jarg2);
  public final static native long TrajectoryVector_capacity(long jarg1, TrajectoryVector jarg1_);
  public final static native void TrajectoryVector_clear(long jarg1, TrajectoryVector jarg1_);
  public final static native void TrajectoryVector_doAdd__SWIG_0(long jarg1, TrajectoryVector jarg1_, long jarg2, Trajectory jarg2_);
  public final static native void TrajectoryVector_doAdd__SWIG_1(long jarg1, TrajectoryVector jarg1_, int jarg2, long jarg3, Trajectory jarg3_);
  public final static native long TrajectoryVector_doGet(long jarg1, TrajectoryVector jarg1_, int jarg2);
  public final static native long TrajectoryVector_doRemove(long jarg1, TrajectoryVector jarg1_, int jarg2);
  public final static native void TrajectoryVector_doRemoveRange(long jarg1, TrajectoryVector jarg1_, int jarg2, int jarg3);
  public final static native long TrajectoryVector_doSet(long jarg1, TrajectoryVector jarg1_, int jarg2, long jarg3, Trajectory jarg3_);
  public final static native int TrajectoryVector_doSize(long jarg1, TrajectoryVector jarg1_);
  public final static native boolean TrajectoryVector_isEmpty(long jarg1, TrajectoryVector jarg1_);
  public final static native void TrajectoryVector_reserve(long jarg1, TrajectoryVector jarg1_, long jarg2);
  /**
   * Accepts any IPosition by address, not only Position.
   */
  public final static native void Trajectory_add(long jarg1, Trajectory jarg1_, long jarg2, IPosition jarg2_);
  /**
   * Returns false when the text cannot be parsed. Check the result before using the trajectory.
   */
  public final static native boolean Trajectory_deserialize(long jarg1, Trajectory jarg1_, String jarg2);
  /**
   * Returns the address of the stored positions, which the trajectory owns.
   */
  public final static native long Trajectory_getTrajectory(long jarg1, Trajectory jarg1_);
  /**
   * Transition kinds are read from the native side so both sides agree on the numbers.
   */
  public final static native int TransitionType_ACCESSIBLE_RAMP_TYPE_get();
  public final static native int TransitionType_BUS_STOP_TYPE_get();
  public final static native int TransitionType_CONVEYOR_BELT_TYPE_get();
  public final static native int TransitionType_ELEVATOR_TYPE_get();
  public final static native int TransitionType_ENTRANCE_EXIT_TYPE_get();
  public final static native int TransitionType_ESCALATOR_TYPE_get();
  public final static native int TransitionType_GATE_TYPE_get();
  public final static native int TransitionType_INACCESSIBLE_GENERAL_TYPE_get();
  public final static native int TransitionType_SHUTTLE_TYPE_get();
  public final static native int TransitionType_STAIRS_TYPE_get();
  public final static native int TransitionType_STEPS_TYPE_get();
  public final static native int TransitionType_SUBWAY_STATION_TYPE_get();
  public final static native int TransitionType_TRAIN_STATION_TYPE_get();
  public final static native int TransitionType_UNKNOWN_TRANSITION_get();
  public final static native long UnsignedCharVector_capacity(long jarg1, UnsignedCharVector jarg1_);
  public final static native void UnsignedCharVector_clear(long jarg1, UnsignedCharVector jarg1_);
  /**
   * Elements travel as short because Java's byte is signed. Valid values are 0 to 255.
   */
  public final static native void UnsignedCharVector_doAdd__SWIG_0(long jarg1, UnsignedCharVector jarg1_, short jarg2);
  public final static native void UnsignedCharVector_doAdd__SWIG_1(long jarg1, UnsignedCharVector jarg1_, int jarg2, short jarg3);
  /**
   * The element comes back widened to short, so 255 reads as 255 rather than -1.
   */
  public final static native short UnsignedCharVector_doGet(long jarg1, UnsignedCharVector jarg1_, int jarg2);
  public final static native short UnsignedCharVector_doRemove(long jarg1, UnsignedCharVector jarg1_, int jarg2);
  public final static native void UnsignedCharVector_doRemoveRange(long jarg1, UnsignedCharVector jarg1_, int jarg2, int jarg3);
  public final static native short UnsignedCharVector_doSet(long jarg1, UnsignedCharVector jarg1_, int jarg2, short jarg3);
  public final static native int UnsignedCharVector_doSize(long jarg1, UnsignedCharVector jarg1_);
  public final static native boolean UnsignedCharVector_isEmpty(long jarg1, UnsignedCharVector jarg1_);
  public final static native void UnsignedCharVector_reserve(long jarg1, UnsignedCharVector jarg1_, long jarg2);
  public final static native long ValTimeVector_capacity(long jarg1, ValTimeVector jarg1_);
  public final static native void ValTimeVector_clear(long jarg1, ValTimeVector jarg1_);
  public final static native void ValTimeVector_doAdd__SWIG_0(long jarg1, ValTimeVector jarg1_, long jarg2, ValTime jarg2_);
  public final static native void ValTimeVector_doAdd__SWIG_1(long jarg1, ValTimeVector jarg1_, int jarg2, long jarg3, ValTime jarg3_);
  /**
   * ValTime elements are exchanged by native address, like the other object vectors.
   */
  public final static native long ValTimeVector_doGet(long jarg1, ValTimeVector jarg1_, int jarg2);
  public final static native long ValTimeVector_doRemove(long jarg1, ValTimeVector jarg1_, int jarg2);
  public final static native void ValTimeVector_doRemoveRange(long jarg1, ValTimeVector jarg1_, int jarg2, int jarg3);
  public final static native long ValTimeVector_doSet(long jarg1, ValTimeVector jarg1_, int jarg2, long jarg3, ValTime jarg3_);
  public final static native int ValTimeVector_doSize(long jarg1, ValTimeVector jarg1_);
  public final static native boolean ValTimeVector_isEmpty(long jarg1, ValTimeVector jarg1_);
  public final static native void ValTimeVector_reserve(long jarg1, ValTimeVector jarg1_, long jarg2);
  public final static native long ValTime_ITimestamp_GetInterfaceCPtr(long jarg1);
  public final static native double ValTime_getTimestamp(long jarg1, ValTime jarg1_);
  /**
   * The value is a float, while its timestamp is a double.
   */
  public final static native float ValTime_getValue(long jarg1, ValTime jarg1_);
  public final static native void ValTime_setTimestamp(long jarg1, ValTime jarg1_, double jarg2);
  public final static native void ValTime_setValue(long jarg1, ValTime jarg1_, float jarg2);
  /**
   * Capacity works as on the other vector types: reserved storage, not the element count.
   */
  public final static native long WifiConnectivityStateVector_capacity(long jarg1, WifiConnectivityStateVector jarg1_);

}
