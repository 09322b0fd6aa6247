package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Declares a group of native JNI entry points for heat map items and for the accuracy,
 * mercator, entity type, zone and position interfaces.
 */
public class CalvitiaCpp_WrapperJNI {
	/**
	 * Every entry point here is bound by name to a native symbol, so renaming a method, changing
	 * its parameter types or moving the class to another package breaks the link and raises
	 * UnsatisfiedLinkError on first call. In each instance method, jarg1 is the raw native address
	 * of the object and jarg1_ is its Java wrapper. The wrapper is passed so it stays reachable,
	 * and is not finalized or freed, while the native call runs.
	 */
	public final static native int HeatMapItem_getParentBoundaryPolygonId(long jarg1, HeatMapItem jarg1_);

	public final static native int HeatMapItem_getPolygonId(long jarg1, HeatMapItem jarg1_);

	public final static native int HeatMapItem_getPropertyId(long jarg1, HeatMapItem jarg1_);

	/**
	 * GetInterfaceCPtr methods turn a native object address into the address of the named
	 * interface within that object. Under multiple inheritance the two addresses need not be
	 * equal, so a pointer for one interface must go through this conversion rather than be reused
	 * as another interface's pointer.
	 */
	public final static native long IAccuracySwigImpl_IAccuracy_GetInterfaceCPtr(long swigCPtr);

	/**
	 * The __SWIG_0 and __SWIG_1 suffixes separate overloads of one native method. Here __SWIG_0
	 * takes no extra argument and __SWIG_1 takes one float, so the suffix, not the name, decides
	 * which overload runs.
	 */
	public final static native float IAccuracySwigImpl_getAccuracy__SWIG_0(long jarg1, IAccuracy jarg1_);

	public final static native float IAccuracySwigImpl_getMercatorAccuracy(long jarg1, IAccuracy jarg1_);

	public final static native float IAccuracySwigImpl_getVarX(long jarg1, IAccuracy jarg1_);

	public final static native float IAccuracySwigImpl_getVarY(long jarg1, IAccuracy jarg1_);

	public final static native float IAccuracySwigImpl_getCovXY(long jarg1, IAccuracy jarg1_);

	/**
	 * This is the overload of getAccuracy that takes a float argument. It is a different native
	 * function from the no-argument form above and may return a different value for the same
	 * object.
	 */
	public final static native float IAccuracySwigImpl_getAccuracy__SWIG_1(long jarg1, IAccuracy jarg1_, float jarg2);

	public final static native void IAccuracySwigImpl_setAccuracy__SWIG_0(long jarg1, IAccuracy jarg1_, float jarg2);

	/**
	 * This is the two-float overload of setAccuracy. Both floats are passed straight through, and
	 * their meaning and order are fixed on the native side.
	 */
	public final static native void IAccuracySwigImpl_setAccuracy__SWIG_1(long jarg1, IAccuracy jarg1_, float jarg2, float jarg3);

	public final static native void IAccuracySwigImpl_setVarX(long jarg1, IAccuracy jarg1_, float jarg2);

	public final static native void IAccuracySwigImpl_setVarY(long jarg1, IAccuracy jarg1_, float jarg2);

	public final static native void IAccuracySwigImpl_setCovXY(long jarg1, IAccuracy jarg1_, float jarg2);

	/**
	 * An IAccuracyTime can be viewed as itself, as an IAccuracy or as an ITimestamp. Each view has
	 * its own conversion, and a call must use the pointer that matches the interface it targets.
	 */
	public final static native long IAccuracyTimeSwigImpl_IAccuracyTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IAccuracyTimeSwigImpl_IAccuracy_GetInterfaceCPtr(long swigCPtr);

	public final static native long IAccuracyTimeSwigImpl_ITimestamp_GetInterfaceCPtr(long swigCPtr);

	public final static native float IAccuracyTimeSwigImpl_getAccuracy__SWIG_0(long jarg1, IAccuracyTime jarg1_);

	public final static native float IAccuracyTimeSwigImpl_getMercatorAccuracy(long jarg1, IAccuracyTime jarg1_);

	public final static native float IAccuracyTimeSwigImpl_getVarX(long jarg1, IAccuracyTime jarg1_);

	public final static native float IAccuracyTimeSwigImpl_getVarY(long jarg1, IAccuracyTime jarg1_);

