package locale;

import java.util.Locale;

/**
 * The language the app shows.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }
}
