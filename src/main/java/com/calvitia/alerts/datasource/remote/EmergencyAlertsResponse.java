/*
 * Gson model for an emergency alerts listing; each alert adds audio and vibration flags to the
 * shared configuration, and the list starts empty when the key is missing.
 */
package com.calvitia.alerts.datasource.remote;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class EmergencyAlertsResponse {

    @Expose
    public List<EmergencyAlert> alerts = new ArrayList<>();

    public static class EmergencyAlert extends BaseAlert {

        @SuppressWarnings("WeakerAccess")
        @Expose
        public Configuration configuration;

        public static class Configuration extends BaseConfiguration {

            @Expose
            private boolean audio;

            @Expose
            private boolean vibration;
        }
    }

}
