/*
 * Produces a VersionChangeChecker bound to the module's application context on each invoke, unless
 * a patch hook keyed "84" on PluginModule returns one first.
 */
package com.kwai.framework.plugin;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import kotlin.jvm.internal.Intrinsics;
import app.plugin.update.VersionChangeChecker;

public final class ContextKeyProvider implements kotlin.jvm.functions.Function0 {
    public static final ContextKeyProvider INSTANCE = new ContextKeyProvider();

    @Override
    public final Object invoke() {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        Object proxy = PatchProxy.applyWithListener(null, PluginModule.class, "84");
        if (proxy != PatchProxyResult.class) {
            return (VersionChangeChecker) proxy;
        }
        Context context = PluginModule.appContext;
        // Kotlin's throwUninitializedPropertyAccessException always throws, so an unset appContext
        // ends the call with an UninitializedPropertyAccessException naming mContext, and the
        // checker is never built with null.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context = null;
        }
        VersionChangeChecker versionChangeChecker = new VersionChangeChecker(context);
        PatchProxy.onMethodExit(PluginModule.class, "84");
        return versionChangeChecker;
    }
}
