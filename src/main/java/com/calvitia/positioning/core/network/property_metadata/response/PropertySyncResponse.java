package com.calvitia.positioning.core.network.property_metadata.response;

import com.google.gson.annotations.Expose;

/**
 * Sync ID of a property.
 */
public class PropertySyncResponse
{
    /**
     * Defaults to "0" when the response has no sync ID.
     */
    @Expose
    public String syncId = "0";
}
