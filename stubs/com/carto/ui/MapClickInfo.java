// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.ui;

import com.carto.core.MapPos;

/** A tap on the map. */
public class MapClickInfo {
    private final ClickType clickType;
    private final MapPos clickPos;

    public MapClickInfo(ClickType clickType, MapPos clickPos) {
        this.clickType = clickType;
        this.clickPos = clickPos;
    }

    public ClickType getClickType() {
        return clickType;
    }

    public MapPos getClickPos() {
        return clickPos;
    }
}
