package com.velbeno.gifshow.biz.monitor.log;

/** The level of a monitor log. */
public enum LogLevel {
    ERROR
}
