// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.layers;

import com.carto.datasources.TileDataSource;

/** A layer drawn from tiles of a tile data source. */
public abstract class TileLayer extends Layer {
    private final TileDataSource dataSource;

    TileLayer(TileDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public TileDataSource getDataSource() {
        return dataSource;
    }

    /** Tiles are read from the source afresh each time they are needed: nothing to reload. */
    public synchronized void refresh() {
    }
}
