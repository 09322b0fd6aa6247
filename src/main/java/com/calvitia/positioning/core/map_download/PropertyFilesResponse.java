package com.calvitia.positioning.core.map_download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of MapData/PropertyFiles/: the files that make up one property's map data.
 */
public class PropertyFilesResponse {
    @Expose
    @SerializedName("mapDataId")
    public int mapDataId;
    @Expose
    @SerializedName("version")
    public int version;
    @Expose
    @SerializedName("dataItems")
    public List<DataItem> dataItems;

    /**
     * Starts with an empty list, so an answer that omits dataItems leaves an empty list rather
     * than null.
     */
    public PropertyFilesResponse() {
        dataItems = new ArrayList<>();
    }

    /**
     * One downloadable file. Its dataId is what the fileset query asks for.
     */
    public static class DataItem {
        @Expose
        public String dataId;
        @Expose
        public int itemDataType;
        /**
         * A long, so values beyond the int range fit.
         */
        @Expose
        public long totalDownloadSize;
    }
}
