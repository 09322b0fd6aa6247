// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

import com.carto.graphics.Color;

/** Builds a text style. */
public class TextStyleBuilder {
    Color color = new Color(0xFF000000);
    float fontSize = 20;
    float borderWidth = 0;
    Color borderColor = new Color(0xFF000000);
    Color strokeColor = new Color(0xFFFFFFFF);
    float strokeWidth = 0;
    float renderScale = 1;
    int placementPriority = 0;
    boolean breakLines = false;
    BillboardScaling scalingMode = BillboardScaling.BILLBOARD_SCALING_CONST_SCREEN_SIZE;
    BillboardOrientation orientationMode = BillboardOrientation.BILLBOARD_ORIENTATION_FACE_CAMERA;

    public void setColor(Color color) {
        this.color = color;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setBorderColor(Color borderColor) {
        this.borderColor = borderColor;
    }

    public void setStrokeColor(Color strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setRenderScale(float renderScale) {
        this.renderScale = renderScale;
    }

    public void setPlacementPriority(int placementPriority) {
        this.placementPriority = placementPriority;
    }

    public void setBreakLines(boolean breakLines) {
        this.breakLines = breakLines;
    }

    public void setScalingMode(BillboardScaling scalingMode) {
        this.scalingMode = scalingMode;
    }

    public void setOrientationMode(BillboardOrientation orientationMode) {
        this.orientationMode = orientationMode;
    }

    public TextStyle buildStyle() {
        return new TextStyle(this);
    }
}
