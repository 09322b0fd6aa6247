package com.calvitia.corepositioning.cppObjects.swig;

/**
 * JNI entry points of the C++ wrapper types. Each constructor factory creates
 * the native object and returns its pointer.
 */
public class CalvitiaCpp_WrapperJNI {
  /**
   * Every factory here returns the address of a newly allocated native object as a long. Zero
   * means no object was made. The Java wrapper that receives the address decides whether it owns
   * the object and must delete it later. These are static natives, so the native library must be
   * loaded before the first call, or the JVM throws UnsatisfiedLinkError.
   */
  public final static native long new_Mercator__SWIG_0();
  /**
   * In each (long, Type) pair, the long is the source object's native address. The Java object
   * comes along too so it stays reachable for the whole call. Without it, the garbage collector
   * could finalize the source and free its native memory while the copy is still being made. A
   * zero address refers to no object, so a wrapper with no native object must not be passed here.
   */
  public final static native long new_Mercator__SWIG_1(long jarg1, Mercator jarg1_);
  public final static native long new_Mercator__SWIG_2(double jarg1, double jarg2);
  public final static native long new_Mercator__SWIG_3(double jarg1, double jarg2, double jarg3);

  public final static native long new_Zone__SWIG_0();
  public final static native long new_Zone__SWIG_1(long jarg1, Zone jarg1_);
  public final static native long new_Zone__SWIG_2(int jarg1, int jarg2, int jarg3);

  public final static native long new_Node__SWIG_0();
  public final static native long new_Node__SWIG_1(long jarg1, Node jarg1_);

  /**
   * The _Builder entries create native builder objects, not the built type. Here the class name
   * and the builder are joined by an underscore.
   */
  public final static native long new_Position_Builder();
  public final static native long new_Position__SWIG_0();
  /**
   * The int, double and float parameters go to the native constructor by position and are not
   * named. The only thing that tells overloads of equal arity apart is the exact order of
   * primitive types. Swapping a float and a double argument therefore picks a different overload,
   * or fails to compile.
   */
  public final static native long new_Position__SWIG_1(int jarg1, int jarg2, int jarg3, double jarg4, double jarg5, double jarg6, float jarg7, float jarg8, float jarg9, double jarg10);
  public final static native long new_Position__SWIG_2(int jarg1, int jarg2, int jarg3, double jarg4, double jarg5, float jarg6, double jarg7);
  public final static native long new_Position__SWIG_3(int jarg1, int jarg2, int jarg3, double jarg4, double jarg5, double jarg6, float jarg7, double jarg8);
  /**
   * Interface parameters such as IZone, IPoint and IAccuracyTime are passed by native address as
   * well. Any Java type that implements them must wrap a live native object.
   */
  public final static native long new_Position__SWIG_4(long jarg1, IZone jarg1_, double jarg2, double jarg3, float jarg4, double jarg5);
  public final static native long new_Position__SWIG_5(long jarg1, IZone jarg1_, double jarg2, double jarg3, double jarg4, float jarg5, double jarg6);
  public final static native long new_Position__SWIG_6(long jarg1, IZone jarg1_, long jarg2, IPoint jarg2_, float jarg3, double jarg4);
  public final static native long new_Position__SWIG_7(long jarg1, IZone jarg1_, long jarg2, IPoint jarg2_, long jarg3, IAccuracyTime jarg3_);
  public final static native long new_Position__SWIG_8(long jarg1, IMercatorZone jarg1_, long jarg2, IAccuracyTime jarg2_);
  public final static native long new_Position__SWIG_9(long jarg1, IMercatorZone jarg1_, float jarg2, double jarg3);
  public final static native long new_Position__SWIG_10(long jarg1, IZone jarg1_, long jarg2, IMercatorTime jarg2_);
  public final static native long new_Position__SWIG_11(int jarg1, int jarg2, int jarg3, long jarg4, IMercatorTime jarg4_);
  /**
   * This copy overload takes a concrete Position, not an interface.
   */
  public final static native long new_Position__SWIG_12(long jarg1, Position jarg1_);

