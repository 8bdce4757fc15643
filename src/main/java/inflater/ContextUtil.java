package inflater;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

/** Inflaters bound to a theme. */
public final class ContextUtil {
    private ContextUtil() {
    }

    /** A copy of the inflater whose context wraps the inflater's own in the given theme. */
    public static LayoutInflater themedInflater(LayoutInflater inflater, int theme) {
        return inflater.cloneInContext(new ContextThemeWrapper(inflater.getContext(), theme));
    }
}
