/*
 * Answers database requests from the native positioning core through the DatabaseCallback
 * interface, forwarding property requests to the PropertyDataTable singleton and building requests
 * to the BuildingDataTable singleton. It keeps no state; the api passed to the constructor is not
 * stored.
 */
package com.calvitia.positioning.core.database;

import com.calvitia.corepositioning.cppObjects.bridge_interfaces.DatabaseCallback;
import com.calvitia.corepositioning.cppObjects.swig.BuildingDataType;
import com.calvitia.corepositioning.cppObjects.swig.ObjectDataMap;
import com.calvitia.corepositioning.cppObjects.swig.StringVector;
import com.calvitia.positioning.CalvitiaPrivateApi;

/**
 * Calvitia Database class is used as interface between content in C++ object and data in Java database.
 */
public class CalvitiaDatabase implements DatabaseCallback {

    public CalvitiaDatabase(CalvitiaPrivateApi api) { }

    @Override
    public void populatePropertyInfoJsonList(StringVector jsons_out) {
        // Fills the caller's jsons_out vector in place rather than returning a list.
        PropertyDataTable.getInstance().collectJsonData(jsons_out);
    }

    @Override
    public String getPropertyInfoJson(int propertyId) {
      return PropertyDataTable.getInstance().getPropertyJson(propertyId);
    }

    @Override
    public int getPropertyData(int propertyId, ObjectDataMap objectDataMap) {
        return PropertyDataTable.getInstance().loadObjectMap(propertyId,objectDataMap);
    }

    @Override
    public int getBuildingData(int buildingId, BuildingDataType buildingDataItemType, ObjectDataMap objectDataMap) {
        return BuildingDataTable.getInstance().getBuildingData(buildingId,objectDataMap);
    }
}
