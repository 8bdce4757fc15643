/*
 * Exposes app and device facts (ids, names, brand, model, channel, region, build type, debug flag,
 * apk info) as lazily computed static values, plus the app version and a per-run session id. Each
 * Lazy wraps a supplier that reads the current monitor config from MonitorManager.monitorHolder
 * the first time its value is read; the result is then cached, so later changes to the holder are
 * not seen. The holder therefore has to be set before any of these values is first read.
 */
package app.monitor;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MonitorConfig {
    @NotNull
    public static final Lazy appId;

    @NotNull
    public static final Lazy appName;

    @Nullable
    public static final Lazy apkInfo;

    @NotNull
    public static final Lazy brand;

    @NotNull
    public static final Lazy buildType;

    @NotNull
    public static final Lazy channel;

    @NotNull
    public static final Lazy debugFlag;

    @NotNull
    public static final Lazy deviceId;

    @NotNull
    public static final MonitorConfig INSTANCE;

    @NotNull
    public static final Lazy model;

    @NotNull
    public static final Lazy region;

    @NotNull
    public static final Lazy sdkVersion;

    @NotNull
    public static final String getAppId() {
        return (String) appId.getValue();
    }

    @NotNull
    public static final String getAppName() {
        return (String) appName.getValue();
    }

    @NotNull
    public static final String getBrand() {
        return (String) brand.getValue();
    }

    @NotNull
    public static final String getBuildType() {
        return (String) buildType.getValue();
    }

    @NotNull
    public static final String getChannel() {
        return (String) channel.getValue();
    }

    @NotNull
    public static final String getDeviceId() {
        return (String) deviceId.getValue();
    }

    @NotNull
    public static final String getModel() {
        return (String) model.getValue();
    }

    @NotNull
    public static final String getRegion() {
        return (String) region.getValue();
    }

    /**
     * Unboxes the Boolean cached by debugFlag, which DebugFlagSupplier takes from the config's
     * debugFlag field.
     */
    public static final boolean isDebugFlag() {
        return ((Boolean) debugFlag.getValue()).booleanValue();
    }

    /**
     * Created once, during class initialization, and returned unchanged by every getSessionId
     * call.
     */
    private static final String SESSION_ID = java.util.UUID.randomUUID().toString();

    /** The app's version name, from its package info; "" if it can't be read. */
    @NotNull
    public static final String getAppVersion() {
        try {
            android.content.Context context = AppContext.get();
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Throwable e) {
            return "";
        }
    }

    /** One id for this process's run, sent with the monitors' uploads. */
    @NotNull
    public static final String getSessionId() {
        return SESSION_ID;
    }

    static {
        MonitorConfig monitorConfig = new MonitorConfig();
        INSTANCE = monitorConfig;
        // kotlin.lazy without a mode is synchronized, so concurrent first reads share one computed
        // value.
        debugFlag = LazyKt.lazy(DebugFlagSupplier.INSTANCE);
        brand = LazyKt.lazy(BrandSupplier.INSTANCE);
        sdkVersion = LazyKt.lazy(SdkVersionSupplier.INSTANCE);
        region = LazyKt.lazy(RegionSupplier.INSTANCE);
        channel = LazyKt.lazy(ChannelSupplier.INSTANCE);
        deviceId = LazyKt.lazy(DeviceIdSupplier.INSTANCE);
        buildType = LazyKt.lazy(BuildTypeSupplier.INSTANCE);
        model = LazyKt.lazy(ModelSupplier.INSTANCE);
        appName = LazyKt.lazy(AppNameSupplier.INSTANCE);
        appId = LazyKt.lazy(AppIdSupplier.INSTANCE);
        // A null from ApkInfoLoader is cached like any other value, so a failed apk.json read is
        // not retried.
        apkInfo = LazyKt.lazy(ApkInfoLoader.INSTANCE);
    }
}
