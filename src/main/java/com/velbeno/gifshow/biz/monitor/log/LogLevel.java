package com.velbeno.gifshow.biz.monitor.log;

/** The level of a business monitor log entry. */
public enum LogLevel {
    ERROR
}
