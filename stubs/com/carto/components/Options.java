// Stand-in for the CARTO Mobile SDK (com.carto, native renderer not served on Maven Central): plain Java, called members only.
package com.carto.components;

import com.carto.core.MapBounds;
import com.carto.core.MapRange;
import com.carto.graphics.Bitmap;
import com.carto.projections.EPSG3857;
import com.carto.projections.Projection;

/** The map view's settings. */
public class Options {
    private Bitmap watermarkBitmap;
    private float watermarkScale = 1;
    private Projection baseProjection = new EPSG3857();
    private RenderProjectionMode renderProjectionMode = RenderProjectionMode.RENDER_PROJECTION_MODE_PLANAR;
    private int tileDrawSize = 256;
    private int tileThreadPoolSize = 1;
    private boolean rotatable = true;
    private MapRange zoomRange = new MapRange(0, 24);
    private boolean kineticPan = true;
    private boolean kineticZoom = true;
    private boolean kineticRotation = true;
    private boolean seamlessPanning = true;
    private boolean restrictedPanning = false;
    private MapBounds panBounds;

    public synchronized void setWatermarkBitmap(Bitmap watermarkBitmap) {
        this.watermarkBitmap = watermarkBitmap;
    }

    public synchronized void setWatermarkScale(float watermarkScale) {
        this.watermarkScale = watermarkScale;
    }

    public synchronized void setBaseProjection(Projection baseProjection) {
        this.baseProjection = baseProjection;
    }

    public synchronized void setRenderProjectionMode(RenderProjectionMode renderProjectionMode) {
        this.renderProjectionMode = renderProjectionMode;
    }

    public synchronized int getTileDrawSize() {
        return tileDrawSize;
    }

    public synchronized void setTileDrawSize(int tileDrawSize) {
        this.tileDrawSize = tileDrawSize;
    }

    public synchronized void setTileThreadPoolSize(int tileThreadPoolSize) {
        this.tileThreadPoolSize = tileThreadPoolSize;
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

    public synchronized void setKineticPan(boolean kineticPan) {
        this.kineticPan = kineticPan;
    }

    public synchronized void setKineticZoom(boolean kineticZoom) {
        this.kineticZoom = kineticZoom;
    }

    public synchronized void setKineticRotation(boolean kineticRotation) {
        this.kineticRotation = kineticRotation;
    }

    public synchronized void setSeamlessPanning(boolean seamlessPanning) {
        this.seamlessPanning = seamlessPanning;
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
