// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.ui;

/** A user gesture that moves the map. */
public class MapInteractionInfo {
}
