/*
 * Represents one route endpoint, built either from a SearchEntity or from a free-text name.
 * Equality is by name alone. The copy constructor duplicates the entity through SearchEntity.from,
 * so edits to the copy's entity do not touch the source item.
 */
package com.calvitia.ui.models.internal;

import com.calvitia.positioning.coreObjects.SearchEntity;

public class PlanMyRouteItem {

    private Integer propertyId = null;
    private Integer buildingId = null;
    private String name = "";
    private SearchEntity searchEntity = null;

    /**
     * With a null entity the item keeps name "" and null ids and entity.
     */
    public PlanMyRouteItem(final SearchEntity searchEntity) {
        super();

        if (searchEntity != null) {
            this.searchEntity = searchEntity;
            this.buildingId = searchEntity.getBuildingId();
            this.propertyId = searchEntity.getPropertyId();
            this.name = searchEntity.getName();
        }
    }

    public PlanMyRouteItem(final String name) {
        super();
        this.name = name;
        this.searchEntity = new SearchEntity();
        // Building -1 marks a name-only item; propertyId stays null.
        this.buildingId = -1;
    }

    public PlanMyRouteItem(PlanMyRouteItem item) {
        super();

        this.propertyId = item.getPropertyId();
        this.buildingId = item.getBuildingId();
        this.name = item.getName();
        // A missing source entity becomes a new empty SearchEntity, so the copy never holds null
        // there.
        this.searchEntity = (item.getSearchEntity() != null) ? SearchEntity.from(item.getSearchEntity()) : new SearchEntity();
    }

    public Integer getPropertyId() {
        return propertyId;
    }

    public Integer getBuildingId() {
        return buildingId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SearchEntity getSearchEntity() {
        return searchEntity;
    }

    public void setSearchEntity(SearchEntity searchEntity) {
        this.searchEntity = searchEntity;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;

        PlanMyRouteItem compareObj = (PlanMyRouteItem)obj;

        // Items with equal names match whatever their ids or entities, for example two "Main
        // Entrance" items from different buildings.
        if(compareObj.getName().equals(this.getName()))
            return true;
        else
            return super.equals(obj);

    }
}
