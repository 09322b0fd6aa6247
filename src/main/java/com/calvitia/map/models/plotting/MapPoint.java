/*
 * Pairs a Carto Point with an optional building id and layer index.
 */
package com.calvitia.map.models.plotting;

import com.carto.vectorelements.Point;

public class MapPoint {
    private Point point;
    /**
     * These are boxed so they stay null when the no-argument or Point-only constructor is used.
     * The three-argument constructor autoboxes its int ids.
     */
    private Integer buildingId;
    private Integer layerIdx;

    public MapPoint() {
    }

    public MapPoint(Point point, int buildingId, int layerIdx) {
        this.point = point;
        this.buildingId = buildingId;
        this.layerIdx = layerIdx;
    }

    public MapPoint(Point point) {
        this.point = point;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public Integer getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Integer buildingId) {
        this.buildingId = buildingId;
    }

    public Integer getLayerIdx() {
        return layerIdx;
    }

    public void setLayerIdx(Integer layerIdx) {
        this.layerIdx = layerIdx;
    }
}
