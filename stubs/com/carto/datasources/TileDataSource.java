// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.datasources;

/** A source of map tiles (the stand-in keeps no zoom levels: it draws no tiles). */
public abstract class TileDataSource {
    /** Nothing is cached from the source, so there is nothing to drop or reload. */
    public void notifyTilesChanged(boolean removeTiles) {
    }
}
