/*
 * A stateless Function0, reached through its single INSTANCE, whose invoke makes a new
 * EventDispatcher.
 */
package com.kuaishou.eve.kit.api.logSDK;

import chat.ui.EventDispatcher;

import kotlin.jvm.functions.Function0;

/** Builds the log-event registry's dispatcher on first use. */
public final class DispatcherInitializer implements Function0<EventDispatcher> {
    public static final DispatcherInitializer INSTANCE = new DispatcherInitializer();

    private DispatcherInitializer() {
    }

    @Override
    public EventDispatcher invoke() {
        // invoke keeps nothing itself, so each call returns a separate dispatcher.
        return new EventDispatcher();
    }
}
