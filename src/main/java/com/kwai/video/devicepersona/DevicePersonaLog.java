/*
 * Forwards to android.util.Log at the same level, with a shared prefix on every tag so the SDK's
 * lines group together.
 */
package com.kwai.video.devicepersona;

import android.util.Log;

/** The device persona SDK's log, under its own tag prefix. */
public final class DevicePersonaLog {
    private static final String PREFIX = "DevicePersona_";

    private DevicePersonaLog() {
    }

    public static void d(String tag, String message) {
        // For example, tag "Bench" is logged as "DevicePersona_Bench".
        Log.d(PREFIX + tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(PREFIX + tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(PREFIX + tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(PREFIX + tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(PREFIX + tag, message, throwable);
    }
}
