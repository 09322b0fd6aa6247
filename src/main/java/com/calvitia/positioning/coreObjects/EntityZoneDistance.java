package com.calvitia.positioning.coreObjects;

import com.calvitia.corepositioning.cppObjects.swig.CppEntityZoneDistance;

/**
 * An entity zone near the user, with its distance.
 */
public class EntityZoneDistance {

    private final EntityZone entityZone;

    /**
     * Wraps the native zone at once; a null argument throws NullPointerException here.
     */
    public EntityZoneDistance(CppEntityZoneDistance cppEntityZoneDistance) {
        this.entityZone = new EntityZone(cppEntityZoneDistance.getEntityZone());
    }

    public EntityZone getEntityZone() {
        return entityZone;
    }
}
