/*
 * Tracks the one entity currently selected on the map, asks that entity's property layer to
 * highlight or unhighlight it, and records selection and deselection analytics events for entities
 * that have a search entity. selectEntity and deselectEntity share the selectedEntity field, which
 * getSelectedEntity reports.
 */
package com.calvitia.map.utils;

import com.calvitia.corepositioning.cppObjects.swig.MapAnalyticsActionType;
import com.calvitia.map.CalvitiaMapApi;
import com.calvitia.map.models.layers.PropertyLayers;
import com.calvitia.positioning.CalvitiaAnalyticsApi;
import com.calvitia.positioning.coreObjects.Entity;
import com.calvitia.positioning.coreObjects.SearchEntity;

public class EntitySelectionManager {

    private final CalvitiaMapApi mapApi;
    public EntitySelectionManager(CalvitiaMapApi calvitiaMapApi) {
      mapApi = calvitiaMapApi;
    }

    private Entity selectedEntity = null;
    public void selectEntity(final Entity entity) {

        // Selecting an entity with the same property, building, floor and entity IDs as the
        // current one does nothing: no analytics event and no layer call.
        if (null != selectedEntity && selectedEntity.getPropertyId() == entity.getPropertyId() &&
            selectedEntity.getBuildingId() == entity.getBuildingId() &&
            selectedEntity.getFloorId() == entity.getFloorId() &&
            selectedEntity.getEntityId() == entity.getEntityId())
            return;

        SearchEntity searchEntity = entity.getSearchEntity();
        if(searchEntity != null) {
            CalvitiaAnalyticsApi analyticsApi = CalvitiaAnalyticsApi.getInstance();
            analyticsApi.addMapAnalyticsEvent(searchEntity, MapAnalyticsActionType.SELECTED);
        }
        boolean deselectJustTheSameBuilding = false;
        // The previous selection is left as it is when there was none, or when the new entity is
        // in the same building but has a different map data type; only otherwise is it deselected
        // first. When it is left, the field is simply overwritten, so the old entity gets no
        // DESELECTED event and no unhighlight call.
        if (selectedEntity == null || (entity.getBuildingId() == selectedEntity.getBuildingId() && entity.getMapDataType() != selectedEntity.getMapDataType())) {
          deselectJustTheSameBuilding = true;
        }

        if (!deselectJustTheSameBuilding) {
            deselectEntity();
        }

        PropertyLayers propertyLayer = mapApi.getPropertyLayer(entity.getPropertyId());
        if (null != propertyLayer)
            propertyLayer.handleEntitySelection(entity,true);

        selectedEntity = entity;
    }

    /**
     * With nothing selected this does nothing; otherwise it logs DESELECTED when a search entity
     * exists, unhighlights through the property layer if one is found, and clears the field.
     */
    public void deselectEntity() {
        SearchEntity searchEntity = selectedEntity != null ? selectedEntity.getSearchEntity() : null;
        if(searchEntity != null) {
            CalvitiaAnalyticsApi analyticsApi = CalvitiaAnalyticsApi.getInstance();
            analyticsApi.addMapAnalyticsEvent(searchEntity, MapAnalyticsActionType.DESELECTED);
        }
        if (null != selectedEntity) {
            PropertyLayers propertyLayer = mapApi.getPropertyLayer(selectedEntity.getPropertyId());
            if (null != propertyLayer)
                propertyLayer.handleEntitySelection(selectedEntity, false);

            selectedEntity = null;
        }
    }

    public Entity getSelectedEntity() {
        return selectedEntity;
    }

}
