package com.calvitia.corepositioning.cppObjects.bridge_interfaces;

import com.calvitia.corepositioning.cppObjects.swig.BuildingDataType;
import com.calvitia.corepositioning.cppObjects.swig.ObjectDataMap;
import com.calvitia.corepositioning.cppObjects.swig.StringVector;

/**
 * Engine callback. CalvitiaCpp_Wrapper.makeNative wraps it in a NativeDatabaseCallback
 * director, through which the engine calls it.
 */
public interface DatabaseCallback {
    /**
     * Fills the given StringVector in place rather than returning a list.
     */
    void populatePropertyInfoJsonList(StringVector properties);
    String getPropertyInfoJson(int propertyId);
    /**
     * Results are written into the passed map; the int return goes back to the engine.
     */
    int getPropertyData(int propertyId, ObjectDataMap propertyData);
    int getBuildingData(int propertyId, BuildingDataType buildingDataType, ObjectDataMap buildingData);
}
