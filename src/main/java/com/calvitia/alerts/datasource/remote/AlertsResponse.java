/*
 * Gson data model for an alerts listing: a sync id, an image base URL and a list of alerts, each
 * extending the shared base with display configuration, communication targets with triggers, and a
 * schedule. The lists start empty, so a response without an alerts key still yields an empty list
 * rather than null.
 */
package com.calvitia.alerts.datasource.remote;

import com.google.gson.annotations.Expose;
import com.calvitia.geofence.triggers.CmsTrigger;

import java.util.ArrayList;
import java.util.List;

public class AlertsResponse {

    @Expose
    public String syncId;

    @Expose
    public String imageBaseUrl;

    @Expose
    public List<Alert> alerts = new ArrayList<>();

    public static class Alert extends BaseAlert {

        @Expose
        public Configuration configuration;

        @Expose
        public Communication communication;

        @Expose
        private Schedule schedule;

        @Expose
        private String companyUID;

        public Schedule getSchedule() {
            return schedule;
        }

        public static class Configuration extends BaseConfiguration {

        }

        /**
         * Schedule values are kept as raw JSON strings and a number of hours; nothing here parses
         * dtStart or recurrence.
         */
        public static class Schedule {
            @Expose
            private String dtStart;
            @Expose
            private double duration_hrs;
            @Expose
            private String recurrence;

            public String getDtStart() {
                return dtStart;
            }

            public double getDurationHrs() {
                return duration_hrs;
            }

            public String getRecurrence() {
                return recurrence;
            }
        }

        public static class Communication {
            @Expose
            private boolean mobile;

            @Expose
            private boolean web;

            @Expose
            private boolean currentVisitors;

            @Expose
            private boolean pastVisitors;

            @Expose
            private int pastVisitorsDays; // never null

            @Expose
            public List<CmsTrigger> triggers = new ArrayList<>();
        }

        /**
         * True only for the status TIME_DEPENDENT in any letter case, e.g. time_dependent; a null
         * or any other status gives false, since the literal is the receiver of equalsIgnoreCase.
         */
        public boolean isStatusValid() {
            return "TIME_DEPENDENT".equalsIgnoreCase(getStatus());
        }
    }

}
