// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.components;

import com.carto.core.MapBounds;
import com.carto.core.MapRange;
import com.carto.graphics.Bitmap;
import com.carto.projections.Projection;

/** The map view's settings (those the stand-in uses are kept: tile draw size, rotation, zoom range, panning bounds). */
public class Options {
    private int tileDrawSize = 256;
    private boolean rotatable = true;
    private MapRange zoomRange = new MapRange(0, 24);
    private boolean restrictedPanning = false;
    private MapBounds panBounds;

    /**
     * These setters have empty bodies in this stub, which ignores the value; in the CARTO SDK they
     * change the map's watermark, projection, tile threads and kinetic gestures.
     */
    public void setWatermarkBitmap(Bitmap watermarkBitmap) {
    }

    public void setWatermarkScale(float watermarkScale) {
    }

    public void setBaseProjection(Projection baseProjection) {
    }

    public void setRenderProjectionMode(RenderProjectionMode renderProjectionMode) {
    }

    public synchronized int getTileDrawSize() {
        return tileDrawSize;
    }

    public synchronized void setTileDrawSize(int tileDrawSize) {
        this.tileDrawSize = tileDrawSize;
    }

    public void setTileThreadPoolSize(int tileThreadPoolSize) {
    }

    public synchronized boolean isRotatable() {
        return rotatable;
    }

    public synchronized void setRotatable(boolean rotatable) {
        this.rotatable = rotatable;
    }

    public synchronized MapRange getZoomRange() {
        return zoomRange;
    }

    public synchronized void setZoomRange(MapRange zoomRange) {
        this.zoomRange = zoomRange;
    }

    public void setKineticPan(boolean kineticPan) {
    }

    public void setKineticZoom(boolean kineticZoom) {
    }

    public void setKineticRotation(boolean kineticRotation) {
    }

    public void setSeamlessPanning(boolean seamlessPanning) {
    }

    public synchronized boolean isRestrictedPanning() {
        return restrictedPanning;
    }

    public synchronized void setRestrictedPanning(boolean restrictedPanning) {
        this.restrictedPanning = restrictedPanning;
    }

    public synchronized MapBounds getPanBounds() {
        return panBounds;
    }

    public synchronized void setPanBounds(MapBounds panBounds) {
        this.panBounds = panBounds;
    }
}
