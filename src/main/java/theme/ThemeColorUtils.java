package theme;

/**
 * Picks the value for the current theme: the first for light, the second for dark.
 */
public final class ThemeColorUtils {
    private ThemeColorUtils() {
    }

    public static int pick(int light, int dark) {
        return DarkModeUtils.isDarkMode() ? dark : light;
    }
}
