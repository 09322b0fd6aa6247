// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** The look of a text label. */
public class TextStyle {
    private final Color color;
    private final float fontSize;
    private final float borderWidth;
    private final Color borderColor;
    private final Color strokeColor;
    private final float strokeWidth;
    private final float renderScale;
    private final int placementPriority;
    private final boolean breakLines;
    private final BillboardScaling scalingMode;
    private final BillboardOrientation orientationMode;

    TextStyle(TextStyleBuilder builder) {
        this.color = builder.color;
        this.fontSize = builder.fontSize;
        this.borderWidth = builder.borderWidth;
        this.borderColor = builder.borderColor;
        this.strokeColor = builder.strokeColor;
        this.strokeWidth = builder.strokeWidth;
        this.renderScale = builder.renderScale;
        this.placementPriority = builder.placementPriority;
        this.breakLines = builder.breakLines;
        this.scalingMode = builder.scalingMode;
        this.orientationMode = builder.orientationMode;
    }

    public Color getColor() {
        return color;
    }

    public float getFontSize() {
        return fontSize;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public Color getBorderColor() {
        return borderColor;
    }

    public Color getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getRenderScale() {
        return renderScale;
    }

    public int getPlacementPriority() {
        return placementPriority;
    }

    public boolean isBreakLines() {
        return breakLines;
    }

    public BillboardScaling getScalingMode() {
        return scalingMode;
    }

    public BillboardOrientation getOrientationMode() {
        return orientationMode;
    }
}
