/*
 * Rx predicate that compares how long the web view has been loading with a configurable latency.
 * It reads did_start_load_time from the session logger's record and subtracts it from
 * SystemClock.elapsedRealtime. It then compares the difference with yoda_profiling_record_latency
 * seconds from the switch config, which defaults to 5 when the config or the value is missing.
 */
package app.yoda.cache;

import android.os.SystemClock;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.bridge.LoadEventLogger;
import com.kwai.yoda.bridge.YodaBaseWebView;

import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import config.ConfigReader;
import azeroth.Azeroth;

/** True once the page has been loading for longer than the profiling record latency. */
public final class LoadTimeoutPredicate implements Predicate<Long> {
    public final LoadEventLogger bridge;
    public final YodaBaseWebView webView;
    public final WeakReference webViewRef;

    public LoadTimeoutPredicate(LoadEventLogger loadEventLogger, WeakReference weakReference, YodaBaseWebView yodaBaseWebView) {
        this.bridge = loadEventLogger;
        this.webViewRef = weakReference;
        this.webView = yodaBaseWebView;
    }

    @Override
    public final boolean test(Long tick) {
        LoadEventLogger loadEventLogger = this.bridge;
        WeakReference webViewRef = this.webViewRef;
        YodaBaseWebView webView = this.webView;
        YodaBaseWebView view = (YodaBaseWebView) webViewRef.get();
        Long startTime;
        if (webView != null) {
            startTime = (Long) view.getSessionLogger().getRecord().getValues().get("did_start_load_time");
        } else {
            startTime = null;
        }
        // Without a recorded start time the predicate returns false, whatever the tick.
        if (startTime == null) {
            return false;
        }
        // The difference is in milliseconds, which matches the toMillis conversion of the latency
        // below.
        long elapsed = SystemClock.elapsedRealtime() - startTime.longValue();
        long latencySeconds;
        Object apply = PatchProxy.apply(loadEventLogger, LoadEventLogger.class, "9");
        if (apply != PatchProxyResult.class) {
            latencySeconds = ((Number) apply).longValue();
        } else {
            ConfigReader configReader = Azeroth.INSTANCE.getSwitchConfig();
            latencySeconds = configReader != null ? configReader.getValue(null, "yoda_profiling_record_latency", Long.class, 5L) : 5L;
        }
        // The comparison is strict: with the default of 5 seconds, an elapsed time of 5000 ms is
        // still false and 5001 ms is true.
        if (elapsed <= TimeUnit.SECONDS.toMillis(latencySeconds)) {
            return false;
        }
        return true;
    }
}
