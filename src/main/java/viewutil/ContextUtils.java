package viewutil;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Remembers the view that the user clicked last, held weakly so that no page is kept alive by it.
 */
public final class ContextUtils {
    public static WeakReference<View> lastClickedView = new WeakReference<>(null);

    private ContextUtils() {
    }

    public static void handleClick(View view) {
        lastClickedView = new WeakReference<>(view);
    }
}