  public final static native long new_Trajectory__SWIG_0();
  public final static native long new_Trajectory__SWIG_1(long jarg1, Trajectory jarg1_);
  public final static native long new_Trajectory__SWIG_2(long jarg1, PositionVector jarg1_);

  public final static native long new_PolygonHighlight__SWIG_0();
  public final static native long new_PolygonHighlight__SWIG_1(long jarg1, PolygonHighlight jarg1_);

  public final static native long new_PropertyPoints();
  public final static native long new_PropertyPolygons();
  public final static native long new_PropertyPolylines();
  public final static native long new_PropertyEntities();
  public final static native long new_CppFloorInfo(long jarg1, CppBuildingInfo jarg1_, int jarg2);

  public final static native long new_CppPropertyData();
  public final static native long new_CppPropertyInfo();
  public final static native long new_CppPropertyInfo_CppMapStyle();

  public final static native long new_Timestamp__SWIG_0();
  public final static native long new_Timestamp__SWIG_1(long jarg1, Timestamp jarg1_);
  public final static native long new_Timestamp__SWIG_2(double jarg1);

  public final static native long new_CppEntity__SWIG_1(long jarg1, CppEntity jarg1_);

  public final static native long new_IntHashSet__SWIG_0();
  public final static native long new_IntHashSet__SWIG_1(long jarg1, IntHashSet jarg1_);

  public final static native long new_StringHashSet__SWIG_0();
  public final static native long new_StringHashSet__SWIG_1(long jarg1, StringHashSet jarg1_);

  public final static native long new_IntVector__SWIG_0();
  public final static native long new_IntVector__SWIG_1(long jarg1, IntVector jarg1_);
  /**
   * Vector constructors with a leading int follow the sequence-container pattern of a count plus
   * one fill value. For example, (3, 7) gives three elements that are all 7. The count is a Java
   * int and can be negative. No check for that happens on this side.
   */
  public final static native long new_IntVector__SWIG_2(int jarg1, int jarg2);

  public final static native long new_FloatVector__SWIG_0();
  public final static native long new_FloatVector__SWIG_1(long jarg1, FloatVector jarg1_);
  public final static native long new_FloatVector__SWIG_2(int jarg1, float jarg2);

  public final static native long new_DoubleVector__SWIG_0();
  public final static native long new_DoubleVector__SWIG_1(long jarg1, DoubleVector jarg1_);
  public final static native long new_DoubleVector__SWIG_2(int jarg1, double jarg2);

  public final static native long new_IntVectorVector__SWIG_0();
  public final static native long new_IntVectorVector__SWIG_1(long jarg1, IntVectorVector jarg1_);
  /**
   * The fill element is passed by address and is copied into every slot. Each of the n slots holds
   * its own copy of the jarg2 object.
   */
  public final static native long new_IntVectorVector__SWIG_2(int jarg1, long jarg2, IntVector jarg2_);

  public final static native long new_StringVector__SWIG_0();
  public final static native long new_StringVector__SWIG_1(long jarg1, StringVector jarg1_);
  /**
   * Strings cross JNI as Java String and are converted to native text on the native side.
   */
  public final static native long new_StringVector__SWIG_2(int jarg1, String jarg2);

  public final static native long new_PositionVector__SWIG_0();
  public final static native long new_PositionVector__SWIG_1(long jarg1, PositionVector jarg1_);
  public final static native long new_PositionVector__SWIG_2(int jarg1, long jarg2, Position jarg2_);

  public final static native long new_TrajectoryVector__SWIG_0();
  public final static native long new_TrajectoryVector__SWIG_1(long jarg1, TrajectoryVector jarg1_);
  public final static native long new_TrajectoryVector__SWIG_2(int jarg1, long jarg2, Trajectory jarg2_);

