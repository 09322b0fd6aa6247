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
     * Each response adds a polygon followed by its text. Unparseable or non-polygon shapes are
     * skipped, and each item's position is set as a side effect.
     */
    public static VectorElementVector convert(List<MapOverlayItem> mapOverlayList, float zoom) {
        Integer size = mapOverlayList.size();
        VectorElementVector list = new VectorElementVector();
        for (MapOverlayItem mapOverlayGroup : mapOverlayList) {
            Pair<VectorElement, Text> createPlotElement = MapOverlayResponseConverter
                    .createElements(mapOverlayGroup.getMapOverlayResponseItem());
            if (createPlotElement == null) {
                continue;
            }
            if (createPlotElement.first != null) {
                list.add(createPlotElement.first);
                mapOverlayGroup.setPosition(createPlotElement.first.getGeometry().getCenterPos());
            }

            if (createPlotElement.second != null) {
                list.add(createPlotElement.second);
            }
        }
        Long elementsSize = list.size();

        return list;
    }
}
