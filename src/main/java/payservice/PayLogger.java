package payservice;

import android.util.Log;

/** Debug log of the pay flows. */
public final class PayLogger {
    private static final String TAG = "Pay";

    private PayLogger() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
