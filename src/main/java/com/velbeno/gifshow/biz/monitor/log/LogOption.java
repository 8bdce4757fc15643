package com.velbeno.gifshow.biz.monitor.log;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logchain.ServiceHolder;

/**
 * How a monitor logger files its logs: the business name, the lowest level kept, the share of logs
 * that are sampled, and the interceptors each log passes through, by where they are inserted.
 */
public class LogOption {
    public String bizName;
    public int logLevel;
    public double sampleRate = 1.0;
    private final Map<InsertEvent, List<? extends ServiceHolder>> interceptors = new EnumMap<>(InsertEvent.class);
    private final Map<String, Object> extraParams = new HashMap<>();

    public Map<InsertEvent, List<? extends ServiceHolder>> interceptors() {
        return interceptors;
    }

    public Map<String, Object> extraParams() {
        return extraParams;
    }

    /** Where an interceptor joins the chain. */
    public enum InsertEvent {
        TAIL
    }
}
