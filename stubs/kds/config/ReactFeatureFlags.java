/*
 * Process-wide static flags, each boolean starting false and each reference null until start-up
 * code assigns it; only the two AtomicBoolean fields offer atomic updates.
 */
package kds.config;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the engine's feature flags (ReactFeatureFlags of
 * the in-house fork), set by KrnManager from switches and AB config at start-up.
 */
public final class ReactFeatureFlags {
    public static boolean nativeModuleOptimize;
    public static boolean useSnapshotWhenCreating;
    public static boolean enableComponentNameMap;
    public static boolean enableJSQueueMonitor;
    public static boolean packageOrderFix;
    public static boolean enableCaptureNativeStackInPromise;
    public static boolean enableCodeCache;
    public static boolean enableSnapshot;
    public static boolean a;
    public static boolean i;
    public static boolean R;
    public static boolean u;
    public static boolean W;
    public static boolean v;
    public static boolean N;
    public static boolean enableJSGC;
    public static boolean y;
    public static boolean g;
    public static boolean enableSharedInstance;
    public static boolean d;
    public static boolean nullifyCatalystInstanceOnDestroy;
    public static boolean Y;
    public static boolean X;
    public static boolean Z;
    public static boolean i0;
    public static boolean q;
    public static boolean r;
    public static boolean w;
    public static boolean codeCacheByV8Lite;
    public static boolean snapshotByV8Lite;
    public static boolean o0;
    public static boolean skipPreloadRenderFactory;
    public static boolean F0;
    public static boolean enableAsyncDelegateRegistration;
    public static boolean H0;
    public static hb.SnapshotConfig snapshotConfig;
    public static String appVersion;
    public static String filesDir;
    public static List N0;
    public static final AtomicBoolean f = new AtomicBoolean(false);
    public static final AtomicBoolean enableFixScaledFontSize = new AtomicBoolean(false);

    private ReactFeatureFlags() {
    }
}
