package locale;

import java.util.Locale;

/**
 * The language the app shows.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** The device's locale. */
    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }
}
