/*
 * Splits epoch-millisecond timestamps into calendar fields held in the shared parts object.
 * recompute fills every field through a Calendar and caches the start of that day. split then
 * derives only the time-of-day fields by arithmetic while a timestamp falls within 24 hours after
 * that cached start.
 */
package app.vallevex;

import java.util.Calendar;

/**
 * 获取hour
 */
public class DayTimeSplitter {
  public TimeParts parts;
  public Calendar calendar;
  public long dayStartMillis; // 当天0点

  public DayTimeSplitter.TimeParts split(long time) {
    // Fast path: year, month and day from the last recompute still hold. The difference is below
    // 86,400,000, so the int cast cannot overflow. Example: dayStartMillis + 3,723,004 gives hour
    // 1, minute 2, second 3, millis 4.
    if (time >= this.dayStartMillis && (time - this.dayStartMillis < 86400000L)) {
      this.parts.hour = (int) (time - this.dayStartMillis) / 3600000;
      this.parts.minute = (int) (time - this.dayStartMillis) % 3600000 / 60000;
      this.parts.second = (int) (time - this.dayStartMillis) % 3600000 % 60000 / 1000;
      this.parts.millis = (int) (time - this.dayStartMillis) % 3600000 % 60000 % 1000;
    }
    else {
      this.recompute(time);
    }
    return this.parts;
  }

  public final void recompute(long time) {
    DayTimeSplitter.TimeParts timeParts = this.parts;
    if (this.calendar == null) {
      this.calendar = Calendar.getInstance();
    }
    this.calendar.setTimeInMillis(time);
    timeParts.year = this.calendar.get(1);
    // Calendar months count from zero, so one is added.
    timeParts.month = this.calendar.get(2) + 1;
    timeParts.day = this.calendar.get(5);
    timeParts.hour = this.calendar.get(11);
    timeParts.minute = this.calendar.get(12);
    timeParts.second = this.calendar.get(13);
    timeParts.millis = this.calendar.get(14);
    // Subtracting the elapsed time of day gives that day's midnight in the Calendar's time zone,
    // which split measures against.
    this.dayStartMillis = time - ((long) timeParts.hour * 3600000L + (long) timeParts.minute * 60000L + (long) timeParts.second * 1000L + (long) timeParts.millis);
  }

  public static class TimeParts {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    public int millis;
  }
}
