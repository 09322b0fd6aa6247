package com.calvitia.ui.utils;

import android.text.style.TtsSpan;

import java.util.Locale;

/**
 * Rounds a distance in metres to the precision worth showing and speaking during navigation.
 */
public class DistanceStringHelper {

    private static final double FEET_PER_METRE = 3.28084;
    private static final double FEET_PER_MILE = 5280;

    /** Under 10 m whole metres, under 1 km steps of 10 m, beyond that kilometres to one decimal. */
    public static Distance getRoundedMetricDistanceString(double metres) {
        // NaN and negative input give null, so callers must check the result before calling
        // asString.
        if (Double.isNaN(metres) || metres < 0) {
            return null;
        }
        if (metres < 10) {
            return new Distance(Math.round(metres), 0, "m", "meter");
        }
        if (metres < 1000) {
            // The unit is chosen before rounding: 994 m gives "990 m", but 996 m gives "1000 m",
            // not "1 km". Likewise 9.6 m gives "10 m".
            return new Distance(Math.round(metres / 10) * 10, 0, "m", "meter");
        }
        // Rounded to tenths first, then split. 1549 m gives 15, shown as "1.5 km". 1950 m gives
        // 20, shown as "2 km" with no decimal.
        long tenths = Math.round(metres / 100);
        return new Distance(tenths / 10, tenths % 10, "km", "kilometer");
    }

    /** Under 1000 ft steps of 10 ft (whole feet under 10), beyond that miles to one decimal. */
    public static Distance getRoundedImperialDistanceString(double metres) {
        if (Double.isNaN(metres) || metres < 0) {
            return null;
        }
        // Thresholds below are in feet, so 3 m (about 9.8 ft) still shows whole feet.
        double feet = metres * FEET_PER_METRE;
        if (feet < 10) {
            return new Distance(Math.round(feet), 0, "ft", "foot");
        }
        if (feet < 1000) {
            return new Distance(Math.round(feet / 10) * 10, 0, "ft", "foot");
        }
        // 5000 ft is 9.47 tenths of a mile, which rounds to 9 and shows as "0.9 mi".
        long tenths = Math.round(feet / FEET_PER_MILE * 10);
        return new Distance(tenths / 10, tenths % 10, "mi", "mile");
    }

    public static class Distance {
        private final long integerPart;
        private final long tenths;
        private final String unitSymbol;
        private final String ttsUnit;

        Distance(long integerPart, long tenths, String unitSymbol, String ttsUnit) {
            this.integerPart = integerPart;
            this.tenths = tenths;
            this.unitSymbol = unitSymbol;
            this.ttsUnit = ttsUnit;
        }

        /** For example "20 m", "1.5 km" or "0.3 mi"; the text always starts with a digit. */
        public String asString() {
            // Locale.US keeps the dot as the separator whatever the device locale. Zero tenths
            // prints the whole number only.
            String number = tenths == 0 ? String.valueOf(integerPart)
                    : String.format(Locale.US, "%d.%d", integerPart, tenths);
            return number + " " + unitSymbol;
        }

        /** Lets a speech engine read the unit as a word. */
        public TtsSpan asSpan() {
            TtsSpan.MeasureBuilder builder = new TtsSpan.MeasureBuilder().setUnit(ttsUnit);
            if (tenths == 0) {
                builder.setNumber(integerPart);
            } else {
                // The fraction is passed as digits, so 1.5 reads as one point five.
                builder.setIntegerPart(integerPart).setFractionalPart(String.valueOf(tenths));
            }
            return builder.build();
        }
    }
}
