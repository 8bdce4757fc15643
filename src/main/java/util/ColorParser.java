package util;

import android.graphics.Color;

import androidx.annotation.Nullable;

/**
 * Reads a colour string such as "#RRGGBB" or "#AARRGGBB".
 */
public final class ColorParser {

    private ColorParser() {
    }

    /** The colour, or null when the text is empty or no colour. */
    @Nullable
    public static Integer parseColor(@Nullable String color) {
        if (color == null || color.isEmpty()) {
            return null;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
