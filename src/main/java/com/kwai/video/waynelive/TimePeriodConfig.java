/*
 * Tests the device's local time, as minutes since midnight, against each listed window and answers
 * true at the first window that contains it. Windows that fail to parse are skipped, so a
 * non-empty string with no valid window, such as "abc", answers false.
 */
package com.kwai.video.waynelive;

import java.util.Calendar;

/**
 * Daily time windows of the live pre-pull settings, written "HH:mm-HH:mm" and joined by ",". A
 * window may pass midnight ("22:00-02:00"). No window means no restriction.
 */
public final class TimePeriodConfig {
    private TimePeriodConfig() {
    }

    public static boolean isTimeEffective(String periods) {
        if (periods == null || periods.trim().isEmpty()) {
            return true;
        }
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        for (String period : periods.split(",")) {
            String[] bounds = period.trim().split("-");
            if (bounds.length != 2) {
                continue;
            }
            int start = minuteOfDay(bounds[0]);
            int end = minuteOfDay(bounds[1]);
            if (start < 0 || end < 0) {
                continue;
            }
            // Both ends are inclusive. A window whose start is after its end wraps midnight:
            // 22:00-02:00 gives 1320 and 120, so 01:30 (90) is inside and 03:00 (180) is not.
            boolean inside = start <= end ? minute >= start && minute <= end : minute >= start || minute <= end;
            if (inside) {
                return true;
            }
        }
        return false;
    }

    private static int minuteOfDay(String time) {
        String[] parts = time.trim().split(":");
        try {
            int hour = Integer.parseInt(parts[0]);
            // A bare hour such as "9" reads as 9:00 (540); 24:00 or 9:60 gives -1.
            int minute = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return hour >= 0 && hour < 24 && minute >= 0 && minute < 60 ? hour * 60 + minute : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
