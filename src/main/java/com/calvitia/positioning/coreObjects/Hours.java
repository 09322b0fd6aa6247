package com.calvitia.positioning.coreObjects;

import android.content.Context;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;

import com.calvitia.positioning.R;
import com.calvitia.positioning.core.network.property_metadata.response.Cms;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * POI opening hours object.
 */
public class Hours {
    /**
     * Zero-based Sunday-first indices, not Calendar's 1-based constants; isDayOfWeekMatch maps
     * between them.
     */
    public static final int Sunday = 0;
    public static final int Monday = 1;
    public static final int Tuesday = 2;
    public static final int Wednesday = 3;
    public static final int Thursday = 4;
    public static final int Friday = 5;
    public static final int Saturday = 6;
    private static final String TIME_FORMAT = "h:mm a";
    /**
     * Times are minutes since midnight, for example 570 is 9:30 AM.
     */
    private final Cms.OpeningPeriod.TimeDay open;
    private final Cms.OpeningPeriod.TimeDay close;
    private @DayOfWeek int openDayOfTheWeek;

    /**
     * POI opening hours.
     *
     * @param open  Start engagement for POI.
     * @param close Finish engagement for POI.
     */
    public Hours(Cms.OpeningPeriod.TimeDay open, Cms.OpeningPeriod.TimeDay close) {
        this.open = open;
        this.close = close;
        init();
    }

    @Override
    public String toString() {
        return "Hours{" +
                "open=" + getOpenAsMinuteOfDay() +
                ", close=" + getCloseTime() +
                ", close=" + getCloseAsMinuteOfDay() +
                ", openDayOfTheWeek=" + openDayOfTheWeek +
                '}';
    }

    private void init() {
        // The day of an opening period is the day it opens, even when closing falls on a later
        // day.
        this.openDayOfTheWeek = open.day;
    }

    /**
     * Get the day of the week when this object hours configured for.
     *
     * @return {@link Hours#Sunday}, {@link Hours#Monday},
     * {@link Hours#Tuesday}, {@link Hours#Wednesday}, {@link Hours#Thursday},
     * {@link Hours#Friday}, {@link Hours#Saturday}.
     */
    public int getDayOfWeek() {
        return this.openDayOfTheWeek;
    }

    /**
     * Check if the calendar's week day matches the value of this hours object.
     *
     * @param calendar {@link Calendar#getInstance(Locale)}
     * @return true if we have matching week day, otherwise false.
     */
    public boolean isDayOfWeekMatch(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        switch (this.openDayOfTheWeek) {
            case Hours.Sunday: { return day == Calendar.SUNDAY; }
            case Hours.Monday: { return day == Calendar.MONDAY; }
            case Hours.Tuesday: { return day == Calendar.TUESDAY; }
            case Hours.Wednesday: { return day == Calendar.WEDNESDAY; }
            case Hours.Thursday: { return day == Calendar.THURSDAY; }
            case Hours.Friday: { return day == Calendar.FRIDAY; }
            case Hours.Saturday: { return day == Calendar.SATURDAY; }
            default: return false;
        }
    }

    /**
     * Readable POI open time.
     *
     * @return readable open time string
     * as per {@link Hours#TIME_FORMAT} pattern.
     */
    public String getOpenTime() {
        String openTime = getOpenTime(TIME_FORMAT);

        // Drops zero minutes, so "9:00 AM" becomes "9 AM".
        return openTime.replace(":00", "");
    }

    /**
     * Readable POI open time.
     *
     * @param format expected time format.
     * @return readable open time string.
     */
    public String getOpenTime(String format) {
        Calendar openTimeCal = createReadableTimeFromMinutes(open.time);
        DateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());

        return simpleDateFormat.format(openTimeCal.getTime());
    }

    /**
     * Get POI opening time as minute of the day.
     *
     * @return POI opening time as minute of the day.
     */
    public int getOpenAsMinuteOfDay() {
        return open.time;
    }

    /**
     * Get POI closing time in minutes from the start of the opening day.
     *
     * @return POI closing time in minutes from the start of the opening day.
     */
    public int getCloseAsMinuteOfDay() {
        // Closing time can be in the next day.
        // For example working hours a 9:00 to 2:00,
        // where 2:00 is referencing to the next day.
        int daysDiff = (close.day - open.day + 7) % 7;
        // Example: open Monday 540, close Tuesday 120 gives 120 + 1440 = 1560. A close day before
        // the open day, such as Saturday to Sunday, wraps across the week and gives a diff of
        // one day.
        if (daysDiff > 0) {
            return close.time + (daysDiff * 24 * 60);
        }
        return close.time;
    }


    /**
     * Readable POI close time.
     *
     * @return readable close time string
     * as per {@link Hours#TIME_FORMAT} pattern.
     */
    public String getCloseTime() {
        String closeTime = getCloseTime(TIME_FORMAT);

        // Trims ":00" in the same way as getOpenTime.
        return closeTime.replace(":00", "");
    }

    /**
     * Readable POI close time.
     *
     * @param format expected time format.
     * @return readable close time string.
     */
    public String getCloseTime(String format) {
        Calendar closeTimeCal = createReadableTimeFromMinutes(close.time);
        DateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());

        return simpleDateFormat.format(closeTimeCal.getTime());
    }

    /**
     * Create readable human time.
     *
     * @param minutesOfDay value of minutes in the day.
     * @return the date.
     */
    private Calendar createReadableTimeFromMinutes(int minutesOfDay) {
        int hourOfDay = minutesOfDay / 60;
        int minutes = minutesOfDay % 60;

        // Only hour and minute are set. The date, seconds and milliseconds come from the current
        // time, which the time pattern does not show.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minutes);

        return calendar;
    }

    /**
     * Check if POI is open 24 hrs
     *
     * @return true POI is open all day long. Otherwise false.
     */
    public boolean isOpen24Hrs() {
        // 1439 is 23:59, the last minute of the day. Both days are ignored.
        return open.time == 0 && close.time == 1439;
    }

    private int getCurrentMinuteOfTheDay(TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeZone(timeZone);
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        int totalMinutes = (hourOfDay * 60) + minutes;

        return totalMinutes;
    }

    /**
     * Open-close time string.
     *
     * @param context Android context.
     * @return open-close time string.
     */
    public String getOpenCloseTime(Context context) {
        // Same 24-hour test as isOpen24Hrs. Zero minutes are not trimmed here, unlike getOpenTime.
        if (open.time == 0 && close.time == 1439) {
            return context.getString(R.string.open24hours);
        } else {
            Calendar openTimeCal = createReadableTimeFromMinutes(open.time);
            Calendar closeTimeCal = createReadableTimeFromMinutes(close.time);
            DateFormat simpleDateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.getDefault());

            String openTimeStr = simpleDateFormat.format(openTimeCal.getTime());
            String closeTimeStr = simpleDateFormat.format(closeTimeCal.getTime());

            return String.format(context.getString(R.string.working_hours), openTimeStr, closeTimeStr);
        }
    }


    /**
     * SOURCE retention only marks the int for tooling; it is not checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DayOfWeek {}
}
