package bubblelog;

import android.util.Log;

/** The bubble framework's log ("KPopBubble"). */
public final class BubbleLogger {

    public static final BubbleLogger LOGGER = new BubbleLogger();

    private static final String TAG = "KPopBubble";

    public void info(String message) {
        Log.i(TAG, message);
    }

    /** Logs a bubble's event with its title, key and report params. */
    public void logEvent(String title, String event, String bubbleKey, java.util.Map<String, Object> reportParams) {
        Log.i(TAG, event + " title=" + title + " key=" + bubbleKey + " params=" + reportParams);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }
}
