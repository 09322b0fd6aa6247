/*
 * Works out whether a place is open right now in a given time zone and builds a TimeBar holding
 * the status id, its localized label and a text for the next change. createTimeBar turns the
 * current time into a minute of the day and compares it with today's opening and closing minutes.
 * It then picks whether today's or tomorrow's schedule describes the next change and asks
 * getWorkingTimeFromHours for the closes or opens text. A null today schedule or any exception
 * ends in the assumed-closed status with no next text.
 */
package com.calvitia.ui.map.selected_entity;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calvitia.positioning.coreObjects.Hours;
import com.calvitia.ui.R;
import com.calvitia.ui.models.property.TimeBar;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class TimebarHelper {

  private final Context appContext;
  private final TimeZone timezone;

  public TimebarHelper(@NonNull Context context, @NonNull TimeZone timezone) {
    super();
    // Only the application context is kept, and it is used solely to read string resources.
    this.appContext = context.getApplicationContext();
    this.timezone = timezone;
  }

  // status ids: 10 = open, 11 = closed, 12 = no schedule available
  public TimeBar createTimeBar(Hours todaySchedule, Hours tomorrowSchedule) {
    try {
      if (todaySchedule != null) {
        // Example: 13:45 in the property's time zone gives 13 * 60 + 45 = 825.
        int currentTimeInMinutesOfDay = getCurrentMinuteOfTheDay(timezone);

        // Both bounds are strict, so at exactly the opening or closing minute the status is
        // closed. The tomorrow schedule is read only for the next opening after today's closing time.
        final int timebarStatus = currentTimeInMinutesOfDay > todaySchedule.getOpenAsMinuteOfDay() && currentTimeInMinutesOfDay < todaySchedule.getCloseAsMinuteOfDay()
            ? TimeBar.OPEN
            : TimeBar.CLOSE;

        // Example with open 540 and close 1020: at 1100 the place is closed and past closing, so
        // tomorrow's opening time is shown; at 480 it is closed but before closing, so today's
        // opening time is shown. When tomorrowSchedule is null, today's is used even after
        // closing.
        final Hours nextSchedule = timebarStatus == TimeBar.CLOSE && tomorrowSchedule != null && currentTimeInMinutesOfDay >= todaySchedule.getCloseAsMinuteOfDay()
            ? tomorrowSchedule
            : todaySchedule;
        final String timebarNextStatus = getWorkingTimeFromHours(nextSchedule, timebarStatus);
        final String timebarStatusString = timebarStatus == TimeBar.OPEN ? appContext.getString(R.string.open) : appContext.getString(R.string.closed);
        return new TimeBar(timebarStatus, timebarStatusString, timebarNextStatus);
      }
    } catch (Exception e) {
    }
    // Reached when todaySchedule is null or anything above threw; the next status is null in both
    // cases.
    return new TimeBar(TimeBar.ASSUMED_CLOSED, appContext.getString(R.string.closed), null);
  }


  private int getCurrentMinuteOfTheDay(TimeZone timeZone) {
    Calendar calendar = Calendar.getInstance(Locale.getDefault());
    // Setting the zone after getInstance makes the hour and minute fields read in the property's
    // zone rather than the device's.
    calendar.setTimeZone(timeZone);
    int currHour = calendar.get(Calendar.HOUR_OF_DAY);
    int currMin = calendar.get(Calendar.MINUTE);
    final int currentTimeInMinutesOfDay = currHour * 60 + currMin;
    return currentTimeInMinutesOfDay;
  }

  /**
   * Returns the open-24-hours label when the schedule says so; otherwise an open status yields the
   * closes label with the close time, and any other status the opens label with the open time. A
   * null schedule or an exception returns null.
   */
  private String getWorkingTimeFromHours(Hours schedule, int timebarIndicatorStatus) {
    if (schedule == null) {
      return null;
    }
    try {
      final StringBuilder workingHoursStringBuilder = new StringBuilder();
      if (schedule.isOpen24Hrs()) {
        workingHoursStringBuilder.append(appContext.getString(R.string.open24hours));
      } else {
        if (timebarIndicatorStatus == TimeBar.OPEN) {
          workingHoursStringBuilder.append(appContext.getString(R.string.closes)).append(" ");
          workingHoursStringBuilder.append(schedule.getCloseTime());
        } else { // next status is open
          workingHoursStringBuilder.append(appContext.getString(R.string.opens)).append(" ");
          workingHoursStringBuilder.append(schedule.getOpenTime());
        }
      }
      return workingHoursStringBuilder.toString();
    } catch (Exception e) {
    }
    return null;
  }
}
