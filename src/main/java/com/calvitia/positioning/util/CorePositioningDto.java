package com.calvitia.positioning.util;

import com.calvitia.positioning.core.network.property_metadata.datasource.MetadataRepository;
import com.calvitia.positioning.coreObjects.BuildingInfo;
import com.calvitia.positioning.coreObjects.PropertyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the buildings of a property.
 */
public class CorePositioningDto {

    /**
     * Returns an empty list for a null property.
     */
    public static List<BuildingInfo> getAllBuildingsByProperty(MetadataRepository repo, PropertyInfo propertyInfo) {
        if (propertyInfo == null) {
            return new ArrayList<>();
        }
        // Returns a fresh list, so callers may change it without touching the property's map;
        // order follows that map.
        return new ArrayList<>(propertyInfo.getBuildingInfos().values());
    }
}
