/*
 * Reports as a boxed Boolean whether SystemUtil considers the application context to be in debug
 * mode, with a patch hook keyed "100" on PluginModule able to supply the answer instead.
 */
package com.kwai.framework.plugin;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;
import kotlin.jvm.internal.Intrinsics;

public final class DebugFlagProvider implements kotlin.jvm.functions.Function0 {
    public static final DebugFlagProvider INSTANCE = new DebugFlagProvider();

    @Override
    public final Object invoke() {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        Object proxy = PatchProxy.applyWithListener(null, PluginModule.class, "100");
        if (proxy != PatchProxyResult.class) {
            return (Boolean) proxy;
        }
        Context context = PluginModule.appContext;
        // An unset appContext raises Kotlin's UninitializedPropertyAccessException naming
        // mContext, so SystemUtil is only asked with a real context.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context = null;
        }
        // The flag is recomputed on every invoke and is not stored here.
        boolean debugMode = SystemUtil.isDebugMode(context);
        PatchProxy.onMethodExit(PluginModule.class, "100");
        return Boolean.valueOf(debugMode);
    }
}
