/*
 * Sampling reporter for plugin events, driven by two lazy settings: logEnabled from
 * PluginLogEnabledProvider and logRate from PluginLogRateProvider. Each setting is first asked of
 * PatchProxy and only then read from its lazy, so each provider runs at most once.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.feed.log.AnalyticsReporter;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PluginLogger {
    @NotNull
    public static final Lazy<Boolean> logEnabled = LazyKt.lazy(PluginLogEnabledProvider.INSTANCE);
    @NotNull
    public static final Lazy<Double> logRate = LazyKt.lazy(PluginLogRateProvider.INSTANCE);

    // Reports every event while test logging is enabled, otherwise only a sampled share
    public static final void report(@NotNull String key, @NotNull String value) {
        if (PatchProxy.applyVoidTwoRefs(key, value, null, PluginLogger.class, "3")) {
            return;
        }
        // The lazy is read only when the hook for slot "1" returns the sentinel.
        Object enabled = PatchProxy.apply(null, PluginLogger.class, "1");
        if ((Boolean) (enabled == PatchProxyResult.class ? logEnabled.getValue() : enabled)) {
            AnalyticsReporter.report(key, value);
            return;
        }
        // Math.random returns a value in [0, 1). A rate of 0.01 therefore lets about 1% of events
        // through, a rate of 0 lets none through, and a rate of 1 or more lets all through.
        double nextDouble = Math.random();
        Object rate = PatchProxy.apply(null, PluginLogger.class, "2");
        if (nextDouble < (rate != PatchProxyResult.class ? (Double) rate : logRate.getValue())) {
            AnalyticsReporter.report(key, value);
        }
    }
}
