package com.kwai.lib;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the pending result callbacks of spring-festival actions by tag; each is told whether its
 * action went through.
 */
public final class Spring {
    public static final Spring INSTANCE = new Spring();

    public final Map<String, Function1<Boolean, Unit>> callbacks = new ConcurrentHashMap<>();

    public Map<String, Function1<Boolean, Unit>> getCallbacks() {
        return callbacks;
    }
}
