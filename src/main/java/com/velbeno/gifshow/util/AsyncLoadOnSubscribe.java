/*
 * Emits the requested plugin to a Single when it is subscribed, after the module install has
 * completed. The instance comes from the manager's findPlugin. It is emitted only when it is
 * non-null and ready; otherwise the Single fails with the manager's load exception naming the
 * class.
 */
package com.velbeno.gifshow.util;

import app.util3.Plugin;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

/**
 * 模块安装完成后查找可用的插件
 */
@SourceDebugExtension({"SMAP\nAsyncPluginManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AsyncPluginManager.kt\ncom/velbeno/gifshow/util/AsyncPluginManager$DynamicModuleNotInstallLoadDelegate$asyncLoadPlugin$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,508:1\n1#2:509\n*E\n"})
public final class AsyncLoadOnSubscribe<T extends Plugin, S extends T> implements SingleOnSubscribe<S> {
    public final Class<S> clazz;
    public final AsyncPluginManager<T> manager;

    @Override
    public final void subscribe(@NotNull SingleEmitter<S> emitter) {
        S plugin = manager.findPlugin(clazz);

        S returnVal = (plugin != null && plugin.isReady()) ? plugin : null;

        if (returnVal != null) {
            // Both outcomes are skipped when the subscriber has already disposed, so a late lookup
            // delivers nothing.
            if (!emitter.isDisposed()) {
                emitter.onSuccess(returnVal);
            }
        } else {
            if (!emitter.isDisposed()) {
                emitter.tryOnError(manager.createLoadException("plugin " + clazz + " not found", null));
            }
        }
    }

    public AsyncLoadOnSubscribe(AsyncPluginManager<T> loadDelegate, Class<S> clazz) {
        this.manager = loadDelegate;
        this.clazz = clazz;
    }
}
