/*
 * Asks the positioning data server whether an app build must be updated; enqueue runs the request
 * asynchronously and hands the response or failure to the caller's callback.
 */
package com.calvitia.template_core.data.service.force_update;

import com.calvitia.template_core.data.models.force_update.ForceUpdateResponse;
import com.calvitia.template_core.data.service.BaseUri;
import com.calvitia.template_core.data.service.RetrofitClientInstance;

import retrofit2.Callback;

public class ForceUpdateServiceImpl {
    /**
     * Created when the instance is constructed, against the root held in
     * BaseUri.POSITIONING_DATA_API.
     */
    private IForceUpdateService iForceUpdateService = RetrofitClientInstance.getRetrofitInstance(BaseUri.POSITIONING_DATA_API).create(IForceUpdateService.class);

    public void isForceUpdateRequired(String appName, long versionCode, Callback<ForceUpdateResponse> callback) {
        iForceUpdateService.isForceUpdateRequired(appName, versionCode).enqueue(callback);
    }
}
