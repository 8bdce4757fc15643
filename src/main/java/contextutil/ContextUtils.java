/*
 * Finds the activity behind a context by unwrapping ContextWrapper layers.
 */
package contextutil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtils {
    private ContextUtils() {
    }

    /** The activity a context belongs to, through any wrappers, or null. */
    public static Activity findActivity(Context context) {
        // An Application wraps a base that is not a wrapper, so an application context unwraps to
        // null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Same result as findActivity.
     */
    public static Activity getActivity(Context context) {
        return findActivity(context);
    }
}
