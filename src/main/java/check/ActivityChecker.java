package check;

import android.app.Activity;

public final class ActivityChecker {
    private ActivityChecker() {
    }

    /** An activity that is finishing or destroyed can take no more UI work. */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** An activity that can still take UI work. */
    public static boolean isValid(Activity activity) {
        return !isActivityInvalid(activity);
    }
}
