// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.datasources;

/** How a local data source indexes its elements. */
public enum LocalSpatialIndexType {
    LOCAL_SPATIAL_INDEX_TYPE_NULL, LOCAL_SPATIAL_INDEX_TYPE_KDTREE
}
