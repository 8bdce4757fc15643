/*
 * Exposes KRN's remote switches as static members backed by KSwitchConfig.INSTANCE. The Lazy
 * fields read their switch the first time their value is asked for and keep that answer for the
 * rest of the process, so a later change of the switch is not seen through them. The static
 * methods ask KSwitchConfig on every call and so follow changes. enableReportLoadInfo is a plain
 * field that ReportLoadInfoSwitchListener overwrites whenever its switch changes.
 */
package krnswitch;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kswitch.KSwitchConfig;
import screencapture.ScreenCaptureConfig;

/**
 * KRN's remote switches, each read once on first use (offline, each has its default).
 */
public final class KrnSwitchManager {
    /** Set at start-up from "krnEnableReportLoadInfo" and kept in step by its listener. */
    public static boolean enableReportLoadInfo = true;

    /**
     * Kotlin's lazy is synchronized by default, so the first reader on any thread computes the
     * value once and every later reader gets that same value.
     */
    public static final Lazy<Boolean> watermarkEnabled = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnWatermarkEnabled", false));
    /**
     * The default of 0 is what readers get when the switch is unset.
     */
    public static final Lazy<Integer> watermarkInterval = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getValue("krnWatermarkInterval", Integer.class, 0));
    public static final Lazy<Boolean> enablePreloadRenderFactory = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnEnablePreloadRenderFactory", false));
    public static final Lazy<Boolean> enableViewShot = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnEnableViewShot", false));
    /**
     * The default here is null, so every reader of value must handle a missing config.
     */
    public static final Lazy<ScreenCaptureConfig> screenCaptureConfig = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getValue("krnScreenCaptureConfig", ScreenCaptureConfig.class, null));
    /**
     * Each of these boolean switches defaults to false; the field names are used as they stand.
     */
    public static final Lazy<Boolean> reactFlagLowerA = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnReactFlagLowerA", false));
    public static final Lazy<Boolean> reactFlagUpperR = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnReactFlagUpperR", false));
    public static final Lazy<Boolean> reactFlagUpperW = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnReactFlagUpperW", false));
    public static final Lazy<Boolean> reactFlagV = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnReactFlagV", false));
    public static final Lazy<Boolean> reactFlagN = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnReactFlagN", false));
    public static final Lazy<Boolean> reactFlagLowerY = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnReactFlagLowerY", false));
    public static final Lazy<Boolean> reactFlagG = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnReactFlagG", false));
    public static final Lazy<Boolean> reactFlagD = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnReactFlagD", false));
    /**
     * The default of 0 applies when the switch is unset; like the others, the number is fixed
     * after the first read.
     */
    public static final Lazy<Integer> preloadPageCycleNum = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getValue("krnPreloadPageCycleNum", Integer.class, 0));
    public static final Lazy<Boolean> reactFlagUpperY = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnReactFlagUpperY", false));
    public static final Lazy<Boolean> reactFlagX = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnReactFlagX", false));
    public static final Lazy<Boolean> reactFlagZ = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnReactFlagZ", false));
    public static final Lazy<Boolean> reactFlagLowerW = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getBoolean("krnReactFlagLowerW", false));
    /**
     * Read with the raw List.class type; the default empty list is built only when the lazy value
     * is first computed.
     */
    public static final Lazy<List<String>> reactFlagN0 = LazyKt.lazy(() -> KSwitchConfig.INSTANCE.getValue("krnReactFlagN0", List.class, new ArrayList<String>()));

    /**
     * Only static members are used, so the class is never instantiated.
     */
    private KrnSwitchManager() {
    }

    /**
     * Unlike the Lazy fields, these methods query the switch on each call, so a change during the
     * run is seen by the next call.
     */
    public static boolean enableBundleEventMediator() {
        return KSwitchConfig.INSTANCE.getBoolean("krnEnableBundleEventMediator", false);
    }

    public static boolean enableDeferredInitTask() {
        return KSwitchConfig.INSTANCE.getBoolean("krnEnableDeferredInitTask", false);
    }

    public static boolean enableTextCutFix2() {
        return KSwitchConfig.INSTANCE.getBoolean("krnEnableTextCutFix2", false);
    }

    public static boolean reactFlagF() {
        return KSwitchConfig.INSTANCE.getBoolean("krnReactFlagF", false);
    }

    public static boolean reactFlagU() {
        return KSwitchConfig.INSTANCE.getBoolean("krnReactFlagU", false);
    }

    public static boolean reactFlagLowerR() {
        return KSwitchConfig.INSTANCE.getBoolean("krnReactFlagLowerR", false);
    }

    /** The bundles whose pages share one JS instance. */
    public static List<String> getSharedInstanceBundles() {
        // A new empty default list is built on each call, so no two callers share the default
        // instance.
        return KSwitchConfig.INSTANCE.getValue("krnSharedInstanceBundles", List.class, new ArrayList<String>());
    }
}
