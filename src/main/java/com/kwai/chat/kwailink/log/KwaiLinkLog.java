package com.kwai.chat.kwailink.log;

import android.util.Log;

/**
 * The long-link client's log: each line goes to the Android log under the given tag.
 */
public final class KwaiLinkLog {
    private KwaiLinkLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
