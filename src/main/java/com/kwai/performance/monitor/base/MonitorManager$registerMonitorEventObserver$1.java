/*
 * Lifecycle observer that, on the first ON_START it sees, merges the log parameters of every
 * registered monitor into one map and reports that map once as a switch-stat JSON event.
 */
package com.kwai.performance.monitor.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.monitor.AppContext;
import monitor.BaseMonitor;
import monitor.KdsLogger;
import app.monitor.MonitorReporterImpl;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class MonitorManager$registerMonitorEventObserver$1 implements LifecycleEventObserver {
    /**
     * Set on the first ON_START so later starts send nothing; the flag belongs to this observer
     * instance only.
     */
    public boolean started;

    @Override
    public void onStateChanged(@NotNull LifecycleOwner source, @NotNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START && !this.started) {
            this.started = true;
            Map linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : AppContext.monitors.entrySet()) {
                // putAll lets a later monitor overwrite an earlier monitor's value for the same
                // key, while LinkedHashMap keeps the order in which each key first appeared for
                // the JSON.
                linkedHashMap.putAll(((BaseMonitor) entry.getValue()).getLogParams());
            }
            KdsLogger.DefaultImpls.addCustomStatEvent(MonitorReporterImpl.INSTANCE, "switch-stat", new JSONObject(linkedHashMap).toString(), false, 4, (Object) null);
        }
    }
}
