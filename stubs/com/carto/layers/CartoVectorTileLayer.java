// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.layers;

import com.carto.vectortiles.VectorTileDecoder;

/** The renderer's built-in base map layer styles. */
public class CartoVectorTileLayer {

    /** A decoder for a built-in style; light styles clear to a light grey, the dark one to a dark grey. */
    public static VectorTileDecoder createTileDecoder(CartoBaseMapStyle style) {
        final int background = style == CartoBaseMapStyle.CARTO_BASEMAP_STYLE_DARKMATTER ? 0xFF2B2B2B : 0xFFF2F2F0;
        return new VectorTileDecoder() {
            @Override
            public int getBackgroundColor() {
                return background;
            }
        };
    }
}
