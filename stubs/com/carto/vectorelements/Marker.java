// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.vectorelements;

import com.carto.core.MapPos;
import com.carto.styles.MarkerStyle;

/** A bitmap marker. */
public class Marker extends Billboard {
    private MarkerStyle style;

    public Marker(MapPos pos, MarkerStyle style) {
        super(pos);
        this.style = style;
    }

    public synchronized MarkerStyle getStyle() {
        return style;
    }

    public synchronized void setStyle(MarkerStyle style) {
        this.style = style;
    }
}
