package com.calvitia.corepositioning.cppObjects.swig;

/**
 * Every method here is a raw native entry point, so each Java signature must match its native
 * symbol exactly; renaming a method, reordering parameters or changing a type breaks linking at
 * the first call with UnsatisfiedLinkError rather than at compile time.
 */
public class CalvitiaCpp_WrapperJNI {
    /**
     * In the instance methods, the long jarg1 is the address of the native object and the object
     * after it is its Java wrapper, passed alongside so the wrapper stays reachable, and cannot be
     * collected and freed, while the native call runs.
     */
    public final static native void CalvitiaPositioningCpp_setPrivateFileDirectory(long jarg1, CalvitiaPositioningCpp jarg1_, String jarg2);
    public final static native void CalvitiaPositioningCpp_setScreenResolution(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, int jarg3, int jarg4);
    /**
     * Each callback setter passes the callback's native address plus the Java object; the native
     * side keeps only the address, so the Java callback object must be held elsewhere for as long
     * as native code may call it.
     */
    public final static native void CalvitiaPositioningCpp_setTestModuleCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeTestingModuleCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setPositioningCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativePositioningCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setNearbyLocationChangeCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeNearbyLocationChangeCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setSelectNearbyEntityListCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeSelectNearbyEntityListCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setZoneChangeConfirmationCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeZoneChangeConfirmationCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setWirelessCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeWirelessCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setNetworkCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeNetworkCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setValidBlueDotCallback(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, NativeValidBlueDotCallback jarg2_);
    public final static native void CalvitiaPositioningCpp_setServiceProviders(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, StringVector jarg2_);
    public final static native void CalvitiaPositioningCpp_setParams(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, DeveloperOptionParams jarg2_);
    public final static native void CalvitiaPositioningCpp_startListeningWifi(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_stopListeningWifi(long jarg1, CalvitiaPositioningCpp jarg1_);
    /**
     * The __SWIG_0 and __SWIG_1 suffixes keep overloads of one native method apart; the suffix
     * picks the native overload, so swapping two of these calls changes which native code runs
     * even though both names share a prefix.
     */
    public final static native void CalvitiaPositioningCpp_startListeningBle__SWIG_0(long jarg1, CalvitiaPositioningCpp jarg1_);
    /**
     * This overload also takes the native address of a StringVector and its wrapper, so that
     * vector must stay alive for the whole call.
     */
    public final static native void CalvitiaPositioningCpp_startListeningBle__SWIG_1(long jarg1, CalvitiaPositioningCpp jarg1_, long jarg2, StringVector jarg2_);
    public final static native void CalvitiaPositioningCpp_stopListeningBle(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_startListeningSensors(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_stopListeningSensors(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_startListeningGpsCellular(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_stopListeningGpsCellular(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_startListeningBleAdHoc(long jarg1, CalvitiaPositioningCpp jarg1_);
    /**
     * The byte array is passed as a Java array, not as a native address, so the native side gets
     * its contents during the call and not a pointer to a Java-managed object.
     */
    public final static native void CalvitiaPositioningCpp_startAdvertisingBleAdHoc(long jarg1, CalvitiaPositioningCpp jarg1_, byte[] jarg2);
    public final static native void CalvitiaPositioningCpp_stopListeningBleAdHoc(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_stopAdvertisingBleAdHoc(long jarg1, CalvitiaPositioningCpp jarg1_);
    public final static native void CalvitiaPositioningCpp_updateThrottleStatus(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2);
    /**
     * The int picks which sensor is meant and the boolean gives its availability; which int stands
     * for which sensor is fixed on the native side.
     */
    public final static native void CalvitiaPositioningCpp_setSensorAvailability(long jarg1, CalvitiaPositioningCpp jarg1_, int jarg2, boolean jarg3);
    public final static native void MarketingDataCallback_onMarketingDataReady(long jarg1, MarketingDataCallback jarg1_, int jarg2, boolean jarg3, String jarg4);
    /**
     * These getters return enum constants stored in native code; the Java enum values must be read
     * from here, not written in as literals, so both sides always agree.
     */
    public final static native int MarketingEventType_UNKNOWN_EVENT_get();
    public final static native int MarketingEventType_VIEW_FEED_get();
    public final static native int MarketingEventType_VIEW_PUSH_NOTIFICATION_get();
    public final static native int MarketingEventType_VIEW_POP_UP_get();
    public final static native int MarketingInteractionType_DISMISSED_get();
    public final static native int MarketingInteractionType_CLICK_VIEW_DETAILS_get();
    public final static native int MarketingInteractionType_CLICK_VIEW_WEBSITE_get();
    public final static native int MarketingInteractionType_LIKE_get();
    public final static native int MarketingInteractionType_SHARE_get();
    public final static native int MarketingInteractionType_CLICK_VIEW_FEED_get();
    public final static native int MarketingInteractionType_CLICK_VIEW_MAP_get();
    public final static native int MarketingInteractionType_CLICK_VIEW_ROUTE_PREVIEW_get();
    public final static native int MarketingInteractionType_UNKNOWN_INTERACTION_get();
    public final static native int MarketingInteractionType_NOT_DISPLAYED_get();
    public final static native int MarketingInteractionType_VIEW_NO_ACTION_get();
    /**
     * The three addSearchEvent overloads drop trailing arguments from last to first, so a caller
     * that has no bundle has to use __SWIG_2 and cannot pass a zero address in its place.
     */
    public final static native void MobileAnalyticsManager_addSearchEvent__SWIG_0(long jarg1, MobileAnalyticsManager jarg1_, String jarg2, String jarg3, long jarg4, AnalyticsBundleContent jarg4_, String jarg5);
    public final static native void MobileAnalyticsManager_addSearchEvent__SWIG_1(long jarg1, MobileAnalyticsManager jarg1_, String jarg2, String jarg3, long jarg4, AnalyticsBundleContent jarg4_);
    public final static native void MobileAnalyticsManager_addSearchEvent__SWIG_2(long jarg1, MobileAnalyticsManager jarg1_, String jarg2, String jarg3);
    public final static native void MobileAnalyticsManager_addMapAnalyticsEvent(long jarg1, MobileAnalyticsManager jarg1_, long jarg2, CppWaypoint jarg2_, int jarg3);
    public final static native void MobileAnalyticsManager_addMarketingAnalyticsEvent(long jarg1, MobileAnalyticsManager jarg1_, String jarg2, int jarg3, int jarg4);
    public final static native void MobileAnalyticsManager_setCallback(long jarg1, MobileAnalyticsManager jarg1_, long jarg2, NativeMobileAnalyticsCallback jarg2_);
    public final static native void MobileAnalyticsManager_updateCurrentScreen__SWIG_0(long jarg1, MobileAnalyticsManager jarg1_, String jarg2, long jarg3, AnalyticsBundleContent jarg3_);
    public final static native void MobileAnalyticsManager_updateCurrentScreen__SWIG_1(long jarg1, MobileAnalyticsManager jarg1_, String jarg2);
    public final static native boolean MobileAnalyticsManager_isBeingDestroyed(long jarg1, MobileAnalyticsManager jarg1_);
    /**
     * The Vector wrappers share one pattern: doGet, doRemove and doSet return the native address
     * of an element, which the Java side then wraps; the ints are element indexes checked by the
     * native side.
     */
    public final static native void MercatorVector_clear(long jarg1, MercatorVector jarg1_);
    public final static native void MercatorVector_doAdd__SWIG_0(long jarg1, MercatorVector jarg1_, long jarg2, Mercator jarg2_);
    /**
     * This overload inserts at the int index and the one above appends; the element is given by
     * its native address and wrapper.
     */
    public final static native void MercatorVector_doAdd__SWIG_1(long jarg1, MercatorVector jarg1_, int jarg2, long jarg3, Mercator jarg3_);
    public final static native long MercatorVector_doGet(long jarg1, MercatorVector jarg1_, int jarg2);
    public final static native long MercatorVector_doRemove(long jarg1, MercatorVector jarg1_, int jarg2);
    /**
     * The two ints are the start and end indexes of the range to remove.
     */
    public final static native void MercatorVector_doRemoveRange(long jarg1, MercatorVector jarg1_, int jarg2, int jarg3);
    /**
     * The returned address belongs to the element that was replaced, so the caller receives the
     * previous value, the way List.set does.
     */
    public final static native long MercatorVector_doSet(long jarg1, MercatorVector jarg1_, int jarg2, long jarg3, Mercator jarg3_);
    public final static native int MercatorVector_doSize(long jarg1, MercatorVector jarg1_);
    public final static native boolean MercatorVector_isEmpty(long jarg1, MercatorVector jarg1_);
    /**
     * Capacity is passed as a long because the native size type can go beyond what an int holds;
     * doSize still returns an int, so sizes the Java List interface can report are capped at int
     * range.
     */
    public final static native void MercatorVector_reserve(long jarg1, MercatorVector jarg1_, long jarg2);
    public final static native long MercatorVector_capacity(long jarg1, MercatorVector jarg1_);
    public final static native double Mercator_getX(long jarg1, Mercator jarg1_);
    public final static native double Mercator_getY(long jarg1, Mercator jarg1_);
    public final static native double Mercator_getZ(long jarg1, Mercator jarg1_);
    public final static native void Mercator_setX(long jarg1, Mercator jarg1_, double jarg2);
    public final static native void Mercator_setY(long jarg1, Mercator jarg1_, double jarg2);
    public final static native void Mercator_setZ(long jarg1, Mercator jarg1_, double jarg2);
    /**
     * clone takes the interface wrapper and returns the address of a new native object; the caller
     * must wrap it with ownership, or nothing will free it.
     */
    public final static native long Mercator_clone(long jarg1, IMercator jarg1_);
    /**
     * The GetInterfaceCPtr methods turn an object's address into the address of one of its base
     * interfaces; with multiple inheritance that address can differ from the object's own, so a
     * cast in Java would hand native code the wrong pointer.
     */
    public final static native long Mercator_IMercator_GetInterfaceCPtr(long jarg1);
    public final static native long Mercator_IPoint_GetInterfaceCPtr(long jarg1);
    public final static native void MercatorVectorVector_clear(long jarg1, MercatorVectorVector jarg1_);
    public final static native void MercatorVectorVector_doAdd__SWIG_0(long jarg1, MercatorVectorVector jarg1_, long jarg2, MercatorVector jarg2_);
    public final static native void MercatorVectorVector_doAdd__SWIG_1(long jarg1, MercatorVectorVector jarg1_, int jarg2, long jarg3, MercatorVector jarg3_);
    public final static native long MercatorVectorVector_doGet(long jarg1, MercatorVectorVector jarg1_, int jarg2);
    public final static native long MercatorVectorVector_doRemove(long jarg1, MercatorVectorVector jarg1_, int jarg2);
    public final static native void MercatorVectorVector_doRemoveRange(long jarg1, MercatorVectorVector jarg1_, int jarg2, int jarg3);
    public final static native long MercatorVectorVector_doSet(long jarg1, MercatorVectorVector jarg1_, int jarg2, long jarg3, MercatorVector jarg3_);
    public final static native int MercatorVectorVector_doSize(long jarg1, MercatorVectorVector jarg1_);
    public final static native boolean MercatorVectorVector_isEmpty(long jarg1, MercatorVectorVector jarg1_);
    public final static native void MercatorVectorVector_reserve(long jarg1, MercatorVectorVector jarg1_, long jarg2);
    public final static native long MercatorVectorVector_capacity(long jarg1, MercatorVectorVector jarg1_);
    public final static native double MercatorZone_getX(long jarg1, MercatorZone jarg1_);
    public final static native double MercatorZone_getY(long jarg1, MercatorZone jarg1_);
    public final static native double MercatorZone_getZ(long jarg1, MercatorZone jarg1_);
    public final static native int MercatorZone_getPropertyId(long jarg1, MercatorZone jarg1_);
    public final static native int MercatorZone_getBuildingId(long jarg1, MercatorZone jarg1_);
    public final static native int MercatorZone_getFloorId(long jarg1, MercatorZone jarg1_);
    public final static native void MercatorZone_setX(long jarg1, MercatorZone jarg1_, double jarg2);
    public final static native void MercatorZone_setY(long jarg1, MercatorZone jarg1_, double jarg2);
    public final static native void MercatorZone_setZ(long jarg1, MercatorZone jarg1_, double jarg2);
    public final static native void MercatorZone_setPropertyId(long jarg1, MercatorZone jarg1_, int jarg2);
    public final static native void MercatorZone_setBuildingId(long jarg1, MercatorZone jarg1_, int jarg2);
    public final static native void MercatorZone_setFloorId(long jarg1, MercatorZone jarg1_, int jarg2);
    public final static native long MercatorZone_clone(long jarg1, IMercatorZone jarg1_);
    /**
     * Builder setters return a long, the builder's own native address, which is how the Java side
     * chains calls; build returns the address of the finished object.
     */
    public final static native long MercatorZone_Builder_setX(long jarg1, MercatorZone.Builder jarg1_, double jarg2);
    public final static native long MercatorZone_Builder_setY(long jarg1, MercatorZone.Builder jarg1_, double jarg2);
    public final static native long MercatorZone_Builder_setZ(long jarg1, MercatorZone.Builder jarg1_, double jarg2);
    public final static native long MercatorZone_Builder_setPropertyId(long jarg1, MercatorZone.Builder jarg1_, int jarg2);
    public final static native long MercatorZone_Builder_setBuildingId(long jarg1, MercatorZone.Builder jarg1_, int jarg2);
    public final static native long MercatorZone_Builder_setFloorId(long jarg1, MercatorZone.Builder jarg1_, int jarg2);
    /**
     * setMercator and setZone copy fields from any object behind the IPoint or IZone interface, so
     * the argument has to be the interface pointer from the matching GetInterfaceCPtr and not the
     * plain object address.
     */
    public final static native long MercatorZone_Builder_setMercator(long jarg1, MercatorZone.Builder jarg1_, long jarg2, IPoint jarg2_);
    public final static native long MercatorZone_Builder_setZone(long jarg1, MercatorZone.Builder jarg1_, long jarg2, IZone jarg2_);
    public final static native long MercatorZone_Builder_build(long jarg1, MercatorZone.Builder jarg1_);
    public final static native long MercatorZone_IMercatorZone_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorZone_IMercator_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorZone_IPoint_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorZone_IZone_GetInterfaceCPtr(long jarg1);
    public final static native void MercatorZoneVector_clear(long jarg1, MercatorZoneVector jarg1_);
    public final static native void MercatorZoneVector_doAdd__SWIG_0(long jarg1, MercatorZoneVector jarg1_, long jarg2, MercatorZone jarg2_);
    public final static native void MercatorZoneVector_doAdd__SWIG_1(long jarg1, MercatorZoneVector jarg1_, int jarg2, long jarg3, MercatorZone jarg3_);
    public final static native long MercatorZoneVector_doGet(long jarg1, MercatorZoneVector jarg1_, int jarg2);
    public final static native long MercatorZoneVector_doRemove(long jarg1, MercatorZoneVector jarg1_, int jarg2);
    public final static native void MercatorZoneVector_doRemoveRange(long jarg1, MercatorZoneVector jarg1_, int jarg2, int jarg3);
    public final static native long MercatorZoneVector_doSet(long jarg1, MercatorZoneVector jarg1_, int jarg2, long jarg3, MercatorZone jarg3_);
    public final static native int MercatorZoneVector_doSize(long jarg1, MercatorZoneVector jarg1_);
    public final static native boolean MercatorZoneVector_isEmpty(long jarg1, MercatorZoneVector jarg1_);
    public final static native void MercatorZoneVector_reserve(long jarg1, MercatorZoneVector jarg1_, long jarg2);
    public final static native long MercatorZoneVector_capacity(long jarg1, MercatorZoneVector jarg1_);
    public final static native double MercatorTime_getX(long jarg1, MercatorTime jarg1_);
    public final static native double MercatorTime_getY(long jarg1, MercatorTime jarg1_);
    public final static native double MercatorTime_getZ(long jarg1, MercatorTime jarg1_);
    public final static native double MercatorTime_getTimestamp(long jarg1, MercatorTime jarg1_);
    /**
     * getAccuracy has two overloads, one with no argument and one taking a float; both return a
     * float, and what the float argument changes is decided in native code.
     */
    public final static native float MercatorTime_getAccuracy__SWIG_0(long jarg1, MercatorTime jarg1_);
    public final static native float MercatorTime_getAccuracy__SWIG_1(long jarg1, MercatorTime jarg1_, float jarg2);
    public final static native float MercatorTime_getCovXY(long jarg1, MercatorTime jarg1_);
    public final static native float MercatorTime_getVarX(long jarg1, MercatorTime jarg1_);
    public final static native float MercatorTime_getVarY(long jarg1, MercatorTime jarg1_);
    public final static native float MercatorTime_getMercatorAccuracy(long jarg1, MercatorTime jarg1_);
    public final static native void MercatorTime_setX(long jarg1, MercatorTime jarg1_, double jarg2);
    public final static native void MercatorTime_setY(long jarg1, MercatorTime jarg1_, double jarg2);
    public final static native void MercatorTime_setZ(long jarg1, MercatorTime jarg1_, double jarg2);
    public final static native void MercatorTime_setAccuracy__SWIG_0(long jarg1, MercatorTime jarg1_, float jarg2);
    /**
     * The two-float overload of setAccuracy sets two values at once; their meaning is defined by
     * the native MercatorTime.
     */
    public final static native void MercatorTime_setAccuracy__SWIG_1(long jarg1, MercatorTime jarg1_, float jarg2, float jarg3);
    public final static native void MercatorTime_setCovXY(long jarg1, MercatorTime jarg1_, float jarg2);
    public final static native void MercatorTime_setVarX(long jarg1, MercatorTime jarg1_, float jarg2);
    public final static native void MercatorTime_setVarY(long jarg1, MercatorTime jarg1_, float jarg2);
    public final static native void MercatorTime_setTimestamp(long jarg1, MercatorTime jarg1_, double jarg2);
    public final static native long MercatorTime_Builder_setX(long jarg1, MercatorTime.Builder jarg1_, double jarg2);
    public final static native long MercatorTime_Builder_setY(long jarg1, MercatorTime.Builder jarg1_, double jarg2);
    public final static native long MercatorTime_Builder_setZ(long jarg1, MercatorTime.Builder jarg1_, double jarg2);
    /**
     * The __SWIG_0 overloads of setAccuracy and setTimestamp take an interface object by address
     * and copy it from there, while the __SWIG_1 forms take the raw number.
     */
    public final static native long MercatorTime_Builder_setAccuracy__SWIG_0(long jarg1, MercatorTime.Builder jarg1_, long jarg2, IAccuracy jarg2_);
    public final static native long MercatorTime_Builder_setAccuracy__SWIG_1(long jarg1, MercatorTime.Builder jarg1_, float jarg2);
    public final static native long MercatorTime_Builder_setCovXY(long jarg1, MercatorTime.Builder jarg1_, float jarg2);
    public final static native long MercatorTime_Builder_setVarX(long jarg1, MercatorTime.Builder jarg1_, float jarg2);
    public final static native long MercatorTime_Builder_setVarY(long jarg1, MercatorTime.Builder jarg1_, float jarg2);
    public final static native long MercatorTime_Builder_setTimestamp__SWIG_0(long jarg1, MercatorTime.Builder jarg1_, long jarg2, ITimestamp jarg2_);
    public final static native long MercatorTime_Builder_setTimestamp__SWIG_1(long jarg1, MercatorTime.Builder jarg1_, double jarg2);
    public final static native long MercatorTime_Builder_setMercator(long jarg1, MercatorTime.Builder jarg1_, long jarg2, IPoint jarg2_);
    public final static native long MercatorTime_Builder_build(long jarg1, MercatorTime.Builder jarg1_);
    public final static native long MercatorTime_IMercatorTime_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorTime_IMercator_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorTime_IPoint_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorTime_IAccuracyTime_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorTime_IAccuracy_GetInterfaceCPtr(long jarg1);
    public final static native long MercatorTime_ITimestamp_GetInterfaceCPtr(long jarg1);
    public final static native void MercatorTimeVector_clear(long jarg1, MercatorTimeVector jarg1_);
    public final static native void MercatorTimeVector_doAdd__SWIG_0(long jarg1, MercatorTimeVector jarg1_, long jarg2, MercatorTime jarg2_);
    public final static native void MercatorTimeVector_doAdd__SWIG_1(long jarg1, MercatorTimeVector jarg1_, int jarg2, long jarg3, MercatorTime jarg3_);
    public final static native long MercatorTimeVector_doGet(long jarg1, MercatorTimeVector jarg1_, int jarg2);
    public final static native long MercatorTimeVector_doRemove(long jarg1, MercatorTimeVector jarg1_, int jarg2);
    public final static native void MercatorTimeVector_doRemoveRange(long jarg1, MercatorTimeVector jarg1_, int jarg2, int jarg3);
    public final static native long MercatorTimeVector_doSet(long jarg1, MercatorTimeVector jarg1_, int jarg2, long jarg3, MercatorTime jarg3_);
    public final static native int MercatorTimeVector_doSize(long jarg1, MercatorTimeVector jarg1_);
    public final static native boolean MercatorTimeVector_isEmpty(long jarg1, MercatorTimeVector jarg1_);
    public final static native void MercatorTimeVector_reserve(long jarg1, MercatorTimeVector jarg1_, long jarg2);
    public final static native long MercatorTimeVector_capacity(long jarg1, MercatorTimeVector jarg1_);
    /**
     * director_connect links a Java subclass to its native proxy so native code can call back into
     * Java; the two booleans are memory ownership and weak-global flags, so passing them wrong can
     * free the proxy twice or let the Java object be collected while native code still calls it.
     */
    public final static native void NativeAlertEventCallback_director_connect(NativeAlertEventCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
    /**
     * change_ownership moves responsibility for freeing the native proxy between Java and native
     * code; the boolean says whether Java takes ownership.
     */
    public final static native void NativeAlertEventCallback_change_ownership(NativeAlertEventCallback jarg1, long jarg2, boolean jarg3);
    public final static native void NativeAlertEventCallback_onAlertEvent(long jarg1, NativeAlertEventCallback jarg1_, int jarg2, String jarg3, String jarg4);
    public final static native void NativeAnalyticsCallback_director_connect(NativeAnalyticsCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
    public final static native void NativeAnalyticsCallback_change_ownership(NativeAnalyticsCallback jarg1, long jarg2, boolean jarg3);
    /**
     * The analytics package arrives as the native address of an ObjectDataMap, so the map is
     * reachable only during the call unless the receiver copies it.
     */
    public final static native void NativeAnalyticsCallback_sendAnalyticsPackage(long jarg1, NativeAnalyticsCallback jarg1_, int jarg2, long jarg3, ObjectDataMap jarg3_);
    /**
     * This is the only callback method here that returns a value, a String built from the
     * configuration bytes passed in.
     */
    public final static native String NativeAnalyticsCallback_setConfiguration(long jarg1, NativeAnalyticsCallback jarg1_, byte[] jarg2);
    public final static native void NativeAnalyticsSessionCallback_director_connect(NativeAnalyticsSessionCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
    public final static native void NativeAnalyticsSessionCallback_change_ownership(NativeAnalyticsSessionCallback jarg1, long jarg2, boolean jarg3);
    public final static native void NativeAnalyticsSessionCallback_sendAnalyticsSessionPackage(long jarg1, NativeAnalyticsSessionCallback jarg1_, int jarg2, long jarg3, ObjectDataMap jarg3_);
    public final static native void NativeBearingCallback_director_connect(NativeBearingCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
    public final static native void NativeBearingCallback_change_ownership(NativeBearingCallback jarg1, long jarg2, boolean jarg3);
    public final static native void NativeBearingCallback_onUserBearingChange(long jarg1, NativeBearingCallback jarg1_, float jarg2);
    public final static native void NativeBleAdHocCallback_director_connect(NativeBleAdHocCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
    public final static native void NativeBleAdHocCallback_change_ownership(NativeBleAdHocCallback jarg1, long jarg2, boolean jarg3);
    public final static native void NativeBleAdHocCallback_startListeningBleAdHoc(long jarg1, NativeBleAdHocCallback jarg1_);
    public final static native void NativeBleAdHocCallback_startAdvertisingBleAdHoc(long jarg1, NativeBleAdHocCallback jarg1_, byte[] jarg2);
    public final static native void NativeBleAdHocCallback_stopListeningBleAdHoc(long jarg1, NativeBleAdHocCallback jarg1_);
    public final static native void NativeBleAdHocCallback_stopAdvertisingBleAdHoc(long jarg1, NativeBleAdHocCallback jarg1_);
    /**
     * The BleAdHocProp arrives by native address together with a byte array of raw advertisement
     * data.
     */
    public final static native void NativeBleAdHocCallback_onBleAdHocDataReady(long jarg1, NativeBleAdHocCallback jarg1_, long jarg2, BleAdHocProp jarg2_, byte[] jarg3);
    public final static native void NativeBuildingDataCallback_director_connect(NativeBuildingDataCallback jarg1, long jarg2, boolean jarg3, boolean jarg4);
    public final static native void NativeBuildingDataCallback_change_ownership(NativeBuildingDataCallback jarg1, long jarg2, boolean jarg3);
}
