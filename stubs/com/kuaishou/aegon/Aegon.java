package com.kuaishou.aegon;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the native network stack's Java entry (its native library is not available): the
 * settings that the app hands the stack are kept here instead of in native code.
 */
public final class Aegon {

    public static final Map<String, String> globalConfig = new HashMap<>();

    public static String cmtpConfig;

    public static boolean loggingCallbackEnabled;

    public static NetworkStateHelper networkStateHelper;

    /** Whether the native library is loaded; it never is here. */
    public static final AtomicBoolean nativeLibraryLoaded = new AtomicBoolean(false);

    /** Network handle last handed over per transport (1 Wi-Fi, 2 cellular); -1 when gone. */
    public static final Map<Integer, Long> networkHandles = new HashMap<>();

    public static boolean networkListenerStarted;

    private Aegon() {
    }

    /** Whether the stack connects over IPv6: this stand-in speaks IPv4 only. */
    public static boolean isIPv6Enabled() {
        return false;
    }

    public static synchronized void nativeSetGlobalConfig(String key, String value, boolean persistent) {
        globalConfig.put(key, value);
    }

    public static synchronized void nativeUpdateCmtpConfig(String config, String a, String b, String c,
            String d, String e) {
        cmtpConfig = config;
    }

    public static synchronized void nativeSetLoggingCallback(long callback, boolean enabled) {
        loggingCallbackEnabled = enabled;
    }

    public static synchronized void updateNetworkHandle(int transport, long networkHandle) {
        networkHandles.put(transport, networkHandle);
    }

    public static synchronized void nativeSetNetworkListenerStarted(boolean started) {
        networkListenerStarted = started;
    }

    /** The hosts asked to be preconnected, by tag: the native stack would open their connections ahead. */
    public static final Map<String, String[]> preconnects = new HashMap<>();

    public static synchronized void preconnect(String tag, String[] urls) {
        preconnects.put(tag, urls);
    }
}