  public final static native long new_HeatMapItemVector__SWIG_0();
  public final static native long new_HeatMapItemVector__SWIG_1(long jarg1, HeatMapItemVector jarg1_);
  public final static native long new_HeatMapItemVector__SWIG_2(int jarg1, long jarg2, HeatMapItem jarg2_);

  public final static native long new_MercatorVector__SWIG_0();
  public final static native long new_MercatorVector__SWIG_1(long jarg1, MercatorVector jarg1_);
  public final static native long new_MercatorVector__SWIG_2(int jarg1, long jarg2, Mercator jarg2_);

  public final static native long new_MercatorVectorVector__SWIG_0();
  public final static native long new_MercatorVectorVector__SWIG_1(long jarg1, MercatorVectorVector jarg1_);
  public final static native long new_MercatorVectorVector__SWIG_2(int jarg1, long jarg2, MercatorVector jarg2_);

  public final static native long new_EntityMap__SWIG_0();
  public final static native long new_EntityMap__SWIG_1(long jarg1, EntityMap jarg1_);

  public final static native long new_StringMap__SWIG_0();
  public final static native long new_StringMap__SWIG_1(long jarg1, StringMap jarg1_);

  public final static native long new_IntStringMap__SWIG_0();
  public final static native long new_IntStringMap__SWIG_1(long jarg1, IntStringMap jarg1_);

  public final static native long new_DistanceTimeMap__SWIG_0();
  public final static native long new_DistanceTimeMap__SWIG_1(long jarg1, DistanceTimeMap jarg1_);

  public final static native long new_PropertyInfoMap__SWIG_0();
  public final static native long new_PropertyInfoMap__SWIG_1(long jarg1, PropertyInfoMap jarg1_);

  public final static native long new_FloorInfoMap__SWIG_0();
  public final static native long new_FloorInfoMap__SWIG_1(long jarg1, FloorInfoMap jarg1_);

  public final static native long new_FloorPointsMap__SWIG_0();
  public final static native long new_FloorPointsMap__SWIG_1(long jarg1, FloorPointsMap jarg1_);

  public final static native long new_FloorPolygonsMap__SWIG_0();
  public final static native long new_FloorPolygonsMap__SWIG_1(long jarg1, FloorPolygonsMap jarg1_);

  public final static native long new_FloorPolylinesMap__SWIG_0();
  public final static native long new_FloorPolylinesMap__SWIG_1(long jarg1, FloorPolylinesMap jarg1_);

  public final static native long new_PointMap__SWIG_0();
  public final static native long new_PointMap__SWIG_1(long jarg1, PointMap jarg1_);

  public final static native long new_PolygonMap__SWIG_0();
  public final static native long new_PolygonMap__SWIG_1(long jarg1, PolygonMap jarg1_);

  public final static native long new_PolylineMap__SWIG_0();
  public final static native long new_PolylineMap__SWIG_1(long jarg1, PolylineMap jarg1_);

  public final static native long new_PositionVectorMap__SWIG_0();
  public final static native long new_PositionVectorMap__SWIG_1(long jarg1, PositionVectorMap jarg1_);

  public final static native long new_CppWaypoint_VectorBuilder();

  public final static native long new_WifiData__SWIG_0();
  public final static native long new_WifiData__SWIG_1(long jarg1, WifiData jarg1_);
  /**
   * The WifiData overloads differ only in how many trailing float and int fields they take.
   * Arguments must keep this exact order, starting with two strings and then a float.
   */
  public final static native long new_WifiData__SWIG_2(String jarg1, String jarg2, float jarg3);
  public final static native long new_WifiData__SWIG_3(String jarg1, String jarg2, float jarg3, float jarg4, int jarg5);
  public final static native long new_WifiData__SWIG_4(String jarg1, String jarg2, float jarg3, int jarg4);
  public final static native long new_WifiData__SWIG_5(String jarg1, String jarg2, float jarg3, float jarg4, int jarg5, int jarg6);
  public final static native long new_WifiData__SWIG_6(String jarg1, String jarg2, float jarg3, int jarg4, int jarg5, int jarg6, int jarg7);
  public final static native long new_WifiData__SWIG_7(String jarg1, String jarg2, float jarg3, float jarg4, int jarg5, int jarg6, int jarg7, int jarg8, int jarg9);

