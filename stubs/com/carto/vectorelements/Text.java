// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.vectorelements;

import com.carto.core.MapPos;
import com.carto.styles.TextStyle;

/** A text label. */
public class Text extends Billboard {
    private TextStyle style;
    private String text;

    public Text(MapPos pos, TextStyle style, String text) {
        super(pos);
        this.style = style;
        this.text = text;
    }

    public synchronized TextStyle getStyle() {
        return style;
    }

    public synchronized void setStyle(TextStyle style) {
        this.style = style;
    }

    public synchronized void setText(String text) {
        this.text = text;
    }
}
