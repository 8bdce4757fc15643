/*
 * Collects the settings for a PageMonitor as a ConfigBuilder: five boolean feature flags and a set
 * of optional provider functions. Providers are Function0 suppliers, Function1 lookups keyed by a
 * String, or functions taking an Object and returning Boolean. Every provider field is final and
 * initialized to null, and the constructor sets only the flags, so an instance made here enables
 * first-frame and fail-rate tracking, disables jank tracking, tracing and debug, and supplies no
 * provider at all. Code reading a provider therefore has to handle null.
 */
package app.monitor2;

import android.view.View;

import com.kwai.performance.fluency.page.monitor.PageMonitor;
import com.kwai.performance.fluency.page.monitor.tracker.base.BusinessEventTracker;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import app.monitor.ConfigBuilder;
import app.monitor.ValueProvider;

import org.jetbrains.annotations.Nullable;

import page.PageConfig;
import page.PageRecord;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.JvmField;

public final class PageMonitorConfig extends ConfigBuilder<PageMonitor> {
    @JvmField
    public final boolean enableFirstFrame;

    @JvmField
    public final boolean enableJankTrack;

    @JvmField
    public final boolean enableFailRate;

    @JvmField
    public final boolean enableTrace;

    /**
     * Providers are called rather than read, so each call can return the value current at that
     * moment instead of one fixed when the config was built.
     */
    @Nullable
    @JvmField
    public final Function0<Long> firstFrameTimeout = null;

    @Nullable
    @JvmField
    public final Function0<Long> lastFrameTimeout = null;

    @Nullable
    @JvmField
    public final Function0<Double> failRateThreshold = null;

    @Nullable
    @JvmField
    public final Function0<Double> jankRateThreshold = null;

    @Nullable
    @JvmField
    public final Function0<Long> sampleInterval = null;

    @Nullable
    @JvmField
    public final Function0<Long> maxTrackDuration = null;

    @Nullable
    @JvmField
    public final Function0<List<PageConfig>> pageConfigs = null;

    @Nullable
    @JvmField
    public final Function0<List<View>> ignoreViews = null;

    @Nullable
    @JvmField
    public final Function0<List<String>> pageIds = null;

    @Nullable
    @JvmField
    public final Function0<List<String>> selectedPages = null;

    @Nullable
    @JvmField
    public final Function0<List<String>> checkJumpOutPages = null;

    @Nullable
    @JvmField
    public final Function0<List<String>> failRateIgnorePages = null;

    /**
     * The String-keyed lookups return a PageConfig or a parameter map for a given key; as null
     * fields they offer no lookup by default.
     */
    @Nullable
    @JvmField
    public final Function1<String, PageConfig> pageConfigMap = null;

    @Nullable
    @JvmField
    public final Function1<String, PageConfig> pageConfigCache = null;

    @Nullable
    @JvmField
    public final Function1<String, Map<String, Object>> pageExtraParams = null;

    /**
     * Object-to-Boolean functions give a yes or no answer for one object; with the null default
     * none is available.
     */
    @Nullable
    @JvmField
    public final Function1<Object, Boolean> pageFilter = null;

    @Nullable
    @JvmField
    public final Function0<List<String>> firstFrameIgnoreParents = null;

    @Nullable
    @JvmField
    public final Function0<List<String>> firstFrameManualPages = null;

    @Nullable
    @JvmField
    public final Function0<List<String>> ignoreSelectedPages = null;

    @Nullable
    @JvmField
    public final Function0<List<PageRecord>> pageRecordsOverride = null;

    @Nullable
    @JvmField
    public final Function0<List<PageRecord>> pageRecordsFallback = null;

    @Nullable
    @JvmField
    public final Function0<List<PageRecord>> eventRecords = null;

    @Nullable
    @JvmField
    public final Function0<List<PageRecord>> eventRecordsExtra = null;

    @Nullable
    @JvmField
    public final Function1<Object, Boolean> eventFilter = null;

    @Nullable
    @JvmField
    public final Function1<Object, Boolean> eventFilterExtra = null;

    /** Picks the hybrid pages that an H5 page's stop-track call stops. */
    @Nullable
    @JvmField
    public final Function1<Object, Boolean> hybridPageFilter = null;

    @Nullable
    @JvmField
    public final Function0<List<BusinessEventTracker>> eventTrackers = null;

    @Nullable
    @JvmField
    public final Function1<Object, Boolean> eventCallback = null;

    @Nullable
    @JvmField
    public final Function1<Object, Boolean> eventCallbackExtra = null;

    /**
     * Supplies an Observable of Boolean through a ValueProvider rather than a plain function; null
     * by default like the other providers.
     */
    @Nullable
    @JvmField
    public final ValueProvider<Observable<Boolean>> debugProvider = null;

    /**
     * Set false by the constructor and, being final, cannot change afterwards.
     */
    @JvmField
    public final boolean enableDebug;

    public PageMonitorConfig() {
        enableFirstFrame = true;
        enableJankTrack = false;
        enableFailRate = true;
        enableTrace = false;
        enableDebug = false;
    }
}
