// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.projections;

import com.carto.core.MapBounds;

/** A map projection. */
public abstract class Projection {
}
