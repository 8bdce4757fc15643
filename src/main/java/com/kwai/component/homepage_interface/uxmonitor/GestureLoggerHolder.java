package com.kwai.component.homepage_interface.uxmonitor;

import kotlin.jvm.functions.Function0;

import logging.TagLogger;

/**
 * Makes the gesture monitor's named log, on the first use of GestureLog.logger.
 */
public final class GestureLoggerHolder implements Function0<TagLogger> {
    public static final GestureLoggerHolder INSTANCE = new GestureLoggerHolder();

    private GestureLoggerHolder() {
    }

    @Override
    public TagLogger invoke() {
        return new TagLogger("GestureMonitor", false);
    }
}
