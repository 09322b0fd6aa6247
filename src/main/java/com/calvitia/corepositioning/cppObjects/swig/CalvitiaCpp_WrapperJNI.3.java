package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Native JNI bridge methods for entities, floors, geofence triggers, map points,
 * polygons, polylines, property data, property info, and route requests, responses,
 * nodes and segments.
 */
public class CalvitiaCpp_WrapperJNI {

  /**
   * Every instance method here takes the C++ object's address as a long and its Java proxy next to
   * it. The proxy argument keeps that object reachable for the whole call, so its cleanup cannot
   * free the native memory while native code still runs. Passing a stale or zero address is not
   * checked on the Java side.
   */
  public final static native boolean CppEntity_isWall(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isWater(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isStairs(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isSteps(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isWashroom(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isVegetatation(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isStructureType(long jarg1, CppEntity jarg1_);
  public final static native boolean CppEntity_isTransition(long jarg1, CppEntity jarg1_);

  /**
   * Returns the address of the IZone part of a CppFloorInfo, given the address of the whole
   * object. With multiple inheritance, that part may sit at a different address than the object
   * itself. So a CppFloorInfo address must go through this call before it is handed to code that
   * expects an IZone.
   */
  public final static native long CppFloorInfo_IZone_GetInterfaceCPtr(long jarg1);
  public final static native int CppFloorInfo_getBuildingId(long jarg1, CppFloorInfo jarg1_);
  public final static native int CppFloorInfo_getFloorId(long jarg1, CppFloorInfo jarg1_);
  public final static native int CppFloorInfo_getPropertyId(long jarg1, CppFloorInfo jarg1_);
  /**
   * The floor height is a float here, while CppMapPoint coordinates are doubles. Comparing the two
   * values widens the float to double, so do not expect exact equality.
   */
  public final static native float CppFloorInfo_getZ(long jarg1, CppFloorInfo jarg1_);
  public final static native int CppFloorInfo_getFloorNumber(long jarg1, CppFloorInfo jarg1_);
  public final static native String CppFloorInfo_getShortName(long jarg1, CppFloorInfo jarg1_);

  /**
   * Each builder setter returns a long address for the builder so that calls can be chained. The
   * proxy built around that returned address must not take ownership of it, or the builder would
   * be freed twice. The int direction is one of the LocationTriggerDirection values read through
   * the getters below.
   */
  public final static native long CppFloorLocationCriteria_Builder_setTriggerDirection(long jarg1, CppFloorLocationCriteria.Builder jarg1_, int jarg2);
  /**
   * The float is the trigger delay and the boolean is a flag that goes with it. Both arrive in a
   * single call, so the two always change together.
   */
  public final static native long CppFloorLocationCriteria_Builder_setTriggerDelay(long jarg1, CppFloorLocationCriteria.Builder jarg1_, float jarg2, boolean jarg3);
  /**
   * Returns the address of the built criteria object, a different object from the builder. The
   * builder's own address stays valid after this call.
   */
  public final static native long CppFloorLocationCriteria_Builder_build(long jarg1, CppFloorLocationCriteria.Builder jarg1_);
  /**
   * Takes a smart-pointer address for the concrete criteria and returns one typed as its base. It
   * must be used whenever a derived criteria is passed where a CppILocationCriteria is expected,
   * such as setLocationCriteria. Reinterpreting the derived address directly would skip the
   * smart-pointer conversion.
   */
  public final static native long CppFloorLocationCriteria_SWIGSmartPtrUpcast(long jarg1);

  /**
   * The second address/proxy pair is the criteria. Its proxy is passed so the criteria stays alive
   * until native code has taken what it needs.
   */
  public final static native long CppGeofenceTrigger_Builder_setLocationCriteria(long jarg1, CppGeofenceTrigger.Builder jarg1_, long jarg2, CppILocationCriteria jarg2_);
  public final static native long CppGeofenceTrigger_Builder_build(long jarg1, CppGeofenceTrigger.Builder jarg1_);
  public final static native int CppGeofenceTrigger_getPropertyId(long jarg1, CppGeofenceTrigger jarg1_);
  public final static native String CppGeofenceTrigger_getGeofenceId(long jarg1, CppGeofenceTrigger jarg1_);
  public final static native long CppGeofenceTrigger_getLocationCriteria(long jarg1, CppGeofenceTrigger jarg1_);
  public final static native void CppGeofenceTriggers_clear(long jarg1, CppGeofenceTriggers jarg1_);
  /**
   * Two overloads with the same name: _SWIG_0 appends to the end, and _SWIG_1 inserts at the given
   * int index. The index is an int, so these vectors are limited to Integer.MAX_VALUE elements on
   * the Java side.
   */
  public final static native void CppGeofenceTriggers_doAdd__SWIG_0(long jarg1, CppGeofenceTriggers jarg1_, long jarg2, CppGeofenceTrigger jarg2_);
  public final static native void CppGeofenceTriggers_doAdd__SWIG_1(long jarg1, CppGeofenceTriggers jarg1_, int jarg2, long jarg3, CppGeofenceTrigger jarg3_);
  /**
   * Removes the element at the index and returns the address of the element that was taken out.
   * The Java caller builds a fresh proxy from that address.
   */
  public final static native long CppGeofenceTriggers_doRemove(long jarg1, CppGeofenceTriggers jarg1_, int jarg2);
  /**
   * The two ints are a start and an end index. The Java-side list contract treats the end as
   * exclusive.
   */
  public final static native void CppGeofenceTriggers_doRemoveRange(long jarg1, CppGeofenceTriggers jarg1_, int jarg2, int jarg3);
  /**
   * Returns the address of the element at the index. That element lives inside the vector, so the
   * address becomes invalid once the vector is cleared, resized or destroyed.
   */
  public final static native long CppGeofenceTriggers_doGet(long jarg1, CppGeofenceTriggers jarg1_, int jarg2);
  /**
   * Replaces the element at the index and returns the address of the previous element.
   */
  public final static native long CppGeofenceTriggers_doSet(long jarg1, CppGeofenceTriggers jarg1_, int jarg2, long jarg3, CppGeofenceTrigger jarg3_);
  public final static native int CppGeofenceTriggers_doSize(long jarg1, CppGeofenceTriggers jarg1_);
  public final static native boolean CppGeofenceTriggers_isEmpty(long jarg1, CppGeofenceTriggers jarg1_);
  /**
   * Reserve and capacity use a long because the native size type is unsigned and wider than int.
   * Values that do not fit in an int cannot be indexed through doGet or doSet.
   */
  public final static native void CppGeofenceTriggers_reserve(long jarg1, CppGeofenceTriggers jarg1_, long jarg2);
  public final static native long CppGeofenceTriggers_capacity(long jarg1, CppGeofenceTriggers jarg1_);

  /**
   * Enum constants are read from native code at class load rather than written as Java literals.
   * This keeps the Java and C++ numbering in step even if the C++ enum is reordered. Compare an
   * int against these values, never against fixed numbers.
   */
  public final static native int CppILocationCriteria_LocationTriggerType_kProperty_get();
  public final static native int CppILocationCriteria_LocationTriggerType_kBuilding_get();
  public final static native int CppILocationCriteria_LocationTriggerType_kFloor_get();
  public final static native int CppILocationCriteria_LocationTriggerType_kOffPremise_get();
  public final static native int CppILocationCriteria_LocationTriggerType_kPolygonGeofence_get();
  public final static native int CppILocationCriteria_LocationTriggerType_kPoiVicinity_get();
  public final static native int CppILocationCriteria_LocationTriggerType_kUnknownLocationTrigger_get();
  /**
   * The trigger directions form a separate enum from the trigger types. Their int values may
   * overlap with the type values, so do not mix the two.
   */
  public final static native int CppILocationCriteria_LocationTriggerDirection_kOnEnter_get();
  public final static native int CppILocationCriteria_LocationTriggerDirection_kOnExit_get();
  public final static native int CppILocationCriteria_LocationTriggerDirection_kUnknownTriggerDirection_get();

  public final static native long CppLocStateCriteria_SWIGSmartPtrUpcast(long jarg1);

  /**
   * A CppMapPoint implements four interfaces, and each getter returns the address of one of them.
   * Use the matching getter before passing a point as IPoint, IZone, IMercator or IMercatorZone,
   * because these addresses may differ from one another.
   */
  public final static native long CppMapPoint_IPoint_GetInterfaceCPtr(long jarg1);
  public final static native long CppMapPoint_IZone_GetInterfaceCPtr(long jarg1);
  public final static native long CppMapPoint_IMercator_GetInterfaceCPtr(long jarg1);
  public final static native long CppMapPoint_IMercatorZone_GetInterfaceCPtr(long jarg1);
  public final static native double CppMapPoint_getX(long jarg1, CppMapPoint jarg1_);
  public final static native double CppMapPoint_getY(long jarg1, CppMapPoint jarg1_);
  public final static native double CppMapPoint_getZ(long jarg1, CppMapPoint jarg1_);
  /**
   * The setters change the native point in place. Every proxy that shares this address sees the
   * new value.
   */
  public final static native void CppMapPoint_setX(long jarg1, CppMapPoint jarg1_, double jarg2);
  public final static native void CppMapPoint_setY(long jarg1, CppMapPoint jarg1_, double jarg2);
  public final static native void CppMapPoint_setZ(long jarg1, CppMapPoint jarg1_, double jarg2);
  public final static native int CppMapPoint_getPropertyId(long jarg1, CppMapPoint jarg1_);
  public final static native int CppMapPoint_getBuildingId(long jarg1, CppMapPoint jarg1_);
  public final static native int CppMapPoint_getFloorId(long jarg1, CppMapPoint jarg1_);
  public final static native int CppMapPoint_getEntityId(long jarg1, CppMapPoint jarg1_);
  public final static native int CppMapPoint_getPointId(long jarg1, CppMapPoint jarg1_);
  public final static native int CppMapPoint_getMapDataType(long jarg1, CppMapPoint jarg1_);
  /**
   * Returns the address of an entity owned by the point's data. It stays valid only while the
   * owning property data is alive.
   */
  public final static native long CppMapPoint_getEntity(long jarg1, CppMapPoint jarg1_);

  public final static native long CppMapPolygon_IZone_GetInterfaceCPtr(long jarg1);
  public final static native long CppMapPolygon_IMercatorPolygon_GetInterfaceCPtr(long jarg1);
  public final static native int CppMapPolygon_getPolygonId(long jarg1, CppMapPolygon jarg1_);
  public final static native int CppMapPolygon_getEntityId(long jarg1, CppMapPolygon jarg1_);
  public final static native int CppMapPolygon_getBuildingId(long jarg1, CppMapPolygon jarg1_);
  public final static native int CppMapPolygon_getFloorId(long jarg1, CppMapPolygon jarg1_);
  public final static native int CppMapPolygon_getPropertyId(long jarg1, CppMapPolygon jarg1_);
  public final static native int CppMapPolygon_getParentBoundaryPolygonId(long jarg1, CppMapPolygon jarg1_);
  public final static native int CppMapPolygon_getMapDataType(long jarg1, CppMapPolygon jarg1_);
  public final static native long CppMapPolygon_getEntity(long jarg1, CppMapPolygon jarg1_);
  public final static native float CppMapPolygon_getArea(long jarg1, CppMapPolygon jarg1_);
  public final static native float CppMapPolygon_getHeight(long jarg1, CppMapPolygon jarg1_);
  public final static native long CppMapPolygon_getCentroid(long jarg1, CppMapPolygon jarg1_);
  public final static native long CppMapPolygon_getBoundary(long jarg1, CppMapPolygon jarg1_);
  public final static native long CppMapPolygon_getHoles(long jarg1, CppMapPolygon jarg1_);
  /**
   * addBoundary takes a whole MercatorVector, while addToBoundary adds a single Mercator vertex.
   * The proxy passed with each address keeps the argument alive until native code has used it.
   */
  public final static native void CppMapPolygon_addBoundary(long jarg1, CppMapPolygon jarg1_, long jarg2, MercatorVector jarg2_);
  public final static native void CppMapPolygon_addToBoundary(long jarg1, CppMapPolygon jarg1_, long jarg2, Mercator jarg2_);
  /**
   * The test takes an IMercator address. A CppMapPoint must first go through
   * CppMapPoint_IMercator_GetInterfaceCPtr.
   */
  public final static native boolean CppMapPolygon_isPointInPolygon(long jarg1, CppMapPolygon jarg1_, long jarg2, IMercator jarg2_);

  public final static native long CppMapPolyline_IZone_GetInterfaceCPtr(long jarg1);
  public final static native int CppMapPolyline_getPolylineId(long jarg1, CppMapPolyline jarg1_);
  public final static native int CppMapPolyline_getEntityId(long jarg1, CppMapPolyline jarg1_);
  public final static native int CppMapPolyline_getBuildingId(long jarg1, CppMapPolyline jarg1_);
  public final static native int CppMapPolyline_getFloorId(long jarg1, CppMapPolyline jarg1_);
  public final static native int CppMapPolyline_getPropertyId(long jarg1, CppMapPolyline jarg1_);
  public final static native int CppMapPolyline_getMapDataType(long jarg1, CppMapPolyline jarg1_);
  public final static native long CppMapPolyline_getEntity(long jarg1, CppMapPolyline jarg1_);
  public final static native long CppMapPolyline_getPoints(long jarg1, CppMapPolyline jarg1_);

  /**
   * Sets the activation distance threshold as a float. addEntityZone may be called several times,
   * and each call passes its zone's proxy to keep that zone alive during the call.
   */
  public final static native long CppPoiVicinityLocationCriteria_Builder_setActivationDistanceTh(long jarg1, CppPoiVicinityLocationCriteria.Builder jarg1_, float jarg2);
  public final static native long CppPoiVicinityLocationCriteria_Builder_addEntityZone(long jarg1, CppPoiVicinityLocationCriteria.Builder jarg1_, long jarg2, CppEntityZone jarg2_);
  public final static native long CppPoiVicinityLocationCriteria_Builder_setTriggerDirection(long jarg1, CppPoiVicinityLocationCriteria.Builder jarg1_, int jarg2);
  public final static native long CppPoiVicinityLocationCriteria_Builder_setTriggerDelay(long jarg1, CppPoiVicinityLocationCriteria.Builder jarg1_, float jarg2, boolean jarg3);
  public final static native long CppPoiVicinityLocationCriteria_Builder_build(long jarg1, CppPoiVicinityLocationCriteria.Builder jarg1_);
  public final static native long CppPoiVicinityLocationCriteria_SWIGSmartPtrUpcast(long jarg1);

  public final static native long CppPositionCriteria_SWIGSmartPtrUpcast(long jarg1);

  public final static native int CppPropertyData_getVersion(long jarg1, CppPropertyData jarg1_);
  public final static native int CppPropertyData_getPropertyId(long jarg1, CppPropertyData jarg1_);
  public final static native long CppPropertyData_getPropertyInfo(long jarg1, CppPropertyData jarg1_);
  public final static native long CppPropertyData_getPropertyEntities(long jarg1, CppPropertyData jarg1_);
  public final static native long CppPropertyData_getPropertyPoints(long jarg1, CppPropertyData jarg1_);
  public final static native long CppPropertyData_getPropertyPolylines(long jarg1, CppPropertyData jarg1_);
  public final static native long CppPropertyData_getPropertyPolygons(long jarg1, CppPropertyData jarg1_);
  /**
   * Each lookup takes an int id and returns an address. Whether that address can be zero for an
   * unknown id is decided in native code.
   */
  public final static native long CppPropertyData_getEntity(long jarg1, CppPropertyData jarg1_, int jarg2);
  public final static native long CppPropertyData_getEntityByBuilding(long jarg1, CppPropertyData jarg1_, int jarg2);
  public final static native long CppPropertyData_getPoint(long jarg1, CppPropertyData jarg1_, int jarg2);
  public final static native long CppPropertyData_getPolyline(long jarg1, CppPropertyData jarg1_, int jarg2);
  public final static native long CppPropertyData_getPolygon(long jarg1, CppPropertyData jarg1_, int jarg2);
  public final static native long CppPropertyData_getNearbyLandmarkEntityIds(long jarg1, CppPropertyData jarg1_, int jarg2);
  /**
   * These point tests come in two forms: some take an IPoint and others an IMercator. Convert the
   * argument with the matching GetInterfaceCPtr call before passing it.
   */
  public final static native boolean CppPropertyData_isPointInsideGrid(long jarg1, CppPropertyData jarg1_, long jarg2, IPoint jarg2_);
  public final static native boolean CppPropertyData_isPointInsideProperty(long jarg1, CppPropertyData jarg1_, long jarg2, IPoint jarg2_);
  public final static native boolean CppPropertyData_isPointInsidePropertyAndOutsideOfBuildings(long jarg1, CppPropertyData jarg1_, long jarg2, IMercator jarg2_);
  /**
   * The _SWIG_0 overload adds a float argument to the lookup, and _SWIG_1 leaves it out. The
   * result is a native container address.
   */
  public final static native long CppPropertyData_getLocalBuildingIds__SWIG_0(long jarg1, CppPropertyData jarg1_, long jarg2, IPoint jarg2_, float jarg3);
  public final static native long CppPropertyData_getLocalBuildingIds__SWIG_1(long jarg1, CppPropertyData jarg1_, long jarg2, IPoint jarg2_);

  public final static native String CppPropertyInfo_CppMapStyle_getFileName(long jarg1, CppPropertyInfo.CppMapStyle jarg1_);
  /**
   * The name getFilerId is kept exactly as the native member is spelled. Renaming it here would
   * break the link to the native symbol.
   */
  public final static native String CppPropertyInfo_CppMapStyle_getFilerId(long jarg1, CppPropertyInfo.CppMapStyle jarg1_);
  public final static native int CppPropertyInfo_getPropertyDataMaxVersion(long jarg1, CppPropertyInfo jarg1_);
  public final static native String CppPropertyInfo_getName(long jarg1, CppPropertyInfo jarg1_);
  public final static native int CppPropertyInfo_getPropertyId(long jarg1, CppPropertyInfo jarg1_);
  public final static native int CppPropertyInfo_getDefaultBuildingId(long jarg1, CppPropertyInfo jarg1_);
  public final static native long CppPropertyInfo_getBuildingInfoMap(long jarg1, CppPropertyInfo jarg1_);
  public final static native long CppPropertyInfo_getCentroid(long jarg1, CppPropertyInfo jarg1_);
  /**
   * getMapToReal returns a float scale factor. The units it converts between are set by native
   * code.
   */
  public final static native float CppPropertyInfo_getMapToReal(long jarg1, CppPropertyInfo jarg1_);
  public final static native long CppPropertyInfo_getSouthWestMostPoint(long jarg1, CppPropertyInfo jarg1_);
  public final static native long CppPropertyInfo_getNorthEastMostPoint(long jarg1, CppPropertyInfo jarg1_);
  public final static native long CppPropertyInfo_getMapStyles(long jarg1, CppPropertyInfo jarg1_);
  public final static native long CppPropertyInfo_getMapTiles(long jarg1, CppPropertyInfo jarg1_);
  public final static native boolean CppPropertyInfo_isPointWithinLooseBoundary(long jarg1, CppPropertyInfo jarg1_, long jarg2, IMercator jarg2_);
  public final static native int CppPropertyInfo_getPositioningMode(long jarg1, CppPropertyInfo jarg1_);

  public final static native long CppPropertyLocationCriteria_Builder_setTriggerDirection(long jarg1, CppPropertyLocationCriteria.Builder jarg1_, int jarg2);
  public final static native long CppPropertyLocationCriteria_Builder_setTriggerDelay(long jarg1, CppPropertyLocationCriteria.Builder jarg1_, float jarg2, boolean jarg3);
  public final static native long CppPropertyLocationCriteria_Builder_build(long jarg1, CppPropertyLocationCriteria.Builder jarg1_);
  public final static native long CppPropertyLocationCriteria_SWIGSmartPtrUpcast(long jarg1);

  public final static native void CppRouteNodeVector_clear(long jarg1, CppRouteNodeVector jarg1_);
  public final static native void CppRouteNodeVector_doAdd__SWIG_0(long jarg1, CppRouteNodeVector jarg1_, long jarg2, CppRouteNode jarg2_);
  public final static native void CppRouteNodeVector_doAdd__SWIG_1(long jarg1, CppRouteNodeVector jarg1_, int jarg2, long jarg3, CppRouteNode jarg3_);
  public final static native long CppRouteNodeVector_doRemove(long jarg1, CppRouteNodeVector jarg1_, int jarg2);
  public final static native void CppRouteNodeVector_doRemoveRange(long jarg1, CppRouteNodeVector jarg1_, int jarg2, int jarg3);
  public final static native long CppRouteNodeVector_doGet(long jarg1, CppRouteNodeVector jarg1_, int jarg2);
  public final static native long CppRouteNodeVector_doSet(long jarg1, CppRouteNodeVector jarg1_, int jarg2, long jarg3, CppRouteNode jarg3_);
  public final static native int CppRouteNodeVector_doSize(long jarg1, CppRouteNodeVector jarg1_);
  public final static native boolean CppRouteNodeVector_isEmpty(long jarg1, CppRouteNodeVector jarg1_);
  public final static native void CppRouteNodeVector_reserve(long jarg1, CppRouteNodeVector jarg1_, long jarg2);
  public final static native long CppRouteNodeVector_capacity(long jarg1, CppRouteNodeVector jarg1_);

  public final static native long CppRouteNode_SWIGSmartPtrUpcast(long jarg1);
  /**
   * Returns a new native object address. The proxy wrapped around it decides whether Java owns and
   * frees it.
   */
  public final static native long CppRouteNode_requestEstimate(long jarg1, CppRouteNode jarg1_);
  /**
   * The _SWIG_0 overload returns the node's own rotation angle, and _SWIG_1 computes the angle
   * relative to the IPoint passed in.
   */
  public final static native float CppRouteNode_getMapRotationAngle__SWIG_0(long jarg1, CppRouteNode jarg1_);
  public final static native float CppRouteNode_getMapRotationAngle__SWIG_1(long jarg1, CppRouteNode jarg1_, long jarg2, IPoint jarg2_);
  public final static native int CppRouteNode_getInstructionType(long jarg1, CppRouteNode jarg1_);
  public final static native int CppRouteNode_getTransitionType(long jarg1, CppRouteNode jarg1_);
  public final static native int CppRouteNode_getTransitionDestinationFloorId(long jarg1, CppRouteNode jarg1_);
  public final static native String CppRouteNode_getLandmarkName(long jarg1, CppRouteNode jarg1_);
  public final static native boolean CppRouteNode_isKeyPoint(long jarg1, CppRouteNode jarg1_);
  public final static native long CppRouteNode_getLandmarkEntityIds(long jarg1, CppRouteNode jarg1_);

  /**
   * Each route option is a plain boolean field with a native getter and setter. Writes go straight
   * into the native struct, so a CppRouteOptions already handed to setRouteOptions may not reflect
   * later changes, depending on whether the builder copied it.
   */
  public final static native boolean CppRouteOptions_fromCurrentLocation_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_fromCurrentLocation_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_accessibility_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_accessibility_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_revisitBuildings_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_revisitBuildings_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_includeElevators_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_includeElevators_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_includeEscalators_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_includeEscalators_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_optimizeRoute_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_optimizeRoute_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_includeStairs_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_includeStairs_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);
  public final static native boolean CppRouteOptions_emergency_get(long jarg1, CppRouteOptions jarg1_);
  public final static native void CppRouteOptions_emergency_set(long jarg1, CppRouteOptions jarg1_, boolean jarg2);

  /**
   * The start is set once, while destinations are appended with repeated addDestinationWaypoint
   * calls. The order of those calls is the order in which destinations are added.
   */
  public final static native long CppRouteRequest_Builder_setStartWaypoint(long jarg1, CppRouteRequest.Builder jarg1_, long jarg2, CppWaypoint jarg2_);
  public final static native long CppRouteRequest_Builder_addDestinationWaypoint(long jarg1, CppRouteRequest.Builder jarg1_, long jarg2, CppWaypoint jarg2_);
  public final static native long CppRouteRequest_Builder_setRouteOptions(long jarg1, CppRouteRequest.Builder jarg1_, long jarg2, CppRouteOptions jarg2_);
  public final static native long CppRouteRequest_Builder_build(long jarg1, CppRouteRequest.Builder jarg1_);
  public final static native long CppRouteRequest_getDestinationWaypoints(long jarg1, CppRouteRequest jarg1_);
  public final static native boolean CppRouteRequest_routeInThisBuilding(long jarg1, CppRouteRequest jarg1_, int jarg2);
  public final static native long CppRouteRequest_getRouteOptions(long jarg1, CppRouteRequest jarg1_);

  public final static native long CppRouteResponse_getCurRoute(long jarg1, CppRouteResponse jarg1_);
  public final static native long CppRouteResponse_getRoutes(long jarg1, CppRouteResponse jarg1_);
  /**
   * Check isSuccessful before reading routes. getError and getErrorType describe the failure case.
   */
  public final static native boolean CppRouteResponse_isSuccessful(long jarg1, CppRouteResponse jarg1_);
  public final static native String CppRouteResponse_getError(long jarg1, CppRouteResponse jarg1_);
  public final static native long CppRouteResponse_getAlertIds(long jarg1, CppRouteResponse jarg1_);
  public final static native int CppRouteResponse_getErrorType(long jarg1, CppRouteResponse jarg1_);

  public final static native void CppRouteSegmentVector_clear(long jarg1, CppRouteSegmentVector jarg1_);
  public final static native void CppRouteSegmentVector_doAdd__SWIG_0(long jarg1, CppRouteSegmentVector jarg1_, long jarg2, CppRouteSegment jarg2_);
  public final static native void CppRouteSegmentVector_doAdd__SWIG_1(long jarg1, CppRouteSegmentVector jarg1_, int jarg2, long jarg3, CppRouteSegment jarg3_);
  public final static native long CppRouteSegmentVector_doRemove(long jarg1, CppRouteSegmentVector jarg1_, int jarg2);
  public final static native void CppRouteSegmentVector_doRemoveRange(long jarg1, CppRouteSegmentVector jarg1_, int jarg2, int jarg3);
  public final static native long CppRouteSegmentVector_doGet(long jarg1, CppRouteSegmentVector jarg1_, int jarg2);
  public final static native long CppRouteSegmentVector_doSet(long jarg1, CppRouteSegmentVector jarg1_, int jarg2, long jarg3, CppRouteSegment jarg3_);
  public final static native int CppRouteSegmentVector_doSize(long jarg1, CppRouteSegmentVector jarg1_);
  public final static native boolean CppRouteSegmentVector_isEmpty(long jarg1, CppRouteSegmentVector jarg1_);
  public final static native void CppRouteSegmentVector_reserve(long jarg1, CppRouteSegmentVector jarg1_, long jarg2);
  public final static native long CppRouteSegmentVector_capacity(long jarg1, CppRouteSegmentVector jarg1_);

  public final static native int CppRouteSegment_getBuildingId(long jarg1, CppRouteSegment jarg1_);
  public final static native int CppRouteSegment_getFloorId(long jarg1, CppRouteSegment jarg1_);
  /**
   * The int is a key-point node id, not a list index. The result is the address of a native
   * distance/time value.
   */
  public final static native long CppRouteSegment_getDistanceTimeByKeyPointNodeId(long jarg1, CppRouteSegment jarg1_, int jarg2);
  public final static native long CppRouteSegment_getKeyPointDistanceTimes(long jarg1, CppRouteSegment jarg1_);
}
