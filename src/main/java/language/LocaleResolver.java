package language;

import java.util.Locale;

/** The locale the app's texts are chosen by: the given one, or the device's when none is given. */
public final class LocaleResolver {

    private LocaleResolver() {
    }

    public static Locale resolve(Locale locale) {
        return locale != null ? locale : Locale.getDefault();
    }
}
