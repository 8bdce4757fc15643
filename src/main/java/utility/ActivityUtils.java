package utility;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Window and display sizes of an activity, in pixels.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    private static DisplayMetrics windowMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getWidth(Activity activity) {
        return windowMetrics(activity).widthPixels;
    }

    public static int getHeight(Activity activity) {
        return windowMetrics(activity).heightPixels;
    }

    /** Height of the whole display, system bars included. */
    public static int getRealHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /** Height of the display that the activity's resources are laid out for. */
    public static int getDisplayHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /** Whether the device shows a navigation bar (the framework's config_showNavigationBar). */
    public static boolean hasNavigationBar(android.content.Context context) {
        android.content.res.Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && resources.getBoolean(id);
    }

    /** Focuses the view and opens the soft keyboard for it after delayMs. */
    public static void showSoftInput(Activity activity, android.view.View view, long delayMs) {
        if (activity == null || view == null) {
            return;
        }
        view.postDelayed(() -> {
            view.requestFocus();
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                    activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, 0);
            }
        }, delayMs);
    }
}
