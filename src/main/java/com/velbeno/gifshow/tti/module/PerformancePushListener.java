/*
 * Parses each push payload into a keep-trace performance model and hands it, with the current
 * time, to the trace monitor.
 */
package com.velbeno.gifshow.tti.module;

import com.kwai.performance.fluency.trace.monitor.TraceMonitor;
import com.kwai.performance.fluency.trace.monitor.config.KeepPushPerformanceModel;

import json.JsonHolder;
import push.PushMessageRegistry;

/**
 * Hears "Push.Performance.Message" pushes: each carries a keep-trace config for the trace monitor.
 */
public final class PerformancePushListener implements PushMessageRegistry.Listener {
    /**
     * The only instance, since the constructor is private.
     */
    public static final PerformancePushListener INSTANCE = new PerformancePushListener();

    private PerformancePushListener() {
    }

    @Override
    public void onMessage(String payload) {
        // The payload is parsed by the shared JsonHolder and passed along with the wall-clock time
        // in milliseconds.
        TraceMonitor.handleKeepConfig(JsonHolder.INSTANCE.fromJson(payload, KeepPushPerformanceModel.class),
                System.currentTimeMillis());
    }
}
