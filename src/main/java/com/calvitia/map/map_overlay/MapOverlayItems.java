/*
 * Static helpers that wrap response items as MapOverlayItem and flatten a list of them into one
 * Carto element vector.
 */
package com.calvitia.map.map_overlay;

import android.util.Pair;

import com.carto.vectorelements.Text;
import com.carto.vectorelements.VectorElement;
import com.carto.vectorelements.VectorElementVector;
import com.calvitia.map.map_overlay.datasource.MapOverlayResponseItem;

import java.util.List;

/**
 * Factory and conversion helpers for [MapOverlayItem]
 */
public class MapOverlayItems {


    private MapOverlayItems() {
    }

    public static MapOverlayItem from(MapOverlayResponseItem responseItem) {
        return new MapOverlayItem(responseItem);
    }

    /**
     * Appends each item's polygon followed by its label, so the vector holds up to two elements
     * per item in list order; items whose elements cannot be built are skipped. Each polygon's
     * centre is also stored as its item's position.
     */
    public static VectorElementVector convert(List<MapOverlayItem> mapOverlayList, float zoom) {
        VectorElementVector list = new VectorElementVector();
        for (MapOverlayItem mapOverlayItem : mapOverlayList) {
            Pair<VectorElement, Text> elementTextPair = MapOverlayResponseConverter
                    .createElements(mapOverlayItem.getMapOverlayResponseItem());
            if (elementTextPair == null) {
                continue;
            }
            if (elementTextPair.first != null) {
                list.add(elementTextPair.first);
                mapOverlayItem.setPosition(elementTextPair.first.getGeometry().getCenterPos());
            }

            if (elementTextPair.second != null) {
                list.add(elementTextPair.second);
            }
        }

        return list;
    }
}
