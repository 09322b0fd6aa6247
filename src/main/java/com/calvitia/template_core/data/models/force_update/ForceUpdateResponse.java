/*
 * Gson model for a single flag; a missing forceUpdate key leaves it at the boolean default, false.
 */
package com.calvitia.template_core.data.models.force_update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceUpdateResponse {

    @SerializedName("forceUpdate")
    @Expose
    private boolean forceUpdate;

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
