// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.vectorelements;

/** A dot (the app names the type; it makes none). */
public abstract class Point extends VectorElement {
}
