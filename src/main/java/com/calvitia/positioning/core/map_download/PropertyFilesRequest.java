/*
 * Holds the JSON body of the property file list request, which Gson serializes in
 * PropertyFilesRepository. The Builder takes the map id and current version from the caller; build
 * then sets the positioning mode from the map data manager, and takes the licence id from the
 * authentication manager or the private API, depending on the SDK mode.
 */
package com.calvitia.positioning.core.map_download;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.calvitia.corepositioning.cppObjects.swig.Common;
import com.calvitia.corepositioning.cppObjects.swig.CppPropertyInfo;
import com.calvitia.corepositioning.cppObjects.swig.MapDataManager;
import com.calvitia.corepositioning.cppObjects.swig.SdkMode;
import com.calvitia.positioning.CalvitiaPrivateApi;
import com.calvitia.positioning.cppObjects.modules.network.Login.AuthenticationManager;
import com.calvitia.positioning.util.CalvitiaLibraryVersion;

public class PropertyFilesRequest {
    @Expose
    private String licenceId;
    @Expose
    private int mapDataType = Common.MapDataType.PROPERTY.swigValue();
    @Expose
    private int mapDataId;
    /**
     * Sent under the name "PositioningMode"; the other fields keep their Java names.
     */
    @Expose
    @SerializedName("PositioningMode")
    private int positioningMode;
    @Expose
    private int currentVersion;

    public static class Builder {
        private final CalvitiaPrivateApi privateApi;
        private final AuthenticationManager authManager;
        private final PropertyFilesRequest request;


        public Builder(CalvitiaPrivateApi privateApi, AuthenticationManager authManager, CalvitiaLibraryVersion version) {

            this.privateApi = privateApi;
            this.authManager = authManager;
            this.request = new PropertyFilesRequest();
        }

        public Builder setMapDataId(int mapDataId) {
            this.request.mapDataId = mapDataId;
            return this;
        }

        public Builder setCurrentVersion(int currentVersion) {
            this.request.currentVersion = currentVersion;
            return this;
        }

        /**
         * setMapDataId has to be called first, because build looks up the positioning mode by that
         * id; the mode is -1 when there is no map data manager or no property info. build returns
         * the same request object on every call.
         */
        public PropertyFilesRequest build() {
            MapDataManager mapDataManager = privateApi.getMapDataManager();
            if (mapDataManager == null) {
                this.request.positioningMode = -1;
            } else {
                CppPropertyInfo propertyInfo = mapDataManager.getPropertyInfo(this.request.mapDataId);
                this.request.positioningMode = propertyInfo != null ? propertyInfo.getPositioningMode().swigValue() : -1;
            }

            // In calibration mode the licence id comes from the authentication manager; in any
            // other mode it comes from the private API.
            if (privateApi.getSdkMode() == SdkMode.SDK_CALIBRATION) {
                this.request.licenceId = authManager.getLicenceId();
            } else {
                this.request.licenceId = privateApi.getLicenceId();
            }
            return this.request;
        }

    }
}
