// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.layers;

/** When labels or buildings of a vector tile layer are drawn. */
public enum VectorTileRenderOrder {
    VECTOR_TILE_RENDER_ORDER_HIDDEN, VECTOR_TILE_RENDER_ORDER_LAYER, VECTOR_TILE_RENDER_ORDER_LAST
}
