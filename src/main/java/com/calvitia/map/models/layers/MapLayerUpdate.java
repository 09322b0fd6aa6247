/*
 * Holds a previous and a replacement vector element layer together with a flag saying whether the
 * replacement differs; the values are set once in the constructor and only read afterwards.
 */
package com.calvitia.map.models.layers;

public class MapLayerUpdate {
	private VectorElementMapLayer oldMapLayer;
	private VectorElementMapLayer newMapLayer;
	private boolean hasChanged;

	public MapLayerUpdate(VectorElementMapLayer oldMapLayer, VectorElementMapLayer newMapLayer, boolean hasChanged) {
		this.oldMapLayer = oldMapLayer;
		this.newMapLayer = newMapLayer;
		this.hasChanged = hasChanged;
	}

	public VectorElementMapLayer getOldMapLayer() {
		return oldMapLayer;
	}

	public VectorElementMapLayer getNewMapLayer() {
		return newMapLayer;
	}

	public boolean isHasChanged() {
		return hasChanged;
	}
}
