/*
 * Retrofit interface describing the force-update check request against the positioning data root.
 */
package com.calvitia.template_core.data.service.force_update;

import com.calvitia.template_core.data.models.force_update.ForceUpdateResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IForceUpdateService {
    /**
     * deviceType is fixed in the path; appName and versionCode are appended as further query
     * parameters.
     */
    @GET("MapData/ForceUpdate?deviceType=1")
    Call<ForceUpdateResponse> isForceUpdateRequired(
            @Query("appName") String appName, @Query("versionCode") long versionCode);
}
