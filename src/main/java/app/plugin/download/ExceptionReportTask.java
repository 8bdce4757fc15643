/*
 * Reports one exception under the event key "dva_resources_load_failed". The payload is the
 * exception's full stack trace as text, and the count argument is 0.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;

import app.feed.log.AnalyticsReporter;
import kotlin.ExceptionsKt;

public final class ExceptionReportTask implements Runnable {
    public final Exception exception;

    @Override
    public final void run() {
        Exception failure = this.exception;
        if (!PatchProxy.applyVoidOneRefsWithListener(failure, null, DvaResourceErrorHandler.class, "2")) {
            try {
                AnalyticsReporter.reportWithCount("dva_resources_load_failed", ExceptionsKt.stackTraceToString(failure), 0);
            } catch (Throwable ignored) {
                // reporting failures are ignored
            }
            // onMethodExit still runs when reporting threw, because the catch above swallows every
            // Throwable.
            PatchProxy.onMethodExit(DvaResourceErrorHandler.class, "2");
        }
    }

    public ExceptionReportTask(Exception failure) {
        this.exception = failure;
    }
}
