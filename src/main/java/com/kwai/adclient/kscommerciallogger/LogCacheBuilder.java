package com.kwai.adclient.kscommerciallogger;

/** Builds the cached entries of the logger. */
public final class LogCacheBuilder {

    private LogCacheBuilder() {
    }

    public static LogCache errorWithArgs(String module, String msg, Object[] args) {
        return new LogCache(LogCache.LogLevel.E, LogCache.SubType.CT, module, msg, null, args);
    }
}
