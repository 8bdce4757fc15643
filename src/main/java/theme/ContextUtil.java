package theme;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context whose views are styled by the given theme. */
public final class ContextUtil {
    private ContextUtil() {
    }

    public static Context wrapTheme(Context context, int themeResId) {
        return new ContextThemeWrapper(context, themeResId);
    }
}
