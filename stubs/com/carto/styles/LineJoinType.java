// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.styles;

/** How line segments are joined. */
public enum LineJoinType {
    LINE_JOIN_TYPE_NONE, LINE_JOIN_TYPE_BEVEL, LINE_JOIN_TYPE_MITER, LINE_JOIN_TYPE_ROUND
}
