/*
 * Handles a failed periodic log upload. The stack trace is sent to AnalyticsReporter only when the
 * periodLogErrorReport switch is on, which defaults to off, while the error is written to
 * DebugLogger on every call.
 */
package com.velbeno.gifshow.log;

import android.util.Log;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import logging.DebugLogger;

import io.reactivex.functions.Consumer;

import app.feed.log.AnalyticsReporter;

/**
* 定时上报失败处理
*/
public final class PeriodLogErrorHandler implements Consumer<Throwable> {
    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final PeriodLogErrorHandler INSTANCE = new PeriodLogErrorHandler();

    @Override // functions.Consumer
    public final void accept(Throwable throwable) {
        // A missing switch counts as false, so no report is sent.
        if (SwitchConfigManager.getInstance().getBooleanValue("periodLogErrorReport", false)) {
            AnalyticsReporter.report("PeriodLogUploadError", Log.getStackTraceString(throwable), 5);
        }
        // Runs whether or not the report above was sent.
        DebugLogger.get().error("PeriodLog", "PeriodLogUploadError", throwable);
    }
}
