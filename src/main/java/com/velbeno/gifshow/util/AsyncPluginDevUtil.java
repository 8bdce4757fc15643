package com.velbeno.gifshow.util;

/**
 * Developer switches for AsyncPluginManager: when enabled, loads of the listed modules
 * (mockModules, comma-separated) fail on purpose mockFailCount times while mockFailEnabled is on.
 * All are off unless a developer sets them.
 */
public final class AsyncPluginDevUtil {
    public static boolean enabled;
    public static String mockModules = "";
    public static int mockFailCount;
    public static boolean mockFailEnabled;

    public static final Companion Companion = new Companion();

    private AsyncPluginDevUtil() {
    }

    /** Whether the error is one of the simulated load failures (itself or as a cause). */
    public static boolean isMockFailure(Throwable error) {
        for (Throwable t = error; t != null; t = t.getCause()) {
            if (t instanceof MockFailException) {
                return true;
            }
        }
        return false;
    }

    public static final class Companion {
        public boolean isEnabled() {
            return enabled;
        }
    }

    /** A simulated module load failure. */
    public static final class MockFailException extends RuntimeException {
        public MockFailException(String message) {
            super(message);
        }
    }
}
