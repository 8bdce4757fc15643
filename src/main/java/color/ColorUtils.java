package color;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Colours that pages send as text: "#RGB" is written out as "#RRGGBB", and a colour is valid when
 * Color.parseColor takes its written-out form.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static String normalizeColor(String color) {
        if (color != null && color.length() == 4 && color.charAt(0) == '#') {
            StringBuilder full = new StringBuilder("#");
            for (int i = 1; i < 4; i++) {
                full.append(color.charAt(i)).append(color.charAt(i));
            }
            return full.toString();
        }
        return color;
    }

    public static boolean isValidColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(normalizeColor(color));
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
