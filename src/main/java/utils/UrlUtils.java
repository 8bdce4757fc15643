package utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * URL and formatting helpers.
 */
public final class UrlUtils {
    private UrlUtils() {}

    /** A date format for the given pattern that does not follow the user's locale. */
    public static SimpleDateFormat newDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }
}
