// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.vectortiles;

/** Turns vector tile features into drawable elements by a style. */
public abstract class VectorTileDecoder {

    /** The colour the map is cleared with under this decoder's tiles (0xAARRGGBB, 0 for none). */
    public abstract int getBackgroundColor();
}
