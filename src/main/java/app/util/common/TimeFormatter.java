/*
 * Formats millisecond durations as clock-style text. formatDuration treats the duration as a time
 * since the epoch in GMT, and formatMinutes does the arithmetic itself.
 */
package app.util.common;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

public final class TimeFormatter {
    public static final TimeFormatter instance;
    public static final SimpleDateFormat DATE_FORMAT_HMS = new SimpleDateFormat("HH:mm:ss", Locale.US);
    public static final SimpleDateFormat DATE_FORMAT_MS = new SimpleDateFormat("m:ss");
    public static final SimpleDateFormat DATE_FORMAT_MS_DOUBLE = new SimpleDateFormat("mm:ss");

    @JvmStatic
    @NotNull
    public static final String formatDuration(long durationInMills) {
        Object result = PatchProxy.applyLong(TimeFormatter.class, "2", null, durationInMills);
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Below one hour mm:ss is used, e.g. 65000 gives "01:05"; from one hour on HH:mm:ss, e.g.
        // 3723000 gives "01:02:03".
        String format;
        // one hour in milliseconds
        if (durationInMills >= 3600000L) {
            // The shared formatter's zone is set to GMT on each call so the local offset does not
            // shift the hours.
            DATE_FORMAT_HMS.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            format = DATE_FORMAT_HMS.format(new Date(durationInMills));
        } else {
            DATE_FORMAT_MS_DOUBLE.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            format = DATE_FORMAT_MS_DOUBLE.format(new Date(durationInMills));
        }
        return format;
    }

    @JvmStatic
    @NotNull
    public static final String formatMinutes(long duration) {
        Object result = PatchProxy.applyLong(TimeFormatter.class, "3", null, duration);
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        Locale locale = Locale.US;

        // Minutes are unpadded and may pass 59, seconds are two digits: 65000 gives "1:05",
        // 3723000 gives "62:03"; Locale.US keeps ASCII digits.
        return String.format(locale, "%d:%02d", Arrays.copyOf(new Object[] {(duration) / 60000, (duration / 1000 % 60L)}, 2));
    }

    static {
        TimeFormatter timeFormatter = new TimeFormatter();
        instance = timeFormatter;
    }
}
