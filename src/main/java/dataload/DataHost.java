package dataload;

import android.util.Log;

import feedlog.FeedDebugLogger;

/**
 * The home feed lists' debug log (IOC singleton 141591655): each message goes to the debug log.
 */
public class DataHost implements FeedDebugLogger {
    @Override
    public void log(String message) {
        Log.d("FeedDebug", message);
    }
}
