package bubblelog;

import android.util.Log;

/** The bubble framework's log ("KPopBubble"). */
public final class BubbleLogger {

    public static final BubbleLogger LOGGER = new BubbleLogger();

    private static final String TAG = "KPopBubble";

    public void info(String message) {
        Log.i(TAG, message);
    }

    public void error(String message) {
        Log.e(TAG, message);
    }
}
