package sharereport;

import logging.DebugLogger;

/** Logs the link a share went out with, per channel app. */
public final class ShareReporter {
    private ShareReporter() {
    }

    public static void report(String channelId, String url) {
        DebugLogger.getInstance().log("ShareDebugLog", "shared " + channelId + " " + url);
    }
}
