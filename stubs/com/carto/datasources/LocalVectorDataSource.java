// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.datasources;

import com.carto.geometry.DouglasPeuckerGeometrySimplifier;
import com.carto.projections.Projection;
import com.carto.vectorelements.VectorElement;
import com.carto.vectorelements.VectorElementVector;

import java.util.ArrayList;

/** Vector elements held in memory, in the order they were added. */
public class LocalVectorDataSource {
    private final ArrayList<VectorElement> elements = new ArrayList<>();

    public LocalVectorDataSource(Projection projection) {
        this(projection, LocalSpatialIndexType.LOCAL_SPATIAL_INDEX_TYPE_NULL);
    }

    /**
     * Projection and index type are ignored here, unlike the SDK, which keeps elements in that
     * projection and indexes them by the type.
     */
    public LocalVectorDataSource(Projection projection, LocalSpatialIndexType spatialIndexType) {
    }

    public void setGeometrySimplifier(DouglasPeuckerGeometrySimplifier geometrySimplifier) {
    }

    public synchronized void add(VectorElement element) {
        if (!elements.contains(element)) {
            elements.add(element);
        }
    }

    public synchronized void addAll(VectorElementVector elements) {
        for (int i = 0; i < elements.size(); i++) {
            add(elements.get(i));
        }
    }

    /** Removes the element; false when the source does not hold it. */
    public synchronized boolean remove(VectorElement element) {
        return elements.remove(element);
    }

    /** Removes the elements; false when any of them was not held. */
    public synchronized boolean removeAll(VectorElementVector elements) {
        boolean all = true;
        for (int i = 0; i < elements.size(); i++) {
            all &= this.elements.remove(elements.get(i));
        }
        return all;
    }

    public synchronized void clear() {
        elements.clear();
    }

    public synchronized VectorElementVector getAll() {
        VectorElementVector all = new VectorElementVector();
        for (VectorElement element : elements) {
            all.add(element);
        }
        return all;
    }

    /** Nothing is cached for drawing, so changed elements need no refresh. */
    public void notifyElementsChanged() {
    }

    public void delete() {
    }
}
