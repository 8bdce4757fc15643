/*
 * Forwards stat values and events from the dependency bundle to AnalyticsReporter. Each call
 * passes the key and value unchanged, together with the fixed third argument 20, unless a patch
 * handles it.
 */
package app.kds;

import com.kwai.robust.PatchProxy;

import app.feed.log.AnalyticsReporter;

import app.dependencies.KeyValueStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class StatServiceImpl implements KeyValueStore {
    @Override
    public void addValue(@NotNull String key, @NotNull String value) {
        if (PatchProxy.applyVoidTwoRefs(key, value, this, StatServiceImpl.class, "1")) {
            return;
        }
        // A null key or value throws before anything reaches the reporter.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        AnalyticsReporter.reportValue(key, value, 20);
    }

    @Override
    public void addEvent(@NotNull String key, @NotNull String value) {
        if (PatchProxy.applyVoidTwoRefs(key, value, this, StatServiceImpl.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");

        // Uses the same fixed third argument as addValue, so changing one call leaves the other as
        // it is.
        AnalyticsReporter.reportEvent(key, value, 20);
    }
}
