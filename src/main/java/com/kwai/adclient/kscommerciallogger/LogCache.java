package com.kwai.adclient.kscommerciallogger;

/**
 * A log entry kept while the host has not installed its log callback yet.
 */
public class LogCache {

    public enum LogLevel { E, W, I }

    /**
     * CT: an entry that carries a throwable or arguments for the error channel; CA: a plain one;
     * TA: a throwable logged with its arguments and no message.
     */
    public enum SubType { CT, CA, TA }

    public final LogLevel level;
    public final SubType subType;
    public final String module;
    public final String msg;
    public final Throwable throwable;
    public final Object[] args;

    public LogCache(LogLevel level, SubType subType, String module, String msg, Throwable throwable, Object[] args) {
        this.level = level;
        this.subType = subType;
        this.module = module;
        this.msg = msg;
        this.throwable = throwable;
        this.args = args;
    }
}
