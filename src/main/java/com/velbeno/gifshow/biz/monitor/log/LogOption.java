package com.velbeno.gifshow.biz.monitor.log;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A business monitor logger's settings (MonitorLogger.provideOption): its business name, level,
 * sample rate and the interceptors inserted into its log chain.
 */
public class LogOption {
    public String bizName;
    public int logLevel;
    public Double sampleRate;

    private final Map<InsertEvent, List<?>> interceptors = new EnumMap<>(InsertEvent.class);

    /** Where in the log chain an interceptor list goes. */
    public enum InsertEvent {
        TAIL
    }

    public Map<InsertEvent, List<?>> interceptors() {
        return interceptors;
    }
}