	public final static native float IAccuracyTimeSwigImpl_getCovXY(long jarg1, IAccuracyTime jarg1_);

	/**
	 * Timestamps cross the boundary as double, while accuracy values cross as float. The setter
	 * below must be given the same kind of value this getter returns.
	 */
	public final static native double IAccuracyTimeSwigImpl_getTimestamp(long jarg1, IAccuracyTime jarg1_);

	public final static native float IAccuracyTimeSwigImpl_getAccuracy__SWIG_1(long jarg1, IAccuracyTime jarg1_, float jarg2);

	public final static native void IAccuracyTimeSwigImpl_setAccuracy__SWIG_0(long jarg1, IAccuracyTime jarg1_, float jarg2);

	public final static native void IAccuracyTimeSwigImpl_setAccuracy__SWIG_1(long jarg1, IAccuracyTime jarg1_, float jarg2, float jarg3);

	public final static native void IAccuracyTimeSwigImpl_setVarX(long jarg1, IAccuracyTime jarg1_, float jarg2);

	public final static native void IAccuracyTimeSwigImpl_setVarY(long jarg1, IAccuracyTime jarg1_, float jarg2);

	public final static native void IAccuracyTimeSwigImpl_setCovXY(long jarg1, IAccuracyTime jarg1_, float jarg2);

	public final static native void IAccuracyTimeSwigImpl_setTimestamp(long jarg1, IAccuracyTime jarg1_, double jarg2);

	public final static native long IEntityTypePairSwigImpl_IEntityTypePair_GetInterfaceCPtr(long swigCPtr);

	public final static native int IEntityTypePairSwigImpl_getEntityType(long jarg1, IEntityTypePair jarg1_);

