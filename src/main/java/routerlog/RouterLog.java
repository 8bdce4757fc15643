/*
 * Writes router messages to the Android info log under the tag KRouter.
 */
package routerlog;

import android.util.Log;

/**
 * The router's log.
 */
public final class RouterLog {

    private RouterLog() {
    }

    public static void log(String message) {
        Log.i("KRouter", message);
    }
}
