// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.datasources;

/** A source of map tiles between two zoom levels. */
public abstract class TileDataSource {
    private final int minZoom;
    private final int maxZoom;

    TileDataSource(int minZoom, int maxZoom) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }

    /** Nothing is cached from the source, so there is nothing to drop or reload. */
    public void notifyTilesChanged(boolean removeTiles) {
    }
}
