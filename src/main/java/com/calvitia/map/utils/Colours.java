package com.calvitia.map.utils;

import com.calvitia.corepositioning.cppObjects.swig.Colour;
import com.carto.graphics.Color;

/**
 * Colours for map elements, as renderer colours.
 */
public class Colours {

    /**
     * Route line colours (0xAARRGGBB).
     */
    public static class Calvitia {
        public static final int PATH_COLOR_BLUE = 0xFF1E88E5;
        public static final int PATH_COLOR_GRAY = 0xFF9E9E9E;
    }

    private static final String DEFAULT_OVERLAY_TEXT_COLOR_HEX = "#212121";

    /**
     * The engine colour as a renderer colour, channel by channel.
     */
    public static Color GetColor(Colour colour) {
        // Channels are copied in R, G, B, A order with no scaling.
        return new Color(colour.getR(), colour.getG(), colour.getB(), colour.getA());
    }

    /**
     * The colour's RGB with the alpha replaced by alpha (0..1) of full opacity.
     */
    public static Color GetColor(int argb, float alpha) {
        // The argb's own alpha byte is ignored. For 0xFF1E88E5 at alpha 0.5 this gives 30, 136,
        // 229, 127 (255 × 0.5 = 127.5, truncated). Alpha outside 0..1 is not clamped.
        return new Color((short) ((argb >> 16) & 0xFF), (short) ((argb >> 8) & 0xFF), (short) (argb & 0xFF),
                (short) (int) (255 * alpha));
    }

    /**
     * Opaque dark grey, readable on the light map background.
     */
    public static Color defaultTextColor() {
        // The same grey as DEFAULT_OVERLAY_TEXT_COLOR_HEX, with full alpha.
        return new Color(0xFF212121);
    }

    public static String defaultOverlayTextColorHex() {
        return DEFAULT_OVERLAY_TEXT_COLOR_HEX;
    }
}