  public final static native long new_ObjectDataMap__SWIG_0();
  public final static native long new_ObjectDataMap__SWIG_1(long jarg1, ObjectDataMap jarg1_);

  public final static native long new_EntityZoneVector__SWIG_0();
  public final static native long new_EntityZoneVector__SWIG_1(long jarg1, EntityZoneVector jarg1_);
  public final static native long new_EntityZoneVector__SWIG_2(int jarg1, long jarg2, CppEntityZone jarg2_);

  public final static native long new_EntityZoneDistanceVector__SWIG_0();
  public final static native long new_EntityZoneDistanceVector__SWIG_1(long jarg1, EntityZoneDistanceVector jarg1_);
  public final static native long new_EntityZoneDistanceVector__SWIG_2(int jarg1, long jarg2, CppEntityZoneDistance jarg2_);

  public final static native long new_MercatorTimeVector__SWIG_0();
  public final static native long new_MercatorTimeVector__SWIG_1(long jarg1, MercatorTimeVector jarg1_);
  public final static native long new_MercatorTimeVector__SWIG_2(int jarg1, long jarg2, MercatorTime jarg2_);

  public final static native long new_MercatorZoneVector__SWIG_0();
  public final static native long new_MercatorZoneVector__SWIG_1(long jarg1, MercatorZoneVector jarg1_);
  public final static native long new_MercatorZoneVector__SWIG_2(int jarg1, long jarg2, MercatorZone jarg2_);

  public final static native long new_WifiDataVector__SWIG_0();
  public final static native long new_WifiDataVector__SWIG_1(long jarg1, WifiDataVector jarg1_);
  public final static native long new_WifiDataVector__SWIG_2(int jarg1, long jarg2, WifiData jarg2_);

  public final static native long new_DistanceTime__SWIG_0();
  public final static native long new_DistanceTime__SWIG_1(long jarg1, DistanceTime jarg1_);
  public final static native long new_DistanceTime__SWIG_2(float jarg1, double jarg2);

  public final static native long new_CppRouteNode__SWIG_0();
  public final static native long new_CppRouteNode__SWIG_1(long jarg1, CppRouteNode jarg1_);

  public final static native long new_CppRouteSegment__SWIG_0();
  public final static native long new_CppRouteSegment__SWIG_1(long jarg1, CppRouteSegment jarg1_);

  public final static native long new_CppRoute__SWIG_0();
  public final static native long new_CppRoute__SWIG_1(long jarg1, CppRoute jarg1_);

  public final static native long new_CppRouteUserProgress__SWIG_0();
  public final static native long new_CppRouteUserProgress__SWIG_1(long jarg1, CppRouteUserProgress jarg1_);
  /**
   * The three DistanceTime arguments and the CppRoute are each passed as an address plus its Java
   * object. All four must be live native objects for the duration of the call.
   */
  public final static native long new_CppRouteUserProgress__SWIG_2(int jarg1, int jarg2, int jarg3, long jarg4, DistanceTime jarg4_, long jarg5, DistanceTime jarg5_, long jarg6, DistanceTime jarg6_, long jarg7, CppRoute jarg7_);

  public final static native long new_CppRouteRequest_Builder();
  public final static native long new_CppRouteRequest__SWIG_0();
  public final static native long new_CppRouteRequest__SWIG_1(long jarg1, CppRouteRequest jarg1_);

  public final static native long new_CppRouteResponse();

  public final static native long new_CppWaypoint_Builder();

  public final static native long new_CppRouteNodeVector__SWIG_0();
  public final static native long new_CppRouteNodeVector__SWIG_1(long jarg1, CppRouteNodeVector jarg1_);
  public final static native long new_CppRouteNodeVector__SWIG_2(int jarg1, long jarg2, CppRouteNode jarg2_);

