package utility;

import java.util.Locale;

/**
 * App features that depend on the device's settings.
 */
public final class FeatureUtil {
    private FeatureUtil() {
    }

    /** Whether the app shows localized region names: on for any locale but simplified Chinese (zh_CN). */
    public static boolean isLocalizationEnabled() {
        Locale locale = Locale.getDefault();
        return !("zh".equals(locale.getLanguage()) && "CN".equals(locale.getCountry()));
    }
}
