/*
 * FmpTracker that routes logInfo and logError to the WolverineManager singleton and logKeyValue to
 * AnalyticsReporter, while reportThrowable drops its argument. Every method first offers its
 * arguments to PatchProxy under its own string id and returns early when that call reports true.
 */
package com.kwai.library.wolverine;

import app.feed.log.AnalyticsReporter;

import com.kwai.robust.PatchProxy;

import app.wolverine.WolverineManager;

import wolverine.FmpTracker;

public final class WolverineLogger extends FmpTracker {
    @Override
    public void reportThrowable(Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, WolverineLogger.class, "4")) {
            return;
        }
        // 不做处理
    }

    @Override
    public void logInfo(String tag, String content) {
        if (PatchProxy.applyVoidTwoRefs(tag, content, this, WolverineLogger.class, "1")) {
            return;
        }
        WolverineManager.companion.getInstance().logInfo(tag, content);
    }

    @Override
    public void logKeyValue(String key, String value) {
        if (PatchProxy.applyVoidTwoRefs(key, value, this, WolverineLogger.class, "3")) {
            return;
        }
        AnalyticsReporter.report(key, value);
    }

    @Override
    public void logError(String tag, String content, Throwable throwable) {
        if (PatchProxy.applyVoidThreeRefs(tag, content, throwable, this, WolverineLogger.class, "2")) {
            return;
        }
        // Tag and content are merged with a dash, so tag "net" and content "timeout" are logged as
        // "net-timeout".
        WolverineManager.companion.getInstance().logError(tag + "-" + content, throwable);
    }
}
