/*
 * Keeps a map item's vector element in the map layer that belongs to its zone (property, building
 * and floor ids) and copies the new zone onto the item. A zone maps to its floor's plotting layer
 * when both the property and building ids are positive, otherwise to the top layer.
 * updateCalvitiaMapItem compares the item's stored zone with the new one through
 * getMapLayerUpdate. An initialized item in the same zone is only made visible; any other item has
 * its element moved from the old layer to the new one. When a remove or add reports failure, the
 * new layer is searched by element id and the element is added again if it is absent.
 */
package com.calvitia.map.position;

import com.carto.vectorelements.VectorElementVector;
import com.calvitia.corepositioning.cppObjects.swig.IZone;
import com.calvitia.corepositioning.cppObjects.swig.IZoneEditable;
import com.calvitia.map.models.interfaces.IsMapItemInitialized;
import com.calvitia.map.models.interfaces.CalvitiaVectorElement;
import com.calvitia.map.models.layers.BuildingLayers;
import com.calvitia.map.models.layers.FloorLayer;
import com.calvitia.map.models.layers.LayerManager;
import com.calvitia.map.models.layers.MapLayerUpdate;
import com.calvitia.map.models.layers.VectorElementMapLayer;

public class MapPlotHelper {
    /**
     * Defaults enable to true.
     */
    public static void updateCalvitiaMapItem(CalvitiaVectorElement item, IZone item2, LayerManager layerManager) {
        updateCalvitiaMapItem(item, item2, layerManager, true);
    }
    public static void updateCalvitiaMapItem(CalvitiaVectorElement item, IZone item2, LayerManager layerManager, boolean enable) {
        updateCalvitiaMapItem(item, item2, layerManager, enable, false);
    }
    /**
     * Only items that implement both IZoneEditable and IsMapItemInitialized are handled; anything
     * else is ignored. verbose has no effect.
     */
    public static void updateCalvitiaMapItem(CalvitiaVectorElement item, IZone item2, LayerManager layerManager, boolean enable, boolean verbose) {
        // A null new zone, or an item missing either interface, leaves the item untouched.
        if (item2 != null && item instanceof IZoneEditable && item instanceof IsMapItemInitialized) {
            IZoneEditable zone1 = (IZoneEditable) item;

            boolean allNeedsUpdate = true;
            MapLayerUpdate update = getMapLayerUpdate(zone1, item2, layerManager);
            VectorElementMapLayer oldLayer = update.getOldMapLayer();
            VectorElementMapLayer newLayer = update.getNewMapLayer();

            // Same zone and already initialized: no layer work is needed.
            if (!update.isHasChanged() && ((IsMapItemInitialized)item).isInitialized()) {
                if (enable) item.setVisible(true);
            } else {
                // allNeedsUpdate becomes false when the remove or the add returns false; if
                // neither layer exists it stays true.
                if (oldLayer != null && !oldLayer.isNull()) {
                    boolean elementRemoved = oldLayer.remove(item.getVectorElement());
                    allNeedsUpdate &= elementRemoved;
                }
                if (newLayer != null && !newLayer.isNull()) {
                    boolean elementAdded = newLayer.add(item.getVectorElement());
                    allNeedsUpdate &= elementAdded;
                    ((IsMapItemInitialized)item).setInitialized(true);
                } else {
                    ((IsMapItemInitialized)item).setInitialized(false);
                }

                if (enable) item.setVisible(true);

                // The new zone is copied only after the move, so the next call compares against
                // the layer the element is now in.
                zone1.setPropertyId(item2.getPropertyId());
                zone1.setBuildingId(item2.getBuildingId());
                zone1.setFloorId(item2.getFloorId());
            }

            // Recovery path: with no new layer there is nothing to check, so it returns.
            if (!allNeedsUpdate) {
                if (newLayer == null || newLayer.isNull()) return;
                boolean containsMarker = false;
                VectorElementVector all = newLayer.getAll();
                if (all == null) return;
                for (int i = 0; i < all.size(); i++) {
                    com.carto.vectorelements.VectorElement vectorElement = all.get(i);
                    long id = vectorElement.getId();

                    long elementVectorId = item.getVectorElement().getId();
                    // Matches by element id, so a separate element with equal content does not
                    // count.
                    if (id == elementVectorId) {
                        item.setVisible(true);
                        containsMarker = true;
                        break;
                    }
                }
                // Not found: the item is re-initialized and its element added to the new layer.
                if (!containsMarker) {
                    ((IsMapItemInitialized)item).reInitialize(); // make sure initialized.
                    newLayer.add(item.getVectorElement());
                }
            }
        }
    }

    public static MapLayerUpdate getMapLayerUpdate(IZone oldZone, IZone newZone, LayerManager layerManager) {
        VectorElementMapLayer oldMapLayer = getMapLayerByZone(oldZone, layerManager);
        VectorElementMapLayer newMapLayer = getMapLayerByZone(newZone, layerManager);
        // hasChanged is true when any of the three ids differ.
        boolean hasChanged = !checkIfSameZones(oldZone, newZone);
        return new MapLayerUpdate(oldMapLayer, newMapLayer, hasChanged);
    }

    /**
     * For example, property 5 with building 2 and floor 7 gives building 2's floor-7 plotting
     * layer, or null if that building or floor has no layers; property 5 with building 0, or any
     * property id of 0 or less, gives the top layer.
     */
    public static VectorElementMapLayer getMapLayerByZone(IZone zone, LayerManager layerManager) {
        VectorElementMapLayer mapLayer = null;
        if (zone.getPropertyId() > 0) {
            if (zone.getBuildingId() > 0) {
                BuildingLayers buildingLayers = layerManager.getBuildingLayers(zone.getBuildingId());
                FloorLayer floorLayer = (buildingLayers == null) ? null : buildingLayers.getFloorLayer(zone.getFloorId());
                if (floorLayer != null) mapLayer = floorLayer.getPlottingLayer();
            } else {
                mapLayer = layerManager.getTopLayer();
            }
        } else {
            mapLayer = layerManager.getTopLayer();
        }
        return mapLayer;
    }

    public static boolean checkIfSameZones(IZone zone, IZone zoneToCheck) {
        boolean sameZone = false;
        if (zone.getFloorId() == zoneToCheck.getFloorId() &&
                zone.getBuildingId() == zoneToCheck.getBuildingId() &&
                zone.getPropertyId() == zoneToCheck.getPropertyId()) {
            sameZone = true;
        }
        return sameZone;
    }

    /**
     * Both layers null and hasChanged true.
     */
    public static MapLayerUpdate defaultMapLayerUpdate() {
        return new MapLayerUpdate(null, null, true);
    }
}
