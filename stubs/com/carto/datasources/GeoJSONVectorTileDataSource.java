// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.datasources;

import com.carto.geometry.FeatureCollection;
import com.carto.projections.Projection;

import java.util.Map;
import java.util.TreeMap;

/** Vector tiles made from feature collections held in named layers. */
public class GeoJSONVectorTileDataSource extends TileDataSource {
    private final TreeMap<Integer, String> layerNames = new TreeMap<>();
    private final TreeMap<Integer, FeatureCollection> collections = new TreeMap<>();
    private int nextLayerId = 0;

    /**
     * The zoom range is ignored here; the SDK keeps it as the source's zoom range.
     */
    public GeoJSONVectorTileDataSource(int minZoom, int maxZoom) {
    }

    /** Adds an empty layer and returns its id. */
    public synchronized int createLayer(String name) {
        int layerId = nextLayerId++;
        layerNames.put(layerId, name);
        return layerId;
    }

    /** Replaces the features of a layer; the features are in the given projection. */
    public synchronized void setLayerFeatureCollection(int layerId, Projection projection, FeatureCollection features) {
        if (!layerNames.containsKey(layerId)) {
            throw new IndexOutOfBoundsException("no layer " + layerId);
        }
        collections.put(layerId, features);
    }

    public synchronized void deleteLayer(int layerId) {
        layerNames.remove(layerId);
        collections.remove(layerId);
    }

    /** The layers' names by id, in creation order. */
    public synchronized Map<Integer, String> getLayerNames() {
        return new TreeMap<>(layerNames);
    }

    /** The layer's features, or null when none were set. */
    public synchronized FeatureCollection getLayerFeatureCollection(int layerId) {
        return collections.get(layerId);
    }

    public synchronized void delete() {
        layerNames.clear();
        collections.clear();
    }
}
