package com.kwai.framework.model.metaext;

import android.util.Log;

import java.util.Map;

/**
 * Log of the meta-ext parcel conversion: info lines and reported errors with their parameters.
 */
public final class MetaExtLog {

    private MetaExtLog() {
    }

    public static void info(String tag, String message, Map<String, String> params) {
        Log.i(tag, message + " " + params);
    }

    public static void report(String tag, String message, Map<String, String> params, Throwable throwable) {
        Log.e(tag, message + " " + params, throwable);
    }
}
