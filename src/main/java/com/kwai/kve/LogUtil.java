/*
 * Static logging facade for the engine. The one- and two-argument overloads fill in the default
 * tag "kve::Log" and a null throwable, then call the three-argument form of the same level. That
 * form forwards to sLogger when logging is enabled and a logger is installed; otherwise the
 * message is dropped. The configuration setters and initialized() hold VisionEngine.sLock, while
 * the logging paths read the fields without it.
 */
package com.kwai.kve;

import android.util.Log;

import com.kwai.robust.PatchProxy;

public class LogUtil {
    public static boolean sIsLogcatEnabled = true;
    /**
     * Gates the forwarding in every three-argument i, w and e method; toggled by enableLogger.
     */
    public static boolean sIsLoggerEnabled = true;
    /**
     * Null until setLogger installs one; while null, every message is dropped.
     */
    public static Logger sLogger;

    public static void d(String message) {
        if (PatchProxy.applyVoidOneRefs(message, null, LogUtil.class, "1")) {
            return;
        }
        // Goes through the two-argument overload, which adds the null throwable, unlike
        // e(message), which calls the three-argument form directly.
        d("kve::Log", message);
    }

    public static void d(String tag, String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, null, LogUtil.class, "2")) {
            return;
        }
        d(tag, message, null);
    }

    public static void d(String message, Throwable throwable) {
        if (PatchProxy.applyVoidTwoRefs(message, throwable, null, LogUtil.class, "3")) {
            return;
        }
        d("kve::Log", message, throwable);
    }

    // Debug messages are discarded.
    public static void d(String tag, String message, Throwable throwable) {
    }

    public static void enableLogcat(boolean enabled) {
        synchronized (VisionEngine.sLock) {
            sIsLogcatEnabled = enabled;
        }
    }

    public static void enableLogger(boolean enabled) {
        synchronized (VisionEngine.sLock) {
            sIsLoggerEnabled = enabled;
        }
    }

    public static void e(String message) {
        if (PatchProxy.applyVoidOneRefs(message, null, LogUtil.class, "12")) {
            return;
        }
        e("kve::Log", message, null);
    }

    public static void e(String tag, String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, null, LogUtil.class, "13")) {
            return;
        }
        e(tag, message, null);
    }

    public static void e(String message, Throwable throwable) {
        if (PatchProxy.applyVoidTwoRefs(message, throwable, null, LogUtil.class, "14")) {
            return;
        }
        e("kve::Log", message, throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (PatchProxy.applyVoidThreeRefs(tag, message, throwable, null, LogUtil.class, "15")) {
            return;
        }
        if (sIsLoggerEnabled) {
            // Copied to a local so that a concurrent setLogger(null) between the null check and
            // the call cannot cause a NullPointerException.
            Logger logger = sLogger;
            if (logger != null) {
                try {
                    logger.e(tag, message, throwable);
                } catch (Exception e) {
                    // Exceptions thrown by the installed logger are caught here, so logging never
                    // throws into the caller.
                    Log.getStackTraceString(e);
                }
            }
        }
    }

    public static void i(String message) {
        if (PatchProxy.applyVoidOneRefs(message, null, LogUtil.class, "4")) {
            return;
        }
        i("kve::Log", message);
    }

    public static void i(String tag, String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, null, LogUtil.class, "5")) {
            return;
        }
        i(tag, message, null);
    }

    public static void i(String message, Throwable throwable) {
        if (PatchProxy.applyVoidTwoRefs(message, throwable, null, LogUtil.class, "6")) {
            return;
        }
        i("kve::Log", message, throwable);
    }

    public static void i(String tag, String message, Throwable throwable) {
        if (PatchProxy.applyVoidThreeRefs(tag, message, throwable, null, LogUtil.class, "7")) {
            return;
        }
        if (sIsLoggerEnabled) {
            Logger logger = sLogger;
            if (logger != null) {
                try {
                    logger.i(tag, message, throwable);
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
        }
    }

    public static native void logVersion();

    public static void setLogger(Logger logger) {
        // Passing null uninstalls the logger, after which i, w and e drop their messages.
        synchronized (VisionEngine.sLock) {
            sLogger = logger;
        }
    }

    public static void w(String message) {
        if (PatchProxy.applyVoidOneRefs(message, null, LogUtil.class, "8")) {
            return;
        }
        w("kve::Log", message, null);
    }

    public static void w(String tag, String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, null, LogUtil.class, "9")) {
            return;
        }
        w(tag, message, null);
    }

    public static void w(String message, Throwable throwable) {
        if (PatchProxy.applyVoidTwoRefs(message, throwable, null, LogUtil.class, "10")) {
            return;
        }
        w("kve::Log", message, throwable);
    }

    public static void w(String tag, String message, Throwable throwable) {
        if (PatchProxy.applyVoidThreeRefs(tag, message, throwable, null, LogUtil.class, "11")) {
            return;
        }
        if (sIsLoggerEnabled) {
            Logger logger = sLogger;
            if (logger != null) {
                try {
                    logger.w(tag, message, throwable);
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
        }
    }

    /**
     * True only while a non-null logger is installed.
     */
    public static boolean initialized() {
        synchronized (VisionEngine.sLock) {
            return sLogger != null;
        }
    }
}
