package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Native entry points for the C++ wrapper classes in this package. Each method is bound by JNI
 * name to a native symbol, so renaming a method, changing its parameter list or moving the class
 * breaks the link at call time with UnsatisfiedLinkError, not at compile time. The native library
 * must be loaded before any of these methods is called. In the usual pattern, the first long is
 * the address of the C++ object and the following proxy argument keeps that Java object reachable,
 * so the object cannot be finalized and its native memory freed while the call is still running.
 */
public class CalvitiaCpp_WrapperJNI {
  /**
   * Returns a size as a long because the native size type is unsigned and can exceed the int
   * range. doSize below returns int, so the proxy decides how sizes larger than Integer.MAX_VALUE
   * are handled.
   */
  public static final native long CharVector_capacity(long jarg1, CharVector jarg1_);
  public static final native void CharVector_reserve(long jarg1, CharVector jarg1_, long jarg2);
  public static final native boolean CharVector_isEmpty(long jarg1, CharVector jarg1_);
  public static final native void CharVector_clear(long jarg1, CharVector jarg1_);
  public static final native int CharVector_doSize(long jarg1, CharVector jarg1_);
  /**
   * The __SWIG_n suffixes tell apart C++ overloads that JNI cannot express by signature alone. The
   * number follows declaration order, so the proxy must call the suffix that matches the intended
   * overload; reordering the native overloads shifts which body each suffix reaches.
   */
  public static final native void CharVector_doAdd__SWIG_0(long jarg1, CharVector jarg1_, char jarg2);
  /**
   * Inserts at an index, unlike the overload above, which appends. Index checks are done in native
   * code, not here.
   */
  public static final native void CharVector_doAdd__SWIG_1(long jarg1, CharVector jarg1_, int jarg2, char jarg3);
  /**
   * doRemove and doSet return the element previously stored at the index, which lets a
   * java.util.AbstractList-style proxy satisfy the List contract for remove and set.
   */
  public static final native char CharVector_doRemove(long jarg1, CharVector jarg1_, int jarg2);
  public static final native char CharVector_doGet(long jarg1, CharVector jarg1_, int jarg2);
  public static final native char CharVector_doSet(long jarg1, CharVector jarg1_, int jarg2, char jarg3);
  /**
   * Removes a span given as two int indices. Whether the second bound is inclusive, and how bad
   * ranges are reported, is decided in native code.
   */
  public static final native void CharVector_doRemoveRange(long jarg1, CharVector jarg1_, int jarg2, int jarg3);
  /**
   * Colour channels are exchanged as short because Java has no unsigned byte, so a channel value
   * up to 255 still fits without turning negative.
   */
  public static final native short Colour_r_get(long jarg1, Colour jarg1_);
  public static final native void Colour_r_set(long jarg1, Colour jarg1_, short jarg2);
  public static final native short Colour_g_get(long jarg1, Colour jarg1_);
  public static final native void Colour_g_set(long jarg1, Colour jarg1_, short jarg2);
  public static final native short Colour_b_get(long jarg1, Colour jarg1_);
  public static final native void Colour_b_set(long jarg1, Colour jarg1_, short jarg2);
  public static final native short Colour_a_get(long jarg1, Colour jarg1_);
  public static final native void Colour_a_set(long jarg1, Colour jarg1_, short jarg2);
  /**
   * Returns the address of a zone held inside the distance object. The proxy built from it should
   * not own that memory, or it would be freed twice.
   */
  public static final native long CppEntityZoneDistance_entityZone_get(long jarg1, CppEntityZoneDistance jarg1_);
  /**
   * Takes both the zone address and its proxy, so the zone stays reachable for the whole
   * assignment.
   */
  public static final native void CppEntityZoneDistance_entityZone_set(long jarg1, CppEntityZoneDistance jarg1_, long jarg2, CppEntityZone jarg2_);
  public static final native float CppEntityZoneDistance_distance_get(long jarg1, CppEntityZoneDistance jarg1_);
  public static final native void CppEntityZoneDistance_distance_set(long jarg1, CppEntityZoneDistance jarg1_, float jarg2);
  /**
   * Converts a smart pointer address to the smart pointer of its base class. A proxy that hands
   * its pointer to an API expecting the base type must pass the result of this call rather than
   * its own address, because the two addresses are not guaranteed to be equal.
   */
  public static final native long CppBuildingLocationCriteria_SWIGSmartPtrUpcast(long jarg1);
  public static final native long BuildingDataUtils_getNode(long jarg1, BuildingDataUtils jarg1_, int jarg2);
  /**
   * The two-argument form is distinct from the one-argument form below. Only the suffix tells them
   * apart, so swapping them silently changes which lookup runs.
   */
  public static final native long BuildingDataUtils_getPolygon__SWIG_0(long jarg1, BuildingDataUtils jarg1_, int jarg2, int jarg3);
  public static final native long BuildingDataUtils_getPolygon__SWIG_1(long jarg1, BuildingDataUtils jarg1_, int jarg2);
  public static final native long BuildingDataUtils_getNearbyLandmarkEntityIds(long jarg1, BuildingDataUtils jarg1_, int jarg2);
  public static final native boolean BuildingEntranceMap_containsKey(long jarg1, BuildingEntranceMap jarg1_, int jarg2);
  public static final native long BuildingEntranceMap_get(long jarg1, BuildingEntranceMap jarg1_, int jarg2);
  public static final native boolean BuildingEntranceMap_empty(long jarg1, BuildingEntranceMap jarg1_);
  /**
   * The map size getters return long for the same unsigned size reason as CharVector_capacity.
   */
  public static final native long BuildingEntranceMap_size(long jarg1, BuildingEntranceMap jarg1_);
  /**
   * Iterators created by the map getters point into the native map. Changing or freeing the map
   * while an iterator is in use invalidates it.
   */
  public static final native long BuildingEntranceMap_getIterator(long jarg1, BuildingEntranceMap jarg1_);
  public static final native int BuildingEntranceMapIterator_getKey(long jarg1, BuildingEntranceMapIterator jarg1_);
  public static final native long BuildingEntranceMapIterator_getValue(long jarg1, BuildingEntranceMapIterator jarg1_);
  public static final native void BuildingEntranceMapIterator_reset(long jarg1, BuildingEntranceMapIterator jarg1_);
  /**
   * hasNext must be checked before getKey, getValue or next. Calling those past the end is not
   * guarded on the Java side.
   */
  public static final native boolean BuildingEntranceMapIterator_hasNext(long jarg1, BuildingEntranceMapIterator jarg1_);
  /**
   * next only advances the iterator. Callers read the current entry with getKey and getValue, then
   * call next, and use reset to go back to the start.
   */
  public static final native void BuildingEntranceMapIterator_next(long jarg1, BuildingEntranceMapIterator jarg1_);
  /**
   * Each GetInterfaceCPtr call takes the object's own address and returns the address of the named
   * interface view of it. Under multiple inheritance these addresses can differ, so passing the
   * raw object address where an interface is expected would point native code at the wrong
   * subobject.
   */
  public static final native long BuildingEntrance_IZone_GetInterfaceCPtr(long jarg1);
  public static final native long BuildingEntrance_IPoint_GetInterfaceCPtr(long jarg1);
  public static final native long BuildingEntrance_IMercator_GetInterfaceCPtr(long jarg1);
  public static final native long BuildingEntrance_IMercatorZone_GetInterfaceCPtr(long jarg1);
  public static final native int BuildingEntrance_getPropertyId(long jarg1, BuildingEntrance jarg1_);
  public static final native int BuildingEntrance_getBuildingId(long jarg1, BuildingEntrance jarg1_);
  public static final native int BuildingEntrance_getFloorId(long jarg1, BuildingEntrance jarg1_);
  public static final native int BuildingEntrance_getEntityId(long jarg1, BuildingEntrance jarg1_);
  public static final native int BuildingEntrance_getEntranceId(long jarg1, BuildingEntrance jarg1_);
  public static final native int BuildingEntrance_getPolygonId(long jarg1, BuildingEntrance jarg1_);
  public static final native int BuildingEntrance_getEntranceExitType(long jarg1, BuildingEntrance jarg1_);
  /**
   * Native strings come back as Java String values, which are independent of native memory once
   * the call returns.
   */
  public static final native String BuildingEntrance_getName(long jarg1, BuildingEntrance jarg1_);
  public static final native double BuildingEntrance_getX(long jarg1, BuildingEntrance jarg1_);
  public static final native void BuildingEntrance_setX(long jarg1, BuildingEntrance jarg1_, double jarg2);
  public static final native double BuildingEntrance_getY(long jarg1, BuildingEntrance jarg1_);
  public static final native void BuildingEntrance_setY(long jarg1, BuildingEntrance jarg1_, double jarg2);
  public static final native double BuildingEntrance_getZ(long jarg1, BuildingEntrance jarg1_);
  public static final native void BuildingEntrance_setZ(long jarg1, BuildingEntrance jarg1_, double jarg2);
  /**
   * These setters change identifiers on the native object in place. Other native structures that
   * index it by the old identifiers are not updated by anything shown here.
   */
  public static final native void BuildingEntrance_setPropertyId(long jarg1, BuildingEntrance jarg1_, int jarg2);
  public static final native void BuildingEntrance_setBuildingId(long jarg1, BuildingEntrance jarg1_, int jarg2);
  public static final native void BuildingEntrance_setFloorId(long jarg1, BuildingEntrance jarg1_, int jarg2);
  public static final native boolean BuildingInfoMap_containsKey(long jarg1, BuildingInfoMap jarg1_, int jarg2);
  public static final native long BuildingInfoMap_get(long jarg1, BuildingInfoMap jarg1_, int jarg2);
  public static final native boolean BuildingInfoMap_empty(long jarg1, BuildingInfoMap jarg1_);
  public static final native long BuildingInfoMap_size(long jarg1, BuildingInfoMap jarg1_);
  public static final native long BuildingInfoMap_getIterator(long jarg1, BuildingInfoMap jarg1_);
  public static final native int BuildingInfoMapIterator_getKey(long jarg1, BuildingInfoMapIterator jarg1_);
  public static final native long BuildingInfoMapIterator_getValue(long jarg1, BuildingInfoMapIterator jarg1_);
  public static final native void BuildingInfoMapIterator_reset(long jarg1, BuildingInfoMapIterator jarg1_);
  public static final native boolean BuildingInfoMapIterator_hasNext(long jarg1, BuildingInfoMapIterator jarg1_);
  public static final native void BuildingInfoMapIterator_next(long jarg1, BuildingInfoMapIterator jarg1_);
  public static final native int BuildingPoints_getPropertyId(long jarg1, BuildingPoints jarg1_);
  public static final native int BuildingPoints_getBuildingId(long jarg1, BuildingPoints jarg1_);
  public static final native double BuildingPoints_getXOffset(long jarg1, BuildingPoints jarg1_);
  public static final native double BuildingPoints_getYOffset(long jarg1, BuildingPoints jarg1_);
  public static final native long BuildingPoints_getFloorPoints(long jarg1, BuildingPoints jarg1_);
  public static final native int BuildingPolygons_getPropertyId(long jarg1, BuildingPolygons jarg1_);
  public static final native int BuildingPolygons_getBuildingId(long jarg1, BuildingPolygons jarg1_);
  public static final native double BuildingPolygons_getXOffset(long jarg1, BuildingPolygons jarg1_);
  public static final native double BuildingPolygons_getYOffset(long jarg1, BuildingPolygons jarg1_);
  public static final native long BuildingPolygons_getFloorPolygonsMap(long jarg1, BuildingPolygons jarg1_);
  public static final native long BuildingPolygons_getBuildingBoundary(long jarg1, BuildingPolygons jarg1_);
  public static final native long BuildingPolygons_getPolygon__SWIG_0(long jarg1, BuildingPolygons jarg1_, int jarg2);
  public static final native long BuildingPolygons_getPolygon__SWIG_1(long jarg1, BuildingPolygons jarg1_, int jarg2, int jarg3);
  public static final native int BuildingPolylines_getPropertyId(long jarg1, BuildingPolylines jarg1_);
  public static final native int BuildingPolylines_getBuildingId(long jarg1, BuildingPolylines jarg1_);
  public static final native double BuildingPolylines_getXOffset(long jarg1, BuildingPolylines jarg1_);
  public static final native double BuildingPolylines_getYOffset(long jarg1, BuildingPolylines jarg1_);
  public static final native long BuildingPolylines_getFloorLines(long jarg1, BuildingPolylines jarg1_);
  public static final native int BuildingEntities_getPropertyId(long jarg1, BuildingEntities jarg1_);
  public static final native int BuildingEntities_getBuildingId(long jarg1, BuildingEntities jarg1_);
  public static final native long BuildingEntities_getEntityMap(long jarg1, BuildingEntities jarg1_);
  public static final native long BuildingEntities_getEntity(long jarg1, BuildingEntities jarg1_, int jarg2);
  public static final native int BuildingEntrances_getPropertyId(long jarg1, BuildingEntrances jarg1_);
  public static final native int BuildingEntrances_getBuildingId(long jarg1, BuildingEntrances jarg1_);
  public static final native long BuildingEntrances_getEntranceMap(long jarg1, BuildingEntrances jarg1_);
  public static final native long BuildingEntrances_getBuildingEntrance(long jarg1, BuildingEntrances jarg1_, int jarg2);
  public static final native int CppBuildingData_getPropertyId(long jarg1, CppBuildingData jarg1_);
  public static final native int CppBuildingData_getBuildingId(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_getBuildingInfo(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_getBuildingEntities(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_getBuildingEntrances(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_getBuildingPoints(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_getBuildingPolygons(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_getBuildingPolylines(long jarg1, CppBuildingData jarg1_);
  public static final native long CppBuildingData_SWIGSmartPtrUpcast(long jarg1);
  public static final native long CppBuildingInfo_IZone_GetInterfaceCPtr(long jarg1);
  public static final native int CppBuildingInfo_getBuildingDataMaxVersion(long jarg1, CppBuildingInfo jarg1_);
  public static final native int CppBuildingInfo_getPropertyId(long jarg1, CppBuildingInfo jarg1_);
  public static final native int CppBuildingInfo_getBuildingId(long jarg1, CppBuildingInfo jarg1_);
  public static final native int CppBuildingInfo_getFloorId(long jarg1, CppBuildingInfo jarg1_);
  public static final native String CppBuildingInfo_getName(long jarg1, CppBuildingInfo jarg1_);
  public static final native long CppBuildingInfo_getCentroid(long jarg1, CppBuildingInfo jarg1_);
  public static final native int CppBuildingInfo_getPositioningMode(long jarg1, CppBuildingInfo jarg1_);
  public static final native long CppBuildingInfo_getFloorInfoMap(long jarg1, CppBuildingInfo jarg1_);
  public static final native long CppBuildingInfo_getFloorIds(long jarg1, CppBuildingInfo jarg1_);
  public static final native int CppBuildingInfo_getDefaultFloorId(long jarg1, CppBuildingInfo jarg1_);
  /**
   * Builder methods return a long, which in this fluent pattern is normally the builder's own
   * address so calls can be chained. The proxy, not this class, decides whether to wrap it in a
   * new object or reuse the existing one.
   */
  public static final native long CppBuildingLocationCriteria_Builder_setTriggerDelay(long jarg1, CppBuildingLocationCriteria.Builder jarg1_, float jarg2, boolean jarg3);
  public static final native long CppBuildingLocationCriteria_Builder_setTriggerDirection(long jarg1, CppBuildingLocationCriteria.Builder jarg1_, int jarg2);
  /**
   * build returns a new native object. Ownership of it passes to whichever proxy wraps the
   * returned address.
   */
  public static final native long CppBuildingLocationCriteria_Builder_build(long jarg1, CppBuildingLocationCriteria.Builder jarg1_);
  /**
   * Unlike the other methods here, these take named parameters (cPtr, obj). The pointer-then-proxy
   * convention is the same.
   */
  public static final native long ByteArray_getCharArray(long cPtr, ByteArray obj);
  /**
   * Length is returned as an int, so a native buffer of more than Integer.MAX_VALUE bytes cannot
   * be described through this call.
   */
  public static final native int ByteArray_getLength(long cPtr, ByteArray obj);
  public static final native int CppEntity_getPropertyId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getBuildingId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getFloorId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getEntityId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getParentEntityId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getGeometryType(long jarg1, CppEntity jarg1_);
  public static final native String CppEntity_getGeometryTypeLabel(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getMapDataType(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getEntityType(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getSubEntityType(long jarg1, CppEntity jarg1_);
  public static final native String CppEntity_getEntityTypeLabel(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getPointId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getPolygonId(long jarg1, CppEntity jarg1_);
  public static final native int CppEntity_getPolylineId(long jarg1, CppEntity jarg1_);
  public static final native String CppEntity_getCartoCssClassName(long jarg1, CppEntity jarg1_);
  public static final native String CppEntity_getCartoCssLayerName(long jarg1, CppEntity jarg1_);
  public static final native String CppEntity_getCartoCssTextLayerName(long jarg1, CppEntity jarg1_);
  public static final native String CppEntity_getCartoCssTextClassName(long jarg1, CppEntity jarg1_);
  public static final native float CppEntity_getCartoCssHeight(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isObstacleType(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isBoundaryType(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isPointOfInterestType(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_hasChildren(long jarg1, CppEntity jarg1_);
  /**
   * Methods that return a long for collections or geometry give back native addresses. A zero
   * result means the native side returned no object, so callers must check for it before wrapping.
   */
  public static final native long CppEntity_getChildrenEntityIds(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_hasParent(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_getEntityZone(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_getLocation(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isPathway(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isFloorBoundary(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isCartoCssFade(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isRamp(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isDesk(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isShelving(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isEquipment(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isElevator(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isStage(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isKiosk(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isBaggageCarousel(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isBuilding(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isEntranceExit(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isPlatform(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isFurniture(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isObstruction(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isFloorOpening(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isPropertyBoundary(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isBuildingBoundary(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isEscalator(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isParking(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isRoom(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isRoutable(long jarg1, CppEntity jarg1_);
  public static final native boolean CppEntity_isInaccessible(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_getPoint(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_getPolygon(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_getPolyline(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_getNodeIds(long jarg1, CppEntity jarg1_);
  public static final native long CppEntity_IEntityTypePair_GetInterfaceCPtr(long jarg1);
  public static final native long CppEntity_IZone_GetInterfaceCPtr(long jarg1);
  public static final native long CppEntityZone_IZone_GetInterfaceCPtr(long jarg1);
  public static final native int CppEntityZone_getPropertyId(long jarg1, CppEntityZone jarg1_);
  public static final native int CppEntityZone_getBuildingId(long jarg1, CppEntityZone jarg1_);
  public static final native int CppEntityZone_getFloorId(long jarg1, CppEntityZone jarg1_);
  public static final native int CppEntityZone_getEntityId(long jarg1, CppEntityZone jarg1_);
  public static final native long CppEntityZone_getEntity(long jarg1, CppEntityZone jarg1_);
  public static final native long CppEntityZone_getLocation(long jarg1, CppEntityZone jarg1_);
  public static final native long CppEntityZone_getNearbyLandmarkEntityIds(long jarg1, CppEntityZone jarg1_);
  /**
   * The add overloads 0 to 5 pair up as with-name and without-name variants for a zone, for raw
   * ids, and for an entity. Each returns the builder so calls can be chained.
   */
  public static final native long CppEntityWaypoint_Builder_add__SWIG_0(long jarg1, CppEntityWaypoint.Builder jarg1_, long jarg2, CppEntityZone jarg2_, String jarg3);
  public static final native long CppEntityWaypoint_Builder_add__SWIG_1(long jarg1, CppEntityWaypoint.Builder jarg1_, long jarg2, CppEntityZone jarg2_);
  /**
   * The four ints are ids passed straight to native code. Their order must match the native
   * signature, because JNI does no name-based matching.
   */
  public static final native long CppEntityWaypoint_Builder_add__SWIG_2(long jarg1, CppEntityWaypoint.Builder jarg1_, int jarg2, int jarg3, int jarg4, int jarg5, String jarg6);
  public static final native long CppEntityWaypoint_Builder_add__SWIG_3(long jarg1, CppEntityWaypoint.Builder jarg1_, int jarg2, int jarg3, int jarg4, int jarg5);
  public static final native long CppEntityWaypoint_Builder_add__SWIG_4(long jarg1, CppEntityWaypoint.Builder jarg1_, long jarg2, CppEntity jarg2_, String jarg3);
  public static final native long CppEntityWaypoint_Builder_add__SWIG_5(long jarg1, CppEntityWaypoint.Builder jarg1_, long jarg2, CppEntity jarg2_);
  public static final native long CppEntityWaypoint_Builder_build(long jarg1, CppEntityWaypoint.Builder jarg1_);
  public static final native long CppEntityWaypoint_SWIGSmartPtrUpcast(long jarg1);
  public static final native String CppEntityWaypoint_getName(long jarg1, CppEntityWaypoint jarg1_);
  public static final native long CppEntityWaypoint_getLocations(long jarg1, CppEntityWaypoint jarg1_);
  public static final native int CppEntityWaypoint_getBuildingId(long jarg1, CppEntityWaypoint jarg1_);
  public static final native int CppEntityWaypoint_getPropertyId(long jarg1, CppEntityWaypoint jarg1_);
  public static final native long CppEntityWaypoint_getEntityZones(long jarg1, CppEntityWaypoint jarg1_);
  /**
   * The int argument is passed to native initialization unchanged. Calling the other
   * CalibrationManager methods before init depends on native behaviour and is not enforced here.
   */
  public static final native void CalibrationManager_init(long jarg1, CalibrationManager jarg1_, int jarg2);
  public static final native void CalibrationManager_setCalibrationPath(long jarg1, CalibrationManager jarg1_, String jarg2);
  public static final native void CalibrationManager_setDeviceMacAddress(long jarg1, CalibrationManager jarg1_, String jarg2);
  public static final native void CalibrationManager_setGroundTruth(long jarg1, CalibrationManager jarg1_, String jarg2);
  /**
   * The boolean result reports whether native start succeeded. On false, callers should not call
   * stopRecording or processData as if a recording were running.
   */
  public static final native boolean CalibrationManager_start(long jarg1, CalibrationManager jarg1_, int jarg2, int jarg3);
  public static final native void CalibrationManager_stopRecording(long jarg1, CalibrationManager jarg1_);
  public static final native void CalibrationManager_clearCalibrationMode(long jarg1, CalibrationManager jarg1_);
  /**
   * Returns the address of a heat map for the floor id given. This class does not release that
   * memory.
   */
  public static final native long CalibrationManager_getFloorCalibrationHeatMap(long jarg1, CalibrationManager jarg1_, int jarg2);
  public static final native void CalibrationManager_addDescription(long jarg1, CalibrationManager jarg1_, String jarg2);
  public static final native void CalibrationManager_processData(long jarg1, CalibrationManager jarg1_);
  public static final native void CalibrationManager_setTagId(long jarg1, CalibrationManager jarg1_, String jarg2);
  /**
   * The constant getters return enum and flag values as the native side defines them at run time,
   * so Java code never copies the numbers. Read them only after the native library is loaded, and
   * compare against these results rather than literals so the two sides stay in step.
   */
  public static final native int Common_BY_PATH_get();
  public static final native int Common_GeometryType_UNKNOWN_GEOMETRY_TYPE_get();
  public static final native int Common_GeometryType_POINT_get();
  public static final native int Common_GeometryType_POLYLINE_get();
  public static final native int Common_GeometryType_POLYGON_get();
  public static final native int Common_MapDataType_UNKNOWN_DATA_TYPE_get();
  public static final native int Common_MapDataType_PROPERTY_get();
  public static final native int Common_MapDataType_BUILDING_get();
  public static final native int Common_SensorType_kUnknownSensor_get();
  public static final native int Common_SensorType_kSmoothAccelerometer_get();
  public static final native int Common_SensorType_kAccelerometer_get();
  public static final native int Common_SensorType_kGyroscope_get();
  public static final native int Common_SensorType_kMagnetometer_get();
  public static final native int Common_SensorType_kBarometer_get();
  public static final native int Common_SensorType_kSmoothGravity_get();
  public static final native int Common_SensorType_kGravity_get();
  public static final native int Common_DATA_CAPTURE_get();
  public static final native int Common_NO_CALIBRATION_get();
  public static final native int Common_SDKErrorType_NO_FAILURE_get();
  public static final native int Common_RssType_UNKNOWN_RSS_get();
  public static final native int Common_RssType_BLE_get();
  public static final native int Common_RssType_WIFI_get();
  public static final native int Common_Device_TYPE_ANDROID_get();
  public static final native int Common_Device_TYPE_IOS_get();
  public static final native int Common_Device_TYPE_UNKNOWN_get();
  public static final native int Common_Gender_FEMALE_get();
  public static final native int Common_Gender_MALE_get();
  public static final native int Common_Gender_UNKNOWN_GENDER_get();
}
