/*
 * Turns map SDK callbacks into LiveData events: camera callbacks become MapEvent values, and
 * clicks on the bare map, on vector elements and on vector tile features become MapClickEvent
 * values. Element and tile clicks read ids from the clicked feature's metadata, resolve an Entity
 * through the core API, decide whether the click is handled, and pass it to dispatchClick.
 * dispatchClick may select buildings and entities, then queues delivery on a private
 * HandlerThread. Handled clicks are posted at once; others wait 100 ms and are dropped if a newer
 * click was dispatched. All three click paths share lastX/lastY for duplicate filtering, and
 * onDestroy stops the thread.
 */
package com.calvitia.map.events;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.carto.core.StringVariantMap;
import com.carto.core.StringVector;
import com.carto.core.Variant;
import com.carto.ui.ClickType;
import com.carto.ui.MapClickInfo;
import com.carto.ui.VectorElementClickInfo;
import com.carto.ui.VectorTileClickInfo;
import com.carto.vectorelements.VectorElement;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingData;
import com.calvitia.corepositioning.cppObjects.swig.CppEntity;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.corepositioning.cppObjects.swig.MercatorZone;
import com.calvitia.corepositioning.cppObjects.swig.Position;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.models.events.EventType;
import com.calvitia.map.models.events.MapClickEvent;
import com.calvitia.map.models.events.MapEvent;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.position.BlueDot;
import com.calvitia.map.views.MapParams;
import com.calvitia.positioning.CoreApi;
import com.calvitia.positioning.core.utils.Logger;
import com.calvitia.positioning.coreObjects.Entity;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class CalvitiaMapEventManager implements ICalvitiaMapEventListener, ICalvitiaVectorElementListener, ICalvitiaVectorTileClicked {

    /**
     * postValue is used for both of these, so they can be fed from the SDK's callback threads and
     * from clickThread alike.
     */
    private final MutableLiveData<MapEvent> mapEventData = new MutableLiveData<>();
    private final MutableLiveData<MapClickEvent> clickEventData = new MutableLiveData<>();

    /**
     * Owns the looper that dispatchClick and deliverClick post onto; it is started in the
     * constructor and cleared by onDestroy, and both methods need it non-null and running.
     */
    private HandlerThread clickThread;

    private final CalvitiaMapApi mapApi;
    private final CoreApi coreApi;

    /**
     * When true, non-searchable entities count as handled, and dispatchClick selects them instead
     * of turning the click into a deselection.
     */
    private final AtomicBoolean allowNonSearchable = new AtomicBoolean(false);
    /**
     * Gates the selection side effects of single clicks in onMapClicked and dispatchClick; events
     * are reported either way, and the start value comes from MapParams.
     */
    private final AtomicBoolean automatedClickProcessing = new AtomicBoolean(MapParams.allowAutomatedClickProcessing.get());
    /**
     * Timestamp and event of the most recent dispatchClick call; postPendingClick compares against
     * it to drop delayed clicks that a newer one has superseded. Only dispatchClick writes it, so
     * plain map clicks never replace it.
     */
    private Pair<Long, MapClickEvent> lastClick = null;

    /**
     * Starts the click thread right away, so element and tile clicks can be dispatched as soon as
     * the manager exists.
     */
    public CalvitiaMapEventManager(CalvitiaMapApi mapApi) {
        this.mapApi = mapApi;
        this.coreApi = mapApi.getCoreApi();
        clickThread = new HandlerThread("ClickListener");
        clickThread.start();
    }

    /**
     * Quitting the looper discards deliveries still queued or delayed, so a pending unhandled
     * click is never posted after this.
     */
    public void onDestroy() {
        if(clickThread != null && clickThread.isAlive()) {
            clickThread.quit();
        }
        clickThread = null;
    }

    public LiveData<MapEvent> getMapEventLiveData() {
        return mapEventData;
    }

    public LiveData<MapClickEvent> getMapClickEventLiveData() {
        return clickEventData;
    }

    @Override
    public void onMapIdle() {
        mapEventData.postValue(new MapEvent(EventType.MAP_IDLE));
    }

    @Override
    public void onMapMoved() {
        mapEventData.postValue(new MapEvent(EventType.MAP_MOVED));
    }

    @Override
    public void onMapStable() {
        mapEventData.postValue(new MapEvent(EventType.MAP_STABLE));
    }

    /**
     * Called on generic map click event.
     */
    @Override
    public void onMapClicked(MapClickInfo mapClickInfo) {
        if (mapClickInfo == null) {
            return;
        }
        // Only x and y are compared; a rejected click posts nothing and deselects nothing.
        if(isDuplicateClick(mapClickInfo.getClickPos().getX(), mapClickInfo.getClickPos().getY())) {return;}

        final Double x = mapClickInfo.getClickPos().getX(); // mercator === true
        final Double y = mapClickInfo.getClickPos().getY(); // mercator === true
        final Double z = mapClickInfo.getClickPos().getZ(); // mercator === true

        // The -1 ids mark the zone as tied to no property, building or floor; only the position is
        // known.
        final MercatorZone clickMercatorZone = new MercatorZone(-1, -1, -1, new Mercator(x, y, z));

        final MapClickEvent.Builder b = new MapClickEvent.Builder(toMapEventClickType(mapClickInfo.getClickType()), clickMercatorZone);

        // With automated processing, a single tap on the bare map clears the selection and the
        // event is flagged as a deselection; other click types only report the position.
        if (automatedClickProcessing.get() && mapClickInfo.getClickType() == ClickType.CLICK_TYPE_SINGLE) {
            mapApi.deselectEntity();
            b.setClickTypeAsDeselection();
        }

        // Posted directly rather than through clickThread, and lastClick is left untouched, so a
        // map click does not cancel a pending delayed element or tile click.
        clickEventData.postValue(b.build());
    }

    /**
     * Handles clicks on vector elements, such as the BlueDot or entity labels.
     */
    @Override
    public synchronized boolean onVectorElementClicked(VectorElementClickInfo clickInfo) {
        if(clickInfo == null) { return false; }
        if(clickInfo == null ? true : isDuplicateClick(clickInfo.getClickPos().getX(), clickInfo.getClickPos().getY())) {return false;}
        boolean processed = false;

        final VectorElement clickedElement = clickInfo.getVectorElement();

        if(clickedElement == null) {
            return processed;
        }

        final StringVariantMap properties = clickedElement.getMetaData();

        // Each id is read as a long and narrowed to int; a missing key gives -1, a missing
        // IS_SELECTABLE gives false and a missing class_name an empty string.
        int clickedElementPropertyId = properties.has_key("PROPERTY_ID") ? (int)properties.get("PROPERTY_ID").getLong() : -1;
        int clickedElementBuildingId = properties.has_key("BUILDING_ID") ? (int)properties.get("BUILDING_ID").getLong() : -1;
        int clickedElementFloorId = properties.has_key("FLOOR_ID") ? (int)properties.get("FLOOR_ID").getLong() : -1;
        int clickedElementEntityId = properties.has_key("ENTITY_ID") ? (int)properties.get("ENTITY_ID").getLong() : -1;
        boolean isClickedElementSelectable = properties.has_key("IS_SELECTABLE") && properties.get("IS_SELECTABLE").getBool();
        final String classType = properties.has_key("class_name") ? properties.get("class_name").getString() : "";

        //checks if it's blue dot to switch floor
        if (classType.equals(BlueDot.class.getName())) {
            // The raw building and floor ids are used here, before the normalisation below, and no
            // click event is dispatched for the dot.
            mapApi.switchFloor(clickedElementBuildingId, clickedElementFloorId);
            return true;
        }

        // Every non-positive id becomes -1, and a missing parent voids its children: PROPERTY_ID
        // 0, BUILDING_ID 5, FLOOR_ID 2, ENTITY_ID 7 gives property, building and entity -1 here,
        // then floor -1 in the next check, so the lookup is for (-1, -1, -1, -1).
        if(clickedElementPropertyId <= 0) {
            clickedElementPropertyId = -1;
            clickedElementBuildingId = -1;
            clickedElementEntityId = -1;
        }

        if(clickedElementBuildingId <= 0) {
            clickedElementBuildingId = -1;
            clickedElementFloorId = -1;
        }

        clickedElementEntityId = clickedElementEntityId > 0 ? clickedElementEntityId : -1;

        final Entity entity = coreApi.propertyManager().getEntity(clickedElementPropertyId, clickedElementBuildingId, clickedElementFloorId, clickedElementEntityId);
        // A found entity is handled if non-searchable selection is allowed, the element is marked
        // selectable, or the entity is searchable; with no entity only IS_SELECTABLE counts.
        if(entity != null) {
            processed = allowNonSearchable.get() || isClickedElementSelectable || entity.isSearchable();
        } else {
            processed = isClickedElementSelectable;
        }

        // The zone carries the normalised ids and the exact click position; its floor may be
        // replaced by the fallback below.
        final MercatorZone mercatorZone = new MercatorZone(clickedElementPropertyId, clickedElementBuildingId, clickedElementFloorId, clickInfo.getClickPos().getX(), clickInfo.getClickPos().getY(), clickInfo.getClickPos().getZ());

        Entity filteredEntity = entity;
        if(!processed){
            // a building-level entity was clicked: look up the entity on the building's current floor
            Entity floorEntity = null;
            if(entity != null) {

                final int propertyId = entity.getPropertyId();
                final int buildingId = entity.getBuildingId();
                final int floorId = entity.getFloorId();

                // Building-level means a positive property and building id with a negative floor
                // id; any other entity skips the fallback.
                if(propertyId > 0 && buildingId > 0 && floorId < 0) {

                    // Needs cached building data and a current floor on the building's layers;
                    // without either the fallback finds nothing.
                    final CppBuildingData buildingData = MapDataManager.getInstance().getCachedBuildingDataUi(buildingId);

                    if(buildingData != null) {
                        final BuildingLayers buildingLayers = mapApi.getBuildingLayers(buildingId);
                        if (buildingLayers != null && buildingLayers.getCurrentFloorId() != null) {

                            final MercatorZone mz = new MercatorZone.Builder()
                                .setPropertyId(propertyId)
                                .setBuildingId(buildingId)
                                .setFloorId(buildingLayers.getCurrentFloorId())
                                .setMercator(mercatorZone)
                                .build();

                            // Only a click inside the building boundary, placed on the floor
                            // currently shown, is matched to an entity on that floor.
                            if(buildingData.getBuildingBoundary().isPointInPolygon(mz)) {

                                CppEntity ent = buildingData.getEntityFromMercator(mz);
                                if(ent != null) {
                                    floorEntity = coreApi.propertyManager().getEntity(ent.getPropertyId(), ent.getBuildingId(), ent.getFloorId(), ent.getEntityId());
                                }
                            }

                        }
                    }
                }
            }

            // A found floor entity replaces the building entity and the zone's floor, but the
            // click stays unhandled, so it is delivered after the 100 ms delay and without custom
            // metadata.
            if(floorEntity != null) {
                mercatorZone.setFloorId(floorEntity.getFloorId());
                processed = false;
                filteredEntity = floorEntity;
            }
        }

        // Collected only for handled clicks: the string under CUSTOM_META_DATA_KEY becomes the key
        // and the string under CUSTOM_META_DATA_VALUE its value; without these keys the map stays
        // empty and dispatchClick ignores it.
        HashMap<String, String> customData = null;
        if(processed) {
            customData = new HashMap<>();
            for (int i = 0; i < properties.size(); i++) {
                final String key = properties.get_key(i);
                if(key.equals("CUSTOM_META_DATA_KEY")) {
                    final String k = properties.get(key).getString();
                    final Variant v = properties.get("CUSTOM_META_DATA_VALUE");
                    if(v != null) {
                        customData.put(k, v.getString());
                    }
                }
            }
        }
        dispatchClick(toMapEventClickType(clickInfo.getClickType()), mercatorZone, filteredEntity, customData, processed);

        return processed;
    }

    @Override
    public synchronized boolean onVectorTileClicked(VectorTileClickInfo vectorTileClickInfo) {
        if(vectorTileClickInfo == null) {
            return false;
        }
        if(vectorTileClickInfo == null ? true : isDuplicateClick(vectorTileClickInfo.getClickPos().getX(), vectorTileClickInfo.getClickPos().getY())) {return false;}
        boolean processed = false;

        // Unlike the element path, properties are read with no presence checks, and there is no
        // blue-dot case or building-level fallback; any exception from reading the feature or from
        // the lookups ends in the catch below.
        try {
            final Variant properties = vectorTileClickInfo.getFeature().getProperties();

            int clickedElementPropertyId = (int)properties.getObjectElement("PROPERTY_ID").getLong();
            int clickedElementBuildingId = (int)properties.getObjectElement("BUILDING_ID").getLong();
            int clickedElementFloorId = (int)properties.getObjectElement("FLOOR_ID").getLong();
            int clickedElementEntityId = (int)properties.getObjectElement("ENTITY_ID").getLong();
            boolean isClickedElementSelectable = properties.getObjectElement("IS_SELECTABLE").getBool();

            // Same id normalisation as for vector elements, so a non-positive parent id voids its
            // child ids.
            if(clickedElementPropertyId <= 0) {
                clickedElementPropertyId = -1;
                clickedElementBuildingId = -1;
                clickedElementEntityId = -1;
            }

            if(clickedElementBuildingId <= 0) {
                clickedElementBuildingId = -1;
                clickedElementFloorId = -1;
            }

            clickedElementEntityId = clickedElementEntityId > 0 ? clickedElementEntityId : -1;

            final MercatorZone mercatorZone = new MercatorZone(clickedElementPropertyId, clickedElementBuildingId, clickedElementFloorId, vectorTileClickInfo.getClickPos().getX(), vectorTileClickInfo.getClickPos().getY(), vectorTileClickInfo.getClickPos().getZ());
            final Entity entity = coreApi.propertyManager().getEntity(clickedElementPropertyId, clickedElementBuildingId, clickedElementFloorId, clickedElementEntityId);

            if(entity != null) {
                processed = allowNonSearchable.get() || isClickedElementSelectable || entity.isSearchable();
            } else {
                processed = isClickedElementSelectable;
            }

            HashMap<String, String> customData = null;
            if(processed) {
                customData = new HashMap<>();
                final StringVector keys = properties.getObjectKeys();
                for (int i = 0; i < keys.size(); i++) {
                    final String key = keys.get(i);
                    if(key.equals("CUSTOM_META_DATA_KEY")) {
                        final String k = properties.getObjectElement(key).getString();
                        final Variant v = properties.getObjectElement("CUSTOM_META_DATA_VALUE");
                        if(v != null) {
                            customData.put(k, v.getString());
                        }
                    }
                }
            }
            dispatchClick(toMapEventClickType(vectorTileClickInfo.getClickType()),mercatorZone, entity, customData, processed);

            return processed;

        } catch (Exception ex) {
            // NaN makes every comparison in isDuplicateClick false, so the next click is never
            // rejected as a duplicate, even at the same spot.
            lastX = Double.NaN;
            lastY = Double.NaN;
            return false;
        }
    }

    /**
     * Builds the event, applies selection side effects for automated single clicks, records the
     * event in lastClick and hands delivery to clickThread; immediate decides whether deliverClick
     * posts at once or only after a delay.
     */
    private void dispatchClick(final com.calvitia.map.models.events.ClickType clickType, final MercatorZone mercatorZone, final Entity entity, final HashMap<String, String> customData, final boolean immediate) {
        Logger.vStacktrace("handleMapClickEvent: Stack trace");
        final MapClickEvent.Builder b = new MapClickEvent.Builder(clickType, mercatorZone).setClickEntity(entity);

        // Empty maps are not attached, so an event carries custom metadata only when a pair was
        // found.
        if(customData != null && !customData.isEmpty()) {
            b.setCustomMetaData(customData);
        }

        if (automatedClickProcessing.get() && clickType == com.calvitia.map.models.events.ClickType.CLICK_TYPE_SINGLE) {

            if(entity != null) {

                // Example: selected building 3, last position in 3, entity in 7 keeps 3 on the map
                // and selects 7; with the last position in 5, building 3 is removed first. A
                // missing position counts as building -1.
                if(entity.getBuildingId() > 0) {
                    final int selectedBuildingId = mapApi.getSelectedLocation().getBuildingId();
                    final Position p = mapApi.getCoreApi().locationManager().getLastKnownPosition();
                    final int positionBuildingId = p != null ? p.getBuildingId() : -1;

                    if (selectedBuildingId != entity.getBuildingId()) {
                        // keep the building of the last known position on the map
                        if (selectedBuildingId != positionBuildingId) {
                            mapApi.removeBuildingFromMap(selectedBuildingId, false);
                        }
                        mapApi.setSelectedBuilding(entity.getBuildingId());
                    }
                }

                // Unless non-searchable selecting is allowed, non-searchable entities clear the
                // selection, and the event is sent as a deselection with no entity.
                if (entity.isSearchable() || allowNonSearchable.get()) {
                    // A selectable element whose entity is not searchable was reported as handled
                    // by its caller, yet still becomes a deselection below unless non-searchable
                    // selecting is allowed.
                    mapApi.selectEntity(entity);
                } else {
                    mapApi.deselectEntity();
                    b.setClickTypeAsDeselection();
                    b.setClickEntity(null);
                }
            }
        }

        // lastClick is written even for immediate clicks, so any delayed click dispatched earlier
        // no longer matches it and is dropped.
        final MapClickEvent mapClickEvent = b.build();
        final long whenClicked = System.currentTimeMillis();
        lastClick = new Pair<>(whenClicked, mapClickEvent);
        // Posting through one looper keeps deliveries in call order; this needs onDestroy not to
        // have run.
        final Handler handler = new Handler(clickThread.getLooper());
        handler.post(() -> deliverClick(immediate, mapClickEvent));
    }

    /**
     * Runs on clickThread; unhandled clicks get a second step 100 ms later so that a quickly
     * following click can supersede them.
     */
    private void deliverClick(final boolean immediate, final MapClickEvent mapClickEventInstance) {
        if(immediate) {
            clickEventData.postValue(mapClickEventInstance);
        } else {
            final Handler handler = new Handler(clickThread.getLooper());
            handler.postDelayed(() -> postPendingClick(mapClickEventInstance), 100);
        }
    }

    private void postPendingClick(MapClickEvent mapClickEventInstance){
        // Example: A dispatched at t=0 and B at t=40; A's check near t=100 finds lastClick is B
        // and only 60 ms old, so A is dropped, while B's check near t=140 finds itself 100 ms old
        // and posts.
        final long now = System.currentTimeMillis();
        if (lastClick != null && now - lastClick.first >= 100) { // post the click only if no newer click came in the meantime
            final MapClickEvent e = lastClick.second;
            // Comparison uses MapClickEvent.equals, so the older click is posted only when it
            // equals the newest one.
            if(e.equals(mapClickEventInstance)) {
                clickEventData.postValue(e);
            }
        }
    }

    /**
     * Affects both whether non-searchable entities count as handled and whether dispatchClick
     * selects them, from the next click on.
     */
    public void setAllowNonSearchableEntitySelecting(boolean allow) {
        this.allowNonSearchable.set(allow);
    }

    public void changeAutomatedClickProcessingState(boolean enabled) {
        this.automatedClickProcessing.set(enabled);
    }

    public boolean isAutomatedClickProcessing() {
        return automatedClickProcessing.get();
    }

    /**
     * CLICK_TYPE_SINGLE is also the fallback for any other value, including null.
     */
    private static com.calvitia.map.models.events.ClickType toMapEventClickType(ClickType clickType) {

        if(clickType == com.carto.ui.ClickType.CLICK_TYPE_SINGLE) {
            return com.calvitia.map.models.events.ClickType.CLICK_TYPE_SINGLE;
        }else if(clickType == com.carto.ui.ClickType.CLICK_TYPE_DOUBLE) {
            return com.calvitia.map.models.events.ClickType.CLICK_TYPE_DOUBLE;
        }else if(clickType == com.carto.ui.ClickType.CLICK_TYPE_DUAL) {
            return com.calvitia.map.models.events.ClickType.CLICK_TYPE_DUAL;
        }else if(clickType == com.carto.ui.ClickType.CLICK_TYPE_LONG) {
            return com.calvitia.map.models.events.ClickType.CLICK_TYPE_LONG;
        }
        return com.calvitia.map.models.events.ClickType.CLICK_TYPE_SINGLE;
    }

    /**
     * Position of the last accepted click, shared by all three click handlers; starting at 0 means
     * a first click within 0.001 of the origin is rejected as a duplicate.
     */
    private double lastX = 0;
    private double lastY = 0;

    // a click at (almost) the same position as the previous one counts as a duplicate
    private boolean isDuplicateClick(final double x, final double y) {
        // With last (100.0, 200.0), a click at (100.0005, 200.0) is rejected and the stored
        // position kept, while (100.002, 200.0) is accepted and stored; repeated taps on one spot
        // stay rejected until a click lands elsewhere.
        final double min = 0.001;
        if(Math.abs(lastX - x) < min && Math.abs(lastY - y) < min) {
            return true;
        }
        lastX = x;
        lastY = y;
        return false;
    }
}
