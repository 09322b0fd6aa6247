/*
 * Supplies the shared starting text style for map labels: default text colour on fill, border and
 * stroke, zero border and stroke width, 12-point font and camera-facing orientation.
 */
package com.calvitia.map.map_overlay;

import com.carto.graphics.Color;
import com.carto.styles.BillboardOrientation;
import com.carto.styles.TextStyleBuilder;
import com.calvitia.map.utils.Colours;

public class Defaults {

    public static TextStyleBuilder defaultTextStyleBuilder() {
        // A new builder on each call, so callers can override colours without affecting each
        // other.
        TextStyleBuilder textStyleBuilder = new TextStyleBuilder();
        Color color = Colours.defaultTextColor();
        textStyleBuilder.setColor(color);
        textStyleBuilder.setBorderWidth(0f);
        textStyleBuilder.setBorderColor(color);
        textStyleBuilder.setStrokeColor(color);
        textStyleBuilder.setStrokeWidth(0f);
        textStyleBuilder.setFontSize(12f);
        textStyleBuilder.setOrientationMode(BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA);
        return textStyleBuilder;
    }
}
