// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.ui;

/** Told of camera changes, taps on the map and user gestures. */
public class MapEventListener {

    public void onMapIdle() {
    }

    public void onMapMoved() {
    }

    public void onMapStable() {
    }

    public void onMapClicked(MapClickInfo mapClickInfo) {
    }

    public void onMapInteraction(MapInteractionInfo mapInteractionInfo) {
    }
}
