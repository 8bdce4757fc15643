package imutil;

import java.util.Locale;

/**
 * Text helpers of the messaging code.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** Lower case independent of the device locale; null stays null. */
    public static String toLowerCase(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
