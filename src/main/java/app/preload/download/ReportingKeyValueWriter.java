/*
 * Forwards each key/value pair written by the kop download code to AnalyticsReporter with a fixed
 * third argument of 20, unless a PatchProxy hook handles the call first.
 */
package app.preload.download;

import com.kwai.robust.PatchProxy;

import app.feed.log.AnalyticsReporter;

import kop.download.KeyValueWriter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ReportingKeyValueWriter implements KeyValueWriter {

    @Override
    public void put(@NotNull String key, @NotNull String value) {
        if (PatchProxy.applyVoidTwoRefs(key, value, this, ReportingKeyValueWriter.class, "1")) return;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        AnalyticsReporter.report(key, value, 20);
    }
}
