// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** Builds a text style: its colour (the stand-in draws no text: the other settings are not kept). */
public class TextStyleBuilder {
    Color color = new Color(0xFF000000);

    public void setColor(Color color) {
        this.color = color;
    }

    public void setFontSize(float fontSize) {
    }

    public void setBorderWidth(float borderWidth) {
    }

    public void setBorderColor(Color borderColor) {
    }

    public void setStrokeColor(Color strokeColor) {
    }

    public void setStrokeWidth(float strokeWidth) {
    }

    public void setRenderScale(float renderScale) {
    }

    public void setPlacementPriority(int placementPriority) {
    }

    public void setBreakLines(boolean breakLines) {
    }

    public void setScalingMode(BillboardScaling scalingMode) {
    }

    public void setOrientationMode(BillboardOrientation orientationMode) {
    }

    public TextStyle buildStyle() {
        return new TextStyle(this);
    }
}
