// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.layers;

import com.carto.core.MapPos;
import com.carto.datasources.GeoJSONVectorTileDataSource;
import com.carto.datasources.TileDataSource;
import com.carto.geometry.Feature;
import com.carto.geometry.FeatureCollection;
import com.carto.geometry.PolygonGeometry;
import com.carto.geometry.VectorTileFeature;
import com.carto.ui.ClickType;
import com.carto.ui.VectorTileClickInfo;
import com.carto.vectortiles.VectorTileDecoder;

import java.util.ArrayList;
import java.util.Map;

/** A layer of vector tiles styled by a decoder. */
public class VectorTileLayer extends TileLayer {
    /** Taps within this many pixels of a point or line feature hit it. */
    private static final double HIT_PIXELS = 8;

    private final VectorTileDecoder decoder;
    private VectorTileEventListener vectorTileEventListener;

    public VectorTileLayer(TileDataSource dataSource, VectorTileDecoder decoder) {
        super(dataSource);
        this.decoder = decoder;
    }

    public VectorTileDecoder getTileDecoder() {
        return decoder;
    }

    /**
     * Ignored here; in the SDK this sets when the layer's labels are drawn.
     */
    public void setLabelRenderOrder(VectorTileRenderOrder labelRenderOrder) {
    }

    /**
     * Ignored here; in the SDK this sets when the layer's buildings are drawn.
     */
    public void setBuildingRenderOrder(VectorTileRenderOrder buildingRenderOrder) {
    }

    public synchronized VectorTileEventListener getVectorTileEventListener() {
        return vectorTileEventListener;
    }

    public synchronized void setVectorTileEventListener(VectorTileEventListener vectorTileEventListener) {
        this.vectorTileEventListener = vectorTileEventListener;
    }

    /** Offers the features under the tap (last added layer and feature first) to the tile listener. */
    @Override
    public boolean processClick(ClickType clickType, MapPos clickPos, double metresPerPixel) {
        VectorTileEventListener listener = getVectorTileEventListener();
        if (listener == null || !(getDataSource() instanceof GeoJSONVectorTileDataSource)) {
            return false;
        }
        GeoJSONVectorTileDataSource source = (GeoJSONVectorTileDataSource) getDataSource();
        ArrayList<Map.Entry<Integer, String>> layers = new ArrayList<>(source.getLayerNames().entrySet());
        for (int l = layers.size() - 1; l >= 0; l--) {
            FeatureCollection features = source.getLayerFeatureCollection(layers.get(l).getKey());
            if (features == null) {
                continue;
            }
            for (int i = features.getFeatureCount() - 1; i >= 0; i--) {
                Feature feature = features.getFeature(i);
                boolean hit = feature.getGeometry() instanceof PolygonGeometry
                        ? ((PolygonGeometry) feature.getGeometry()).containsPos(clickPos)
                        : feature.getGeometry().distanceTo(clickPos) <= HIT_PIXELS * metresPerPixel;
                if (hit) {
                    VectorTileFeature tileFeature = new VectorTileFeature(feature.getGeometry(), feature.getProperties());
                    if (listener.onVectorTileClicked(new VectorTileClickInfo(clickType, clickPos, tileFeature))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
