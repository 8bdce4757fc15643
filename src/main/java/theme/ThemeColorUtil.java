package theme;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A colour resource as the given theme resolves it; theme 0 uses the context's own theme. */
public final class ThemeColorUtil {
    private ThemeColorUtil() {
    }

    public static int getColor(Context context, int colorRes, int themeResId) {
        Context themed = themeResId == 0 ? context : new ContextThemeWrapper(context, themeResId);
        return themed.getResources().getColor(colorRes, themed.getTheme());
    }
}
