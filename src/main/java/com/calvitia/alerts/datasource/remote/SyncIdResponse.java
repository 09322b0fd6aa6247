/*
 * Gson model for a sync id reply; the id defaults to the string 0 when absent.
 */
package com.calvitia.alerts.datasource.remote;

import com.google.gson.annotations.Expose;

public class SyncIdResponse {

    @Expose
    public String syncId = "0";
}
