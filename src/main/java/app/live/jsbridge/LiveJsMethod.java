/*
 * Describes one bridge method by name, namespace and LiveJsScene, with a Function0 that produces
 * its LiveJsInvoker.
 */
package app.live.jsbridge;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

/**
 * JSBridge方法接口
 */
public interface LiveJsMethod {
    @NotNull
    String getName();

    @NotNull
    String getNamespace();

    @NotNull
    Function0<LiveJsInvoker> getFactory();

    @NotNull
    LiveJsScene getScene();
}
