/*
 * Builds the JSON body for the building file list request: a licence id plus one entry per
 * building with its id, current data version and positioning mode. The Builder collects buildings
 * through Building.create and fills in the licence id last, in build, choosing its source by SDK
 * mode. The result becomes JSON either through toJson or through the caller's own Gson instance.
 */
package com.calvitia.positioning.core.map_download;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calvitia.corepositioning.cppObjects.swig.CppBuildingInfo;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.corepositioning.cppObjects.swig.PositioningMode;
import com.calvitia.corepositioning.cppObjects.swig.SdkMode;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.cppObjects.modules.network.Login.AuthenticationManager;

import java.util.ArrayList;
import java.util.List;

public class BuildingListFilesRequest {
    @Expose
    private String licenceId;

    @Expose
    @SerializedName("Buildings")
    private List<Building> buildings;

    /**
     * The list starts empty so addBuilding can append without a null check.
     */
    public BuildingListFilesRequest() {
        buildings = new ArrayList<>();
    }

    public String getLicenceId() {
        return licenceId;
    }

    public List<Building> getBuildings() {
        return buildings;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Holds a single request instance, and build returns that same instance, so buildings added
     * after build also appear in the returned request.
     */
    public static class Builder {

        private final CalvitiaPrivateApi privateApi;
        private final AuthenticationManager authManager;
        private final BuildingListFilesRequest request;

        public Builder(CalvitiaPrivateApi privateApi, AuthenticationManager authManager) {
            this.privateApi = privateApi;
            this.authManager = authManager;
            request = new BuildingListFilesRequest();
        }

        public Builder addBuilding(int buildingId, int dataVersion) {
            final Building building = Building.create(privateApi, buildingId, dataVersion);
            request.buildings.add(building);
            return this;
        }

        /**
         * In calibration mode the login's licence id is preferred, and the API's licence id is
         * used only when that one is empty. All other modes use the API's licence id.
         */
        public BuildingListFilesRequest build() {
            if (this.privateApi.getSdkMode() == SdkMode.SDK_CALIBRATION) {
                request.licenceId = authManager.getLicenceId();
                if (request.licenceId.isEmpty()) {
                    request.licenceId = this.privateApi.getLicenceId();
                }
            } else {
                request.licenceId = this.privateApi.getLicenceId();
            }

            return request;
        }
    }

    /**
     * One entry of the Buildings array, serialized under the keys Id, Version and PositioningMode.
     */
    static class Building {
        @Expose
        @SerializedName("Id")
        private int buildingId;
        @Expose
        @SerializedName("Version")
        private int currentVersion;
        @Expose
        @SerializedName("PositioningMode")
        private int positioningMode;

        /**
         * Calibration mode always sends MODE_CALIBRATION. Otherwise the mode comes from the
         * building info held by the native map data manager, and -1 is sent when either the
         * manager or that building's info is missing.
         */
        public static Building create(CalvitiaPrivateApi privateApi, int buildingId, int currentVersion) {
            Building building = new Building();
            building.buildingId = buildingId;
            building.currentVersion = currentVersion;

            int positionModeValue;
            if (privateApi.getSdkMode() == SdkMode.SDK_CALIBRATION) {
                positionModeValue = PositioningMode.MODE_CALIBRATION.swigValue();
            } else {
                final MapDataManager mapDataManager = privateApi.getMapDataManager();
                if (mapDataManager != null) {
                    final CppBuildingInfo cppBuildingInfo = mapDataManager.getBuildingInfo(buildingId);
                    if (cppBuildingInfo != null) {
                        positionModeValue = cppBuildingInfo.getPositioningMode().swigValue();
                    } else {
                        positionModeValue = -1;//Nothing
                    }
                } else {
                    positionModeValue = -1;//Nothing
                }
            }

            building.positioningMode = positionModeValue;
            return building;
        }
    }
}
