/*
 * Wraps a MapOverlayResponseItem, copying its id, property, building and floor ids, localized name
 * and tooltip at construction, and holds a Mercator position. The position is either set from the
 * polygon centre by MapOverlayItems.convert or computed on the first getPosition by building the
 * elements. The field annotation points Gson at the nested adapter, which writes the position as
 * an object with X and Y.
 */
package com.calvitia.map.map_overlay;

import android.util.Pair;

import com.carto.core.MapPos;
import com.carto.vectorelements.Text;
import com.carto.vectorelements.VectorElement;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.calvitia.corepositioning.cppObjects.swig.Mercator;
import com.calvitia.map.map_overlay.datasource.MapOverlayResponseItem;
import com.calvitia.map.utils.PlotHelper;

import java.io.IOException;

public class MapOverlayItem {

    /**
     * Kept so the position can be computed from the original shape.
     */
    private final MapOverlayResponseItem responseItem;
    String id;
    int propertyId;
    int buildingId;
    int floorId;
    String tooltip;
    String localizedName;
    @JsonAdapter(MercatorGsonTypeAdapter.class)
    private Mercator position;

    public MapOverlayItem(MapOverlayResponseItem responseItem) {
        this.id = responseItem._id;
        this.localizedName = responseItem.getLocalizedName();
        this.propertyId = responseItem.propertyId;
        this.buildingId = responseItem.buildingId;
        this.floorId = responseItem.floorId;
        this.tooltip = responseItem.getLocalizedToolTipText();
        this.responseItem = responseItem;
    }

    public String getId() {
        return id;
    }

    public int getPropertyId() {
        return propertyId;
    }

    public int getBuildingId() {
        return buildingId;
    }

    public int getFloorId() {
        return floorId;
    }

    public String getTooltip() {
        return tooltip;
    }

    /**
     * Builds the overlay elements to take the polygon centre. If they can't be built the result is
     * null, and the work is repeated on every call.
     */
    public Mercator getPosition() {
        if (position == null) {
            Pair<VectorElement, Text> elementTextPair = MapOverlayResponseConverter.createElements(responseItem);
            if (elementTextPair != null) {
                position = PlotHelper.convert(elementTextPair.first.getGeometry().getCenterPos());
            }
        }
        return position;
    }

    public MapOverlayResponseItem getMapOverlayResponseItem() {
        return responseItem;
    }

    /**
     * Called by MapOverlayItems.convert with the polygon centre, after which getPosition skips
     * rebuilding.
     */
    public void setPosition(MapPos position) {
        this.position = PlotHelper.convert(position);
    }

    public class MercatorGsonTypeAdapter extends TypeAdapter<Mercator> {


        @Override
        public void write(JsonWriter writer, Mercator mercator) throws IOException {
            writer.beginObject();
            writer.name("X").value(mercator.getX());
            writer.name("Y").value(mercator.getY());
            writer.endObject();
        }

        @Override
        public Mercator read(JsonReader reader) throws IOException {
            double x = 0;
            double y = 0;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("X")) {
                    x = reader.nextDouble();
                } else if (name.equals("Y")) {
                    y = reader.nextDouble();
                }
            }
            reader.endObject();
            return new Mercator(x, y, 0.0);
        }
    }
}
