package theme;

import env.AppEnvironment;

/**
 * Colours of the app theme, read from colour resources.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    public static int getColor(int colorResId) {
        return AppEnvironment.getAppContext().getColor(colorResId);
    }
}