  public final static native long new_CppRouteSegmentVector__SWIG_0();
  public final static native long new_CppRouteSegmentVector__SWIG_1(long jarg1, CppRouteSegmentVector jarg1_);
  public final static native long new_CppRouteSegmentVector__SWIG_2(int jarg1, long jarg2, CppRouteSegment jarg2_);

  public final static native long new_CppRouteVector__SWIG_0();
  public final static native long new_CppRouteVector__SWIG_1(long jarg1, CppRouteVector jarg1_);
  public final static native long new_CppRouteVector__SWIG_2(int jarg1, long jarg2, CppRoute jarg2_);

  public final static native long new_CppWaypointVector__SWIG_0();
  public final static native long new_CppWaypointVector__SWIG_1(long jarg1, CppWaypointVector jarg1_);
  public final static native long new_CppWaypointVector__SWIG_2(int jarg1, long jarg2, CppWaypoint jarg2_);

  public final static native long new_ParsedBuildingDataItemVector__SWIG_0();
  public final static native long new_ParsedBuildingDataItemVector__SWIG_1(long jarg1, ParsedBuildingDataItemVector jarg1_);
  public final static native long new_ParsedBuildingDataItemVector__SWIG_2(int jarg1, long jarg2, ParsedBuildingDataItem jarg2_);

  public final static native long new_ParsedPropertyDataItemVector__SWIG_0();
  public final static native long new_ParsedPropertyDataItemVector__SWIG_1(long jarg1, ParsedPropertyDataItemVector jarg1_);
  public final static native long new_ParsedPropertyDataItemVector__SWIG_2(int jarg1, long jarg2, ParsedPropertyDataItem jarg2_);

  public final static native long new_ValTimeVector__SWIG_0();
  public final static native long new_ValTimeVector__SWIG_1(long jarg1, ValTimeVector jarg1_);
  public final static native long new_ValTimeVector__SWIG_2(int jarg1, long jarg2, ValTime jarg2_);

  public final static native long new_IntVal(int jarg1);
  public final static native long new_StringVal(String jarg1);
  public final static native long new_ValTime__SWIG_0();
  public final static native long new_ValTime__SWIG_1(float jarg1, double jarg2);
  /**
   * ValTime puts the copy overload last (_2), not at _1 as most types here do. Callers have to use
   * the exact suffix.
   */
  public final static native long new_ValTime__SWIG_2(long jarg1, ValTime jarg1_);

  public final static native long new_FloorPoints();
  public final static native long new_FloorPolylines();

  public final static native long new_SelectNearbyEntityList();

  public final static native long new_LatLng__SWIG_0();
  public final static native long new_LatLng__SWIG_1(double jarg1, double jarg2);

  public final static native long new_WifiConnectivityState__SWIG_0();
  public final static native long new_WifiConnectivityState__SWIG_1(boolean jarg1, String jarg2);
  public final static native long new_WifiConnectivityState__SWIG_2(boolean jarg1, String jarg2, double jarg3);
  public final static native long new_WifiConnectivityState__SWIG_3(boolean jarg1, String jarg2, double jarg3, int jarg4);
  /**
   * This overload is not a plain copy. It takes an existing state along with an extra double.
   */
  public final static native long new_WifiConnectivityState__SWIG_4(long jarg1, WifiConnectivityState jarg1_, double jarg2);
  public final static native long new_WifiConnectivityStateVector__SWIG_0();
  public final static native long new_WifiConnectivityStateVector__SWIG_1(long jarg1, WifiConnectivityStateVector jarg1_);
  public final static native long new_WifiConnectivityStateVector__SWIG_2(int jarg1, long jarg2, WifiConnectivityState jarg2_);

