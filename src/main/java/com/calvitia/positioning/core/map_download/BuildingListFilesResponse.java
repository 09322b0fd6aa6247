/*
 * Gson target for the building list response: one BuildingDataItem per building, with its version,
 * total size in KB and the files to fetch by filer id. The repository sorts these items by size,
 * then downloads and unzips each item's files.
 */
package com.calvitia.positioning.core.map_download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BuildingListFilesResponse {
    @Expose
    @SerializedName("buildingDataItems")
    public List<BuildingDataItem> buildingDataItems;

    public BuildingListFilesResponse() {
        buildingDataItems = new ArrayList<>();
    }

    public static class BuildingDataItem {
        int retry = 2;
        @Expose
        public List<DataItem> dataItems;
        @Expose
        public int buildingId;
        @Expose
        public int version;
        @Expose
        public int totalSizeKb;

        /**
         * Gson uses this no-argument constructor, so dataItems is an empty list rather than null
         * when the JSON omits it.
         */
        public BuildingDataItem() {
            dataItems = new ArrayList<>();
        }

        public void decreaseRetryCounter() {
            retry--;
        }

        @Override
        public String toString() {
            return "BuildingDataItem{" +
                    "dataItems=" + dataItems +
                    ", buildingId=" + buildingId +
                    ", version=" + version +
                    ", totalSizeKb=" + totalSizeKb +
                    ", retry=" + retry +
                    '}';
        }

        public static class DataItem {
            @Expose
            public int itemDataType;
            @Expose
            public int sizeKb;
            @Expose
            public String filerId;
        }
    }
}
