package com.kwai.framework.plugin;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import app.plugin.service.PluginServiceProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new PluginServiceProvider around the module's application context on every call. No
 * instance is kept.
 */
public final class DvaContextProvider implements kotlin.jvm.functions.Function0 {
    public static final DvaContextProvider INSTANCE = new DvaContextProvider();

    @Override
    public final Object invoke() {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        Object proxy = PatchProxy.applyWithListener(null, PluginModule.class, "82");
        if (proxy != PatchProxyResult.class) {
            return (PluginServiceProvider) proxy;
        }
        Context context = PluginModule.appContext;
        // When appContext is null, Intrinsics.throwUninitializedPropertyAccessException receives the name "mContext". If it returns, the
        // provider is built with a null context.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context = null;
        }
        PluginServiceProvider pluginServiceProvider = new PluginServiceProvider(context);
        PatchProxy.onMethodExit(PluginModule.class, "82");
        return pluginServiceProvider;
    }
}
