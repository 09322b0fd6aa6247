package com.calvitia.positioning.core.network.property_metadata.response;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

/**
 * Contains everything you want to know about the property.
 */
public class PropertyBulkResponse extends Cms.PropertyResponse
{
    /**
     * Maps building ID to index in entities; null until first built.
     */
    private SparseIntArray buildingIdToEntityIdx = null;

    /**
     * Populates buildings SparseIntArray for fast access to building entities.
     */
    public void populateBuildings()
    {
        buildingIdToEntityIdx = new SparseIntArray();
        final int num = entities.size();
        for (int idx = 0; idx < num; ++idx)
        {
            Cms.Entity curEntity = entities.get(idx);
            // Only positive building IDs are indexed; a later entity with the same ID replaces the
            // earlier index.
            if (null != curEntity && curEntity.buildingId > 0)
            {
                buildingIdToEntityIdx.put(curEntity.buildingId, idx);
            }
        }
    }

    public Cms.Entity getBuilding(int buildingId)
    {
        if (entities.isEmpty())
        {
            return null;
        }

        // An empty map is rebuilt on every call, so with no positive building IDs each lookup
        // redoes the scan.
        if (null == buildingIdToEntityIdx || 0 == buildingIdToEntityIdx.size())
        {
            // known keys are all positive
            populateBuildings();
        }

        Cms.Entity out = null;
        int idx = buildingIdToEntityIdx.get(buildingId, -1);
        if (idx >= 0 && idx < entities.size())
        {
            out = entities.get(idx);
        }

        // If the index is stale, because entities changed after it was built, a linear scan finds
        // the right entity.
        if (null == out || out.buildingId != buildingId)
        {
            out = null;
            for (Cms.Entity entity : entities)
            {
                // A null entity in the list is skipped here, as the index build skips nulls.
                if (null != entity && entity.buildingId == buildingId)
                {
                    out = entity;
                    break;
                }
            }
        }

        return out;
    }

    /**
     * @param propertyId - Site property ID.
     * @return Instance containing PROPERTY ID only.
     */
    @NonNull
    public static PropertyBulkResponse createEmptyInstance(int propertyId)
    {
        // All other fields keep their defaults, such as empty entities and syncId "0".
        PropertyBulkResponse instance = new PropertyBulkResponse();
        instance.info.propertyId = propertyId;
        return instance;
    }
}
