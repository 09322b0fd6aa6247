package com.calvitia.ui.utils.common;

/**
 * Display settings read by the map screens and written by the host's settings screen.
 */
public final class Settings {

    private Settings() {
    }

    /**
     * Plain static fields shared by the whole process; they return to these defaults when it
     * restarts.
     */
    public static final class DistanceUnits {
        /** 1 shows metres, 2 shows feet and miles. */
        public static int current = 1;

        private DistanceUnits() {
        }
    }

    public static final class DateTimePattern {
        /**
         * A 12-hour clock with an AM/PM marker.
         */
        public static String current = "h:mm a";

        private DateTimePattern() {
        }
    }
}