	public final static native int IEntityTypePairSwigImpl_getSubEntityType(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isBaggageCarousel(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isBuilding(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isDesk(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isElevator(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isEscalator(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isKiosk(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isPathway(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isPointOfInterestType(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isStructureType(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isWall(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isPropertyBoundary(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isRoom(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isStairs(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isTransition(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isStage(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isPlatform(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isEntranceExit(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isParking(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isEquipment(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isFurniture(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isObstruction(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isInaccessible(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isVegetatation(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isWater(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isFloorBoundary(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isBoundaryType(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isBuildingBoundary(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isObstacleType(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isRamp(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isShelving(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isSteps(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isWashroom(long jarg1, IEntityTypePair jarg1_);

	public final static native boolean IEntityTypePairSwigImpl_isFloorOpening(long jarg1, IEntityTypePair jarg1_);

	/**
	 * This is the only entry point in this group that returns a Java String. The string is built
	 * on the native side for each call.
	 */
	public final static native String IEntityTypePairSwigImpl_getEntityTypeLabel(long jarg1, IEntityTypePair jarg1_);

	public final static native long IMercatorPolygonSwigImpl_IMercatorPolygon_GetInterfaceCPtr(long swigCPtr);

	/**
	 * This returns a raw native address, not a Java object. The caller wraps it, and who owns the
	 * pointed-to memory is decided by that wrapping code.
	 */
	public final static native long IMercatorPolygonSwigImpl_getCentroid(long jarg1, IMercatorPolygon jarg1_);

	public final static native long IMercatorPolygonSwigImpl_getBoundary(long jarg1, IMercatorPolygon jarg1_);

	public final static native long IMercatorSwigImpl_IMercator_GetInterfaceCPtr(long swigCPtr);

	/**
	 * An IMercator can also be viewed as an IPoint. Its coordinate accessors mirror those of
	 * IPoint but are bound to separate native functions.
	 */
	public final static native long IMercatorSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native double IMercatorSwigImpl_getY(long jarg1, IMercator jarg1_);

	public final static native double IMercatorSwigImpl_getX(long jarg1, IMercator jarg1_);

	public final static native double IMercatorSwigImpl_getZ(long jarg1, IMercator jarg1_);

	public final static native void IMercatorSwigImpl_setX(long jarg1, IMercator jarg1_, double jarg2);

	public final static native void IMercatorSwigImpl_setY(long jarg1, IMercator jarg1_, double jarg2);

	public final static native void IMercatorSwigImpl_setZ(long jarg1, IMercator jarg1_, double jarg2);

	/**
	 * IMercatorTime exposes conversions to five further interfaces as well as its own. This covers
	 * every interface whose getters and setters it repeats below.
	 */
	public final static native long IMercatorTimeSwigImpl_IMercatorTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorTimeSwigImpl_IMercator_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorTimeSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorTimeSwigImpl_ITimestamp_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorTimeSwigImpl_IAccuracyTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorTimeSwigImpl_IAccuracy_GetInterfaceCPtr(long swigCPtr);

	public final static native double IMercatorTimeSwigImpl_getY(long jarg1, IMercatorTime jarg1_);

	public final static native double IMercatorTimeSwigImpl_getX(long jarg1, IMercatorTime jarg1_);

	public final static native double IMercatorTimeSwigImpl_getZ(long jarg1, IMercatorTime jarg1_);

	public final static native void IMercatorTimeSwigImpl_setX(long jarg1, IMercatorTime jarg1_, double jarg2);

	public final static native void IMercatorTimeSwigImpl_setY(long jarg1, IMercatorTime jarg1_, double jarg2);

	public final static native void IMercatorTimeSwigImpl_setZ(long jarg1, IMercatorTime jarg1_, double jarg2);

	public final static native float IMercatorTimeSwigImpl_getAccuracy__SWIG_0(long jarg1, IMercatorTime jarg1_);

	public final static native float IMercatorTimeSwigImpl_getMercatorAccuracy(long jarg1, IMercatorTime jarg1_);

	public final static native float IMercatorTimeSwigImpl_getVarX(long jarg1, IMercatorTime jarg1_);

	public final static native float IMercatorTimeSwigImpl_getVarY(long jarg1, IMercatorTime jarg1_);

	public final static native float IMercatorTimeSwigImpl_getCovXY(long jarg1, IMercatorTime jarg1_);

	public final static native double IMercatorTimeSwigImpl_getTimestamp(long jarg1, IMercatorTime jarg1_);

	public final static native float IMercatorTimeSwigImpl_getAccuracy__SWIG_1(long jarg1, IMercatorTime jarg1_, float jarg2);

	public final static native void IMercatorTimeSwigImpl_setAccuracy__SWIG_0(long jarg1, IMercatorTime jarg1_, float jarg2);

	public final static native void IMercatorTimeSwigImpl_setAccuracy__SWIG_1(long jarg1, IMercatorTime jarg1_, float jarg2, float jarg3);

	public final static native void IMercatorTimeSwigImpl_setVarX(long jarg1, IMercatorTime jarg1_, float jarg2);

	public final static native void IMercatorTimeSwigImpl_setVarY(long jarg1, IMercatorTime jarg1_, float jarg2);

	public final static native void IMercatorTimeSwigImpl_setCovXY(long jarg1, IMercatorTime jarg1_, float jarg2);

	public final static native void IMercatorTimeSwigImpl_setTimestamp(long jarg1, IMercatorTime jarg1_, double jarg2);

	/**
	 * The editable zone adds setters for the property, building and floor ids. Its pointer can be
	 * viewed as a read-only IZone as well as an IZoneEditable.
	 */
	public final static native long IMercatorZoneEditableSwigImpl_IMercatorZoneEditable_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneEditableSwigImpl_IMercator_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneEditableSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneEditableSwigImpl_IZoneEditable_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneEditableSwigImpl_IZone_GetInterfaceCPtr(long swigCPtr);

	public final static native int IMercatorZoneEditableSwigImpl_getPropertyId(long jarg1, IMercatorZoneEditable jarg1_);

	public final static native int IMercatorZoneEditableSwigImpl_getBuildingId(long jarg1, IMercatorZoneEditable jarg1_);

	public final static native int IMercatorZoneEditableSwigImpl_getFloorId(long jarg1, IMercatorZoneEditable jarg1_);

	public final static native double IMercatorZoneEditableSwigImpl_getY(long jarg1, IMercatorZoneEditable jarg1_);

	public final static native double IMercatorZoneEditableSwigImpl_getX(long jarg1, IMercatorZoneEditable jarg1_);

	public final static native double IMercatorZoneEditableSwigImpl_getZ(long jarg1, IMercatorZoneEditable jarg1_);

	public final static native void IMercatorZoneEditableSwigImpl_setPropertyId(long jarg1, IMercatorZoneEditable jarg1_, int jarg2);

	public final static native void IMercatorZoneEditableSwigImpl_setBuildingId(long jarg1, IMercatorZoneEditable jarg1_, int jarg2);

	public final static native void IMercatorZoneEditableSwigImpl_setFloorId(long jarg1, IMercatorZoneEditable jarg1_, int jarg2);

	public final static native void IMercatorZoneEditableSwigImpl_setX(long jarg1, IMercatorZoneEditable jarg1_, double jarg2);

	public final static native void IMercatorZoneEditableSwigImpl_setY(long jarg1, IMercatorZoneEditable jarg1_, double jarg2);

	public final static native void IMercatorZoneEditableSwigImpl_setZ(long jarg1, IMercatorZoneEditable jarg1_, double jarg2);

	/**
	 * The read-only zone has getters for the property, building and floor ids but setters only for
	 * the coordinates.
	 */
	public final static native long IMercatorZoneSwigImpl_IMercatorZone_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneSwigImpl_IMercator_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native long IMercatorZoneSwigImpl_IZone_GetInterfaceCPtr(long swigCPtr);

	/**
	 * Ids cross the boundary as Java int, so the native values are held to the 32-bit signed
	 * range.
	 */
	public final static native int IMercatorZoneSwigImpl_getPropertyId(long jarg1, IMercatorZone jarg1_);

	public final static native int IMercatorZoneSwigImpl_getBuildingId(long jarg1, IMercatorZone jarg1_);

	public final static native int IMercatorZoneSwigImpl_getFloorId(long jarg1, IMercatorZone jarg1_);

	public final static native double IMercatorZoneSwigImpl_getY(long jarg1, IMercatorZone jarg1_);

	public final static native double IMercatorZoneSwigImpl_getX(long jarg1, IMercatorZone jarg1_);

	public final static native double IMercatorZoneSwigImpl_getZ(long jarg1, IMercatorZone jarg1_);

	public final static native void IMercatorZoneSwigImpl_setX(long jarg1, IMercatorZone jarg1_, double jarg2);

	public final static native void IMercatorZoneSwigImpl_setY(long jarg1, IMercatorZone jarg1_, double jarg2);

	public final static native void IMercatorZoneSwigImpl_setZ(long jarg1, IMercatorZone jarg1_, double jarg2);

	/**
	 * IPoint is the base that every Mercator and position type here can be converted to.
	 */
	public final static native long IPointSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native double IPointSwigImpl_getY(long jarg1, IPoint jarg1_);

	public final static native double IPointSwigImpl_getX(long jarg1, IPoint jarg1_);

	public final static native double IPointSwigImpl_getZ(long jarg1, IPoint jarg1_);

	public final static native void IPointSwigImpl_setX(long jarg1, IPoint jarg1_, double jarg2);

	public final static native void IPointSwigImpl_setY(long jarg1, IPoint jarg1_, double jarg2);

	public final static native void IPointSwigImpl_setZ(long jarg1, IPoint jarg1_, double jarg2);

	/**
	 * IPositionEditable combines the editable zone, the time and the accuracy interfaces. It
	 * offers one pointer conversion for each interface it inherits from, directly or indirectly.
	 */
	public final static native long IPositionEditableSwigImpl_IPositionEditable_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IMercatorZoneEditable_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IMercatorTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IMercator_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_ITimestamp_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IZoneEditable_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IZone_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IAccuracyTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionEditableSwigImpl_IAccuracy_GetInterfaceCPtr(long swigCPtr);

	public final static native int IPositionEditableSwigImpl_getPropertyId(long jarg1, IPositionEditable jarg1_);

	public final static native int IPositionEditableSwigImpl_getBuildingId(long jarg1, IPositionEditable jarg1_);

	public final static native int IPositionEditableSwigImpl_getFloorId(long jarg1, IPositionEditable jarg1_);

	public final static native double IPositionEditableSwigImpl_getY(long jarg1, IPositionEditable jarg1_);

	public final static native double IPositionEditableSwigImpl_getX(long jarg1, IPositionEditable jarg1_);

	public final static native double IPositionEditableSwigImpl_getZ(long jarg1, IPositionEditable jarg1_);

	public final static native void IPositionEditableSwigImpl_setPropertyId(long jarg1, IPositionEditable jarg1_, int jarg2);

	public final static native void IPositionEditableSwigImpl_setBuildingId(long jarg1, IPositionEditable jarg1_, int jarg2);

	public final static native void IPositionEditableSwigImpl_setFloorId(long jarg1, IPositionEditable jarg1_, int jarg2);

	public final static native void IPositionEditableSwigImpl_setX(long jarg1, IPositionEditable jarg1_, double jarg2);

	public final static native void IPositionEditableSwigImpl_setY(long jarg1, IPositionEditable jarg1_, double jarg2);

	public final static native void IPositionEditableSwigImpl_setZ(long jarg1, IPositionEditable jarg1_, double jarg2);

	public final static native float IPositionEditableSwigImpl_getAccuracy__SWIG_0(long jarg1, IPositionEditable jarg1_);

	public final static native float IPositionEditableSwigImpl_getMercatorAccuracy(long jarg1, IPositionEditable jarg1_);

	public final static native float IPositionEditableSwigImpl_getVarX(long jarg1, IPositionEditable jarg1_);

	public final static native float IPositionEditableSwigImpl_getVarY(long jarg1, IPositionEditable jarg1_);

	public final static native float IPositionEditableSwigImpl_getCovXY(long jarg1, IPositionEditable jarg1_);

	public final static native double IPositionEditableSwigImpl_getTimestamp(long jarg1, IPositionEditable jarg1_);

	public final static native float IPositionEditableSwigImpl_getAccuracy__SWIG_1(long jarg1, IPositionEditable jarg1_, float jarg2);

	public final static native void IPositionEditableSwigImpl_setAccuracy__SWIG_0(long jarg1, IPositionEditable jarg1_, float jarg2);

	public final static native void IPositionEditableSwigImpl_setAccuracy__SWIG_1(long jarg1, IPositionEditable jarg1_, float jarg2, float jarg3);

	public final static native void IPositionEditableSwigImpl_setVarX(long jarg1, IPositionEditable jarg1_, float jarg2);

	public final static native void IPositionEditableSwigImpl_setVarY(long jarg1, IPositionEditable jarg1_, float jarg2);

	public final static native void IPositionEditableSwigImpl_setCovXY(long jarg1, IPositionEditable jarg1_, float jarg2);

	public final static native void IPositionEditableSwigImpl_setTimestamp(long jarg1, IPositionEditable jarg1_, double jarg2);

	/**
	 * IPosition is the read-only counterpart of IPositionEditable. Among the methods shown it has
	 * getters only, and it converts to the read-only IMercatorZone rather than the editable one.
	 */
	public final static native long IPositionSwigImpl_IPosition_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IMercatorZone_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IMercatorTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IMercator_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IPoint_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_ITimestamp_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IZone_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IAccuracyTime_GetInterfaceCPtr(long swigCPtr);

	public final static native long IPositionSwigImpl_IAccuracy_GetInterfaceCPtr(long swigCPtr);

	public final static native int IPositionSwigImpl_getPropertyId(long jarg1, IPosition jarg1_);

	public final static native int IPositionSwigImpl_getBuildingId(long jarg1, IPosition jarg1_);

	public final static native int IPositionSwigImpl_getFloorId(long jarg1, IPosition jarg1_);

	public final static native double IPositionSwigImpl_getY(long jarg1, IPosition jarg1_);

	public final static native double IPositionSwigImpl_getX(long jarg1, IPosition jarg1_);

	public final static native double IPositionSwigImpl_getZ(long jarg1, IPosition jarg1_);

	public final static native float IPositionSwigImpl_getAccuracy__SWIG_0(long jarg1, IPosition jarg1_);

	public final static native float IPositionSwigImpl_getMercatorAccuracy(long jarg1, IPosition jarg1_);

	public final static native float IPositionSwigImpl_getVarX(long jarg1, IPosition jarg1_);

	public final static native float IPositionSwigImpl_getVarY(long jarg1, IPosition jarg1_);

	public final static native float IPositionSwigImpl_getCovXY(long jarg1, IPosition jarg1_);

	public final static native double IPositionSwigImpl_getTimestamp(long jarg1, IPosition jarg1_);

	/**
	 * This is the last IPosition accessor shown, the float-argument overload of getAccuracy.
	 */
	public final static native float IPositionSwigImpl_getAccuracy__SWIG_1(long jarg1, IPosition jarg1_, float jarg2);


}
