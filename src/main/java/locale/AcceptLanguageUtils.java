package locale;

import java.util.Locale;

/** The Accept-Language header value for a locale: its language tag, then its bare language. */
public final class AcceptLanguageUtils {

    private AcceptLanguageUtils() {
    }

    public static String getAcceptLanguage(Locale locale) {
        String tag = locale.toLanguageTag();
        String language = locale.getLanguage();
        return tag.equals(language) ? tag : tag + "," + language + ";q=0.9";
    }
}