  public final static native long new_UnsignedCharVector__SWIG_0();
  public final static native long new_UnsignedCharVector__SWIG_1(long jarg1, UnsignedCharVector jarg1_);
  /**
   * The element type is unsigned char, but the fill value is a short. Java has no unsigned byte,
   * so 0 to 255 must fit in a wider signed type.
   */
  public final static native long new_UnsignedCharVector__SWIG_2(int jarg1, short jarg2);

  public final static native long new_CppRouteOptions__SWIG_0();
  public final static native long new_CppRouteOptions__SWIG_1(long jarg1, CppRouteOptions jarg1_);
  public final static native long new_CppRouteOptions__SWIG_2(boolean jarg1, boolean jarg2);
  public final static native long new_CppRouteOptions__SWIG_3(boolean jarg1, boolean jarg2, boolean jarg3, boolean jarg4, boolean jarg5);
  public final static native long new_CppRouteOptions__SWIG_4(boolean jarg1, boolean jarg2, boolean jarg3, boolean jarg4, boolean jarg5, boolean jarg6);

  public final static native long new_MercatorZone_Builder();

  public final static native long new_MercatorTime_Builder();
  public final static native long new_MercatorTime__SWIG_0();
  public final static native long new_MercatorTime__SWIG_1(long jarg1, MercatorTime jarg1_);
  public final static native long new_MercatorTime__SWIG_2(double jarg1, double jarg2);
  public final static native long new_MercatorTime__SWIG_3(long jarg1, IPoint jarg1_, float jarg2);
  public final static native long new_MercatorTime__SWIG_4(double jarg1, double jarg2, float jarg3);
  public final static native long new_MercatorTime__SWIG_5(long jarg1, IPoint jarg1_, float jarg2, double jarg3);
  public final static native long new_MercatorTime__SWIG_6(double jarg1, double jarg2, float jarg3, double jarg4);
  public final static native long new_MercatorTime__SWIG_7(long jarg1, IPoint jarg1_, long jarg2, IAccuracyTime jarg2_);

  public final static native long new_CppMapPoint();

  public final static native long new_CppMapPolyline();

  public final static native long new_MercatorZone__SWIG_0();
  public final static native long new_MercatorZone__SWIG_1(long jarg1, MercatorZone jarg1_);
  public final static native long new_MercatorZone__SWIG_2(int jarg1, int jarg2, int jarg3, double jarg4, double jarg5);
  public final static native long new_MercatorZone__SWIG_3(int jarg1, int jarg2, int jarg3, double jarg4, double jarg5, double jarg6);
  public final static native long new_MercatorZone__SWIG_4(int jarg1, int jarg2, int jarg3, long jarg4, IPoint jarg4_);
  public final static native long new_MercatorZone__SWIG_5(long jarg1, IZone jarg1_, long jarg2, IPoint jarg2_);
  public final static native long new_MercatorZone__SWIG_6(long jarg1, IZone jarg1_, double jarg2, double jarg3);
  public final static native long new_MercatorZone__SWIG_7(long jarg1, IZone jarg1_, double jarg2, double jarg3, double jarg4);
  /**
   * Takes the IMercatorZone interface, not the concrete MercatorZone that _1 copies.
   */
  public final static native long new_MercatorZone__SWIG_8(long jarg1, IMercatorZone jarg1_);

  /**
   * The criteria and trigger types take their required values in the constructor. They have no
   * no-argument form, and their builders need the same values up front.
   */
  public final static native long new_CppFloorLocationCriteria(int jarg1);
  public final static native long new_CppFloorLocationCriteria_Builder(int jarg1);

  public final static native long new_CppPropertyLocationCriteria(int jarg1);
  public final static native long new_CppPropertyLocationCriteria_Builder(int jarg1);

  public final static native long new_CppGeofenceTrigger(int jarg1, String jarg2);
  public final static native long new_CppGeofenceTrigger_Builder(int jarg1, String jarg2);

  public final static native long new_CppGeofenceTriggers__SWIG_0();
  public final static native long new_CppGeofenceTriggers__SWIG_1(long jarg1, CppGeofenceTriggers jarg1_);
  public final static native long new_CppGeofenceTriggers__SWIG_2(int jarg1, long jarg2, CppGeofenceTrigger jarg2_);

