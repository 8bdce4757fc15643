package com.velbeno.gifshow.util;

import com.velbeno.utility.Log;

/** Reports an exception that a feature caught, under its tag and the failing step. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String tag, String step, Throwable error) {
        Log.error(tag, step, error);
    }
}
