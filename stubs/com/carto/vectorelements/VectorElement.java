// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.vectorelements;

import com.carto.core.StringVariantMap;
import com.carto.core.Variant;
import com.carto.geometry.Geometry;

import java.util.concurrent.atomic.AtomicLong;

/** An element drawn from a local vector data source: geometry, metadata and visibility. */
public abstract class VectorElement {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id = NEXT_ID.getAndIncrement();
    private StringVariantMap metaData = new StringVariantMap();
    private boolean visible = true;

    public long getId() {
        return id;
    }

    public abstract Geometry getGeometry();

    public synchronized StringVariantMap getMetaData() {
        return metaData;
    }

    public synchronized void setMetaData(StringVariantMap metaData) {
        this.metaData = metaData == null ? new StringVariantMap() : metaData;
    }

    /** The value under key, or a null variant when there is none. */
    public synchronized Variant getMetaDataElement(String key) {
        return metaData.has_key(key) ? metaData.get(key) : new Variant();
    }

    public synchronized void setMetaDataElement(String key, Variant element) {
        metaData.set(key, element);
    }

    public synchronized boolean isVisible() {
        return visible;
    }

    public synchronized void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Nothing is cached for drawing, so a changed element needs no refresh. */
    public void notifyElementChanged() {
    }

    public void delete() {
    }
}
