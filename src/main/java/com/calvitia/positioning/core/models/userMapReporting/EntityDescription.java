package com.calvitia.positioning.core.models.userMapReporting;

/**
 * A named description of an entity.
 */
public class EntityDescription {

    /**
     * There is no setter here, so this stays null unless it is filled from outside this class's
     * methods.
     */
    private String name;

    public String getName() {
        return name;
    }
}
