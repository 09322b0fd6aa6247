package com.calvitia.corepositioning;

public final class R {
    private R() {
        // Prevent instantiation
    }

    public static final class string {
        public static final int app_name = 2131951675;

        private string() {
            // Prevent instantiation
        }
    }
}
