package yodautil;

/**
 * Colour helpers of the web container.
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    /**
     * A colour int as the "#AARRGGBB" string that web settings take.
     */
    public static String colorToString(int color) {
        return String.format("#%08X", color);
    }
}
