/*
 * Converts between epoch milliseconds and text, and does small time arithmetic. Each formatter is
 * kept per thread, because SimpleDateFormat is not thread-safe, and is created on that thread's
 * first use. The ISO formatter is shared by formatting and parsing.
 */
package com.calvitia.positioning.core.utils.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeHelper
{
    public static final double MILLISECONDS_TO_MINUTES = 1.0/60000.0;

    /**
     * Holds each thread's ISO 8601 formatter, set to GMT with a literal Z. Whichever of the two
     * ISO methods runs first on a thread creates it.
     */
    private static ThreadLocal<SimpleDateFormat> formatHolder = new ThreadLocal<>();

    // Kept apart from formatHolder, which holds the ISO format
    private static ThreadLocal<SimpleDateFormat> simplifiedFormatHolder = new ThreadLocal<>();

    public static String getSimplifiedTimeDateFromTimeStamp(long timeStamp)
    {
        SimpleDateFormat format = simplifiedFormatHolder.get();
        if (format == null)
        {
            // Formats in the device's default time zone with English day and month names, unlike
            // the GMT-based ISO format.
            format = new SimpleDateFormat("EEE, MMM d, HH:mm", Locale.US);
            simplifiedFormatHolder.set(format);
        }
        return format.format(new Date(timeStamp));
    }

    public static String getTimeDateFromTimeStamp(long timeStamp)
    {
        SimpleDateFormat format = formatHolder.get();
        if (format == null)
        {
            format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("gmt"));
            formatHolder.set(format);
        }
        return format.format(new Date(timeStamp));
    }

    public static long getTimeStampFromTimeDate(String dateString)
    {
        try
        {
            SimpleDateFormat format = formatHolder.get();
            if (format == null)
            {
                format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("gmt"));
                formatHolder.set(format);
            }
            return format.parse(dateString).getTime();
        }
        catch (ParseException e)
        {
            // -1 is returned for text that does not match the pattern.
            return -1;
        }
    }

    /**
     * Sums the values, then divides with truncating long division, e.g. [1000, 2001] gives 1500. A
     * single element is returned as is, and an empty list throws ArithmeticException from division
     * by zero.
     */
    public static long getAverageTimeStamp(ArrayList<Long> timeStamps)
    {
        long val = 0;
        if (timeStamps.size() == 1)
        {
            return timeStamps.get(0);
        }

        for (long timeStamp : timeStamps)
        {
            val += timeStamp;
        }
        return val/timeStamps.size();
    }


    public static double getHourDifferenceAll(Date start, Date end)
    {
        long milliSeconds = end.getTime() - start.getTime();
        // Converts milliseconds to fractional hours, e.g. 5,400,000 ms gives 1.5. The result is
        // negative when end is before start.
        double hourDifference = (1.0/3600000.0)*milliSeconds;
        return (hourDifference);
    }

    public static double getHourDifferenceTimeOnly(Date start, Date end)
    {
        Calendar xCal = Calendar.getInstance();
        Calendar yCal = Calendar.getInstance();

        xCal.setTime(start);
        yCal.setTime(end);
            //apply same date
        xCal.set(2017, 1, 1);
        yCal.set(2017, 1, 1);

        Date xTime = xCal.getTime();
        Date yTime = yCal.getTime();

        long milliSeconds = yTime.getTime() - xTime.getTime();
        double hourDifference = (1.0/3600000.0)*milliSeconds;
        return (hourDifference);
    }
}
