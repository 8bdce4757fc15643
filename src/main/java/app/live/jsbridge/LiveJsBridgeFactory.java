/*
 * Pairs a factory name with a Function0 that yields a LiveJsBridge when invoked.
 */
package app.live.jsbridge;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

/**
 * JSBridge工厂接口
 */
public interface LiveJsBridgeFactory {
    @NotNull
    String getFactoryName();

    @NotNull
    Function0<LiveJsBridge> createBridge();
}
