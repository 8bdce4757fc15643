package com.velbeno.gifshow;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.kwai.performance.fluency.trace.monitor.TraceMonitor;
import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel;
import com.kwai.performance.stability.fastunwind.BacktraceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Online systrace: the trace config that the switch LaunchCfgOnlineSystrace delivers, handed to the
 * trace monitor, and the app's lifecycle events (e.g. "com.x.MainActivity_onActivityCreate"),
 * which begin and end the configured trace. The service for id -2022051331.
 */
public class OnlineSystraceManager {
    /** The trace monitor's config slot that the switch fills. */
    public static final int SWITCH_CONFIG_ORDER = 1;
    public static final int MAX_EVENTS = 200;

    /** The switch's value: a trace config, and the events that begin and end it. */
    public static class OnlineSystraceConfigModel {
        @SerializedName("version")
        public String mVersion;

        @SerializedName("type")
        public Long mType;

        /** For type 6, an AnyTraceConfig as JSON. */
        @SerializedName("params")
        public String mParams;

        @SerializedName("beginEvent")
        public String mBeginEvent;

        @SerializedName("endEvent")
        public String mEndEvent;
    }

    /** The class and method whose calls begin and end an any-trace (config type 6). */
    public static class AnyTraceConfig {
        @SerializedName("beginClass")
        public String mBeginClass;

        @SerializedName("beginMethod")
        public String mBeginMethod;

        @SerializedName("endClass")
        public String mEndClass;

        @SerializedName("endMethod")
        public String mEndMethod;

        @SerializedName("anyTraceType")
        public long mAnyTraceType = 1;
    }

    private OnlineSystraceConfigModel configModel;
    private final List<String> events = new ArrayList<>();
    private long launchType;

    @Nullable
    public synchronized OnlineSystraceConfigModel getConfigModel() {
        return configModel;
    }

    @Nullable
    public synchronized String getAnyTraceConfigJson() {
        return configModel == null ? null : configModel.mParams;
    }

    /** Keeps the config and gives it to the trace monitor. */
    public synchronized void applyConfig(OnlineSystraceConfigModel model) {
        configModel = model;
        TraceConfigModel traceConfig = new TraceConfigModel();
        traceConfig.version = model.mVersion;
        if (model.mType != null) {
            traceConfig.type = model.mType;
        }
        if (model.mParams != null) {
            traceConfig.params = model.mParams;
        }
        TraceMonitor.saveConfig(SWITCH_CONFIG_ORDER, traceConfig);
    }

    public synchronized void clearConfig() {
        configModel = null;
        TraceMonitor.deleteConfig(SWITCH_CONFIG_ORDER);
    }

    /** Records an event, in the order they happen; the oldest goes past MAX_EVENTS. */
    public synchronized void updateEvent(String event) {
        if (events.size() == MAX_EVENTS) {
            events.remove(0);
        }
        events.add(event);
    }

    /** The events recorded last. */
    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }

    /** Begins or ends the configured trace when the latest event is its begin or end event. */
    public void checkEvent() {
        String event;
        OnlineSystraceConfigModel model;
        synchronized (this) {
            if (events.isEmpty() || configModel == null || configModel.mType == null) {
                return;
            }
            event = events.get(events.size() - 1);
            model = configModel;
        }
        if (event.equals(model.mBeginEvent)) {
            TraceMonitor.beginTrace(model.mType, event);
        } else if (event.equals(model.mEndEvent)) {
            TraceMonitor.endTrace(model.mType);
        }
    }

    /** How the app was started (1: a cold launch). */
    public synchronized void setLaunchType(long launchType) {
        this.launchType = launchType;
    }

    public synchronized long getLaunchType() {
        return launchType;
    }

    /** Starts the fast unwinder ahead of the first trace. */
    public void preInitFastUnwind() {
        if (!BacktraceUtil.isInitialized && BacktraceUtil.InitUtil() == 0) {
            BacktraceUtil.isInitialized = true;
        }
    }
}
