package netutil;

import android.app.Activity;

public final class NetworkChecker {
    private NetworkChecker() {
    }

    /**
     * Whether the activity can no longer take a page (finishing or destroyed); the country picker
     * opens only when this is false.
     */
    public static boolean isOnline(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
