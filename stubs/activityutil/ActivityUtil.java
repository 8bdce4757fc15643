package activityutil;

import android.app.Activity;

/**
 * Stand-in for the plugin host's step that readies an activity before it starts a plugin's page
 * (the payment plugin's RecordHelperActivity). No plugin package is loaded here, so there is
 * nothing to add to the activity.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    public static void prepare(Activity activity) {
    }
}
