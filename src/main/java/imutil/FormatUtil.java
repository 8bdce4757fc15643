package imutil;

import java.util.Locale;

/** Formats the messaging code's log lines independent of the device locale. */
public final class FormatUtil {
    private FormatUtil() {
    }

    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
