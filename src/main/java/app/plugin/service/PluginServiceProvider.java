/*
 * Hands out the PluginService appropriate to the current process. In the main process it returns
 * the single client held in a Kotlin lazy, created on first use by PluginServiceFactory. In any
 * other process it returns a new NoopPluginService on each call. Every branch first offers
 * PatchProxy a chance to supply the result.
 */
package app.plugin.service;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class PluginServiceProvider {

    public PluginServiceProvider(@NotNull Context context) {
        this.context = context;
        // LazyKt.lazy with only an initializer is synchronized, so the factory runs at most once
        // per provider, on the first getValue.
        this.pluginServiceLazy = LazyKt.lazy(PluginServiceFactory.INSTANCE);
    }

    @NotNull
    public final PluginService getPluginService() {
        // A substitute here replaces the whole method, including the process check. Keys "1" and
        // "3" cover only one branch each.
        Object o = PatchProxy.apply(this, PluginServiceProvider.class, "2");
        if (o != PatchProxyResult.class) {
            return (PluginService) o;
        }

        // The process is checked on every call, so nothing is cached for non-main processes.
        if (SystemUtil.isInMainProcess(this.context)) {
            Object lazyResult = PatchProxy.apply(this, PluginServiceProvider.class, "1");
            if (lazyResult != PatchProxyResult.class) {
                return (PluginService) lazyResult;
            }

            return this.pluginServiceLazy.getValue();
        } else {
            Object noopResult = PatchProxy.apply(this, PluginServiceProvider.class, "3");
            if (noopResult != PatchProxyResult.class) {
                return (PluginService) noopResult;
            }

            return new NoopPluginService();
        }
    }

    @NotNull
    public final Context context;
    @NotNull
    public final Lazy<PluginService> pluginServiceLazy;
}