  public final static native long new_CppPoiVicinityLocationCriteria();
  public final static native long new_CppPoiVicinityLocationCriteria_Builder();

  /**
   * FloorHeatMap takes three ints and has no default or copy overload.
   */
  public final static native long new_FloorHeatMap(int jarg1, int jarg2, int jarg3);
  public final static native long new_FloorHeatMapMap__SWIG_0();
  public final static native long new_FloorHeatMapMap__SWIG_1(long jarg1, FloorHeatMapMap jarg1_);

  public final static native long new_CppRoutingManager();

  public final static native long new_DeveloperOptionParams_Config();
  public final static native long new_DeveloperOptionParams_Processing();
  public final static native long new_DeveloperOptionParams_RssSmoothing();
  public final static native long new_DeveloperOptionParams_RssProcessing();
  public final static native long new_DeveloperOptionParams_Sources();
  public final static native long new_DeveloperOptionParams_Fusion();
  public final static native long new_DeveloperOptionParams_BleAdhoc();
  public final static native long new_DeveloperOptionParams_Visualizations();
  public final static native long new_DeveloperOptionParams_Toasts();
  public final static native long new_DeveloperOptionParams();

  public final static native long new_RssConstantParams(int jarg1, int jarg2, float jarg3, float jarg4, int jarg5, float jarg6, float jarg7);

  public final static native long new_MobileAnalyticsManager();

  public final static native long new_LicenceManager();

  public final static native long new_MapPackageManager();

  /**
   * The manager and engine types are created without arguments. Any configuration they need has to
   * be supplied after construction.
   */
  public final static native long new_CalvitiaPositioningCpp();

  /**
   * Each Native*Callback factory creates the native side of a callback object. The native code
   * calls back into Java through that object, so the Java wrapper has to stay reachable for as
   * long as native code may still invoke it.
   */
  public final static native long new_NativeSelectNearbyEntityListCallback();

  public final static native long new_NativeDatabaseCallback();

  public final static native long new_NativeBuildingDataCallback();

  public final static native long new_NativePropertyDataCallback();

  public final static native long new_NativePositioningCallback();

  public final static native long new_NativeAnalyticsCallback();

  public final static native long new_NativeAnalyticsSessionCallback();

  public final static native long new_NativeCalibrationCallback();

  public final static native long new_NativeCppInternalStateCallback();

  public final static native long new_NativeAlertEventCallback();

  public final static native long new_NativeMarketingEventCallback();

  public final static native long new_NativeNearbyLocationChangeCallback();

  public final static native long new_NativeZoneChangeConfirmationCallback();

  public final static native long new_NativeBearingCallback();

  public final static native long new_NativeRouteRequestCallback();

  public final static native long new_NativeRouteStatusCallback();

  public final static native long new_NativeLicenceRetrievalCallback();

  public final static native long new_NativeLicenceStatusCallback();

  public final static native long new_NativeNetworkCallback();

  public final static native long new_NativeValidBlueDotCallback();

  public final static native long new_NativeTestingModuleCallback();

  public final static native long new_NativeCalvitiaInitializationCallback();

  public final static native long new_NativeBleAdHocCallback();

  public final static native long new_NativeMobileAnalyticsCallback();

  public final static native long new_NativeWirelessCallback();

  public final static native long new_NativeInertialSensorCallback();

  public final static native long new_NativeGeofenceCallback();

  public final static native long new_ParsedPropertyDataItem();

  public final static native long new_ParsedPropertyDataResponse();

  public final static native long new_ParsedBuildingDataItem();

  public final static native long new_ParsedBuildingDataResponse();

  public final static native long new_ZoneChangeConfirmationResponse();

  /**
   * Private, so only this class can run module initialisation. It must run before the other entry
   * points are used.
   */
  private final static native void swig_module_init();

}
