package app.nsr2;

import app.nsr.engine.NsrEngine;

import app.template.timing.ViewProfiler;

import com.facebook.react.views.nsr.uimanager.NsrTemplateView;

import java.util.Map;

import logging.ReactLog;

public final class NsrPreloadCallback implements NsrEngine.ResultCallback {
    public final NsrTemplateView uiManager;
    public final String bundleId;

    public NsrPreloadCallback(NsrTemplateView nsrUiManager, String str) {
        this.uiManager = nsrUiManager;
        this.bundleId = str;
    }

    /**
     * Only a Map result is handled; anything else, including null, is ignored. Y is set only when
     * "result" is Boolean true, and a missing or non-Boolean value logs failure. Perf data is
     * applied whether preload succeeded or not.
     */
    @Override
    public final void onResult(Object obj) {
        NsrTemplateView nsrUiManager = this.uiManager;
        String str = this.bundleId;
        if (obj instanceof Map) {
            Map map = (Map) obj;
            Object result = map.get("result");
            if (result instanceof Boolean && (Boolean) result) {
                ReactLog.info(nsrUiManager.logTag2, "bundleId:" + str + " mNsrEngine preload success");
                nsrUiManager.hasTemplateReady = true;
            } else {
                ReactLog.info(nsrUiManager.logTag2, "bundleId:" + str + " mNsrEngine preload failed!");
            }
            Object viewProfiler = map.get("viewProfiler");
            if (viewProfiler instanceof ViewProfiler) {
                nsrUiManager.hookStats.updatePerfData(((ViewProfiler) viewProfiler).getPerfData());
            }
        }
    }
}
