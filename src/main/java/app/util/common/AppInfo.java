/*
 * Keeps process-wide app, device and session values in static fields with placeholder defaults,
 * plus a lazily built Gson.
 */
package app.util.common;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class AppInfo {
    /**
     * Boxed and volatile, so null can mean not yet set and writes show across threads.
     */
    public static volatile Boolean cachedFlag;

    public static int versionCode = 0;

    @NotNull
    public static String channel = "UNKNOWN";

    @NotNull
    public static String appVersion = "UNKNOWN";

    @NotNull
    public static String deviceModel = "UNKNOWN";

    @NotNull
    public static String osVersion = "UNKNOWN";

    @NotNull
    public static String extra = "";

    @NotNull
    public static String deviceId = "UNKNOWN";

    public static int maxLength = 100;

    @NotNull
    public static String sessionId = "";

    @NotNull
    public static String userId = "";

    public static int bootCount = 0;

    @NotNull
    public static String ipAddress = "";

    @NotNull
    public static String imei = "";

    /**
     * Only token may be null; the other strings start as UNKNOWN or empty.
     */
    @Nullable
    public static String token;

    public static final AppInfo instance;

    @NotNull
    public static final Lazy gsonLazy;

    @JvmStatic
    public static final int getVersionCode() {
        return versionCode;
    }

    static {
        AppInfo appInfo = new AppInfo();
        instance = appInfo;
        // Kotlin lazy calls GsonProvider only on first value access and, by default, synchronizes
        // so it runs once.
        gsonLazy = LazyKt.lazy(GsonProvider.INSTANCE);
    }
}
