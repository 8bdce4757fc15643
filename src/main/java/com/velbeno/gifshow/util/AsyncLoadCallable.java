/*
 * Looks up a plugin of the requested type through the manager's findPlugin and returns it from
 * call(), for use with Single.fromCallable once the module is already installed. A plugin that is
 * missing and one that is present but not ready are handled alike: call() throws the manager's
 * load exception, so the Single fails rather than emitting null.
 */
package com.velbeno.gifshow.util;

import java.util.concurrent.Callable;

import app.util3.Plugin;

import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 查找已安装模块中可用的插件
 */
@SourceDebugExtension({"SMAP\nAsyncPluginManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AsyncPluginManager.kt\ncom/velbeno/gifshow/util/AsyncPluginManager$DynamicModuleInstalledLoadDelegate$asyncLoadPlugin$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,508:1\n1#2:509\n*E\n"})
public final class AsyncLoadCallable<T extends Plugin, S extends T> implements Callable {
    public final Class<S> clazz;
    public final AsyncPluginManager<T> manager;

    @Override
    public S call() {
        Object plugin = this.manager.findPlugin(this.clazz);
        S returnVal = (plugin != null && ((Plugin) plugin).isReady()) ? (S) plugin : null;

        if (returnVal != null) {
            return returnVal;
        } else {
            throw manager.createLoadException("plugin " + clazz + " not found", null);
        }
    }

    public AsyncLoadCallable(AsyncPluginManager<T> asyncPluginManager, Class<S> clazz) {
        this.manager = asyncPluginManager;
        this.clazz = clazz;
    }
}
