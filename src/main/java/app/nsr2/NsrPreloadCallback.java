/*
 * Receives an NsrEngine preload result for one bundle id and records it on the NsrTemplateView. A
 * Map whose "result" entry is Boolean true marks the template ready, and a ViewProfiler under
 * "viewProfiler" passes its perf data to hookStats.
 */
package app.nsr2;

import app.nsr.engine.NsrEngine;

import app.template.timing.ViewProfiler;

import com.facebook.react.views.nsr.uimanager.NsrTemplateView;

import java.util.Map;

import logging.ReactLog;

public final class NsrPreloadCallback implements NsrEngine.ResultCallback {
    public final NsrTemplateView uiManager;
    public final String bundleId;

    public NsrPreloadCallback(NsrTemplateView nsrUiManager, String templateBundleId) {
        this.uiManager = nsrUiManager;
        this.bundleId = templateBundleId;
    }

    @Override
    public final void onResult(Object preloadResult) {
        NsrTemplateView nsrUiManager = this.uiManager;
        String templateBundleId = this.bundleId;
        // A result that is not a Map is ignored entirely, with nothing logged.
        if (preloadResult instanceof Map) {
            Map resultMap = (Map) preloadResult;
            Object result = resultMap.get("result");
            if (result instanceof Boolean && (Boolean) result) {
                ReactLog.info(nsrUiManager.logTag2, "bundleId:" + templateBundleId + " mNsrEngine preload success");
                nsrUiManager.hasTemplateReady = true;
            } else {
                ReactLog.info(nsrUiManager.logTag2, "bundleId:" + templateBundleId + " mNsrEngine preload failed!");
            }
            // Profiler data is taken whether or not the preload succeeded.
            Object viewProfiler = resultMap.get("viewProfiler");
            if (viewProfiler instanceof ViewProfiler) {
                nsrUiManager.hookStats.updatePerfData(((ViewProfiler) viewProfiler).getPerfData());
            }
        }
    }
}
