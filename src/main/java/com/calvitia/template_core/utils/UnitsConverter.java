/*
 * Converts between dp and px for the device's screen density, and turns epoch-millisecond
 * timestamps into a formatted date or localized "time ago" text.
 */
package com.calvitia.template_core.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.calvitia.template_core.R;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class UnitsConverter {

    public static int dpToPx(float dp, Context context) {
        // The scale is densityDpi / 160 (DENSITY_DEFAULT): at 480 dpi, 10 dp becomes 30 px. The
        // cast truncates toward zero.
        return (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static int pxToDp(float px, Context context) {
        // This is the inverse scale: at 480 dpi, 45 px becomes 15 dp, and fractions are truncated.
        return (int) (px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public static String timestampToDateAndTime(long timestamp) {
        // hh is the 12-hour clock paired with the "a" AM/PM marker. Joda uses the default time
        // zone and locale for the hour, the month name and the marker.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("d. MMMM yyyy, hh:mm a");
        DateTime dateTime = new DateTime(timestamp);
        return dateTime.toString(fmt);
    }

    public static String timestampToTimeAgo(long timestamp, Context context) {
        // Joda's Interval throws IllegalArgumentException when the timestamp lies after the
        // current time, because the end would precede the start.
        Interval interval = new Interval(timestamp, System.currentTimeMillis());
        Period period = interval.toPeriod(PeriodType.time());
        // The time-only period type folds days and larger parts into hours;
        // 26h5m shows as 26 hours 5 minutes.
        long hoursSinceSent = period.getHours();
        long minutesSinceSent = period.getMinutes();
        // Below one hour only minutes are shown and seconds are dropped, so a message sent 50
        // seconds ago reads as 0 minutes.
        if (hoursSinceSent > 0) {
            return context.getResources().getString(R.string.hours_and_minutes_ago,
                    String.valueOf(hoursSinceSent), String.valueOf(minutesSinceSent));
        } else {
            return context.getResources().getString(R.string.minutes_ago,
                    String.valueOf(minutesSinceSent));
        }
    }

}
