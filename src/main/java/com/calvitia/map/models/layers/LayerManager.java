/*
 * Keeps one PropertyLayers per property id plus a lookup from building id to property id, so
 * building layers can be found from a building id alone. Adding a property records its buildings,
 * builds the shared top layer if it does not exist yet, and raises that layer above the new
 * property's layers. Deleting a property removes its buildings from the map and from the lookup.
 * Style, text and perspective changes go to every stored property under the propertyLayers lock,
 * and onDestroy tears everything down, after which the top layer is rebuilt on demand.
 */
package com.calvitia.map.models.layers;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.carto.core.MapRange;
import com.carto.layers.VectorElementEventListener;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.events.ICalvitiaVectorTileClicked;
import com.calvitia.map.views.MainMapFragment;
import com.calvitia.map.views.MapViewAndBaseProjectionProvider;

import javax.annotation.Nonnull;

public class LayerManager {

	/**
	 * Keyed by property id, and also the monitor that guards reads and changes of the stored
	 * properties.
	 */
	private final SparseArray<PropertyLayers> propertyLayers = new SparseArray<>();
	// Maps each building id to the id of the property that owns it
	private final SparseIntArray buildingToPropertyIds = new SparseIntArray();
	private final CalvitiaMapApi mapApi;
	/**
	 * Built by getTopLayer or addPropertyLayer the first time either runs with a main map fragment
	 * present, and stays null until then.
	 */
	private VectorElementMapLayer topLayer;

	public LayerManager(@Nonnull CalvitiaMapApi mapApi) {
		this.mapApi = mapApi;
	}

	/**
	 * Returns null while the main map fragment is not available, so callers must accept a null
	 * layer, and a later call tries again.
	 */
	private VectorElementMapLayer createTopLayer() {
		final MainMapFragment mainMapFragment = this.mapApi.getCalvitiaMapManager().getMainMapFragment();
		if (mainMapFragment == null) {
			return null;
		}

		return new VectorElementMapLayer.Builder(mapApi.getCoreApi(), mainMapFragment)
			.setMapRange(new MapRange(3.0F, 25.0F))
			.useSpatialIndex(false)
			.useGeometrySimplifier(false)
			.setLayerPlacement(MapLayer.LayerPlacement.ON_TOP)
			.setLayerName("top-layer")
			.build();
	}

	/**
	 * Destroys every property's layers and then the top layer; nulling topLayer lets a later
	 * getTopLayer build a fresh one.
	 */
	public void onDestroy() {
		for (int i = 0; i < propertyLayers.size(); i++) {
			PropertyLayers pl = propertyLayers.valueAt(i);
			pl.onDestroy();
		}
		propertyLayers.clear();
		if (topLayer != null) {
			topLayer.onDestroy();
			topLayer = null;
		}
		buildingToPropertyIds.clear();
	}

	public VectorElementMapLayer getTopLayer() {
		if (this.topLayer == null) {
			this.topLayer = createTopLayer();
		}
		return this.topLayer;
	}

	public BuildingLayers getBuildingLayers(int buildingId) {
		// SparseIntArray returns 0 for an unmapped building, so an unknown building id looks up
		// property 0 and yields null unless a property is stored under 0.
		int propertyId = buildingToPropertyIds.get(buildingId);
		synchronized (propertyLayers) {
			PropertyLayers info = propertyLayers.get(propertyId);
			if (info != null) {
				return info.getBuildingLayers(buildingId);
			}
		}
		return null;
	}

	public PropertyLayers getPropertyLayer(int propertyId) {
		synchronized (propertyLayers) {
			return propertyLayers.get(propertyId);
		}
	}

	/**
	 * Does nothing if the property is already stored, so a repeat call keeps the first listeners.
	 * Building ids are recorded from the buildings the new PropertyLayers holds right after its
	 * construction.
	 */
	public void addPropertyLayer(int propertyId, VectorElementEventListener vectorElementEventListener, ICalvitiaVectorTileClicked clicked, MapViewAndBaseProjectionProvider mapViewProvider, CalvitiaMapApi mapApi) {
		synchronized (propertyLayers) {
			PropertyLayers info = propertyLayers.get(propertyId);
			if (info == null) {
				info = new PropertyLayers(propertyId, vectorElementEventListener, clicked, true, mapViewProvider, mapApi);

				propertyLayers.put(propertyId, info);
				SparseArray<BuildingLayers> bsa = info.getBuildingLayersSparseArray();
				for (int i = 0; i < bsa.size(); i++) {
					int bid = bsa.keyAt(i);
					buildingToPropertyIds.put(bid, propertyId);
				}
				if (topLayer == null) {
					topLayer = createTopLayer();
				}
				// Raised after each new property's layers so top-layer elements stay drawn above
				// them; taps on its elements (the blue dot) go to the same listener as the property's.
				if (topLayer != null) {
					topLayer.setClickEventListener(vectorElementEventListener, clicked);
					topLayer.moveLayerToTop();
				}
			}
		}
	}

	public void deletePropertyLayers(int propertyId) {
		synchronized (propertyLayers) {
			PropertyLayers info = propertyLayers.get(propertyId);
			if (info != null) {
				SparseArray<BuildingLayers> bsa = info.getBuildingLayersSparseArray();
				for (int i = 0; i < bsa.size(); i++) {
					int buildingId = bsa.keyAt(i);
					BuildingLayers buildingInfo = bsa.valueAt(i);
					// indexOfKey is negative for a building that was never mapped, so only
					// existing entries are removed.
					int index = buildingToPropertyIds.indexOfKey(buildingId);
					if (index >= 0) {
						buildingToPropertyIds.removeAt(index);
					}
					buildingInfo.deleteFromMap();
				}
				// The building array is emptied before the property is cleared, and the entry is
				// removed even when no property was stored, making an unknown id a no-op.
				bsa.clear();
				info.clear();
			}
			propertyLayers.remove(propertyId);
		}
	}

	/**
	 * Only text is refreshed here; changing the style itself goes through applyMapStyle.
	 */
	public void refreshAllStyles() {
		synchronized (propertyLayers) {
			for (int i = 0; i < propertyLayers.size(); i++) {
				PropertyLayers pl = propertyLayers.valueAt(i);
				if (pl != null) {
					pl.refreshAllText();
				}
			}
		}
	}

	/**
	 * Passes the style to each stored property, skipping null slots; applyMapPerspective below
	 * does the same for perspective.
	 */
	public void applyMapStyle(int mapStyle) {
		synchronized (propertyLayers) {
			for (int i = 0; i < propertyLayers.size(); i++) {
				PropertyLayers pl = propertyLayers.valueAt(i);
				if (pl != null) {
					pl.applyStyle(mapStyle);
				}
			}
		}
	}

	public void applyMapPerspective(int mapPerspective) {
		synchronized (propertyLayers) {
			for (int i = 0; i < propertyLayers.size(); i++) {
				PropertyLayers pl = propertyLayers.valueAt(i);
				if (pl != null) {
					pl.applyMapPerspective(mapPerspective);
				}
			}
		}
	}
}
