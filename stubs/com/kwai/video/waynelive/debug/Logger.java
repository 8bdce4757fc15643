package com.kwai.video.waynelive.debug;

import android.util.Log;

/**
 * Stand-in for the live player SDK's debug logger: writes under its tag to the Android log.
 */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void i(String msg) {
        Log.i(tag, msg);
    }
}
